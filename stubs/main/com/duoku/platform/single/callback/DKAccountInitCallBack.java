package com.duoku.platform.single.callback;

import com.duoku.platform.single.bean.DKAccountInfo;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public interface DKAccountInitCallBack {
	void onGetAccountDataSuccess(DKAccountInfo accountData);

	void onGetAccountDataFailure();
}
