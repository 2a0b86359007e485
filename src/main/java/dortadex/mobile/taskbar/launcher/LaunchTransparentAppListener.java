package dortadex.mobile.taskbar.launcher;

import android.app.AlertDialog;
import android.view.View;

class LaunchTransparentAppListener implements View.OnClickListener {
        final AlertDialog dialog;
        final HomeMainActivity activity;

        LaunchTransparentAppListener(HomeMainActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }

        @Override
        public void onClick(View v) {
            try {
                // A hint longer than 6 characters is used as the listing to open, unless it names
                // this app, in which case packageName5 is opened instead.
                if (activity.packageName1.length() > 6) {
                    if (activity.packageName1.equals(activity.getPackageName()))
                        activity.openStoreListing(activity.packageName5);
                    else
                        activity.openStoreListing(activity.packageName1);
                } else {
                    activity.openStoreListing("sampledev.Transparent");
                }
            } catch (Exception e) {}
            // Any exception above, including one from a null hint, is swallowed so the dialog is
            // still dismissed.
            dialog.dismiss();
        }
    }
