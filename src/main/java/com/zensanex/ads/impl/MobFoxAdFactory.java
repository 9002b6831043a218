package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;

/**
 * MobFox Ad Factory Method 
 */
public class MobFoxAdFactory extends AdConfigManager implements AdManager  {
	
	/**
	 * Unused by the empty methods below.
	 */
	private static final AdNetwork thisNetwork = AdNetwork.MOBFOX;

	/**
	 * MobFox banner ads are not supported; does nothing.
	 */
	@Override
	public void getBannerAd(final LinearLayout linearLayout){
	}
	
	/**
	 * MobFox interstitial ads are not supported; does nothing.
	 */
	@Override
	public void getInterstitialAd() {
	}
	
	/**
	 * MobFox interstitial ads are not supported; does nothing.
	 */
	@Override
	public void showInterstitialAd() {
		
	}

}
