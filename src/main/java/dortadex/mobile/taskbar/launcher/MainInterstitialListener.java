package dortadex.mobile.taskbar.launcher;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the activity's interstitial as soon as it has loaded.
 */
class MainInterstitialListener extends AdListener {
	final MainActivity activity;
	final Context context;

	MainInterstitialListener(MainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onAdLoaded() {
		if (activity.interstitial.isLoaded()) {
			activity.interstitial.show();
		}
	}
}
