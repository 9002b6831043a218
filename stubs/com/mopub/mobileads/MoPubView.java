/*
 * Stand-in for the MoPub banner (an ad service, not rebuilt here): a plain View whose load answers
 * as AdStandIn says.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import com.zensanex.stubs.AdStandIn;

/**
 * Nothing is drawn here; a loaded banner stays an empty View, unlike MoPub.
 */
public class MoPubView extends View {

	public interface BannerAdListener {

		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}

	private final AdStandIn ad = new AdStandIn("MoPub", "banner");

	private String adUnitId;

	private BannerAdListener listener;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		ad.load(adUnitId, () -> listener.onBannerLoaded(this),
				() -> listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID));
	}
}
