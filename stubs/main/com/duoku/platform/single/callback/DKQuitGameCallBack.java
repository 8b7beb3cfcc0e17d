package com.duoku.platform.single.callback;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public interface DKQuitGameCallBack {
	void confirmQuitGame();
}
