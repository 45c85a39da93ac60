// Stand-in for Google's mobile ads: the banner size constant the app asks for.
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Carries no width or height, unlike the real banner size.
	 */
	public static final AdSize BANNER = new AdSize();
}
