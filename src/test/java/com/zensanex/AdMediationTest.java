/*
 * Checks the mediation rules in AdConfigManager and AdFactory by driving network clients directly,
 * on the layout and statics that LibraryTestCase prepares. A network higher in the priority list
 * wins and a lower one never displaces it. A held interstitial is shown once and then loaded
 * again. MOBFOX and the failing HOUSE let the next listed network serve.
 */
package com.zensanex;

import static com.zensanex.ads.AdConfigManager.*;
import static com.zensanex.ads.AdNetwork.*;
import static org.junit.Assert.*;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.ads.impl.AdFactory;
import com.zensanex.ads.impl.MobFoxAdFactory;
import com.inmobi.monetization.IMBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdMediationTest extends LibraryTestCase {

	@Test
	public void bannerOfHighestLoadingNetworkSitsAlone() {
		// HOUSE fails for lack of ids, so INMOBI is the highest network that loads, and its
		// IMBanner must be the layout's only child.
		setPriorities(HOUSE, INMOBI, MOPUB, ADMOB, FACEBOOK);
		AdFactory.getBannerAd(BANNER_AD_LINEAR_LAYOUT);
		idle();
		assertEquals(INMOBI, bannerInLayout());
		assertTrue(BANNER_AD_LINEAR_LAYOUT.getChildAt(0) instanceof IMBanner);
	}

	@Test
	public void lowerNetworkNeverReplacesHigherBanner() {
		setPriorities(FACEBOOK, ADMOB);
		ADMOB.getAdNetworkClient().getBannerAd(BANNER_AD_LINEAR_LAYOUT);
		idle();
		assertEquals(ADMOB, bannerInLayout());
		// FACEBOOK ranks above ADMOB, so its banner replaces ADMOB's; the later burst of three
		// requests leaves FACEBOOK in place.
		FACEBOOK.getAdNetworkClient().getBannerAd(BANNER_AD_LINEAR_LAYOUT);
		idle();
		assertEquals(FACEBOOK, bannerInLayout());
		ADMOB.getAdNetworkClient().getBannerAd(BANNER_AD_LINEAR_LAYOUT);
		INMOBI.getAdNetworkClient().getBannerAd(BANNER_AD_LINEAR_LAYOUT);
		FACEBOOK.getAdNetworkClient().getBannerAd(BANNER_AD_LINEAR_LAYOUT);
		idle();
		assertEquals(FACEBOOK, bannerInLayout());
		assertTrue(BANNER_AD_LINEAR_LAYOUT.getChildAt(0) instanceof com.facebook.ads.AdView);
	}

	@Test
	public void priorityRulesOfBothLists() {
		AdConfigManager rules = new AdConfigManager();
		setPriorities(FACEBOOK, ADMOB);
		for (boolean banner : new boolean[] { true, false }) {
			// Traced against FACEBOOK, ADMOB: a null earlier network never wins, and FACEBOOK
			// before ADMOB wins. The reverse and a network against itself do not. A listed ADMOB
			// beats unlisted MOPUB, while two unlisted networks give false.
			assertFalse(isEarlier(rules, banner, null, ADMOB));
			assertTrue(isEarlier(rules, banner, FACEBOOK, ADMOB));
			assertFalse(isEarlier(rules, banner, ADMOB, FACEBOOK));
			assertFalse(isEarlier(rules, banner, ADMOB, ADMOB));
			assertTrue(isEarlier(rules, banner, ADMOB, MOPUB));
			assertFalse(isEarlier(rules, banner, MOPUB, INMOBI));
		}
	}

	private static boolean isEarlier(AdConfigManager rules, boolean banner, AdNetwork earlier, AdNetwork current) {
		return banner ? rules.isEarlierBannerNetworkAtHigherPriority(earlier, current)
				: rules.isEarlierInterstitialNetworkAtHigherPriority(earlier, current);
	}

	@Test
	public void interstitialOfHighestLoadingNetworkIsHeldShownAndLoadedAgain() {
		setPriorities(HOUSE, MOPUB, ADMOB);
		// The first show finds nothing held, so the later show produces the single MoPub display;
		// MOPUB is held as the first network after the failing HOUSE.
		AdFactory.showInterstitialAd();
		AdFactory.getInterstitialAd();
		idle();
		assertEquals(MOPUB, INTERSTITIAL_AD_NETWORK);
		AdFactory.showInterstitialAd();
		assertEquals(1, logs("MoPub").stream().filter("interstitial shown"::equals).count());
		assertFalse(logs("AdMob").contains("interstitial shown"));
		// Showing clears the received flag at once; the reload it starts answers only after the
		// next idle.
		assertFalse(IS_INTERSTITIAL_RECIEVED);
		idle();
		assertTrue(IS_INTERSTITIAL_RECIEVED);
		assertEquals(MOPUB, INTERSTITIAL_AD_NETWORK);
	}

	@Test
	public void interstitialNotReadyYet() {
		// The flags claim INMOBI is ready before its load answers, so show displays nothing and
		// clears the flag; the ad is shown only once idle has completed the load.
		INMOBI.getAdNetworkClient().getInterstitialAd();
		IS_INTERSTITIAL_RECIEVED = true;
		INTERSTITIAL_AD_NETWORK = INMOBI;
		AdFactory.showInterstitialAd();
		assertFalse(logs("InMobi").contains("interstitial shown"));
		assertFalse(IS_INTERSTITIAL_RECIEVED);
		idle();
		assertEquals(INMOBI, INTERSTITIAL_AD_NETWORK);
		AdFactory.showInterstitialAd();
		assertTrue(logs("InMobi").contains("interstitial shown"));

		// For MOPUB the same early show displays nothing, yet the flag stays set.
		MOPUB.getAdNetworkClient().getInterstitialAd();
		IS_INTERSTITIAL_RECIEVED = true;
		INTERSTITIAL_AD_NETWORK = MOPUB;
		AdFactory.showInterstitialAd();
		assertFalse(logs("MoPub").contains("interstitial shown"));
		assertTrue(IS_INTERSTITIAL_RECIEVED);
	}

	@Test
	public void mobFoxInListLetsNextNetworkServe() {
		setPriorities(MOBFOX, ADMOB);
		AdFactory.getBannerAd(BANNER_AD_LINEAR_LAYOUT);
		AdFactory.getInterstitialAd();
		idle();
		assertEquals(ADMOB, bannerInLayout());
		assertEquals(ADMOB, INTERSTITIAL_AD_NETWORK);
	}

	@Test
	public void networksByIdWithClientsAndTabletCheck() {
		for (AdNetwork network : AdNetwork.values()) {
			// getByNetworkId maps each id back to its own network whichever constant it is called
			// on, and ids 0 and 7 match no network.
			assertSame(network, HOUSE.getByNetworkId(network.getNetworkId()));
			assertNotNull(network.getAdNetworkClient());
		}
		assertNull(ADMOB.getByNetworkId(0));
		assertNull(ADMOB.getByNetworkId(7));
		assertTrue(MOBFOX.getAdNetworkClient() instanceof MobFoxAdFactory);

		assertFalse(isTablet(RuntimeEnvironment.getApplication()));
		// The +large qualifier alone turns isTablet true.
		RuntimeEnvironment.setQualifiers("+large");
		assertTrue(isTablet(RuntimeEnvironment.getApplication()));
	}
}
