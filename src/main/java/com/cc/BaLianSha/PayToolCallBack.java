/*
 * Turns GameInterface payment results into success or failure handling in PayTool.
 */
package com.cc.BaLianSha;

import cn.cmgame.billing.api.GameInterface;

public class PayToolCallBack implements GameInterface.IPayCallback{

	@Override
	public void onResult(int resultCode, String billingIndex, Object arg) {
		// Only code 1 counts as success; 2 and every other code go to the failure path.
		// billingIndex and arg are ignored, since PayTool tracks the item itself.
		switch (resultCode) {
		case 1:
			PayTool.payDoneDoSth();
			break;
		case 2:
			PayTool.payFailDoSth();
			break;
		default:
			PayTool.payFailDoSth();
			break;
		}
	
	
	
	}

}
