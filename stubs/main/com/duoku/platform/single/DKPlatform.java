/*
 * Every call answers at once: init and stopSuspenstionService do nothing, order queries always
 * fail, the quit check always confirms, and doPay succeeds only after setPaid(true).
 */
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;

import com.duoku.platform.single.callback.DKInitializedCallBack;
import com.duoku.platform.single.callback.DKPlatformSettings;
import com.duoku.platform.single.callback.DKQueryOrderStatusCallBack;
import com.duoku.platform.single.callback.DKQuitGameCallBack;
import com.duoku.platform.single.item.DKOrderInfoData;
import com.duoku.platform.single.item.GamePropsInfo;
import com.duoku.platform.single.listener.DKPaymentResultListener;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public class DKPlatform {
	private static final DKPlatform instance = new DKPlatform();
	public DKInitializedCallBack initCallBack;
	public DKPaymentResultListener payListener;
	private boolean paid;

	public static DKPlatform getInstance() {
		return instance;
	}

	/** Billing answers unpaid unless a test sets it paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void init(Context context, DKPlatformSettings settings) {
	}

	public void setPayCallback(DKInitializedCallBack initCallBack, DKPaymentResultListener payListener, boolean b) {
		this.initCallBack = initCallBack;
		this.payListener = payListener;
	}

	public void queryDKOrderStatus(Context context, String orderId, int channel, DKQueryOrderStatusCallBack callBack) {
		callBack.getDKOrderStatusFail();
	}

	public void doPay(Context context, GamePropsInfo props, Object extra) {
		DKOrderInfoData data = new DKOrderInfoData(props.propsId);
		if (paid)
			payListener.onPaymentSuccess(data);
		else
			payListener.onPaymentFailed(data, -1, "unpaid");
	}

	/** The quit question, answered yes. */
	public void detectDKGameExit(Activity activity, DKQuitGameCallBack callBack) {
		callBack.confirmQuitGame();
	}

	public void stopSuspenstionService(Context context) {
	}
}
