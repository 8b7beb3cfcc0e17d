/*
 * Reads and writes numbered save files called "record" plus the id, for example record0, in libGDX
 * local storage, and leaves the byte layout to Record.
 */
package com.sg.lorlevia.bd;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GRecord {
	private static FileHandle getFile(int id) {
		return Gdx.files.local("record" + id);
	}

	public static void writeRecord(int id, Record record) {
		// write(false) replaces any earlier file instead of appending to it.
		DataOutputStream out = new DataOutputStream(getFile(id).write(false));
		try {
			record.write(out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 没有存档时返回 false
	public static boolean readRecord(int id, Record record) {
		FileHandle f = getFile(id);
		if (!f.exists())
			return false;
		DataInputStream in = new DataInputStream(f.read());
		try {
			// Record.read fills the static arrays in place, so a read that fails partway can leave
			// some of them overwritten.
			record.read(in);
			in.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
