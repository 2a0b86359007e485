/*
 * Starts HomeMainActivity from the AppzScreenActivity when its settings button is clicked, using
 * an explicit intent that names that class.
 */
package com.example.patricklauncher;

import android.content.Intent;
import android.view.View;

import dortadex.mobile.taskbar.launcher.HomeMainActivity;

class HomeClickListener implements View.OnClickListener {
	
	final AppzScreenActivity activity;


	HomeClickListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HomeMainActivity.class);
		activity.startActivity(intent);
		
	}

}
