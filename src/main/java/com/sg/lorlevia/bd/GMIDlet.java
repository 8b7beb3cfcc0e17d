/*
 * A libGDX listener whose create step sets up GraphicsInfo and loads save slot 0 into the shared
 * static game state, while each frame only clears the screen to black.
 */
package com.sg.lorlevia.bd;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;

public class GMIDlet implements ApplicationListener {
	public static AndroidPay payInterface;

	@Override
	public void create() {
		GraphicsInfo.init();
		GRecord.readRecord(0, Record.writer);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
