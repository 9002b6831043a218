/*
 * Prepares the library's shared statics from inside an activity on the action-bar base: the
 * activity and its application context, the ad network and analytics ids, and a new LinearLayout
 * as the banner container. It then shows that layout as the whole screen.
 */
package com.zensanex.example;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zensanex.CustomActivityWithActionBar;
import com.zensanex.ads.AdConfigManager;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;

/**
 * The app's part: an activity on the action-bar base that sets, before super.onCreate, what the
 * library's constants ask of an app, then shows its banner layout.
 */
public class ExampleActivity extends CustomActivityWithActionBar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DTCommonLibraryConstants.ACTIVITY = this;
		DTCommonLibraryConstants.APPLICATION_CONTEXT = getApplicationContext();
		DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID = "example-admob-banner";
		DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID = "example-admob-interstitial";
		DTGamesLibraryConstants.FACEBOOK_PLACEMENT_ID = "example-facebook-placement";
		DTGamesLibraryConstants.INMOBI_ACCOUNT_ID = "example-inmobi-account";
		DTGamesLibraryConstants.INMOBI_APP_ID = "example-inmobi-app";
		DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID = "example-mopub-banner";
		DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID = "example-mopub-interstitial";
		DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID = "UA-EXAMPLE-1";
		LinearLayout bannerLayout = new LinearLayout(this);
		AdConfigManager.BANNER_AD_LINEAR_LAYOUT = bannerLayout;
		// super.onCreate must come after every assignment above, because the base reads these
		// statics while it creates; ActivityTest expects it to fail with "Banner Ad Layout Null"
		// when ads are on and no layout is set.
		super.onCreate(savedInstanceState);
		setContentView(bannerLayout);
	}
}
