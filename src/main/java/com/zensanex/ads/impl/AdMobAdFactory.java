package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.DebugLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The Class AdMobAdFactory.
 */
public class AdMobAdFactory extends AdConfigManager implements AdManager {

	/** Ad Network related variables************************************************************************************/
	private static final AdNetwork thisNetwork = AdNetwork.ADMOB;

	/** Interstitial and Banner Ad variables & its publisher id. **********************************************************/
	private static InterstitialAd admobInterstitialAdView = new InterstitialAd(DTGamesLibraryConstants.ACTIVITY);

	/** The admob banner ad view. */
	private static AdView admobBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY);

	/** Static Block to add publisher ids in ad views. */
	static {
		// Runs on class load, so ACTIVITY must already be set before AdNetwork first touches this
		// class.
		admobInterstitialAdView.setAdUnitId(DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID);
		admobBannerAdView.setAdSize(AdSize.SMART_BANNER);
		admobBannerAdView.setAdUnitId(DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID);
	}

	/**
	 * To receive banner ad based on conditions.
	 *
	 * @param bannerAdLinearLayout the banner ad linear layout
	 */
	@Override
	public void getBannerAd(final LinearLayout bannerAdLinearLayout) {

		/** receive ad only if there is no earlier ad at higher priority */
		if (!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
			
			// The priority check above runs again in onAdLoaded, because another network may
			// finish first while this request is in flight.
			AdRequest adRequest = new AdRequest.Builder().build();
			
			admobBannerAdView.setAdListener(new AdListener()
			{
				@Override
				public void onAdFailedToLoad(int errorCode) {
					
					/** For debugging purpose */
					DebugLog.log("AdMobAdFactory: onAdFailedToLoad Banner Error:" + errorCode);

					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLoaded() {
					/** For debugging purpose */
					DebugLog.log("AdMobAdFactory: onAdLoaded Banner");

					/** Do not show ad if earlier network has higher priority */
					if (!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {

						/** Flag for checking whether banner receieved or not */
						IS_BANNER_RECIEVED = true;

						/** Setting this network as the currently loaded network */
						BANNER_AD_NETWORK = thisNetwork;
						// Clears whatever banner another network placed in this layout.
						bannerAdLinearLayout.removeAllViews();

						/** To delete any existing view before adding the new one */
						deleteExistingBannerView(admobBannerAdView);

						bannerAdLinearLayout.addView(admobBannerAdView);
						super.onAdLoaded();
					}
				}

				@Override
				public void onAdOpened() {
					/** For debugging purpose */
					DebugLog.log("AdMobAdFactory: onAdLoaded Banner");
					super.onAdOpened();
				}
			});
			// The listener is set before loading, so the load callback cannot be missed.
			admobBannerAdView.loadAd(adRequest);
		}
	}

	/**
	 * To receive interstitial ad based on conditions.
	 */
	@Override
	public void getInterstitialAd() {

		/** receive ad only if there is no earlier ad at higher priority */
		if (!IS_INTERSTITIAL_RECIEVED) {
			
			AdRequest adRequest = new AdRequest.Builder().build();
			// The listener is attached only after loadAd here. A load that completes before
			// setAdListener would not update the flags.
			admobInterstitialAdView.loadAd(adRequest);
			
			admobInterstitialAdView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					// Code to be executed when an ad finishes loading.
					/** For debugging purpose */
					DebugLog.log("AdMobAdFactory: onReceiveAd Interstitial");

					/** Do not show ad if earlier network has higher priority */
					if (!IS_INTERSTITIAL_RECIEVED || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)) {

						/** Flag for checking whether interstitial receieved or not */
						IS_INTERSTITIAL_RECIEVED = true;

						/** Setting this network as the currently loaded network */
						INTERSTITIAL_AD_NETWORK = thisNetwork;

						super.onAdLoaded();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// Code to be executed when an ad request fails.
					/** For debugging purpose */
					DebugLog.log("AdMobAdFactory: onAdFailedToLoad Interstitial Error:" + errorCode);

					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdOpened() {
					// Code to be executed when the ad is displayed.
					super.onAdOpened();
				}

			});
		}
	}

	/**
	 * To show interstitial ad based on conditions.
	 */
	@Override
	public void showInterstitialAd() {
		if (IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) { // if this network was recieved, show
			admobInterstitialAdView.show();
			// Cleared before reloading, so getInterstitialAd does not skip the request.
			IS_INTERSTITIAL_RECIEVED = false;
			// Reloads only through this network, not through the full priority list.
			getInterstitialAd();
		}
	}
}
