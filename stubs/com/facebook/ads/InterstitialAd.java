/*
 * Stand-in for the Facebook Audience Network interstitial (an ad service, not rebuilt here): loads
 * as AdStandIn says; show displays the ad only when loaded.
 */
package com.facebook.ads;

import android.content.Context;

import com.zensanex.stubs.AdStandIn;

public class InterstitialAd implements Ad {

	private final AdStandIn ad = new AdStandIn("FacebookAds", "interstitial");

	private final String placementId;

	private InterstitialAdListener adListener;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		ad.load(placementId, () -> adListener.onAdLoaded(this),
				() -> adListener.onError(this, new AdError("No placement id")));
	}

	public void show() {
		ad.show(() -> adListener.onInterstitialDisplayed(this));
	}
}
