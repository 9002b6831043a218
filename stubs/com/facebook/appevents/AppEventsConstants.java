/*
 * Stand-in for Facebook's app event names, the ones the project logs.
 */
package com.facebook.appevents;

public class AppEventsConstants {

	public static final String EVENT_NAME_VIEWED_CONTENT = "fb_mobile_content_view";

	public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";

	public static final String EVENT_PARAM_CONTENT_TYPE = "fb_content_type";
}
