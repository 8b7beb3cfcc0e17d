/*
 * Posts a purchase request to MainActivity.handler as a message whose what is 0 and whose obj is
 * the item index.
 */
package com.sg.lorlevia.bd;

import android.os.Message;

public class AndroidPay {
	MainActivity activity;

	public AndroidPay(MainActivity activity) {
		this.activity = activity;
	}

	// 请求计费点 index
	public void sendMessage(int index) {
		Message msg = new Message();
		msg.what = 0;
		msg.obj = index;
		MainActivity.handler.sendMessage(msg);
	}
}
