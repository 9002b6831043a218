package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.DebugLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The Class FacebookAdFactory.
 */
public class FacebookAdFactory extends AdConfigManager implements AdManager {

	/** Ad Network related variables************************************************************************************/
	private static final AdNetwork thisNetwork = AdNetwork.FACEBOOK;

	/** The ad size. */
	private static AdSize adSize = AdSize.BANNER_HEIGHT_90;

	/** Facebook Banner and Interstitial Ad Variables ****************************************************************************/
	public static AdView facebookBannerAdView;

	/** The facebook interstitial ad. */
	public static InterstitialAd facebookInterstitialAd;

	/** Static Block */
	static {
		// Tablets keep the 90dp banner, while phones use the 50dp one.
		if(!AdConfigManager.isTablet(DTGamesLibraryConstants.APPLICATION_CONTEXT)){
			adSize = AdSize.BANNER_HEIGHT_50;
		}
		// Banner and interstitial use the same placement id.
		facebookBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.FACEBOOK_PLACEMENT_ID, adSize);
		facebookInterstitialAd = new InterstitialAd(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.FACEBOOK_PLACEMENT_ID);
	}

	/**
	 * Gets the banner ad.
	 *
	 * @param bannerAdLinearLayout the banner ad linear layout
	 */
	@Override
	public void getBannerAd(final LinearLayout bannerAdLinearLayout) {
		
		// Unlike the Google-based factories, there is no pre-check here, so a request is sent on
		// every call even when a higher-priority banner is already shown.
		facebookBannerAdView.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError error) {
				/** For debugging purpose */
				DebugLog.log("FacebookAdFactory BANNER, onError:" + error.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				/** For debugging purpose */
				DebugLog.log("FacebookAdFactory BANNER, onAdLoaded:" + ad.toString());

				/** Do not show ad if earlier network has higher priority */
				if (!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {

					/** Flag for checking whether banner receieved or not */
					IS_BANNER_RECIEVED = true;

					/** Setting this network as the currently loaded network */
					BANNER_AD_NETWORK = thisNetwork;
					// Removes the previous network's banner before this one is attached.
					bannerAdLinearLayout.removeAllViews();

					/** To delete any existing view before adding the new one */
					deleteExistingBannerView(facebookBannerAdView);

					bannerAdLinearLayout.addView(facebookBannerAdView);
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

		});

		/** Calling load ad for facebook ad *****************************************************************************************/
		facebookBannerAdView.loadAd();
	}

	/**
	 * Gets the interstitial ad.
	 */
	@Override
	public void getInterstitialAd() {
		// There is no IS_INTERSTITIAL_RECIEVED check here, so this reloads even when an
		// interstitial from any network is already held.
		facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				/** For debugging purpose */
				DebugLog.log("FacebookAdFactory INTERSTITIAL, onError:" + error.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				/** For debugging purpose */
				DebugLog.log("FacebookAdFactory INTERSTITIAL, onAdLoaded:" + ad.toString());

				/** Do not show ad if earlier network has higher priority */
				if (!IS_INTERSTITIAL_RECIEVED || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)) {
					/** Flag for checking whether interstitial receieved or not */
					IS_INTERSTITIAL_RECIEVED = true;

					/** Setting this network as the currently loaded network */
					INTERSTITIAL_AD_NETWORK = thisNetwork;
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}
		});

		/** Calling load ad for facebook ad *****************************************************************************************/
		facebookInterstitialAd.loadAd();
	}

	/**
	 * Shows Interstitial Ad.
	 */
	@Override
	public void showInterstitialAd() {
		if (IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) { // if this network was recieved, show
			facebookInterstitialAd.show();
			// Cleared before reloading, so the next onAdLoaded from this network records itself
			// again.
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}
}
