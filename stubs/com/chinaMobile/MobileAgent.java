/*
 * Stand-in for China Mobile's analytics SDK (com.chinaMobile.MobileAgent), which no registry
 * serves: it reports nothing.
 */
package com.chinaMobile;

import android.content.Context;

public class MobileAgent {
	public static void init(Context context, String appId, String channel) {
	}
}
