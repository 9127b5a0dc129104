/*
 * Handles the billing library's exit dialog. Cancelling does nothing, and confirming shuts the app
 * down through JniTestHelper.
 */
package com.cc.BaLianSha;

import cn.cmgame.billing.api.GameInterface;

import talravo.smsPack.JniTestHelper;

public class ExitCallBack implements GameInterface.GameExitCallback{

	@Override
	public void onCancelExit() {
		
		
	}

	@Override
	public void onConfirmExit() {
		
		// The app-level exit call runs before the activity held in JniTestHelper.instance is
		// finished.
		JniTestHelper.exitApp();
		JniTestHelper.instance.finish();
		
		
	}

}
