/*
 * Stand-in for the InMobi interstitial (an ad service, not rebuilt here): loads as AdStandIn says;
 * its state is LOADING until the answer, READY once loaded; show acts only when READY.
 */
package com.inmobi.monetization;

import android.app.Activity;

import com.zensanex.stubs.AdStandIn;

public class IMInterstitial {

	public enum State {
		INIT,
		LOADING,
		READY
	}

	private final AdStandIn ad = new AdStandIn("InMobi", "interstitial");

	private final String appId;

	private IMInterstitialListener listener;

	public IMInterstitial(Activity activity, String appId) {
		this.appId = appId;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		ad.load(appId, () -> listener.onInterstitialLoaded(this),
				() -> listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST));
	}

	public State getState() {
		return ad.isLoading() ? State.LOADING : ad.isLoaded() ? State.READY : State.INIT;
	}

	public void show() {
		ad.show(() -> listener.onShowInterstitialScreen(this));
	}
}
