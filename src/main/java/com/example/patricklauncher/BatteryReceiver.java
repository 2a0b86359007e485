/*
 * Turns each battery broadcast into a percentage label and a battery image on the
 * AppzScreenActivity it was built with. Status is checked before level. Charging gets an animated
 * drawable, full and not-charging get fixed images, and any other status picks one of five level
 * images from the percentage.
 */
package com.example.patricklauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.widget.Toast;

import dortadex.mobile.taskbar.launcher.R;

class BatteryReceiver extends BroadcastReceiver {
	
		final AppzScreenActivity activity;


		BatteryReceiver(AppzScreenActivity activity) {
			
			this.activity = activity;
		}
		@Override
		public void onReceive(Context context, Intent intent) {		
			 
			// Both extras default to 1, so the division stays defined when an extra is missing.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 1);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1); 
			// Multiplying before dividing keeps integer precision. For example, level 37 of scale
			// 100 gives 37 %, and level 3 of scale 5 gives 300/5 = 60 %. Dividing first would give
			// 0 for any level below the scale.
			int percentageValue = (level * 100) / scale;
			activity.batteryText.setText(String.valueOf(percentageValue) + "%");			
			try {		
				
		           // Charging, then full and not charging, take precedence over the level bands; the
		           // animated drawable replaces the level image.
		           if(intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1) == BatteryManager.BATTERY_STATUS_CHARGING)
		           {
		        	   activity.batteryImage.setBackgroundResource(R.drawable.progress_animation02);
		        	   // The animation is the background drawable just set, read back from the
		        	   // view and cast to AnimationDrawable.
		        	   activity.batteryAnimation=(AnimationDrawable) activity.findViewById(R.id.batteryimg).getBackground();
		        	   // Start is called now and again from a runnable posted to the view's
		        	   // message queue, which runs later on the UI thread.
		        	   activity.batteryImage.post(new BatteryAnimationRunnable(this));		           
		        	   activity.batteryAnimation.start();
		           }	
		           else if(intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1)==BatteryManager.BATTERY_STATUS_FULL){
					activity.batteryImage.setBackgroundResource(R.drawable.b5);
					// Shown on every broadcast that arrives while the status stays full, not just
					// once.
					Toast.makeText(activity.getApplicationContext(), "Battery Full Disconnect Charger", Toast.LENGTH_LONG).show();
					}
					else if(intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1) == BatteryManager.BATTERY_STATUS_NOT_CHARGING){

 							 activity.batteryImage.setBackgroundResource(R.drawable.b6);

					}
		            else if(percentageValue<=20){
					// Bands: 0 to 20 gives b1, 21 to 40 b2, 41 to 60 b3, 61 to 80 b4, and 81 to
					// 100 b5. Anything above 100 also falls through to b5.
					activity.batteryImage.setBackgroundResource(R.drawable.b1);
				
					}else if(percentageValue>20 && percentageValue  <= 40){
					activity.batteryImage.setBackgroundResource(R.drawable.b2);
				
					}else if(percentageValue>40 && percentageValue  <= 60){
					activity.batteryImage.setBackgroundResource(R.drawable.b3);
				
					}else if(percentageValue>60 && percentageValue  <= 80){
					activity.batteryImage.setBackgroundResource(R.drawable.b4);
				
					}else if(percentageValue>80 && percentageValue  <= 100){
					activity.batteryImage.setBackgroundResource(R.drawable.b5);
				
					}else{
						activity.batteryImage.setBackgroundResource(R.drawable.b5);
					}

				
			} catch (Exception e) {
				
				Toast.makeText(activity.getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
				
			}

}

}
