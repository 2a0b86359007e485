/*
 * When an AlertDialog is shown, hides its title divider by making it transparent.
 */
package dortadex.mobile.taskbar.launcher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

class DividerRemovingShowListener implements DialogInterface.OnShowListener {
        final AlertDialog alertDialog;
        final HomeMainActivity activity;

        DividerRemovingShowListener(HomeMainActivity activity, AlertDialog alertDialog) { this.activity = activity; this.alertDialog = alertDialog; }

        @Override
        public void onShow(DialogInterface dialog) {
            // The framework divider id is looked up by name, and the view exists only once the
            // dialog is showing; the null check covers builds where none is found.
            int dividerId = activity.getResources().getIdentifier("titleDivider", "id", "android");
            View divider = alertDialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
