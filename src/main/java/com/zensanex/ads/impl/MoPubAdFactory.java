/*
 * Puts MoPub banner and interstitial ads behind AdManager, with both views created at class load
 * from the static ACTIVITY and mediation IDs. It uses the same inherited state as the other ad
 * factories: a successful load records MOPUB unless the network already holding the slot outranks
 * it. showInterstitialAd shows only when MoPub holds the slot and the ad reports ready, then loads
 * the next one.
 */
package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.DebugLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

/**
 * Mopub Ad Factory Method 
 */
public class MoPubAdFactory extends AdConfigManager implements AdManager  {
	
	private static final AdNetwork thisNetwork = AdNetwork.MOPUB;
	
	/**
	 * Built by a static initializer, so DTCommonLibraryConstants.ACTIVITY must be set before this
	 * class loads.
	 */
	public static MoPubView moPubBannerAdView = new MoPubView(DTCommonLibraryConstants.ACTIVITY);
	
	public static MoPubInterstitial mopubInterstitialAdView = new MoPubInterstitial(DTCommonLibraryConstants.ACTIVITY, DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID);
		
	/**
	 * MoPub Banner Ad View
	 */
	@Override
	public void getBannerAd(final LinearLayout linearLayout){
		// No request is made while any network already holds a banner, so a call made after that
		// has no effect.
		if(!IS_BANNER_RECIEVED) {
			// The ad unit id is set before loadAd so the request targets the configured banner
			// unit.
			moPubBannerAdView.setAdUnitId(DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID);
			moPubBannerAdView.loadAd();
			moPubBannerAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
				
				@Override
				public void onBannerLoaded(MoPubView moPubView) {
					DebugLog.log("MobPubAdFactory: onBannerLoaded");
					// Take the slot when no banner is held, or when the network holding it does
					// not outrank MoPub.
					if(!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
						IS_BANNER_RECIEVED = true;
						BANNER_AD_NETWORK = thisNetwork;
						// The container is emptied so the MoPub banner is the only view left in
						// it.
						linearLayout.removeAllViews();
						deleteExistingBannerView(moPubBannerAdView);
						linearLayout.addView(moPubBannerAdView);
					}  
				}
				
				@Override
				public void onBannerFailed(MoPubView moPubView, MoPubErrorCode errorCode) {
					DebugLog.log("MobPubAdFactory: onBannerFailed ErrorCode:" + errorCode.toString());
				}
				
				@Override
				public void onBannerExpanded(MoPubView moPubView) {
				}
				
				@Override
				public void onBannerCollapsed(MoPubView moPubView) {	
				}
				
				@Override
				public void onBannerClicked(MoPubView moPubView) {	
				}
			});
		} 
	}
	
	/**
	 * MoPub Interstitial Ad View
	 */
	@Override
	public void getInterstitialAd() {
		// The listener is replaced on each call, and load follows once it is set.
		mopubInterstitialAdView.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			
			@Override	
			public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
			}
			
			@Override
			public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
				DebugLog.log("MobPubAdFactory: onInterstitialLoaded" +  moPubInterstitial.toString());
				
				// Loading only records MoPub as holding the interstitial slot; display happens in
				// showInterstitialAd.
				if(!IS_INTERSTITIAL_RECIEVED || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)) {
					IS_INTERSTITIAL_RECIEVED = true;
					INTERSTITIAL_AD_NETWORK = thisNetwork;
				}
				
			}
			
			@Override
			public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode errorCode) {
				DebugLog.log("MobPubAdFactory: onInterstitialFailed" +  moPubInterstitial.toString());
			}
			
			@Override
			public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
			}
			
			@Override
			public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
			}
		});
		
		
		mopubInterstitialAdView.load();
	}
	
	/**
	 * Show MoPub Interstitial Ad
	 */
	@Override
	public void showInterstitialAd() {
		// Readiness is part of the condition, so when the ad is not ready the flag stays set and
		// nothing is reloaded until a later call.
		if(IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK) && mopubInterstitialAdView.isReady()) {
			mopubInterstitialAdView.show();
			IS_INTERSTITIAL_RECIEVED = false;
			// Load the next interstitial straight after showing so another one can become ready.
			getInterstitialAd();
		}
		
	}

}
