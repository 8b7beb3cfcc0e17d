/*
 * Serializes the shared state in a fixed order: six ints of shop counts, 38 booleans of claimed
 * gifts, then six ints of owned items, 86 bytes in all.
 */
package com.sg.lorlevia.bd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Record {
	public static final Record writer = new Record();

	void write(DataOutputStream out) throws IOException {
		for (int i = 0; i < Rank.shopNum.length; i++)
			out.writeInt(Rank.shopNum[i]);
		for (int i = 0; i < GSecretUtil.giftGet.length; i++)
			out.writeBoolean(GSecretUtil.giftGet[i]);
		for (int i = 0; i < GMessage.isGetItem.length; i++)
			out.writeInt(GMessage.isGetItem[i]);
	}

	/**
	 * Must read in the same order and with the same array lengths as write; changing either makes
	 * existing save files load into the wrong fields.
	 */
	void read(DataInputStream in) throws IOException {
		for (int i = 0; i < Rank.shopNum.length; i++)
			Rank.shopNum[i] = in.readInt();
		for (int i = 0; i < GSecretUtil.giftGet.length; i++)
			GSecretUtil.giftGet[i] = in.readBoolean();
		for (int i = 0; i < GMessage.isGetItem.length; i++)
			GMessage.isGetItem[i] = in.readInt();
	}
}
