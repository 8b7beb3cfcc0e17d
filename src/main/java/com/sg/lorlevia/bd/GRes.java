/*
 * Loads game assets through libGDX file handles: read-only internal files for images, atlases,
 * fonts, sounds and music, and writable local files for output. The atlas, font, sound and music
 * loaders put a fixed folder in front of the given name, while loadTexture takes the path as
 * given. Each loader returns a new disposable libGDX object that the caller owns. One AssetManager
 * is held statically for shared use.
 */
package com.sg.lorlevia.bd;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class GRes {
	
	private static final String FILE_PATH_SOUND="sound/";
	private static final String FILE_PATH_FONT="font/";
	private static final String FILE_PATH_PARTICLE="particle/";
	static final String FILE_PATH_TEXTURE="imgPack/";
	private static final String FILE_PATH_TEXTURE_ATLAS="texture/pack/";

	private static AssetManager assetManager=new AssetManager();
	
	public static InputStream openInputStream(String path) {
		FileHandle f = openFileHandle(path);
		return f!=null?f.read():null;
	}

	public static OutputStream openOutputStream(String path) {
		FileHandle f = Gdx.files.local(path);
		// write(true) opens the local file in append mode, so new output goes after any existing
		// content instead of replacing it.
		return f!=null?f.write(true):null;
	}

	public static FileHandle openFileHandle(String path){
		return Gdx.files.internal(path);
	}
	   
    /**
     * Returns null for an empty array. Otherwise it streams the bytes into a buffer that doubles
     * when full, then returns an array holding exactly the bytes read.
     */
    public static byte[] parseBytes(byte[] imageBytes) {
		if (imageBytes.length == 0) {
			return null;
		}
		byte[] buffer = new byte[imageBytes.length];
		try {
			InputStream is = new ByteArrayInputStream(imageBytes);
			int size = 0;
			try {
				while (true) {
					// buffer full: grow it only if more data follows
					if (size == buffer.length) {
						// Reads one probe byte so the buffer doubles only when more data really
						// follows; that byte becomes the first one in the new space.
						int b = is.read();
						if (b != -1) {
							byte[] newbuffer = new byte[buffer.length * 2];
							System.arraycopy(buffer, 0, newbuffer, 0, size);
							buffer = newbuffer;
							buffer[size++] = (byte) b;
							continue;
						}
					}
					// For a 5-byte input, this read fills all 5 slots. The probe then returns -1,
					// this read also returns -1, and the loop ends with size 5.
					int bytes = is.read(buffer, size, buffer.length - size);
					if (bytes == -1)
						break;
					size += bytes;
				}
			} finally {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
			// Trims any doubled buffer down to the bytes actually read, so callers can use the
			// array length as the data size.
			if (size < buffer.length) {
				byte[] newBuffer = new byte[size];
				System.arraycopy(buffer, 0, newBuffer, 0, size);
				buffer = newBuffer;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return buffer;

	}
	
	public static String getParticlePath(String name) {
		return FILE_PATH_PARTICLE+"/"+name+".p";
	}

    public static Texture decodeByteArrayToTexture(String str1, int imageID, byte[] res_data) {
		// The Pixmap is only needed for the upload into the Texture, so it is disposed right
		// after.
		Pixmap pixmap = new Pixmap(res_data, 0, res_data.length);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	return texture;
    }
    
    public static Texture loadTexture(String fileName) {
		return new Texture(openFileHandle(fileName));
    }
    
    public static TextureAtlas loadTextureAtlas(String fileName) {
    	// The true flag flips the atlas regions vertically; both font loaders below use the same
    	// flip.
    	return new TextureAtlas(openFileHandle(FILE_PATH_TEXTURE_ATLAS+fileName),true);
    }
    
    public static BitmapFont loadFont(String fileName) {
    	return new BitmapFont(openFileHandle(FILE_PATH_FONT+fileName),true);
    }
    
    public static BitmapFont loadDefaultFont() {
    	return new BitmapFont(true);
    }
    
    public static Sound loadSoundEffect(String fileName) {
    	// Sound loads the whole file for short effects, while Music below streams from the same
    	// folder.
    	return Gdx.audio.newSound(openFileHandle(FILE_PATH_SOUND+fileName));
    }
    
    public static Music loadSBGMusic(String fileName) {
    	return Gdx.audio.newMusic(openFileHandle(FILE_PATH_SOUND+fileName));
    }
    
	public static AssetManager getAssetManager() {
		return assetManager;
	}
}
