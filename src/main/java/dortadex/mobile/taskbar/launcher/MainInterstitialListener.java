package dortadex.mobile.taskbar.launcher;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the activity's interstitial as soon as it has loaded.
 */
class MainInterstitialListener extends AdListener {
	final MainActivity activity;

	MainInterstitialListener(MainActivity activity, Context context) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		if (activity.interstitial.isLoaded()) {
			activity.interstitial.show();
		}
	}
}
