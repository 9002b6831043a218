/*
 * Sets window flags for full-screen display and for keeping the screen on, and logs any exception
 * instead of throwing it.
 */
package com.zensanex.utils;

import android.view.Window;
import android.view.WindowManager;

import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.log.ErrorLog;

public class WindowUtils {

	public static void makeFullScreen(Window window){
		try {
			// The title feature is requested on the shared ACTIVITY constant, not on the window
			// that was passed in. If this call throws, the fullscreen flag below is also skipped,
			// because both calls share one try.
			DTCommonLibraryConstants.ACTIVITY.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Passing the same value as both flag and mask sets only that bit and leaves the
			// window's other flags unchanged.
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} catch (Exception e) {
			ErrorLog.log("Exception caught in WindowUtils.makeFullScreen"+e);
		}
	}

	public static void keepScreenOn(Window window){
		try {
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
			ErrorLog.log("Exception caught in WindowUtils.keepScreenOn"+e);
		}
	}

}
