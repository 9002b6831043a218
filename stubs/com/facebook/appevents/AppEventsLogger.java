/*
 * Stand-in for Facebook's app events logger (an ad-measurement service, not rebuilt here):
 * activate, deactivate and each logged event with its parameters go to logcat.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

	private static final String TAG = "AppEventsLogger";

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public static void activateApp(Context context) {
		Log.i(TAG, "activateApp " + context.getPackageName());
	}

	public static void deactivateApp(Context context) {
		Log.i(TAG, "deactivateApp " + context.getPackageName());
	}

	public void logEvent(String eventName, Bundle parameters) {
		StringBuilder event = new StringBuilder(eventName);
		for (String key : parameters.keySet()) {
			event.append(' ').append(key).append('=').append(parameters.get(key));
		}
		Log.i(TAG, event.toString());
	}
}
