/*
 * Dialog button handler that sets the activity's i to 11, finishes the activity and then dismisses
 * the dialog.
 */
package dortadex.mobile.taskbar.launcher;

import android.app.AlertDialog;
import android.view.View;

class ExitPromptClickListener implements View.OnClickListener {
        final AlertDialog dialog;
        final HomeMainActivity activity;

        ExitPromptClickListener(HomeMainActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }

        @Override
        public void onClick(View v) {
            activity.i = 11;
            activity.finish();
            dialog.dismiss();
        }
    }
