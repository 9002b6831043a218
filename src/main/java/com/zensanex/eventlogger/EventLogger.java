/*
 * Sends analytics events to Google Analytics and Facebook App Events, and wraps each call so that
 * any exception goes to the error log instead of reaching the caller. Each Google Analytics method
 * gets the singleton for the application context, creates a tracker for the configured ID and
 * sends one event whose category is the package name. Facebook logging reuses a single logger that
 * is built when the class is first initialized, using the application context constant as it
 * stands at that moment.
 */
package com.zensanex.eventlogger;

import android.os.Bundle;

import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.ErrorLog;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class EventLogger {

	/**
	 * Built once during static initialization and shared by every Facebook call.
	 */
	private static final AppEventsLogger facebookAppEventsLogger = AppEventsLogger.newLogger(DTGamesLibraryConstants.APPLICATION_CONTEXT);

	public static void logClickEventOnGoogleAnalytics(String clickedItem){
		try{
			GoogleAnalytics ga = GoogleAnalytics.getInstance(DTGamesLibraryConstants.APPLICATION_CONTEXT);
			// A fresh tracker is created on every call and is not cached between events.
			Tracker t = ga.newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			t.enableAutoActivityTracking(true);
			t.send(new HitBuilders.EventBuilder()
					.setCategory(DTGamesLibraryConstants.PACKAGE_NAME)
					.setAction("click")
					.setLabel(clickedItem)
					.build());
		}catch(Exception e){
			// The failure is only logged and the caller sees a normal return; the message is
			// appended with no separator.
			ErrorLog.log("Exception in EventLogger.logClickEventOnGoogleAnalytics"+e.getMessage());
		}
	}

	public static void logEventOnGoogleAnalytics(String eventAction, String eventLabel){
		try{
			GoogleAnalytics ga = GoogleAnalytics.getInstance(DTGamesLibraryConstants.APPLICATION_CONTEXT);
			Tracker t = ga.newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			t.enableAutoActivityTracking(true);
			t.send(new HitBuilders.EventBuilder()
					.setCategory(DTGamesLibraryConstants.PACKAGE_NAME)
					.setAction(eventAction)
					.setLabel(eventLabel)
					.build());
		}catch(Exception e){
			ErrorLog.log("Exception in EventLogger.logEventOnGoogleAnalytics"+e.getMessage());
		}
	}

	public static void logEventOnGoogleAnalytics(String eventAction, String eventLabel, Long eventValue){
		try{
			// A null value is replaced with 0 because setValue takes a primitive long, and
			// unboxing null would otherwise throw.
			if(eventValue==null){
				eventValue = 0l;
			}
			GoogleAnalytics ga = GoogleAnalytics.getInstance(DTGamesLibraryConstants.APPLICATION_CONTEXT);
			Tracker t = ga.newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			t.enableAutoActivityTracking(true);
			t.send(new HitBuilders.EventBuilder()
					.setCategory(DTGamesLibraryConstants.PACKAGE_NAME)
					.setAction(eventAction)
					.setLabel(eventLabel).
					setValue(eventValue).
					build());
		}catch(Exception e){
			ErrorLog.log("Exception in EventLogger.logEventOnGoogleAnalytics"+e.getMessage());
		}
	}

	public static void logClickEventOnFacebook(String clickedItem){
		try{
			Bundle params = new Bundle();
			// The clicked item goes in as the content ID and the package name as the content type,
			// under the viewed-content event name.
			params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, clickedItem);
			params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, DTGamesLibraryConstants.PACKAGE_NAME);
			facebookAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params);
		}catch(Exception e){
			ErrorLog.log("Exception in EventLogger.logClickEventOnFacebook"+e.getMessage());
		}
	}

}
