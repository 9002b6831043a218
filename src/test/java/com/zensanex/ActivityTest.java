/*
 * Exercises both activity bases under Robolectric: what they publish to the shared constants on
 * create, and which networks fill the banner and interstitial on the first load. It also checks
 * the analytics and Facebook calls the lifecycle makes, the handling of a missing banner layout,
 * and the Back key's exit dialog. Each test builds LibraryTestCase's App or GamesApp, idles the
 * main looper so ad callbacks arrive, then checks statics or ShadowLog tags.
 */
package com.zensanex;

import static com.zensanex.ads.AdNetwork.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class ActivityTest extends LibraryTestCase {

	/**
	 * Only the package name changes, so the base sees a name ending in "pro" and, as
	 * packageEndingInProIsPaid checks, marks the app as paid.
	 */
	public static class ProApp extends App {
		@Override
		public String getPackageName() {
			return "com.example.pro";
		}
	}

	@Test
	public void actionBarBasePublishesIdentityLoadsTopAdsAndReports() {
		ActivityController<App> controller = Robolectric.buildActivity(App.class).setup();
		App app = controller.get();
		idle();
		assertSame(app, DTCommonLibraryConstants.ACTIVITY);
		assertSame(app.getApplicationContext(), DTCommonLibraryConstants.APPLICATION_CONTEXT);
		assertEquals("com.zensanex", DTCommonLibraryConstants.PACKAGE_NAME);
		assertEquals("Zensanex Library", DTCommonLibraryConstants.APPLICATION_NAME);
		assertFalse(DTGamesLibraryConstants.IS_PAID_APP);
		// With resetLibrary's order FACEBOOK, ADMOB, INMOBI, MOPUB, the top network Facebook fills
		// both slots.
		assertEquals(FACEBOOK, bannerInLayout());
		assertEquals(FACEBOOK, AdConfigManager.INTERSTITIAL_AD_NETWORK);
		assertEquals(List.of("sdkInitialize com.zensanex"), logs("FacebookSdk"));
		controller.pause().stop();
		assertEquals(List.of("activateApp com.zensanex", "deactivateApp com.zensanex"), logs("AppEventsLogger"));
		assertEquals(List.of("activity start " + App.class.getName(), "activity stop " + App.class.getName()),
				logs("GoogleAnalytics"));
	}

	@Test
	public void plainBasePublishesLoadsAndReportsWithoutFacebook() {
		ActivityController<GamesApp> controller = Robolectric.buildActivity(GamesApp.class).setup();
		idle();
		assertSame(controller.get(), DTCommonLibraryConstants.ACTIVITY);
		assertEquals("com.zensanex", DTCommonLibraryConstants.PACKAGE_NAME);
		assertEquals(FACEBOOK, bannerInLayout());
		assertEquals(FACEBOOK, AdConfigManager.INTERSTITIAL_AD_NETWORK);
		controller.pause().stop();
		// The games base makes no Facebook SDK or app event calls, so both tags stay empty even
		// after stop, while analytics start and stop are still reported.
		assertEquals(List.of(), logs("FacebookSdk"));
		assertEquals(List.of(), logs("AppEventsLogger"));
		assertEquals(List.of("activity start " + GamesApp.class.getName(), "activity stop " + GamesApp.class.getName()),
				logs("GoogleAnalytics"));
	}

	@Test
	public void packageEndingInProIsPaid() {
		Robolectric.buildActivity(ProApp.class).setup();
		assertEquals("com.example.pro", DTCommonLibraryConstants.PACKAGE_NAME);
		assertTrue(DTGamesLibraryConstants.IS_PAID_APP);
	}

	@Test
	public void literalLabelNamesTheApp() {
		ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
		// With labelRes cleared, the label comes from nonLocalizedLabel, which the base then
		// publishes as the app name.
		info.labelRes = 0;
		info.nonLocalizedLabel = "Literal Name";
		Robolectric.buildActivity(App.class).setup();
		assertEquals("Literal Name", DTCommonLibraryConstants.APPLICATION_NAME);
	}

	@Test
	public void firstLoadAsksOnlyTopNetworksThenRestoresLists() {
		// HOUSE has no ids and always fails; the first load asks only the top network, so nothing
		// is shown and nothing is held yet.
		setPriorities(HOUSE, ADMOB);
		App app = Robolectric.buildActivity(App.class).setup().get();
		idle();
		assertNull(bannerInLayout());
		assertFalse(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		// The lists must be unchanged after the first load, so any narrowing done for it has to be
		// undone.
		assertEquals(List.of(HOUSE, ADMOB), AdConfigManager.bannerAdNetworkPriorityList);
		assertEquals(List.of(HOUSE, ADMOB), AdConfigManager.interstitialAdNetworkPriorityList);
		// A full refresh walks the whole list, so ADMOB, next after the failing HOUSE, fills both
		// slots.
		app.refreshAllAds();
		idle();
		assertEquals(ADMOB, bannerInLayout());
		assertEquals(ADMOB, AdConfigManager.INTERSTITIAL_AD_NETWORK);
	}

	@Test
	public void adsOnWithoutBannerLayoutFailsFast() {
		for (Class<? extends Activity> base : List.of(CustomActivityWithActionBar.class, DTGamesCustomActivity.class)) {
			// Plain bases are built here, so joinLibrary never runs and the layout stays null for
			// both setups in this pass.
			AdConfigManager.BANNER_AD_LINEAR_LAYOUT = null;
			try {
				Robolectric.buildActivity(base).setup();
				fail(base.getName());
			} catch (RuntimeException e) {
				assertEquals("Banner Ad Layout Null", e.getMessage());
			}
			// With ads off, the same null layout is accepted and the activity comes up without
			// finishing.
			AdConfigManager.TO_SHOW_ADS = false;
			assertFalse(Robolectric.buildActivity(base).setup().get().isFinishing());
			AdConfigManager.TO_SHOW_ADS = true;
		}
	}

	@Test
	public void backAsksBeforeExitOnBothBases() {
		for (Class<? extends Activity> base : List.of(App.class, GamesApp.class)) {
			Activity activity = Robolectric.buildActivity(base).setup().get();
			idle();
			// A key other than Back is left unhandled and opens no dialog.
			assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());

			AlertDialog dialog = pressBack(activity);
			assertEquals(DTGamesLibraryConstants.APPLICATION_OWNER_TITLE, shadowOf(dialog).getTitle().toString());
			assertEquals(DTCommonLibraryConstants.EXIT_ALERT_MESSAGE, shadowOf(dialog).getMessage().toString());
			click(dialog, DialogInterface.BUTTON_NEGATIVE);
			assertFalse(activity.isFinishing());

			// Positive opens the store page of the paid app; PACKAGE_NAME_PAID is empty after
			// reset, so the free package name serves as both the id and the referrer.
			click(pressBack(activity), DialogInterface.BUTTON_POSITIVE);
			assertEquals("market://details?id=com.zensanex&referrer=com.zensanex",
					shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
			assertFalse(activity.isFinishing());

			// Neutral shows the held Facebook interstitial and then finishes the activity.
			click(pressBack(activity), DialogInterface.BUTTON_NEUTRAL);
			assertTrue(logs("FacebookAds").contains("interstitial shown"));
			assertTrue(activity.isFinishing());
			// Both shadows are cleared so the next base starts with no latest dialog and empty
			// logs, which the null check at the top of the loop relies on.
			ShadowAlertDialog.reset();
			ShadowLog.reset();
		}
	}

	private static AlertDialog pressBack(Activity activity) {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling lets handlers posted to the main looper run before the check that the dialog has
		// closed.
		idle();
		assertFalse(dialog.isShowing());
	}
}
