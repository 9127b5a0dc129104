/*
 * Stand-in for China Mobile's game billing SDK (cn.cmgame.billing.api.GameInterface), which no
 * registry serves and which is not rebuilt: only the members the project calls. It bills nothing:
 * doBilling keeps the billing index asked for and answers unpaid at once, unless a test sets result.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {
	public static int result = 2;				// doBilling's answer: 1 paid, 2 unpaid; only a test sets 1
	public static boolean musicEnabled = true;	// the SDK's sound option
	public static String billingIndex;			// the billing index last asked for

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void doBilling(Context context, boolean isRepeated, boolean useSms, String billingIndex, String cpParam, IPayCallback callback) {
		GameInterface.billingIndex = billingIndex;
		callback.onResult(result, billingIndex, null);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void exit(final Context context) {
		exit(context, new GameExitCallback() {
			@Override
			public void onConfirmExit() {
				((Activity) context).finish();
			}

			@Override
			public void onCancelExit() {
			}
		});
	}
}
