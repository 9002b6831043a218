/*
 * Base Activity for game screens that stores itself, the package name and the application context
 * in DTCommonLibraryConstants, logs the configured banner mediation ID, and then requests banner
 * and interstitial ads through AdFactory, using the priority lists in AdConfigManager. On the
 * first load in the process, refreshAllAds narrows those shared lists to their first entries and
 * then restores them. Start and stop are reported to Google Analytics. The back key always opens
 * an exit dialog whose "Yes" choice may show an interstitial before finishing.
 */
package com.zensanex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.ads.impl.AdFactory;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.ErrorLog;
import com.zensanex.utils.AppStoreUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class DTGamesCustomActivity extends Activity {
   
	/**
	 * Static and separate from the flag in CustomActivityWithActionBar. Both classes change the
	 * same AdConfigManager lists, so the first load of each class narrows them once.
	 */
	private static boolean isFirstLoad = true;
	public static int adMissCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so library code that runs during creation reads this
		// activity and package.
		DTCommonLibraryConstants.ACTIVITY = this;
		DTCommonLibraryConstants.PACKAGE_NAME = getPackageName();
		DTCommonLibraryConstants.APPLICATION_CONTEXT = getApplicationContext();

		ErrorLog.log("MY_ADMOB_BANNER_MEDIATION_ID:"	+ DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID);
		super.onCreate(savedInstanceState);

		// With ads enabled, a null BANNER_AD_LINEAR_LAYOUT throws here and stops creation, so the
		// layout must be assigned before this point.
		if (AdConfigManager.TO_SHOW_ADS) {
			if(AdConfigManager.BANNER_AD_LINEAR_LAYOUT==null)
				throw new RuntimeException("Banner Ad Layout Null");
			refreshAllAds();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		DTCommonLibraryConstants.PACKAGE_NAME = getPackageName();
		// A fresh tracker is built on each start and stop, and any analytics exception is
		// swallowed so tracking cannot break the lifecycle.
		try{
			GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStart(this);
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this.getApplicationContext());
			Tracker tracker = analytics.newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			tracker.enableAutoActivityTracking(true);
		}catch(Exception e){
			
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try{
			GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStop(this);
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this.getApplicationContext());
			Tracker tracker = analytics.newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			tracker.enableAutoActivityTracking(true);
		}catch(Exception e){
			
		}
	}

	@Override
	protected void onDestroy() {
		try {
			if (AdConfigManager.TO_SHOW_ADS) {
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.onDestroy" + e);
		}
		super.onDestroy();
	}

	/**
	 * Back is always consumed and routed to exitByBackKey, even when the dialog fails to show;
	 * other keys fall through to the superclass.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				exitByBackKey();
			} catch (Exception e) {
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * On first load, each shared list shrinks to its top network (for example [A, B] becomes [A]),
	 * both ad kinds are requested, then each list is cleared and refilled from its copy, back to
	 * [A, B]. An empty list throws from get(0).
	 */
	public final void refreshAllAds() {
		if (isFirstLoad) {
			List<AdNetwork> tempBannerAdNetworkPriorityList = new ArrayList<AdNetwork>(
					AdConfigManager.bannerAdNetworkPriorityList);
			List<AdNetwork> tempInterstitialAdNetworkPriorityList = new ArrayList<AdNetwork>(
					AdConfigManager.interstitialAdNetworkPriorityList);
			// On first load, request ads only from the top-priority networks, then restore the full lists
			AdNetwork firstBannerNetwork = tempBannerAdNetworkPriorityList.get(0);
			AdConfigManager.bannerAdNetworkPriorityList
					.removeAll(tempBannerAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.add(firstBannerNetwork);

			AdNetwork firstInterstitialNetwork = tempInterstitialAdNetworkPriorityList.get(0);
			AdConfigManager.interstitialAdNetworkPriorityList
					.removeAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.interstitialAdNetworkPriorityList.add(firstInterstitialNetwork);

			refreshBannerAd();
			refreshInterstitialAds();

			AdConfigManager.interstitialAdNetworkPriorityList
					.removeAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.interstitialAdNetworkPriorityList
					.addAll(tempInterstitialAdNetworkPriorityList);

			AdConfigManager.bannerAdNetworkPriorityList
					.removeAll(tempBannerAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.addAll(tempBannerAdNetworkPriorityList);
			isFirstLoad = false;
		} else {
			refreshBannerAd();
			refreshInterstitialAds();
		}
	}

	/**
	 * Runs only when ads are enabled and the banner layout exists; errors are logged, not
	 * rethrown.
	 */
	public final void refreshBannerAd() {
		try {
			if (AdConfigManager.TO_SHOW_ADS && AdConfigManager.BANNER_AD_LINEAR_LAYOUT!=null) {
				AdFactory.getBannerAd(AdConfigManager.BANNER_AD_LINEAR_LAYOUT);
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}
	}

	public final void refreshInterstitialAds() {
		try {
			if (AdConfigManager.TO_SHOW_ADS) {
				// Requests a new interstitial only while none has been received yet.
				if (AdConfigManager.IS_INTERSTITIAL_RECIEVED == false)
					AdFactory.getInterstitialAd();
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}

	}

	/**
	 * "Rate" opens the store listing and keeps the activity open; "Yes" shows an interstitial when
	 * ads are enabled and then finishes; "No" just dismisses the dialog.
	 */
	protected void exitByBackKey() {
		new AlertDialog.Builder(this)
				.setMessage("Are you sure you want to exit application?")
				.setTitle(DTGamesLibraryConstants.APPLICATION_OWNER_TITLE)
				.setPositiveButton("Rate this app :-)", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						AppStoreUtil.goToMarket(getApplicationContext(), getPackageName());
					}

				})
				.setNeutralButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (AdConfigManager.TO_SHOW_ADS) {
							AdFactory.showInterstitialAd();
						}
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
}
