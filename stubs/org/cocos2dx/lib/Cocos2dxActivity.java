/*
 * Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity): the engine is
 * not rebuilt, so it is a plain Activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike the cocos2d-x activity, this sets up no GL view.
 */
public class Cocos2dxActivity extends Activity {
}
