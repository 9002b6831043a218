/*
 * Puts InMobi banner and interstitial ads behind the AdManager interface, building one shared
 * banner and one shared interstitial when the class loads, from the activity and IDs in
 * DTGamesLibraryConstants, so those must be set first. Each load call attaches a listener and then
 * sends a request. On success the listener writes this network into the inherited BANNER or
 * INTERSTITIAL state, unless isEarlier...AtHigherPriority says the network already holding the
 * slot outranks it. showInterstitialAd acts only when InMobi holds the interstitial slot, then
 * clears the flag and loads again.
 */
package com.zensanex.ads.impl;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.DebugLog;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

/**
 * Inmobi Ad Factory Method
 */
public class InmobiAdFactory extends AdConfigManager implements AdManager  {
	
	/**
	 * Network tag written into the shared ad state on success and compared in showInterstitialAd
	 * to tell whether InMobi holds the slot.
	 */
	private static final AdNetwork thisNetwork = AdNetwork.INMOBI;
	public static final IMBanner banner;
	public static final IMInterstitial interstitial;

	static {
		// Must run before the banner and interstitial below are built. All three read static
		// fields once at class load, so later changes to ACTIVITY or the IDs are not seen.
		InMobi.initialize(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_ACCOUNT_ID);
		
		// Slot size is picked once from the display metrics at class load and is final, so it is
		// not picked again afterwards.
		banner  = new IMBanner(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_APP_ID, getOptimalSlotSize(DTGamesLibraryConstants.ACTIVITY));
		interstitial = new IMInterstitial(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_APP_ID);
	}
	/**
	 * Show inmobi banner after this
	 */
	@Override
	public void getBannerAd(final LinearLayout linearLayout) {
		
			// The listener is replaced on every call, so a success always fills the layout passed
			// to the most recent call.
			banner.setIMBannerListener(new IMBannerListener() {
				
				@Override
				public void onShowBannerScreen(IMBanner imBanner) {
				}
				
				@Override
				public void onLeaveApplication(IMBanner imBanner) {
				}
				
				@Override
				public void onDismissBannerScreen(IMBanner imBanner) {
					
				}
				
				@Override
				public void onBannerRequestSucceeded(IMBanner imBanner) {
					DebugLog.log("InmobiAdFactory Banner: onBannerRequestSucceeded:" + imBanner.toString());
					// Take the slot when no banner is held, or when the network holding it does
					// not outrank InMobi.
					if(!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
						IS_BANNER_RECIEVED = true;
						BANNER_AD_NETWORK = thisNetwork;
						// The container is emptied so the InMobi banner is the only view left in
						// it.
						linearLayout.removeAllViews();
						deleteExistingBannerView(banner);
						linearLayout.addView(banner);
					} 
					
				}
				
				@Override
				public void onBannerRequestFailed(IMBanner imBanner, IMErrorCode errorCode) {
					DebugLog.log("InmobiAdFactory Banner: onBannerRequestFailed:" + errorCode.toString());
				}
				
				@Override
				public void onBannerInteraction(IMBanner imBanner, Map<String, String> params) {
				}
			});
			
			// The request goes out after the listener is set, so the success callback is in place
			// for the result.
			banner.loadBanner();
		
	}
	
	/**
	 * Load Inmobi Interstitial Ad
	 */
	@Override
	public void getInterstitialAd() {
		interstitial.setIMInterstitialListener(new IMInterstitialListener() {
			
			@Override
			public void onShowInterstitialScreen(IMInterstitial imInterstitial) {
				
			}
			
			@Override
			public void onLeaveApplication(IMInterstitial imInterstitial) {
				
			}
			
			@Override
			public void onInterstitialLoaded(IMInterstitial imInterstitial) {
				DebugLog.log("InmobiAdFactory Interstitial: onInterstitialLoaded:" +  imInterstitial.toString());
				// Same rule as for banners. Loading only marks InMobi as holding the interstitial
				// slot; showInterstitialAd does the displaying.
				if(!IS_INTERSTITIAL_RECIEVED || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)) {
					IS_INTERSTITIAL_RECIEVED = true;
					INTERSTITIAL_AD_NETWORK = thisNetwork;
				}
			}
			
			@Override
			public void onInterstitialInteraction(IMInterstitial imInterstitial, Map<String, String> params) {
				
			}
			
			@Override
			public void onInterstitialFailed(IMInterstitial imInterstitial, IMErrorCode errorCode) {
				DebugLog.log("InmobiAdFactory Interstitial: onInterstitialFailed:" +  imInterstitial.toString() + "Error:" + errorCode.toString());
			}
			
			@Override
			public void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
				
			}
		});
		
		interstitial.loadInterstitial();
	}
	
	/**
	 * Show Interstitial Ad 
	 */
	@Override
	public void showInterstitialAd() {
		// Act only when InMobi is the network that holds the interstitial slot.
		if(IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) {
			// show is skipped if the ad is not READY, but the flag is still cleared and a new load
			// requested below.
			if(interstitial.getState() == IMInterstitial.State.READY) {
				interstitial.show();
			} 
			IS_INTERSTITIAL_RECIEVED = false;
			// Request the next interstitial at once so one may be ready for the following show
			// call.
			getInterstitialAd();
		}
		
	}
	
	/**
	 * Returns the id of the first row in mapArray whose width and height, multiplied by the
	 * display density, both fit within the screen in pixels. If no row fits, the default 15 is
	 * kept.
	 */
	private static Integer getOptimalSlotSize(Activity ctxt){
		Display display = ((WindowManager) ctxt.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	        DisplayMetrics outMetrics = new DisplayMetrics();        
	        display.getMetrics(outMetrics);
	        double density = outMetrics.density;
	        double width = outMetrics.widthPixels;
	        double height = outMetrics.heightPixels;
	        // { InMobi ad unit id, width, height }
	        int mapArray[][] = { { 11, 728, 90 },//Leaderboard
	                			{ 12, 468, 60 },//Full size banner
	                			{ 15, 320, 50 } };//Mobile banner
	        Integer optimalSlot = 15;
	        // Rows run from largest to smallest and the loop stops at the first fit, so the
	        // largest fitting unit wins. Example: density 2.0 on a 720x1280 screen gives 1456 and
	        // 936, which exceed 720; 640 and 100 fit, so 15 is returned.
	        for (int i=0; i <  mapArray.length; i++) {
			    //Check which ad unit can fit
			    if(mapArray[i][1]*density <= width && mapArray[i][2]*density <= height) {
					optimalSlot = mapArray[i][0];
					break;
			    }
            }	 
	        return optimalSlot;
	}
	
}
