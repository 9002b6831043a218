/*
 * Working replacement for Google Analytics' Tracker: send writes the tracking id and the hit to
 * logcat. Activities are reported through GoogleAnalytics, so the two settings change nothing here.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	/**
	 * Empty here, unlike Google Analytics, where enabling makes the tracker report activities
	 * itself.
	 */
	public void enableAutoActivityTracking(boolean enabled) {
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
	}

	public void send(Map<String, String> hit) {
		Log.i(GoogleAnalytics.TAG, "hit " + trackingId + " " + hit);
	}
}
