/*
 * When run, starts the charging animation held by the receiver's activity. It is posted to the
 * battery image view.
 */
package com.example.patricklauncher;

class BatteryAnimationRunnable implements Runnable {
	
	 final BatteryReceiver receiver;

	BatteryAnimationRunnable(BatteryReceiver receiver) {
		
		this.receiver = receiver;
	}
	@Override
	public void run() {
		receiver.activity.batteryAnimation.start();
	}
}
