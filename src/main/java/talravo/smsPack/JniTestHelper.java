package talravo.smsPack;

import android.app.Activity;
import android.content.Context;

import com.cc.BaLianSha.PayTool;

public class JniTestHelper {
	public static Activity instance;
	public static int SIM_ID;									// 购买的道具
	public static boolean isWiffData;
	public static EditLayer editLayer;							// 兑换码, the game opens it with setEdit()

	/**
	 * act and ct may differ: only ct reaches PayTool, while EditLayer gets act.
	 */
	public static void init(Activity act, Context ct) {
		instance = act;
		PayTool.init(ct);
		editLayer = new EditLayer(act);
	}

	// the game's native code (libgame)
	public static native void exitApp();

	/**
	 * These bind to libgame by name, so renaming them or this class breaks the link.
	 */
	public static native void GetBuy(int index);

	public static native void GeFailure(int index);

	public static native void GetInstallMoney(String money);
}
