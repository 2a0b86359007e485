/*
 * Click handler that the quick panel activity attaches to its mobile data button. It holds that
 * activity only to reach the telephony service. The button it updates is a static field of the
 * activity.
 */
package com.example.patricklauncher;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import dortadex.mobile.taskbar.launcher.R;

/**
 * Decides from the mobile data state rather than the button label, switches it, then updates the
 * static button to the new state.
 */
class InternetClickListener implements View.OnClickListener {
	
	/**
	 * Used only as the Context for getSystemService; the button is reached through
	 * AppzScreenActivity's static field instead.
	 */
	final AppzScreenActivity activity;


	InternetClickListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Any exception from the telephony calls is caught and dropped. If the switch throws, the
		// icon and text keep their old values, because they are set only after it.
		try {
			TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager.isDataEnabled()) {
				
				telephonyManager.setDataEnabled(false);
				AppzScreenActivity.internetButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dataoff, 0, 0, 0);
				AppzScreenActivity.internetButton.setText("Internet Off");
				
			} else {
				
				telephonyManager.setDataEnabled(true);
				AppzScreenActivity.internetButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dataon, 0, 0, 0);
				AppzScreenActivity.internetButton.setText("Internet On");
				
			}
		} catch (Exception e) {
			
		}
	}
}
