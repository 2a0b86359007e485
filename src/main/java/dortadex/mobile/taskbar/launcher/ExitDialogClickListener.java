package dortadex.mobile.taskbar.launcher;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
        final AlertDialog dialog;
        final HomeMainActivity activity;

        ExitDialogClickListener(HomeMainActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }

        @Override
        public void onClick(View v) {
            // The activity is finished before the dialog is dismissed; i gets 11,
            // while the cancel listener resets it to 0.
            activity.i = 11;
            activity.finish();
            dialog.dismiss();
        }
    }
