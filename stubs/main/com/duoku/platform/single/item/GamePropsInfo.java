package com.duoku.platform.single.item;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public class GamePropsInfo {
	public final String propsId;

	public GamePropsInfo(String propsId, String price, String title, boolean isRepeat) {
		this.propsId = propsId;
	}
}
