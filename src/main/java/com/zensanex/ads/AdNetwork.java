package com.zensanex.ads;

import com.zensanex.ads.impl.AdMobAdFactory;
import com.zensanex.ads.impl.FacebookAdFactory;
import com.zensanex.ads.impl.HouseAdFactory;
import com.zensanex.ads.impl.InmobiAdFactory;
import com.zensanex.ads.impl.MoPubAdFactory;
import com.zensanex.ads.impl.MobFoxAdFactory;

/**
 * The Enum AdNetwork.
 */
public enum AdNetwork {

	/** AdMob Ads */
	ADMOB(1),
	/** MobFox Ads */
	MOBFOX(2),
	/** MoPub Ads */
	MOPUB(3),
	/** In Mobi Ads */
	INMOBI(4),
	/** Facebook Ads */
	FACEBOOK(5),
	/** House Ads */
	HOUSE(6);

	/** Static object reference of all the ad classes *****************************************************************************************/
	static AdMobAdFactory adMobAdFactory = new AdMobAdFactory();
	static MobFoxAdFactory mobFoxAdFactory = new MobFoxAdFactory();
	static MoPubAdFactory moPubAdFactory = new MoPubAdFactory();
	static InmobiAdFactory inmobiFactory = new InmobiAdFactory();
	static FacebookAdFactory facebookAdFactory = new FacebookAdFactory();
	static HouseAdFactory houseAdFactory = new HouseAdFactory();
	
	/** The network id. */
	Integer networkId;

	/** Ad Network Constructor **************************************************************************************************************/
	AdNetwork(Integer networkId) {
		// The id is the value that getByNetworkId maps back to a constant.
		this.networkId = networkId;
	}

	/**
	 * Accessible from Outside Class.
	 *
	 * @return the network id
	 */
	public Integer getNetworkId() {
		return this.networkId;
	}

	/**
	 * Gets Specific Ad Network by Network Id.
	 *
	 * @param adNetworkId the ad network id
	 * @return the by network id
	 */
	public AdNetwork getByNetworkId(int adNetworkId) {
		// Ids outside 1 to 6 return null.
		AdNetwork value = null;
		switch (adNetworkId) {
		case 1:
			value = ADMOB;
			break;
		case 2:
			value = MOBFOX;
			break;
		case 3:
			value = MOPUB;
			break;
		case 4:
			value = INMOBI;
			break;
		case 5:
			value = FACEBOOK;
			break;
		case 6:
			value = HOUSE;
			break;
		}
		return value;
	}

	/** Method to provide the network client of this ad network*******************************************************************************/
	public AdManager getAdNetworkClient() {
		AdManager adManager = null;
		// Every client is a shared static instance, so all callers share the same ad views and
		// listeners.
		switch (this) {
		case ADMOB:
			adManager = adMobAdFactory;
			break;
		case MOBFOX:
			adManager = mobFoxAdFactory;
			break;
		case MOPUB:
			adManager = moPubAdFactory;
			break;
		case INMOBI:
			adManager = inmobiFactory;
			break;
		case FACEBOOK:
			adManager = facebookAdFactory;
			break;
		case HOUSE:
			adManager = houseAdFactory;
			break;
		}
		return adManager;
	}
}
