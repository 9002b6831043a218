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
 * The Class HouseAdFactory.
 */
public class HouseAdFactory extends AdConfigManager implements AdManager {

	/** Ad Network related variables************************************************************************************/
	private static final AdNetwork thisNetwork = AdNetwork.HOUSE;

	/** Interstitial and Banner Ad variables & its publisher id. **********************************************************/
	private static InterstitialAd admobInterstitialAdView = new InterstitialAd(DTGamesLibraryConstants.ACTIVITY);

	/** The admob banner ad view. */
	private static AdView admobBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY);

	/** Static Block to add publisher ids in ad views. */
	static {
		// This factory uses the Google ad classes with house ad unit ids. HOUSE is not in the
		// default priority lists, so only a caller that adds it reaches this factory.
		admobInterstitialAdView.setAdUnitId(DTGamesLibraryConstants.HOUSE_AD_INTERSTITIAL_PUBLISHER_ID);
		admobBannerAdView.setAdSize(AdSize.SMART_BANNER);
		admobBannerAdView.setAdUnitId(DTGamesLibraryConstants.HOUSE_AD_BANNER_PUBLISHER_ID);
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

			AdRequest adRequest = new AdRequest.Builder().build();

			// The listener is set before loadAd, so the loaded callback always runs this placement
			// logic.
			admobBannerAdView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {

					/** For debugging purpose */
					DebugLog.log("HouseAdFactory: onAdFailedToLoad Banner Error:" + errorCode);

					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLoaded() {
					/** For debugging purpose */
					DebugLog.log("HouseAdFactory: onAdLoaded Banner");

					/** Do not show ad if earlier network has higher priority */
					if (!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {

						/** Flag for checking whether banner receieved or not */
						IS_BANNER_RECIEVED = true;

						/** Setting this network as the currently loaded network */
						BANNER_AD_NETWORK = thisNetwork;
						bannerAdLinearLayout.removeAllViews();

						/** To delete any existing view before adding the new one */
						deleteExistingBannerView(admobBannerAdView);

						bannerAdLinearLayout.addView(admobBannerAdView);
						super.onAdLoaded();
					}
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}
			});
			// One request per call, and a new listener replaces the old one each time.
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
			// loadAd is called before setAdListener, so a very quick load could finish without
			// updating the flags.
			admobInterstitialAdView.loadAd(adRequest);

			admobInterstitialAdView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					// Code to be executed when an ad finishes loading.
					/** For debugging purpose */
					DebugLog.log("HouseAdFactory: onReceiveAd Interstitial");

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
					DebugLog.log("HouseAdFactory: onAdFailedToLoad Interstitial Error:" + errorCode);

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
		// Only the network that recorded the interstitial shows it, so calling this on every
		// client shows at most one ad.
		if (IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) { // if this network was recieved, show
			admobInterstitialAdView.show();
			// The flag is reset first so that getInterstitialAd passes its own check and starts a
			// new load.
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}
}
