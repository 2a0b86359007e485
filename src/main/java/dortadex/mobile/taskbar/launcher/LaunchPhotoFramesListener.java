package dortadex.mobile.taskbar.launcher;

import android.app.AlertDialog;
import android.view.View;

class LaunchPhotoFramesListener implements View.OnClickListener {
        final AlertDialog dialog;
        final HomeMainActivity activity;

        LaunchPhotoFramesListener(HomeMainActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }

        @Override
        public void onClick(View v) {
            try {
                // A hint longer than 6 characters is opened, but when it matches this app's own
                // package name, packageName5 is opened in its place.
                if (activity.packageName4.length() > 6) {
                    if (activity.packageName4.equals(activity.getPackageName()))
                        activity.openStoreListing(activity.packageName5);
                    else
                        activity.openStoreListing(activity.packageName4);
                } else {
                    activity.openStoreListing("sampleapps.photoinphoto.camera.photoframes");
                }
            } catch (Exception e) {}
            // The catch above swallows every failure, including a null hint, so the dialog is
            // dismissed regardless.
            dialog.dismiss();
        }
    }
