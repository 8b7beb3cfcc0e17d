package mm.sms.purchasesdk;

import java.util.HashMap;

/** Stand-in for China Mobile's MM SMS purchase SDK, which no registry serves. */
public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap arg1);
}
