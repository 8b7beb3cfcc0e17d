package com.duoku.platform.single.item;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public class DKOrderInfoData {
	private final String productId;

	public DKOrderInfoData(String productId) {
		this.productId = productId;
	}

	public String getDkOrderProductId() {
		return productId;
	}
}
