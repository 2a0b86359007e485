/*
 * Opens or closes the apps screen on each click, choosing by the parity of the static counter
 * shownCount.
 */
package dortadex.mobile.taskbar.launcher;

import android.content.Intent;
import android.view.View;

import com.example.patricklauncher.AppzScreenActivity;

class ServiceScreenClickListener implements View.OnClickListener {
        final Servicemovable service;

        ServiceScreenClickListener(Servicemovable service) {
        	this.service = service;
        }

		@Override
		public void onClick(View v) {
		// Alternate between opening and closing the apps screen
			if (Servicemovable.shownCount % 2 == 0) {
			service.startActivity(new Intent(service, AppzScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			} else {
				AppzScreenActivity.activity.finish();
			}
			// Incremented after either branch: from 0, the first click opens and makes it 1, the
			// next closes and makes it 2.
			Servicemovable.shownCount++;
		}
	}
