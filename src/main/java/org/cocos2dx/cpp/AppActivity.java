/*
 * Starts the game activity, hands it to PayTool at creation, and offers two methods that show a
 * long toast for a purchase's success or failure.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.widget.Toast;

import com.cc.jdplugin.PayTool;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tests expect PayTool.tct and PayTool.tGameAct both to be this activity after this
		// call.
		PayTool.init(this, this);
	}

	public void payDoneDoSth() {
		Toast.makeText(this, "购买成功", Toast.LENGTH_LONG).show();
	}

	public void payFailDoSth() {
		Toast.makeText(this, "购买失败", Toast.LENGTH_LONG).show();
	}
}
