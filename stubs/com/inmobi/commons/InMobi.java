/*
 * Stand-in for the InMobi SDK's entry point (an ad service, not rebuilt here): initialisation is
 * written to logcat.
 */
package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

public final class InMobi {

	/**
	 * Only logs; the InMobi SDK initialises itself here.
	 */
	public static void initialize(Activity activity, String accountId) {
		Log.i("InMobi", "initialize " + accountId);
	}
}
