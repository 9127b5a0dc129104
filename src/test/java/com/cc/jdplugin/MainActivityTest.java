/*
 * Checks with Robolectric that MainActivity sets a content view, asks billing for index "019" on
 * start, and consumes the first back press without tracking it while a repeated press gets
 * FLAG_START_TRACKING.
 */
package com.cc.jdplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsTheScreenAsksForBilling019AndSwallowsTheFirstBack() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(shadowOf(activity).getContentView());
		assertEquals("019", GameInterface.billingIndex);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		// Zero means onKeyDown did not start tracking on the first press.
		assertEquals(0, back.getFlags() & KeyEvent.FLAG_START_TRACKING);
		// Copies the event with repeat count 1, so the activity sees a held key.
		KeyEvent repeated = KeyEvent.changeTimeRepeat(back, 0, 1);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, repeated);
		assertEquals(KeyEvent.FLAG_START_TRACKING, repeated.getFlags() & KeyEvent.FLAG_START_TRACKING);
	}
}
