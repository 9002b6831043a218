package com.zensanex.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The Class AdConfigManager.
 */
public class AdConfigManager {
	
	/**
	 * Global switch for showing ads. The base activities read it before they load or show ads;
	 * AdFactory and the network factories do not, so calling them directly still requests ads.
	 */
	public static boolean TO_SHOW_ADS = true;

	/** Banner related variables***********************************************************************************/
	public static boolean IS_BANNER_RECIEVED = false;

	/** The banner ad linear layout. */
	public static LinearLayout BANNER_AD_LINEAR_LAYOUT;

	/** The banner ad network. */
	public static AdNetwork BANNER_AD_NETWORK;

	/** Interstitial related variables******************************************************************************/
	public static boolean IS_INTERSTITIAL_RECIEVED = false;

	/** The interstitial ad network. */
	public static AdNetwork INTERSTITIAL_AD_NETWORK;

	/** List related to priority of various ad networks. *********************************************************/
	public static final List<AdNetwork> bannerAdNetworkPriorityList = new ArrayList<AdNetwork>(Arrays.asList(AdNetwork.FACEBOOK, AdNetwork.ADMOB, AdNetwork.INMOBI, AdNetwork.MOPUB));

	/** The interstitial ad priority list. */
	public static final List<AdNetwork> interstitialAdNetworkPriorityList = new ArrayList<AdNetwork>(Arrays.asList(AdNetwork.FACEBOOK, AdNetwork.ADMOB, AdNetwork.INMOBI, AdNetwork.MOPUB));

	/**
	 * Checks if Earlier Banner Network is at Higher Priority than the current Ad Network.
	 *
	 * @param earlierAdNetwork the earlier ad network
	 * @param currentAdNetwork the current ad network
	 * @return true, if is earlier network at higher priority
	 */
	public boolean isEarlierBannerNetworkAtHigherPriority(AdNetwork earlierAdNetwork, AdNetwork currentAdNetwork) {
		// A null earlier network means no banner has been placed yet, so it never outranks the
		// current one.
		if (earlierAdNetwork == null)
			return false;

		// Whichever of the two networks comes first in the list decides the result. If the two are
		// equal, the current network matches first, so the result is false. If the current network
		// is not in the list, any listed earlier network wins.
		for (AdNetwork adNetwork : bannerAdNetworkPriorityList) {
			if (adNetwork.equals(currentAdNetwork)) {
				return false;
			} else if (adNetwork.equals(earlierAdNetwork)) {
				return true;
			}
		}

		// Neither network is in the list, so neither outranks the other.
		return false;
	}

	/**
	 * Checks if is earlier Interstitial Network is at Higher Priority than the current Ad Network.
	 *
	 * @param earlierAdNetwork the earlier ad network
	 * @param currentAdNetwork the current ad network
	 * @return true, if is earlier network at higher priority
	 */
	public boolean isEarlierInterstitialNetworkAtHigherPriority(AdNetwork earlierAdNetwork, AdNetwork currentAdNetwork) {
		// Same rule as the banner check, but it walks the interstitial priority list instead.
		if (earlierAdNetwork == null)
			return false;

		// The first match decides. An equal pair returns false, so a network may replace its own
		// earlier interstitial.
		for (AdNetwork adNetwork : interstitialAdNetworkPriorityList) {
			if (adNetwork.equals(currentAdNetwork)) {
				return false;
			} else if (adNetwork.equals(earlierAdNetwork)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Identifies whether a device is Tablet or not.
	 *
	 * @param context the context
	 * @return true, if is tablet
	 */
	public static boolean isTablet(Context context) {
		// Screen size classes are ordered, so LARGE and XLARGE both count as a tablet.
		int screenLayout = context.getResources().getConfiguration().screenLayout;
		// Masks the layout flags down to the size bits, so the long and layout-direction bits do
		// not affect the comparison.
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Function to delete existing Banner View.
	 *
	 * @param bannerViewToDelete the banner view to delete
	 */
	protected void deleteExistingBannerView(View bannerViewToDelete) {
		// A view can only have one parent. It must be detached from any earlier layout before
		// addView, or addView throws IllegalStateException.
		ViewGroup parentView = (ViewGroup) bannerViewToDelete.getParent();
		if (parentView != null) {
			parentView.removeView(bannerViewToDelete);
		}
	}
}
