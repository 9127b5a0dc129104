/*
 * Main cocos2d-x activity that loads the native "game" library and starts the helper SDKs.
 * Creation keeps the screen on, routes volume keys to the music stream, and shows a loading
 * ProgressDialog kept in the static dialog field. It then initializes JniTestHelper and
 * MobileAgent. The constructor publishes the instance in coolTJ. Pause and resume are reported to
 * MobclickAgent, and destroying the activity ends the whole process.
 */
package com.tencent.tmgp.bls;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.chinaMobile.MobileAgent;
import com.umeng.analytics.MobclickAgent;

import talravo.smsPack.JniTestHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CoolJuThere extends Cocos2dxActivity {
	/**
	 * Kept static so code outside onCreate can reach the loading dialog.
	 */
	public static Dialog dialog;
	/**
	 * Assigned in the constructor, so it points at the newest instance created.
	 */
	public static CoolJuThere coolTJ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		// Volume keys then adjust the music stream that PayTool.setBGM also sets.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		dialog = ProgressDialog.show(this, "神枪手之龙在江湖","正在为您努力载入中......");
		JniTestHelper.init(this, this);
		MobileAgent.init(this,"YOUR_APP_ID","0000000000");
		

	}

	 static {  
         System.loadLibrary("game");  
     }  
	 
	 public CoolJuThere()
	 {
		 coolTJ=this;
	 }
	 
	 @Override
	public void onDestroy() {
		super.onDestroy();
		// Ending the process also discards all static state, such as coolTJ and dialog.
		System.exit(0);
	}

	/**
	 * Returns true only when an active network exists and reports itself available; no active
	 * network gives false.
	 */
	public boolean getInertData() {
		ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cManager.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Every onPause/onResume pair is reported so MobclickAgent can track sessions.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
