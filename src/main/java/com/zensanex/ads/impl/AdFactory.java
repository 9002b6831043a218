package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.log.ErrorLog;

/**
 * The Class AdFactory.
 */
public class AdFactory extends AdConfigManager {

	/**
	 * To receive banner ad based on ad conditions.
	 *
	 * @param bannerAdLinearLayout the banner ad linear layout
	 */
	public static void getBannerAd(LinearLayout bannerAdLinearLayout) {
		try {
			if (bannerAdLinearLayout != null) {

				// Resets the flag so the loop below asks each network in priority order. Loads
				// finish asynchronously, so the flag is normally still false for every entry.
				IS_BANNER_RECIEVED = false;

				/** receive ad based on priority of adNetwork ************************************************************************/
				for (AdNetwork adNetwork : bannerAdNetworkPriorityList) {
					if (!IS_BANNER_RECIEVED) {
						AdManager adManager = adNetwork.getAdNetworkClient();
						adManager.getBannerAd(bannerAdLinearLayout);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrorLog.log("Exception Caught in AdFactory.getBannerAd" + e);
		}
	}

	/**
	 * To receive interstitial ad based on conditions.
	 */
	public static void getInterstitialAd() {
		try {

			// Clearing the flag also lets a lower-priority network replace the interstitial held
			// before this call.
			IS_INTERSTITIAL_RECIEVED = false;

			/** receive ad based on priority of adNetwork *************************************************************************/
			for (AdNetwork adNetwork : interstitialAdNetworkPriorityList) {
				if (!IS_INTERSTITIAL_RECIEVED) {
					AdManager adManager = adNetwork.getAdNetworkClient();
					adManager.getInterstitialAd();
				}
			}
		} catch (Exception e) {
			ErrorLog.log("Exception Caught in AdFactory.getInterstitialAd" + e);
		}
	}

	/**
	 * To show interstitial ad based on conditions.
	 */
	public static void showInterstitialAd() {
		try {
			if (IS_INTERSTITIAL_RECIEVED) { // if any of the add has been received, show from that network
				// The flag is only set together with INTERSTITIAL_AD_NETWORK, so this network is
				// non-null whenever the flag is true.
				AdManager adManager = INTERSTITIAL_AD_NETWORK.getAdNetworkClient();
				adManager.showInterstitialAd();
			}
		} catch (Exception e) {
			ErrorLog.log("Exception Caught in AdFactory.showInterstitialAd" + e);
		}
	}
}
