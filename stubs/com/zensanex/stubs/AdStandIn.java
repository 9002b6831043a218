/*
 * Shared part of the ad SDK stand-ins in stubs/ (ad services are not rebuilt here). A load answers
 * later on the main looper, never inside the load call: a non-empty ad unit, placement or app id
 * loads, a null or empty one fails. An interstitial shows only when loaded and is then no longer
 * ready. Requests, results and shows go to logcat under the SDK's tag.
 */
package com.zensanex.stubs;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdStandIn {

	private final String tag;

	private final String kind;

	private boolean loading;

	private boolean loaded;

	public AdStandIn(String tag, String kind) {
		this.tag = tag;
		this.kind = kind;
	}

	public void load(final String id, final Runnable onLoaded, final Runnable onFailed) {
		Log.i(tag, kind + " request " + id);
		loading = true;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			loading = false;
			loaded = id != null && !id.isEmpty();
			Log.i(tag, kind + (loaded ? " loaded " : " failed ") + id);
			(loaded ? onLoaded : onFailed).run();
		});
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show(Runnable onShown) {
		if (!loaded) {
			Log.i(tag, kind + " not ready, not shown");
			return;
		}
		loaded = false;
		Log.i(tag, kind + " shown");
		onShown.run();
	}
}
