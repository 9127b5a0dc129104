/*
 * Shows a redeem-code input dialog and keeps a fixed table of codes plus thirty ints saved in a
 * private app file. The constructor loads that file, and when it cannot be read it writes the
 * array back out as it stands. setEdit posts message 1, so the dialog is built inside
 * handleMessage on the handler's thread. The confirm button stores the entered text in the static
 * nameString. When that text is non-empty and the network check passes, it goes through
 * HttpUtil.getInviteData to JniTestHelper.GetInstallMoney.
 */
package talravo.smsPack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import com.cc.jdplugin.R;
import com.tencent.tmgp.bls.CoolJuThere;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@SuppressLint("HandlerLeak")
public class EditLayer {
	public static final String SaveStr = "ttjjedit.dat";
	public Activity instance;
	public static String nameString;
	public int[] freedata = new int[30];
	public String[] freeStr = {									// 兑换码
			"5f17nv", "hj5igh", "6y3j1n", "h58se9", "w1g1hj", "4k8y2g",
			"2s1s45", "h8g2hd", "f2s1gh", "85d3gh", "21ys9t", "sd87g7",
			"a33fg1", "s0v1v4", "etghjh", "kj0l1p", "o4ou1t", "yf0b0v",
			"as12q4", "f1s1fg", "41fg1s", "hg14j4", "k5hgt6", "3df3s1",
			"b1sd32", "e5b1d5", "f22jg0", "sd4gf5", "j1d47f", "h1htr5",
			"atapt6"};
	
	public EditLayer(Activity in)
	{
		instance	= in;
		readData();
	}
	
	public void setEdit()
	{
		// The no-argument Handler is bound to the Looper of the thread that constructed this
		// object, so the dialog is always created there and not on the caller's thread.
		this.mHandler.sendEmptyMessage(1);
	}
	
	public Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg)
		{
			switch(msg.what)
			{
			case 1:														// case 1: 兑换码界面
				final EditText inputCode 			= new EditText(instance);
				AlertDialog.Builder builder 		= new AlertDialog.Builder(instance);
				builder.setTitle("兑换码").setIcon(R.drawable.gc_anim_title)
										.setView(inputCode).setNegativeButton("取消", null);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				nameString = inputCode.getText().toString(); //兑换码 输入框 取得
				JniTestHelper.isWiffData 	= true;
				// isWiffData is already set before this check, so it is true even when the input
				// is empty and only the toast is shown.
				if(nameString.equals("")){
				Toast.makeText(JniTestHelper.instance, "无效的输入", 100).show();
				}else if(CoolJuThere.coolTJ.getInertData()){//网络环境是否正常
				JniTestHelper.GetInstallMoney(HttpUtil.getInviteData(nameString)); //传入兑换码
				}else{
				Toast.makeText(JniTestHelper.instance,"网络连接异常，请检查网络是否正常连接!", 100).show();	
				}
				}
				});
				builder.show();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Returns true on the first exact, case-sensitive match; data must be non-null because equals
	 * is called on it.
	 */
	public boolean getEditData(String data)				// 兑换码是否在列表中
	{
		boolean res		= false;
		for(int i=0;i<freedata.length;++i)
		{
			if(data.equals(freeStr[i])){
				res = true;
				break;	
			}
		}
		return res;
	}
	
	public void SaveData()
	{
		try{
		FileOutputStream out 			= this.instance.openFileOutput(SaveStr, Context.MODE_PRIVATE);						
		DataOutputStream dout 			= new DataOutputStream(out);
		// Each int is written as four big-endian bytes, 120 bytes in all, in the index order that
		// readData reads them back.
		for(int i=0;i<freedata.length;++i){
			dout.writeInt(freedata[i]);	
		}
		dout.close();
		out.close();	
		}catch(Exception e){
		e.printStackTrace();
		}
	}
	
	public void readData()
	{
		try{
		FileInputStream in 		 	= this.instance.openFileInput(SaveStr);
		DataInputStream din 	 	= new DataInputStream(in);
		for(int i=0;i<freedata.length;++i){
			freedata[i] 			= din.readInt();	
		}
		din.close();
		in.close();
		}catch(Exception e){
    	// Any failure, whether a missing file or fewer than thirty ints, rewrites the file from
    	// the array as it now stands. Entries read before the failure keep their values, and the
    	// rest stay as they were, which is zero on first run.
    	SaveData();	
		}
	}
}
