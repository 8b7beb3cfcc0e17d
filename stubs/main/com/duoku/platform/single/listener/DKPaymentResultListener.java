package com.duoku.platform.single.listener;

import com.duoku.platform.single.item.DKOrderInfoData;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public interface DKPaymentResultListener {
	void onPaymentSuccess(DKOrderInfoData orderInfoData);

	void onPaymentFailed(DKOrderInfoData orderInfoData, int erroCode, String msg);

	void onPaymentException(DKOrderInfoData orderInfoData, int exceptionMsg, String msg);

	void onPaymentCenterClosed(String itemid);

	void onPaymentCanceled(String itemid);
}
