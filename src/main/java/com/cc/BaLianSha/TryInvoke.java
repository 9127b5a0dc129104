/*
 * Runs one sample billing sequence through PayTool.
 */
package com.cc.BaLianSha;

import android.content.Context;

public class TryInvoke {

	
	public static String s1;
	public static int i1;
	public static Context tct;
	
	
	/**
	 * tct must be set beforehand, since it is passed straight to PayTool.init. Item 1 bills code
	 * "002", then the exit dialog opens.
	 */
	public static void heihei(){
		
		PayTool.init(tct);
		PayTool.startPay(1);//购买
		PayTool.exit();
		
	}
	
	
	
}
