package com.duoku.platform.single.callback;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public class DKPlatformSettings {
	public enum SdkMode {
		SDK_PAY
	}

	public DKPlatformSettings(String appid, String appkey, String appSecret, int orientation, SdkMode mode) {
	}
}
