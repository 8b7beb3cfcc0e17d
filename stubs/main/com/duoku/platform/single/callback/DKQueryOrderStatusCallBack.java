package com.duoku.platform.single.callback;

import com.duoku.platform.single.item.DKOrderStatus;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public interface DKQueryOrderStatusCallBack {
	void getDKOrderStatusSuccess(DKOrderStatus data);

	void getDKOrderStatusFail();
}
