/*
 * Robolectric tests of the libGDX side: slot 0 saved and read back during startup, the GRes file
 * and audio helpers, and the GraphicsInfo save and restore stack. Native library loading is turned
 * off so that libGDX classes can run on the JVM.
 */
package com.sg.lorlevia.bd;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.OutputStream;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	static {
		// Sits in a static block so that it is set before any libGDX class tries to load natives.
		GdxNativesLoader.disableNativesLoading = true;
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void surfaceChanged() {
		// A GL10 proxy that answers null to every call, which is enough to drive onSurfaceChanged;
		// the test then expects the game's create step, and with it the save read, to have run.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> null);
		((AndroidGraphics) Gdx.graphics).onSurfaceChanged(gl, 480, 800);
	}

	@Test
	public void readsRecordBackWhenGameStarts() {
		start();
		Rank.shopNum[4] = 7;
		GSecretUtil.setGiftGet(36);
		GMessage.isGetItem[5] = 1;
		GRecord.writeRecord(0, Record.writer);
		// Zeroes the saved values so that only reading the file can bring them back.
		Rank.shopNum[4] = 0;
		GSecretUtil.giftGet[36] = false;
		GMessage.isGetItem[5] = 0;
		surfaceChanged();
		assertEquals(7, Rank.shopNum[4]);
		assertTrue(GSecretUtil.isGiftGet(36));
		assertEquals(1, GMessage.isGetItem[5]);
		assertNotNull(GraphicsInfo.gInfo);
		assertTrue(Gdx.files.local("record0").delete());
		// With the file gone, readRecord returns false and leaves the state as it was, so
		// shopNum[4] stays 7.
		assertFalse(GRecord.readRecord(0, Record.writer));
		assertEquals(7, Rank.shopNum[4]);
	}

	@Test
	public void loadsResources() throws Exception {
		start();
		assertEquals("GRes", new String(GRes.parseBytes(GRes.openInputStream("hello.txt").readAllBytes())).trim());
		OutputStream out = GRes.openOutputStream("out.bin");
		out.write(new byte[] {1, 2, 3});
		out.close();
		assertArrayEquals(new byte[] {1, 2, 3}, Gdx.files.local("out.bin").readBytes());
		// An empty byte array is expected to parse to null.
		assertNull(GRes.parseBytes(new byte[0]));
		assertNotNull(GRes.loadSoundEffect("a.ogg"));
		// Gives every media source empty media info so that the shadowed player can load the
		// music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		assertNotNull(GRes.loadSBGMusic("a.ogg"));
	}

	@Test
	public void keepsDrawingStateStack() {
		GraphicsInfo.init();
		// An alpha byte of 0x80 out of 0xFF reads back as about 0.5.
		GraphicsInfo.setAlpha(0x80000000);
		GraphicsInfo.save();
		GraphicsInfo.setColor(0xFF0000);
		GraphicsInfo.setScale(1, 2, 3, 4);
		GraphicsInfo.setRotate(5, 6, 90);
		GraphicsInfo info = GraphicsInfo.getInfo();
		assertEquals(0.5f, info.a, 0.01f);
		assertEquals(0f, info.green, 0f);
		assertEquals(4f, info.scaleY, 0f);
		assertEquals(90f, info.angle, 0f);
		// restore brings back the green and zero angle that were saved, and alpha stays 0.5
		// because it was set before save.
		GraphicsInfo.restore();
		info = GraphicsInfo.getInfo();
		assertEquals(0.5f, info.a, 0.01f);
		assertEquals(1f, info.green, 0f);
		assertEquals(0f, info.angle, 0f);
		info.reset();
		assertEquals(1f, info.a, 0f);
		// A restore with nothing left saved is expected to keep the same info object current.
		GraphicsInfo.restore();
		assertSame(info, GraphicsInfo.getInfo());
	}
}
