/*
 * Drives CoolJuThere, PayTool, TryInvoke, JniTestHelper's EditLayer and HttpUtil together under
 * Robolectric. Each test resets GameInterface's static answer, sound option and billing index,
 * redirects System.err into a buffer, then builds a fresh activity, so the calls the native side
 * received can be read back as "libgame: ..." lines. Billing, exit dialogs, the redeem dialog with
 * its server round trip, the network check and saved EditLayer state are checked through these
 * shared statics.
 */
package com.tencent.tmgp.bls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;

import cn.cmgame.billing.api.GameInterface;

import com.cc.BaLianSha.PayTool;
import com.cc.BaLianSha.TryInvoke;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import redeem.RedeemServer;
import talravo.smsPack.EditLayer;
import talravo.smsPack.HttpUtil;
import talravo.smsPack.JniTestHelper;

@RunWith(RobolectricTestRunner.class)
public class CoolJuThereTest {
	private final ByteArrayOutputStream game = new ByteArrayOutputStream();	// what libgame's stand-in was told
	/**
	 * Kept so restoreErr can put the real stream back; otherwise later tests in the same JVM would
	 * print into this buffer.
	 */
	private final PrintStream err = System.err;
	private CoolJuThere activity;

	@Before
	public void start() throws Exception {
		// Statics outlive each test, so every one starts from unpaid (2), music on and no billing
		// index.
		GameInterface.result = 2;
		GameInterface.musicEnabled = true;
		GameInterface.billingIndex = null;
		// Set before the activity is built so output during creation is captured too; autoflush
		// puts each line in the buffer at once.
		System.setErr(new PrintStream(game, true, "UTF-8"));
		activity = Robolectric.buildActivity(CoolJuThere.class).setup().get();
	}

	@After
	public void restoreErr() {
		System.setErr(err);
	}

	private String game() throws Exception {
		// Returns everything captured so far, so counts include earlier output in the same test.
		return game.toString("UTF-8");
	}

	@Test
	public void startLoadsTheGameAndInitialisesBilling() {
		assertSame(activity, JniTestHelper.instance);
		assertSame(activity, PayTool.tct);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		assertEquals("正在为您努力载入中......", shadowOf((ProgressDialog) CoolJuThere.dialog).getMessage());
		assertSame(activity, JniTestHelper.editLayer.instance);
		assertTrue(new File(activity.getFilesDir(), EditLayer.SaveStr).exists());
	}

	@Test
	public void networkCheck() {
		// Robolectric starts with an active network, so the check passes until the network info is
		// cleared.
		assertTrue(activity.getInertData());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(activity.getInertData());
	}

	@Test
	public void buyAnItem() throws Exception {
		// Result 1 makes doBilling report paid; item 6 asks for index "007" and item 2 below for
		// "003", the item plus one as three digits.
		GameInterface.result = 1;
		PayTool.startPay(6);
		assertEquals("007", GameInterface.billingIndex);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertTrue(game().contains("libgame: GetBuy(0)\nlibgame: GetBuy(6)\n"));

		GameInterface.result = 2;
		PayTool.startPay(2);
		assertEquals("003", GameInterface.billingIndex);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertTrue(game().contains("libgame: GeFailure(2)\n"));

		// Cleared first so the null check proves item 7 asked for no billing at all.
		GameInterface.billingIndex = null;
		PayTool.startPay(7);
		assertNull(GameInterface.billingIndex);
	}

	@Test
	public void musicFollowsTheSoundOption() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		GameInterface.musicEnabled = false;
		PayTool.setBGM();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void exitAsksFirst() throws Exception {
		PayTool.exit();
		// The negative button reaches onCancelExit, so the activity stays open; only the positive
		// one leads to exitApp and finish.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		PayTool.exit();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game().contains("libgame: exitApp()"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tryInvokeBuysAndExits() {
		// Reset so the latest dialog can only be one heihei showed.
		ShadowAlertDialog.reset();
		TryInvoke.tct = activity;
		TryInvoke.heihei();
		assertEquals("002", GameInterface.billingIndex);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs work the click posted, such as a finish or a toast, before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens the redeem dialog, runs what setEdit posted, types the code and confirms.
	 */
	private void redeem(String code) {
		JniTestHelper.editLayer.setEdit();
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(code);
		click(AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void redeemCodeGoesToTheServer() throws Exception {
		// Port 0 lets the system pick a free port, read back for SERVER_URL; the server answers
		// 500 for hj5igh and 0 for any other code.
		HttpServer server = RedeemServer.start(0, "hj5igh=500");
		HttpUtil.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try {
			redeem("hj5igh");
			assertEquals("兑换码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
			assertTrue(game().contains("libgame: GetInstallMoney(500)"));

			redeem("");
			assertEquals("无效的输入", ShadowToast.getTextOfLatestToast());

			shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			redeem("hj5igh");
			assertEquals("网络连接异常，请检查网络是否正常连接!", ShadowToast.getTextOfLatestToast());
			// Splitting gives one more piece than matches, so 1 means only the first redeem sent
			// money to the game and the offline one did not.
			assertEquals(1, game().split("GetInstallMoney").length - 1);
		} finally {
			// Stops the server even when an assertion fails, freeing its port.
			server.stop(0);
		}
	}

	@Test
	public void builtInCodesAndSavedState() {
		EditLayer edit = JniTestHelper.editLayer;
		// 5f17nv is accepted without asking the server; 000000 is not.
		assertTrue(edit.getEditData("5f17nv"));
		assertFalse(edit.getEditData("000000"));
		edit.freedata[3] = 1;
		edit.SaveData();
		// A new EditLayer reads the saved file back, so slot 3 is 1.
		assertEquals(1, new EditLayer(activity).freedata[3]);
	}
}
