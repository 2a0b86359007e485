/*
 * Switch handler that saves the new checked state under "isChecked" and then starts or stops the
 * Servicemovable service to match it.
 */
package dortadex.mobile.taskbar.launcher;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

class ServiceToggleListener implements CompoundButton.OnCheckedChangeListener {
        final MainActivity activity;

        ServiceToggleListener(MainActivity activity) {
        	this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
        	Log.i("boolean", isChecked+"");
        	activity.savePreference(isChecked,"isChecked");
        	// Failures to start or stop the service are printed and dropped; the saved preference
        	// has already been updated by then.
        	try {
				if (buttonView.isChecked()) {

					activity.startService(new Intent(activity, Servicemovable.class));
				} else {
					activity.stopService(new Intent(activity, Servicemovable.class));
				}
			}catch (Exception e)
        	{
        		e.printStackTrace();
			}
        }
}
