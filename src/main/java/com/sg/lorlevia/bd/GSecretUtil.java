/*
 * Checks gift activation codes: for each gift id from 0 to 37 it takes the MD5 of the secret
 * joined with the id, turns the first four bytes into eight hex digits and compares them to the
 * code, ignoring case. giftGet records which gifts have been claimed.
 */
package com.sg.lorlevia.bd;

import java.security.MessageDigest;

public class GSecretUtil {
	// 运营方的密钥
	private static final String secret = "YOUR_GIFT_SECRET";
	static boolean[] giftGet = new boolean[38];

	// 返回激活码对应的礼包编号，无效返回 -1
	public static int checkNum(String code) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			for (int id = 0; id < giftGet.length; id++) {
				byte[] b = md.digest((secret + id).getBytes("UTF-8"));
				String num = "";
				for (int i = 0; i < 4; i++)
					num += String.format("%02x", b[i] & 0xFF);
				if (num.equalsIgnoreCase(code))
					return id;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static boolean isGiftGet(int id) {
		return giftGet[id];
	}

	public static void setGiftGet(int id) {
		giftGet[id] = true;
	}
}
