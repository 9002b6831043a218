/*
 * Base activity that publishes itself, the package name, the application context and the app label
 * into static fields of DTCommonLibraryConstants, sets the paid-app flag, then loads ads and
 * initializes the Facebook SDK. Ads are requested through AdFactory, which picks networks from the
 * shared priority lists in AdConfigManager; refreshAllAds narrows those lists on the first load in
 * the process and then restores them. Start and stop are reported to Google Analytics, and resume
 * and pause to Facebook App Events. The back key always opens an exit dialog whose "Yes" choice
 * may show an interstitial before finishing.
 */
package com.zensanex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.ads.impl.AdFactory;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.ErrorLog;
import com.zensanex.utils.AppStoreUtil;
import com.zensanex.utils.FileReaderUtil;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class CustomActivityWithActionBar extends ActionBarActivity {
	/**
	 * Static, so the first-load narrowing in refreshAllAds happens once per process for this
	 * class, not once per activity instance.
	 */
	private static boolean isFirstLoad = true;
	public static int adMissCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These statics are set before super.onCreate and before any ad call, so library code that
		// reads them during creation sees this activity and package.
		DTCommonLibraryConstants.ACTIVITY = this;
		DTCommonLibraryConstants.PACKAGE_NAME = getPackageName();
		DTCommonLibraryConstants.APPLICATION_CONTEXT = getApplicationContext();
		DTCommonLibraryConstants.APPLICATION_NAME = getApplicationName(getApplicationContext());
		// DTGamesLibraryConstants inherits PACKAGE_NAME, so this reads the package name set above.
		if (DTGamesLibraryConstants.PACKAGE_NAME.endsWith("pro"))
			DTGamesLibraryConstants.IS_PAID_APP = true;
		else
			DTGamesLibraryConstants.IS_PAID_APP = false;
		super.onCreate(savedInstanceState);

		// With ads enabled, BANNER_AD_LINEAR_LAYOUT must already be assigned before this point; a
		// null layout stops creation with an exception instead of quietly skipping the banner.
		if (AdConfigManager.TO_SHOW_ADS) {
			if(AdConfigManager.BANNER_AD_LINEAR_LAYOUT==null)
				throw new RuntimeException("Banner Ad Layout Null");
			refreshAllAds();
		}
		initializeFacebookSdk();
	}
	
	public static String getApplicationName(Context context) {
	    // labelRes is 0 when the label is a literal string rather than a resource; that string
	    // is then the name.
	    int stringId = context.getApplicationInfo().labelRes;
	    return stringId == 0 ? context.getApplicationInfo().nonLocalizedLabel.toString() : context.getString(stringId);
	}
	
	/**
	 * Any failure is logged and swallowed, so a Facebook SDK problem cannot stop the activity from
	 * being created; this runs after the ads are requested.
	 */
	private void initializeFacebookSdk() {
		try{
			FacebookSdk.sdkInitialize(getApplicationContext());
		}catch(Exception e){
			ErrorLog.log("Exception in CustomActivityWithActionBar.initializeFacebookSdk "+e.getMessage());
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Logs 'install' and 'app activate' App Events.
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Logs 'app deactivate' App Event.
		AppEventsLogger.deactivateApp(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		DTCommonLibraryConstants.PACKAGE_NAME = getPackageName();
		// A new tracker is built on every start, and any analytics exception is ignored, so
		// tracking never interrupts the lifecycle.
		try{
			GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStart(this);
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this.getApplicationContext());
			Tracker tracker = analytics.newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			tracker.enableAutoActivityTracking(true);
			tracker.enableAdvertisingIdCollection(true);
		}catch(Exception e){
			
		}
	}
	
 
	@Override
	protected void onStop() {
		super.onStop();
		// Reports the stop the same way onStart reports the start, and also ignores any analytics
		// failure.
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
	 * Final, so subclasses change back-key handling only by overriding exitByBackKey. Back is
	 * always reported as handled, even when building the dialog throws, so the default back
	 * behavior never runs; other keys go to the superclass.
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
	 * Example with the banner list [A, B, C]: the copy keeps [A, B, C], the shared list is emptied
	 * and becomes [A], and the banner is requested. The list is then emptied again and refilled
	 * from the copy, back to [A, B, C] in the original order. Later calls skip this and use the
	 * full lists. An empty priority list makes get(0) throw before any ad is requested.
	 */
	public final void refreshAllAds() {
		if (isFirstLoad) {
			List<AdNetwork> tempBannerAdNetworkPriorityList = new ArrayList<AdNetwork>(
					AdConfigManager.bannerAdNetworkPriorityList);
			List<AdNetwork> tempInterstitialAdNetworkPriorityList = new ArrayList<AdNetwork>(
					AdConfigManager.interstitialAdNetworkPriorityList);
			// On first load, request ads only from the top-priority networks, then restore the full lists
			AdNetwork firstBannerNetwork = tempBannerAdNetworkPriorityList.get(0);
			// removeAll with the full copy clears every entry, duplicates included, so only the
			// top network remains after the add.
			AdConfigManager.bannerAdNetworkPriorityList.removeAll(tempBannerAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.add(firstBannerNetwork);

			AdNetwork firstInterstitialNetwork = tempInterstitialAdNetworkPriorityList.get(0);
			AdConfigManager.interstitialAdNetworkPriorityList
					.removeAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.interstitialAdNetworkPriorityList.add(firstInterstitialNetwork);

			refreshBannerAd();
			refreshInterstitialAds();

			// Clearing before addAll keeps the restored list in its original order, instead of
			// appending the full list after the single top entry.
			AdConfigManager.interstitialAdNetworkPriorityList
					.removeAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.interstitialAdNetworkPriorityList
					.addAll(tempInterstitialAdNetworkPriorityList);

			AdConfigManager.bannerAdNetworkPriorityList.removeAll(tempBannerAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.addAll(tempBannerAdNetworkPriorityList);
			isFirstLoad = false;
		} else {
			refreshBannerAd();
			refreshInterstitialAds();
		}
	}

	/**
	 * Does nothing unless ads are enabled and the banner layout is set; any failure is logged, not
	 * thrown.
	 */
	public final void refreshBannerAd() {
		try {
			if (AdConfigManager.TO_SHOW_ADS && AdConfigManager.BANNER_AD_LINEAR_LAYOUT!=null) {
				AdFactory
						.getBannerAd(AdConfigManager.BANNER_AD_LINEAR_LAYOUT);
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}
	}

	public final void refreshInterstitialAds() {
		try {
			if (AdConfigManager.TO_SHOW_ADS) {
				// Skips the request while AdConfigManager reports an interstitial already
				// received, so repeated refreshes do not fetch another one.
				if (AdConfigManager.IS_INTERSTITIAL_RECIEVED == false)
					AdFactory.getInterstitialAd();
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}

	}

	/**
	 * Protected so subclasses can replace the exit prompt. "Rate" opens the store page for this
	 * package and leaves the activity open; "Yes" shows an interstitial when ads are on, then
	 * finishes; "No" only closes the dialog.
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

 
	protected String readStringFileFromAssets(String assetFileName) {
		return FileReaderUtil.readStringFileFromAssets(getApplicationContext(), assetFileName);

	}
	

	/**
	 * Example: "my_song_02" loses its digits and becomes "my_song_", underscores become spaces
	 * giving "my song ", and capEachWord returns "My Song". Digits are removed anywhere in the
	 * name, not only at the end.
	 */
	public String getDisplaybleSongName(String tempSongName){
		tempSongName = tempSongName.replaceAll("\\d+", "");
		tempSongName = tempSongName.replace("_", " ");
		tempSongName = capEachWord(tempSongName);
		return tempSongName;
	}
	
	/*
	 * capitalize each word
	 */
	public String capEachWord(String str) {
		// Only the first character of each word is uppercased and the rest is kept. A run of
		// spaces yields empty tokens that are skipped, so "a  b" becomes "A B", and trim removes
		// the space added after the last word.
		String result = "";
		String[] words = str.split(" ");
		for (String word : words) {
			if (word.isEmpty())
				continue;
			result += Character.toUpperCase(word.charAt(0)) + word.substring(1) + " ";
		}
		return result.trim();
	}
	
	
 
}
