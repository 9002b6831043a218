package com.zensanex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;

import org.apache.commons.lang3.StringUtils;

public class AppStoreUtil {

	public static void rate(Context context){
		Uri uri = Uri.parse("market://details?id=" + DTCommonLibraryConstants.PACKAGE_NAME);
		// FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the intent.
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		}
	}

	public static void goToPaidApp(Context context){
		String paidPackageName = DTCommonLibraryConstants.PACKAGE_NAME_PAID;
		// isEmpty is true for both null and "", so either case falls back to this app's own
		// package.
		if(StringUtils.isEmpty(paidPackageName)){
			paidPackageName = DTCommonLibraryConstants.PACKAGE_NAME;
		}
		// The referrer names this app's package so the store can attribute the visit.
		String url = "market://details?id=" + paidPackageName+"&referrer="+DTGamesLibraryConstants.PACKAGE_NAME;
		Uri uri = Uri.parse(url);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		}
	}

	public static void goToMarket(Context context, String packageName){
		// packageName is inserted as given, without URI encoding.
		String url = "market://details?id="+packageName+"&referrer="+DTGamesLibraryConstants.PACKAGE_NAME;
		Uri uri = Uri.parse(url);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		}
	}

}
