/*
 * Starts the billing library as soon as the activity is created and requests billing code "019" at
 * once. It also swallows the first back-key press.
 */
package com.cc.jdplugin;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

public class MainActivity extends Activity {

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		// The library must be initialized before doBilling is called.
		GameInterface.initializeApp(this);
		
		GameInterface.doBilling(this, true, true, "019",null, new GameInterface.IPayCallback() {
			
			
			
			// The payment result is discarded, so nothing reacts to success or failure here.
			@Override
			public void onResult(int resultCode, String billingIndex, Object arg) {
				
				
			}
		});
		
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event (repeat count 0) is consumed, so back does not leave the
		// activity. Repeats and other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	

	

}
