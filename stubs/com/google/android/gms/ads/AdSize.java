// Stand-in for the ad SDK, which no registry here serves: the one banner size the app asks for,
// 50 dp high.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
