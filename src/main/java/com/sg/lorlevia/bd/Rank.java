/*
 * Shared purchase count for each item, using GMessage's item indexes, and saved by Record.
 */
package com.sg.lorlevia.bd;

public class Rank {
	// 商店道具数量
	public static int[] shopNum = new int[6];
}
