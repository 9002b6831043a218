/*
 * Covers the library's utilities against an App started under Robolectric: event logging to Google
 * Analytics and Facebook, store links, song title formatting, text assets, window flags and tagged
 * logging. startApp idles and then clears ShadowLog, so the logs checked afterwards hold only what
 * the test itself produced.
 */
package com.zensanex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.eventlogger.EventLogger;
import com.zensanex.log.DebugLog;
import com.zensanex.log.ErrorLog;
import com.zensanex.utils.AppStoreUtil;
import com.zensanex.utils.AudioAppUtils;
import com.zensanex.utils.WindowUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class UtilsTest extends LibraryTestCase {

	/** Starts the app and lets its ads answer, so that only what the test does is logged. */
	private App startApp() {
		App app = Robolectric.buildActivity(App.class).setup().get();
		idle();
		ShadowLog.reset();
		return app;
	}

	@Test
	public void eventsGoToAnalyticsAndFacebook() {
		startApp();
		EventLogger.logClickEventOnGoogleAnalytics("play");
		EventLogger.logEventOnGoogleAnalytics("level", "won");
		EventLogger.logEventOnGoogleAnalytics("score", "final", 42L);
		// A null value is sent as 0, as the last expected hit shows; every hit uses the package
		// name as its category.
		EventLogger.logEventOnGoogleAnalytics("score", "none", null);
		EventLogger.logClickEventOnFacebook("play");
		assertEquals(List.of("hit UA-TEST-1 {category=com.zensanex, action=click, label=play}",
				"hit UA-TEST-1 {category=com.zensanex, action=level, label=won}",
				"hit UA-TEST-1 {category=com.zensanex, action=score, label=final, value=42}",
				"hit UA-TEST-1 {category=com.zensanex, action=score, label=none, value=0}"), logs("GoogleAnalytics"));
		assertEquals(List.of("fb_mobile_content_view fb_content_type=com.zensanex fb_content_id=play"),
				logs("AppEventsLogger"));
	}

	@Test
	public void storeLinks() {
		startApp();
		Application context = RuntimeEnvironment.getApplication();
		AppStoreUtil.rate(context);
		assertEquals("market://details?id=com.zensanex", nextStoreLink());
		AppStoreUtil.goToPaidApp(context);
		assertEquals("market://details?id=com.zensanex&referrer=com.zensanex", nextStoreLink());
		assertEquals("com.zensanex", DTCommonLibraryConstants.getPaidApplicationName());
		// Once a paid package name is set, it replaces the free one as the id, while the referrer
		// stays the free package.
		DTCommonLibraryConstants.PACKAGE_NAME_PAID = "com.zensanex.pro";
		AppStoreUtil.goToPaidApp(context);
		assertEquals("market://details?id=com.zensanex.pro&referrer=com.zensanex", nextStoreLink());
		assertEquals("com.zensanex.pro", DTCommonLibraryConstants.getPaidApplicationName());
		AppStoreUtil.goToMarket(context, "com.other.app");
		assertEquals("market://details?id=com.other.app&referrer=com.zensanex", nextStoreLink());

		// With activity checks on, starting an intent that no activity resolves throws; these
		// three calls must still complete without an exception.
		shadowOf(context).checkActivities(true);
		AppStoreUtil.rate(context);
		AppStoreUtil.goToPaidApp(context);
		AppStoreUtil.goToMarket(context, "com.other.app");
	}

	private static String nextStoreLink() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
	}

	@Test
	public void songTitles() {
		// "01_my_song" loses its leading number and "my__song_2" its trailing one; runs of
		// underscores or spaces become one space before each word is capitalised.
		assertEquals("My Song", AudioAppUtils.getDisplaybleSongName("01_my_song"));
		assertEquals("My Song", AudioAppUtils.getDisplaybleSongName("my__song_2"));
		assertEquals("Hello World", AudioAppUtils.capEachWord("hello  world"));
		assertEquals("", AudioAppUtils.capEachWord(""));
		// The activity is only built, not created, so its own copies of these helpers work without
		// setup.
		App app = Robolectric.buildActivity(App.class).get();
		assertEquals("My Song", app.getDisplaybleSongName("my__song_02"));
		assertEquals("A B", app.capEachWord("a  b"));
	}

	@Test
	public void textAssetIsReadWholeOrLoggedWhenMissing() {
		App app = startApp();
		// The asset includes a dash and an umlaut, which come through only when the bytes are
		// decoded as UTF-8.
		assertEquals("Line one\nLine two — ü\n", app.readStringFileFromAssets("sample.txt"));
		assertNull(app.readStringFileFromAssets("missing.txt"));
		// A missing asset gives null, and ErrorLog records the caught exception under the package
		// tag.
		assertTrue(logs("com.zensanex").get(0).startsWith("Exception caught in FileReaderUtil.readStringFileFromAssets"));
	}

	@Test
	public void windowFullScreenAndKeptOn() {
		Window window = startApp().getWindow();
		WindowUtils.makeFullScreen(window);
		WindowUtils.keepScreenOn(window);
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		assertEquals(flags, window.getAttributes().flags & flags);

		App withContent = startApp();
		// Once content is set, the window refuses the title feature request, so makeFullScreen
		// logs the exception and leaves the fullscreen flag unset.
		withContent.setContentView(new View(withContent));
		WindowUtils.makeFullScreen(withContent.getWindow());
		assertEquals(0, withContent.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(logs("com.zensanex").get(0).startsWith("Exception caught in WindowUtils.makeFullScreen"));
	}

	@Test
	public void logsAreTaggedWithPackage() {
		startApp();
		DebugLog.log("debug");
		DebugLog.log("Menu", "debug from menu");
		ErrorLog.log("error");
		ErrorLog.log("Menu", "error from menu");
		// The default tag is the package name, and a given tag is appended after a dot; debug and
		// error share each tag, at indexes 0 and 1.
		assertLog("com.zensanex", Log.DEBUG, "debug", 0);
		assertLog("com.zensanex", Log.ERROR, "error", 1);
		assertLog("com.zensanex.Menu", Log.DEBUG, "debug from menu", 0);
		assertLog("com.zensanex.Menu", Log.ERROR, "error from menu", 1);
	}

	private static void assertLog(String tag, int type, String message, int index) {
		ShadowLog.LogItem item = ShadowLog.getLogsForTag(tag).get(index);
		assertEquals(type, item.type);
		assertEquals(message, item.msg);
	}
}
