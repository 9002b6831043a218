/*
 * Holds process-wide settings as mutable static fields: app and package names, the application
 * context and activity, UI strings and paid-app flags. Most start as null, empty or false and are
 * meant to be filled at startup, before any class reads them in a static initializer.
 */
package com.zensanex.constants;

import android.app.Activity;
import android.content.Context;

import org.apache.commons.lang3.StringUtils;

/**
 * Common library initilizer constants
 */
public class DTCommonLibraryConstants {
	
	/**
	 * The only name field with no initializer, so it is null until assigned.
	 */
	public static String APPLICATION_NAME;
	
	public static String PACKAGE_NAME = "";
	
	public static String PACKAGE_NAME_PAID = "";
	
	public static Context APPLICATION_CONTEXT = null;
	
	public static Activity ACTIVITY = null;
	
	public static final String EXIT_ALERT_MESSAGE = "Are you sure you want to exit application?";
	
	public static final String RATE_THIS_APP_STRING = "Rate this app :-)";
	
	public static CharSequence GET_A_BETTER_APP_STRING = "Upgrade to a better app!!";
	
	
	public static boolean IS_PAID_APP = false;
	
	public static boolean IS_PAID_APP_AVAILABLE = false;
	
	public static String getPaidApplicationName() {
		// isNotEmpty is false for both null and empty, so an unset paid package name falls back to
		// PACKAGE_NAME.
		return StringUtils.isNotEmpty(PACKAGE_NAME_PAID)?PACKAGE_NAME_PAID:PACKAGE_NAME;
	}
}
