package dortadex.mobile.taskbar.launcher;

import android.app.AlertDialog;
import android.view.View;

class LaunchPdfScannerListener implements View.OnClickListener {
        final AlertDialog dialog;
        final HomeMainActivity activity;

        LaunchPdfScannerListener(HomeMainActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }

        @Override
        public void onClick(View v) {
            try {
                // A hint longer than 6 characters is used, except when it is this app's own
                // package name; that case falls back to packageName5.
                if (activity.packageName3.length() > 6) {
                    if (activity.packageName3.equals(activity.getPackageName()))
                        activity.openStoreListing(activity.packageName5);
                    else
                        activity.openStoreListing(activity.packageName3);
                } else {
                    activity.openStoreListing("sampledev.mypdfscanner");
                }
            } catch (Exception e) {}
            // Exceptions from the hint check or the store call are ignored, so the dialog always
            // closes.
            dialog.dismiss();
        }
    }
