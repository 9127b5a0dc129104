/*
 * Bridges a cocos2d-x AppActivity to the GameInterface billing library. init stores the billing
 * activity and the game activity, syncs music volume and creates the payment callback. startPay
 * maps a text label to a billing code. PayToolCallBack then routes the result back through
 * PayDoneDoSth or PayFailDoSth to tGameAct, so init has to run before any payment.
 */
package com.cc.jdplugin;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.cpp.AppActivity;

public class PayTool {
	public static Activity tct;
	public static PayToolCallBack tCallBack;
	public static AppActivity tGameAct;
	
	/**
	 * tct is assigned before setBGM, which needs it to reach the audio service.
	 */
	public static void init(Activity mct, AppActivity mGameAct) {
		tct = mct;
		GameInterface.initializeApp(mct);
		tGameAct = mGameAct;
		setBGM();
		tCallBack = new PayToolCallBack();
	}
	
	
	/**
	 * Sets the music stream to its maximum when the library reports music enabled, or to 0
	 * otherwise, with no volume UI.
	 */
	public static void setBGM() {
		AudioManager mAudioManager = (AudioManager) tct.getSystemService(Context.AUDIO_SERVICE);
		
		if (GameInterface.isMusicEnabled()) {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
			
		}else {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			
		}
	}


	/**
	 * Unlike the other PayTool, this exit passes no callback.
	 */
	public static void exitGame() {
		GameInterface.exit(tct);
	}
	

	
	/**
	 * Labels are matched exactly against nine fixed strings, mapping in order to codes "001" to
	 * "009". An unmatched label starts no billing, and a null index throws NullPointerException.
	 */
	public static void startPay(String index) {
		
		if (index.equals("购买游戏奖励（驱赶证）")) {
			GameInterface.doBilling(tct, true, true, "001",null, tCallBack);
		}
		
		if (index.equals("游戏复活")) {
			GameInterface.doBilling(tct, true, true, "002", null, tCallBack);
		}
		
		
		if (index.equals("兑换1000金币")) {
			GameInterface.doBilling(tct, true, true, "003", null, tCallBack);
		}
		
		if (index.equals("策划的爱礼包")) {
			GameInterface.doBilling(tct, true, true, "004", null, tCallBack);
		}
		
		if (index.equals("每日领取礼包")) {
			GameInterface.doBilling(tct, true, true, "005", null, tCallBack);
		}
		
		if (index.equals("通关奖励礼包")) {
			GameInterface.doBilling(tct, true, true, "006", null, tCallBack);
		}
		
		if (index.equals("购买急救礼包（放大镜）")) {
			GameInterface.doBilling(tct, true, true, "007", null, tCallBack);
		}
		
		if (index.equals("购买急救礼包（冷冻剂）")) {
			GameInterface.doBilling(tct, true, true, "008", null, tCallBack);
		}
		
		if (index.equals("购买急救礼包（驱赶证）")) {
			GameInterface.doBilling(tct, true, true, "009", null, tCallBack);
		}
	}
	
	
	/**
	 * tGameAct is only set by init; before that this call throws NullPointerException.
	 */
	public static void PayDoneDoSth() {
		tGameAct.payDoneDoSth();
	}
	
	
	public static void PayFailDoSth() {
		tGameAct.payFailDoSth();
	}
	
	
	
}
