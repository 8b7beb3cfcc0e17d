package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for China Mobile's MM SMS purchase SDK, which no registry serves. */
public class SMSPurchase {
	private static final SMSPurchase instance = new SMSPurchase();
	private boolean paid;
	private int trade;

	public static SMSPurchase getInstance() {
		return instance;
	}

	/** Billing answers unpaid unless a test sets it paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setAppInfo(String appid, String appkey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(1201, null);
			return;
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("Paycode", paycode);
		map.put("TradeID", "T" + (++trade));
		listener.onBillingFinish(1001, map);
	}
}
