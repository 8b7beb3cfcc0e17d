package com.duoku.platform.single.callback;

import java.util.ArrayList;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public interface DKInitializedCallBack {
	void onOrderPaymentSuccess(String orderid, String itemid, String price);

	void onNonConsumerListReceived(ArrayList<String> itemids);
}
