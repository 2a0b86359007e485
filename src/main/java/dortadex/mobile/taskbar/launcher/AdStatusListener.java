/*
 * Ad listener for the banners each activity builds; each of its five overridden callbacks has an
 * empty body, so ad events pass through with no effect.
 */
package dortadex.mobile.taskbar.launcher;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdStatusListener extends AdListener {
	private Context context;
	 
    public AdStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }


    @Override
    public void onAdOpened() {
    }


    @Override
    public void onAdClosed() {
    }


    @Override
    public void onAdLeftApplication() {
    }


    @Override
    public void onAdLoaded() {
    }
}
