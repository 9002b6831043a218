/*
 * Stand-in for the InMobi error codes (an ad service, not rebuilt here).
 */
package com.inmobi.monetization;

public enum IMErrorCode {
	/**
	 * Only one code here; InMobi defines several.
	 */
	INVALID_REQUEST
}
