/*
 * Drives ExampleActivity under Robolectric from creation to exit and prints what the library left
 * in its shared statics at each step. After setup, the main looper is idled so the queued ad
 * callbacks run. Back then opens the exit dialog. Clicking its neutral button and idling again
 * lets the activity finish, and that state is printed last.
 */
package com.zensanex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.constants.DTCommonLibraryConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part: Robolectric starts ExampleActivity, lets the ads answer, presses Back and
 * clicks "Yes", printing what the library did. Run with: mvn -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

	@Test
	public void run() {
		// Sends android.util.Log output to stdout, so the library's and ad networks' log lines
		// appear between the printed results.
		ShadowLog.stream = System.out;
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("App name: " + DTCommonLibraryConstants.APPLICATION_NAME);
		System.out.println("Banner in layout: " + AdConfigManager.BANNER_AD_NETWORK + " ("
				+ AdConfigManager.BANNER_AD_LINEAR_LAYOUT.getChildAt(0).getClass().getName() + ")");

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog title: " + shadowOf(dialog).getTitle());
		System.out.println("Dialog message: " + shadowOf(dialog).getMessage());
		System.out.println("Interstitial held: " + AdConfigManager.INTERSTITIAL_AD_NETWORK);

		// The neutral button is the "Yes" named above; ActivityTest expects it to show the held
		// interstitial and then finish the activity.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Activity finishing: " + activity.isFinishing());
	}
}
