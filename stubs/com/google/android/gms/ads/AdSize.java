/*
 * Stand-in for the Google Mobile Ads banner sizes (an ad service, not rebuilt here).
 */
package com.google.android.gms.ads;

public enum AdSize {
	SMART_BANNER
}
