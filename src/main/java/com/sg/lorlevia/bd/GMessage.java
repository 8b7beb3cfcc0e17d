/*
 * Describes the six shop items as parallel arrays that share one item index, and tracks one
 * purchase at a time: sendMessage stores payId and forwards the request, and sendSucess or
 * sendfaile then ends it.
 */
package com.sg.lorlevia.bd;

import java.io.FileNotFoundException;

public class GMessage {
	public static final String[] PPName = {"体力药水", "攻击药水", "防御药水", "复活石", "时间沙漏", "金币礼包"};
	public static final String[] PPInfo = {"获得体力药水一瓶", "获得攻击药水一瓶", "获得防御药水一瓶", "获得复活石一个", "获得时间沙漏一个", "获得金币礼包一份"};
	public static final int[] PPprice = {2, 2, 2, 4, 4, 6};
	public static final String[] PPContext = {"YOUR_MM_PAYCODE_0", "YOUR_MM_PAYCODE_1", "YOUR_MM_PAYCODE_2", "YOUR_MM_PAYCODE_3", "YOUR_MM_PAYCODE_4", "YOUR_MM_PAYCODE_5"};
	public static final int[] reBuy = {1, 1, 1, 1, 1, 1};
	public static int[] isGetItem = new int[6];
	static int payId = -1;

	// 购买计费点 t
	public static void sendMessage(int t) {
		payId = t;
		GMIDlet.payInterface.sendMessage(t);
	}

	public static void sendSucess() throws FileNotFoundException {
		// payId must still hold the index that sendMessage stored, because after sendfaile it is
		// -1.
		Rank.shopNum[payId]++;
		isGetItem[payId] = 1;
		payId = -1;
		// Saves at once, so a finished purchase is kept across a restart.
		GRecord.writeRecord(0, Record.writer);
	}

	public static void sendfaile() {
		payId = -1;
	}
}
