/*
 * Checks AppActivity with the com.cc.jdplugin PayTool under Robolectric: start-up hands the
 * activity to PayTool and sets music from the sound option, each named item asks billing for its
 * own index, results give success or failure toasts, and a confirmed exit finishes the activity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.cc.jdplugin.PayTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void start() {
		GameInterface.result = 2;
		// Music off, so start-up should leave the music stream at 0.
		GameInterface.musicEnabled = false;
		GameInterface.billingIndex = null;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void startInitialisesBillingAndMusic() {
		assertSame(activity, PayTool.tct);
		assertSame(activity, PayTool.tGameAct);
		assertEquals(0, ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void buyAnItem() {
		String[] items = {"购买游戏奖励（驱赶证）", "游戏复活", "兑换1000金币", "策划的爱礼包", "每日领取礼包",
				"通关奖励礼包", "购买急救礼包（放大镜）", "购买急救礼包（冷冻剂）", "购买急救礼包（驱赶证）"};
		for (int i = 0; i < items.length; i++) {
			PayTool.startPay(items[i]);
			// Indexes follow list position: the first item gives "001", the ninth "009".
			assertEquals(String.format("%03d", i + 1), GameInterface.billingIndex);
		}
		// Result is still 2, so the last purchase showed the failure toast.
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		GameInterface.result = 1;
		PayTool.startPay("游戏复活");
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

		GameInterface.billingIndex = null;
		// A name not in the list requests no billing, so the index stays null.
		PayTool.startPay("金币");
		assertNull(GameInterface.billingIndex);
	}

	@Test
	public void exitConfirmedFinishes() {
		PayTool.exitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
