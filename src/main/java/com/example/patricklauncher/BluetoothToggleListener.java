package com.example.patricklauncher;

import android.view.View;
import android.widget.Toast;

import dortadex.mobile.taskbar.launcher.R;

class BluetoothToggleListener implements View.OnClickListener {
	
	final AppzScreenActivity activity;


	BluetoothToggleListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		try {
			// Reads state from the adapter, not the button. enable and disable return before the
			// radio changes, so the label shows the requested state. If either throws, for example
			// for a missing permission, the button stays as it was and the error shows.
			if (activity.bluetoothAdapter.isEnabled()) {
				activity.bluetoothAdapter.disable();
				AppzScreenActivity.bluetoothButton
				.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bluetoothoff2, 0,
						0, 0);
				AppzScreenActivity.bluetoothButton.setText("Bluetooth Off");
			} else {
				activity.bluetoothAdapter.enable();
				AppzScreenActivity.bluetoothButton
				.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.bluetoothon2, 0, 0, 0);
				AppzScreenActivity.bluetoothButton.setText("Bluetooth On");
			}
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
