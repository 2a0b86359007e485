package dortadex.mobile.taskbar.launcher;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
        final AlertDialog dialog;
        final HomeMainActivity activity;

        CancelDialogClickListener(HomeMainActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }

        /**
         * Closes only the dialog and resets i to 0, so the activity keeps running.
         */
        @Override
        public void onClick(View v) {
            activity.i = 0;
            dialog.dismiss();
        }
    }
