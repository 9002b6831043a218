/*
 * Stand-in for the Facebook Audience Network banner (an ad service, not rebuilt here): a plain View
 * whose load answers as AdStandIn says.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.zensanex.stubs.AdStandIn;

public class AdView extends View implements Ad {

	private final AdStandIn ad = new AdStandIn("FacebookAds", "banner");

	private final String placementId;

	private AdListener adListener;

	/**
	 * Ignores adSize, which sizes the real banner.
	 */
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		ad.load(placementId, () -> adListener.onAdLoaded(this),
				() -> adListener.onError(this, new AdError("No placement id")));
	}
}
