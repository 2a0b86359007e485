/*
 * Applies the seek bar value to both the system brightness setting and the current window, and
 * shows it as a percentage. Progress of 20 or less is raised to 20, so this listener never sets
 * brightness below 20 of 255. Touch start and touch stop push the stored value again.
 */
package com.example.patricklauncher;

import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final AppzScreenActivity activity;


	BrightnessSeekListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			
			// For example, progress 10 becomes 20. Progress 200 stays 200, which is 200/255 =
			// 0.784 for the window and 78 % on the label.
			if(progress<=20){
				activity.brightness = 20;
			}else{
				activity.brightness = progress;
			}
			
			Settings.System.putInt(activity.contentResolver,Settings.System.SCREEN_BRIGHTNESS,activity.brightness);
			
			WindowManager.LayoutParams layoutparams = activity.window.getAttributes();
			// Window brightness takes 0 to 1, so the 0 to 255 value is divided by 255.
			layoutparams.screenBrightness = activity.brightness / (float) 255;
			activity.window.setAttributes(layoutparams);		
			
			float per = (activity.brightness/(float)255)*100;
			
			activity.brightnessText.setText((int)per+" %");
			
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
		Settings.System.putInt(activity.contentResolver,Settings.System.SCREEN_BRIGHTNESS,activity.brightness);
		
		WindowManager.LayoutParams layoutparams = activity.window.getAttributes();
		layoutparams.screenBrightness = activity.brightness / (float) 255;
		activity.window.setAttributes(layoutparams);		
		
		// Snaps the bar to the stored value, which is 20 whenever the bar had last been set at 20
		// or below.
		activity.brightnessBar.setProgress(activity.brightness);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		Settings.System.putInt(activity.contentResolver,Settings.System.SCREEN_BRIGHTNESS,activity.brightness);
		
		WindowManager.LayoutParams layoutparams = activity.window.getAttributes();
		layoutparams.screenBrightness = activity.brightness / (float) 255;
		activity.window.setAttributes(layoutparams);	
	}

}
