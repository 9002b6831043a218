package com.zensanex.ads;

import android.widget.LinearLayout;

/**
 * The Interface AdManager.
 */
public interface AdManager {
	
	/**
	 * To retrieve Banner ad.
	 *
	 * @param adLinearLayout the ad linear layout
	 */
	public void getBannerAd(LinearLayout adLinearLayout);

	/**
	 * To retrieve Interstitial ad.
	 */
	public void getInterstitialAd();

	/** To show Interstitial Ad. **********************************************************************************/
	public void showInterstitialAd();
}
