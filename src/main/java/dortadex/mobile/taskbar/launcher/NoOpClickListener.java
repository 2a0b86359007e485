/*
 * Click listener whose onClick does nothing, so clicks on the view it is set on have no effect.
 */
package dortadex.mobile.taskbar.launcher;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
        final HomeMainActivity activity;

        NoOpClickListener(HomeMainActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View v) { }
    }
