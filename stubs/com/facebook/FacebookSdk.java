/*
 * Stand-in for the Facebook SDK's entry point (a sign-in and measurement service, not rebuilt
 * here): init keeps the application context and writes to logcat.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

	private static Context applicationContext;

	public static synchronized void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
		Log.i("FacebookSdk", "sdkInitialize " + applicationContext.getPackageName());
	}
}
