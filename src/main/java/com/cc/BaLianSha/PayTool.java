/*
 * Wraps the GameInterface billing library for the game, with all state held in static fields. init
 * must run first: it stores the context, creates both callbacks and syncs music volume. startPay
 * records the chosen item in JniTestHelper.SIM_ID before billing. PayToolCallBack later reads that
 * value back through payDoneDoSth or payFailDoSth to tell native code which item was bought or
 * failed.
 */
package com.cc.BaLianSha;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import talravo.smsPack.JniTestHelper;

public class PayTool {
	public static Context tct;
	public static PayToolCallBack tCallBack;
	
	public static String tIndex;

	public static ExitCallBack tExitCallBack;

	/**
	 * mct must really be an Activity, because initializeApp receives it cast to one and a plain
	 * Context would throw ClassCastException.
	 */
	public static void init(Context mct) {
		tct = mct;
		tExitCallBack = new ExitCallBack();
		GameInterface.initializeApp((Activity)tct);
		tCallBack = new PayToolCallBack();
		setBGM();
	}

	/**
	 * Puts the music stream at its maximum when GameInterface reports music enabled, otherwise at
	 * 0. Flag 0 shows no volume UI.
	 */
	public static void setBGM() {
		AudioManager mAudioManager = (AudioManager) tct
				.getSystemService(Context.AUDIO_SERVICE);

		if (GameInterface.isMusicEnabled()) {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					mAudioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

		} else {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

		}
	}


	/**
	 * SIM_ID is set even for an index outside 0..6, but then no billing starts. Each valid index
	 * bills code index+1, zero-padded to three digits: index 3 bills "004".
	 */
	public static void startPay(int index) {
		JniTestHelper.SIM_ID = index;
		switch (index) {
		case 0:
			GameInterface.doBilling(tct, true, true, "001",null, tCallBack);
			break;
		case 1:
			GameInterface.doBilling(tct, true, true, "002", null, tCallBack);
			break;
		case 2:
			GameInterface.doBilling(tct, true, true, "003", null, tCallBack);
			break;
		case 3:
			GameInterface.doBilling(tct, true, true, "004", null, tCallBack);
			break;
		case 4:
			GameInterface.doBilling(tct, true, true, "005", null, tCallBack);
			break;
		case 5:
			GameInterface.doBilling(tct, true, true, "006", null, tCallBack);
			break;
		case 6:
			GameInterface.doBilling(tct, true, true, "007", null, tCallBack);
			break;
		}
		}
	

	public static void exit() {
		GameInterface.exit(tct,tExitCallBack);
	}

	/**
	 * Index 6 also grants item 0 first: with SIM_ID 6, GetBuy(0) runs and then GetBuy(6).
	 */
	public static void payDoneDoSth() {
		showBuyState(true);
		int ID=JniTestHelper.SIM_ID;
		if(ID==6)
		{	JniTestHelper.GetBuy(0);}	
		JniTestHelper.GetBuy(ID);
	}

	/**
	 * Reports the failed item to native code using the index stored by startPay.
	 */
	public static void payFailDoSth() {
		showBuyState(false);
		JniTestHelper.GeFailure(JniTestHelper.SIM_ID);
	}

	public static void showBuyState(boolean isSuccessed) {
		if (isSuccessed) {
			Toast.makeText(tct, "购买成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(tct, "购买失败", Toast.LENGTH_LONG).show();
		}
	}

	
	
	
	
	
	
	
}
