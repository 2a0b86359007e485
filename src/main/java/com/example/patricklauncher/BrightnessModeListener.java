/*
 * Writes the system brightness mode through the activity's content resolver. A checked box sets
 * automatic and an unchecked box sets manual.
 */
package com.example.patricklauncher;

import android.provider.Settings;
import android.util.Log;
import android.widget.CompoundButton;

class BrightnessModeListener implements CompoundButton.OnCheckedChangeListener {
	
	final AppzScreenActivity activity;
	

	BrightnessModeListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		Log.i("boolean", "wifistate"+isChecked);
		// Reads the button rather than isChecked; both hold the new state in this callback. An
		// exception from putInt is not caught here.
		if (buttonView.isChecked()) {
			Settings.System.putInt(activity.contentResolver,Settings.System.SCREEN_BRIGHTNESS_MODE,Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			
		}else{		
		Settings.System.putInt(activity.contentResolver,Settings.System.SCREEN_BRIGHTNESS_MODE,Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		}
	}

}
