/*
 * Stand-in for the Google Mobile Ads request (an ad service, not rebuilt here).
 */
package com.google.android.gms.ads;

public final class AdRequest {

	/** The code that a stand-in load fails with. */
	static final int ERROR_CODE_INVALID_REQUEST = 1;

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
