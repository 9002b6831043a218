/*
 * Stand-in for the InMobi banner (an ad service, not rebuilt here): a plain View whose load answers
 * as AdStandIn says.
 */
package com.inmobi.monetization;

import android.app.Activity;
import android.view.View;

import com.zensanex.stubs.AdStandIn;

public class IMBanner extends View {

	private final AdStandIn ad = new AdStandIn("InMobi", "banner");

	private final String appId;

	private IMBannerListener listener;

	/**
	 * slotSize is ignored; InMobi sizes the banner by it.
	 */
	public IMBanner(Activity activity, String appId, int slotSize) {
		super(activity);
		this.appId = appId;
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	public void loadBanner() {
		ad.load(appId, () -> listener.onBannerRequestSucceeded(this),
				() -> listener.onBannerRequestFailed(this, IMErrorCode.INVALID_REQUEST));
	}
}
