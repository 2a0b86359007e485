/*
 * Opens the system set-alarm screen when the alarm label on the AppzScreenActivity is clicked. The
 * screen is started through that activity in a new task.
 */
package com.example.patricklauncher;

import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;

class AlarmClickListener implements View.OnClickListener {
	
	final AppzScreenActivity activity;


	AlarmClickListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent alarmIntent = new Intent(AlarmClock.ACTION_SET_ALARM);				
		alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(alarmIntent);
		
	}

}
