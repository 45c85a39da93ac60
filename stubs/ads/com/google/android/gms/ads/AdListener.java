// Stand-in for Google's mobile ads: the listener of a banner; the stand-in AdView calls neither.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
