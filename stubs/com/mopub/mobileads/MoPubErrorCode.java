/*
 * Stand-in for the MoPub error codes (an ad service, not rebuilt here).
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
	/**
	 * Only one code here; MoPub defines many.
	 */
	MISSING_AD_UNIT_ID
}
