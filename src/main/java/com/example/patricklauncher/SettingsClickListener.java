/*
 * Opens the system Settings screen from the activity when the system settings button is clicked.
 */
package com.example.patricklauncher;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	
	final AppzScreenActivity activity;


	SettingsClickListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	
		Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
		activity.startActivity(intent); 
		
	}

}
