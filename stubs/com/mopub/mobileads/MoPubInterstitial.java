/*
 * Stand-in for the MoPub interstitial (an ad service, not rebuilt here): loads as AdStandIn says;
 * ready once loaded; show acts only when ready.
 */
package com.mopub.mobileads;

import android.app.Activity;

import com.zensanex.stubs.AdStandIn;

public class MoPubInterstitial {

	public interface InterstitialAdListener {

		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final AdStandIn ad = new AdStandIn("MoPub", "interstitial");

	private final String adUnitId;

	private InterstitialAdListener listener;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		// Every failed load reports MISSING_AD_UNIT_ID in this stub, whatever the cause, whereas
		// MoPub reports one of several codes, such as NETWORK_NO_FILL.
		ad.load(adUnitId, () -> listener.onInterstitialLoaded(this),
				() -> listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID));
	}

	public boolean isReady() {
		return ad.isLoaded();
	}

	public void show() {
		ad.show(() -> listener.onInterstitialShown(this));
	}
}
