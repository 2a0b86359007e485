/*
 * Switches Wi-Fi based on the WifiManager's current state, not the button's. It then updates the
 * static Wi-Fi button's icon and label to the requested state.
 */
package com.example.patricklauncher;

import android.view.View;

import dortadex.mobile.taskbar.launcher.R;

class WifiToggleListener implements View.OnClickListener {
	
	final AppzScreenActivity activity;


	WifiToggleListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		try {
			if (activity.wifiManager.isWifiEnabled()){
				
				// The icon changes before setWifiEnabled and the text after it. If that call
				// throws, the new icon stays with the old label and the exception is dropped.
				AppzScreenActivity.wifiButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifioff2, 0,0, 0);
				activity.wifiManager.setWifiEnabled(false);
				AppzScreenActivity.wifiButton.setText("Wifi Off");
					
			}else{
				
				AppzScreenActivity.wifiButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifion2, 0,0, 0);
				activity.wifiManager.setWifiEnabled(true);
				AppzScreenActivity.wifiButton.setText("Wifi On");
				
			}
		} catch (Exception e) {
			
		}
	}
}
