package dortadex.mobile.taskbar.launcher;

import android.app.AlertDialog;
import android.view.View;

class LaunchFileManagerListener implements View.OnClickListener {
        final AlertDialog dialog;
        final HomeMainActivity activity;

        LaunchFileManagerListener(HomeMainActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }

        @Override
        public void onClick(View v) {
            try {
                // A hint longer than 6 characters is opened as is, unless it equals this app's
                // package name; then packageName5 is opened instead.
                if (activity.packageName2.length() > 6) {
                    if (activity.packageName2.equals(activity.getPackageName()))
                        activity.openStoreListing(activity.packageName5);
                    else
                        activity.openStoreListing(activity.packageName2);
                } else {
                    activity.openStoreListing("sampledev.mycomputerthemefilemanager");
                }
            } catch (Exception e) {}
            // Failures while opening the listing are swallowed, so this dismiss always runs.
            dialog.dismiss();
        }
    }
