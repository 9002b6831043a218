/*
 * Adds the per-network ad and analytics IDs to the common constants. Because it extends
 * DTCommonLibraryConstants, ACTIVITY read through this class is the same static field. The IDs
 * default to null or empty and must be assigned before InmobiAdFactory or MoPubAdFactory loads,
 * since both read them in static initializers.
 */
package com.zensanex.constants;

/**
 * Application level Constants
 */
public class DTGamesLibraryConstants extends DTCommonLibraryConstants {
	
	public static String APPLICATION_OWNER_TITLE = "EXAMPLE STUDIO";
	
	public static String MY_ADMOB_BANNER_PUBLISHER_ID = null;
	
	public static String MY_ADMOB_BANNER_MEDIATION_ID = null;
	
	public static String MY_ADMOB_INTERSTITIAL_MEDIATION_ID = null;
	
	/**
	 * Passed to the MoPubInterstitial constructor when MoPubAdFactory loads.
	 */
	public static String MOPUB_INTERSTITIAL_MEDIATION_ID = null;
	
	public static String MOBFOX_INTERSTITIAL_MEDIATION_ID = null;
	
	/**
	 * Set as the banner ad unit id on each banner request MoPubAdFactory makes.
	 */
	public static String MOPUB_BANNER_MEDIATION_ID = null;
	
	public static String MOBFOX_BANNER_MEDIATION_ID = null;
	
	/**
	 * Used by InmobiAdFactory's static initializer for both the banner and the interstitial.
	 */
	public static String INMOBI_APP_ID = null;
	
	/**
	 * Passed to InMobi.initialize when InmobiAdFactory loads.
	 */
	public static String INMOBI_ACCOUNT_ID = null;
	
	public static String FACEBOOK_PLACEMENT_ID = null;
	
	public static String GOOGLE_ANALYTICS_ID = "";
	
	public static String HOUSE_AD_BANNER_PUBLISHER_ID = null;
	
	public static String HOUSE_AD_INTERSTITIAL_PUBLISHER_ID = null;
	
	public static String INMOBI_BANNER_PLACEMENT_ID = "";
	
	public static String INMOBI_INTERSTITIAL_PLACEMENT_ID = "";
}
