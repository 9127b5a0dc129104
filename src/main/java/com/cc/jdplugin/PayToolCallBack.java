/*
 * Forwards GameInterface payment results to PayTool, which passes them to the game activity.
 */
package com.cc.jdplugin;

import cn.cmgame.billing.api.GameInterface;

public class PayToolCallBack implements GameInterface.IPayCallback{

	@Override
	public void onResult(int resultCode, String billingIndex, Object arg) {
		// Code 1 is success; code 2 and any other code are treated as failure. billingIndex and
		// arg are not used.
		switch (resultCode) {
		case 1:
			PayTool.PayDoneDoSth();
			break;
		case 2:
			PayTool.PayFailDoSth();
			break;
		default:
			PayTool.PayFailDoSth();
			break;
		}
	
	
	
	}

}
