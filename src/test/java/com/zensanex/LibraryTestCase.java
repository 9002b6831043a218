/*
 * Base for the library tests: under Robolectric it rebuilds the shared statics before each test
 * from a throwaway Activity, so changes made by one test do not carry into the next. App and
 * GamesApp extend the two library bases and call joinLibrary ahead of super.onCreate, the order
 * the bases need. Small helpers set both priority lists, run the main looper, and read logs and
 * the shown banner.
 */
package com.zensanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * Joins the library as an app does, and puts back the shared statics that a test may change.
 * House ads get no ids, so they always fail.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LibraryTestCase {

	public static class App extends CustomActivityWithActionBar {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			joinLibrary(this);
			super.onCreate(savedInstanceState);
		}
	}

	public static class GamesApp extends DTGamesCustomActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			joinLibrary(this);
			super.onCreate(savedInstanceState);
		}
	}

	static void joinLibrary(Activity activity) {
		DTCommonLibraryConstants.ACTIVITY = activity;
		DTCommonLibraryConstants.APPLICATION_CONTEXT = activity.getApplicationContext();
		DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID = "admob-banner";
		DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID = "admob-interstitial";
		DTGamesLibraryConstants.FACEBOOK_PLACEMENT_ID = "facebook-placement";
		DTGamesLibraryConstants.INMOBI_APP_ID = "inmobi-app";
		DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID = "mopub-banner";
		DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID = "mopub-interstitial";
		DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID = "UA-TEST-1";
		// Each join gets a new empty layout, so no banner from an earlier activity remains in it.
		AdConfigManager.BANNER_AD_LINEAR_LAYOUT = new LinearLayout(activity);
	}

	@Before
	public void resetLibrary() throws Exception {
		joinLibrary(Robolectric.buildActivity(Activity.class).setup().get());
		AdConfigManager.TO_SHOW_ADS = true;
		AdConfigManager.IS_BANNER_RECIEVED = false;
		AdConfigManager.BANNER_AD_NETWORK = null;
		AdConfigManager.IS_INTERSTITIAL_RECIEVED = false;
		AdConfigManager.INTERSTITIAL_AD_NETWORK = null;
		// Both package names are cleared, so a name left by ProApp or a paid name set by a test
		// does not carry over.
		DTCommonLibraryConstants.PACKAGE_NAME = "";
		DTCommonLibraryConstants.PACKAGE_NAME_PAID = "";
		setPriorities(AdNetwork.FACEBOOK, AdNetwork.ADMOB, AdNetwork.INMOBI, AdNetwork.MOPUB);
		// isFirstLoad is a static flag on each base, reached by reflection and set back so that
		// every test again sees a first load, which asks only the top networks.
		for (Class<?> base : new Class<?>[] { CustomActivityWithActionBar.class, DTGamesCustomActivity.class }) {
			Field isFirstLoad = base.getDeclaredField("isFirstLoad");
			isFirstLoad.setAccessible(true);
			isFirstLoad.setBoolean(null, true);
		}
	}

	static void setPriorities(AdNetwork... networks) {
		// The same order goes into both the banner and interstitial lists, which are cleared and
		// refilled in place.
		for (List<AdNetwork> list : Arrays.asList(AdConfigManager.bannerAdNetworkPriorityList,
				AdConfigManager.interstitialAdNetworkPriorityList)) {
			list.clear();
			list.addAll(Arrays.asList(networks));
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages logged under a tag, in order. */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
	}

	static AdNetwork bannerInLayout() {
		// Yields the recorded banner network only when the layout holds exactly one child, so a
		// missing or doubled banner reads as null.
		return AdConfigManager.BANNER_AD_LINEAR_LAYOUT.getChildCount() == 1 ? AdConfigManager.BANNER_AD_NETWORK : null;
	}
}
