/*
 * Stand-in for the Google Mobile Ads interstitial (an ad service, not rebuilt here): loads as
 * AdStandIn says; show opens the ad only when loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.zensanex.stubs.AdStandIn;

public final class InterstitialAd {

	private final AdStandIn ad = new AdStandIn("AdMob", "interstitial");

	private String adUnitId;

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		ad.load(adUnitId, () -> adListener.onAdLoaded(),
				() -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
	}

	public void show() {
		ad.show(() -> adListener.onAdOpened());
	}
}
