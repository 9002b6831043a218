/*
 * Stand-in for the Google Mobile Ads banner (an ad service, not rebuilt here): a plain View whose
 * load answers as AdStandIn says.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import com.zensanex.stubs.AdStandIn;

public class AdView extends View {

	private final AdStandIn ad = new AdStandIn("AdMob", "banner");

	private String adUnitId;

	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignores the size, unlike Google Mobile Ads' AdView.
	 */
	public void setAdSize(AdSize adSize) {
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
}
