/*
 * Writes debug-level Android log messages tagged with the common package name, or with that name
 * plus a dot and a source.
 */
package com.zensanex.log;

import android.util.Log;

import com.zensanex.constants.DTCommonLibraryConstants;

public class DebugLog {

	public static void log(String log){
		Log.d(DTCommonLibraryConstants.PACKAGE_NAME, log);
	}

	public static String getPackageName(){
		return DTCommonLibraryConstants.PACKAGE_NAME;
	}

	public static void log(String source, String log){
		Log.d(DTCommonLibraryConstants.PACKAGE_NAME+"."+source, log);
	}

}
