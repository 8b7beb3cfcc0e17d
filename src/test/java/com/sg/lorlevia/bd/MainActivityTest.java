/*
 * Robolectric tests of MainActivity's billing and dialogs. In these tests the SIM subscriber id
 * picks the billing SDK: 46000 gives MM SMS billing, while 46001 and null give Duoku. Messages
 * sent to MainActivity.handler drive purchases (what 0), exit (1) and activation code entry (2).
 * Both SDK singletons refuse payment unless setPaid(true) has been called.
 */
package com.sg.lorlevia.bd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.duoku.platform.single.DKPlatform;

import java.util.ArrayList;
import java.util.Arrays;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	static MainActivity start(String imsi) {
		// Set before the activity is built, since the billing SDK is chosen when the activity
		// starts.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId(imsi);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void send(int what, Object obj) {
		MainActivity.handler.obtainMessage(what, obj).sendToTarget();
		// Runs the queued message right away so its effects can be checked.
		ShadowLooper.idleMainLooper();
	}

	@Before
	public void reset() {
		// The game state and SDK flags are static and shared across tests, so each test starts
		// from zeros and unpaid SDKs.
		Arrays.fill(Rank.shopNum, 0);
		Arrays.fill(GMessage.isGetItem, 0);
		Arrays.fill(GSecretUtil.giftGet, false);
		DKPlatform.getInstance().setPaid(false);
		SMSPurchase.getInstance().setPaid(false);
	}

	@Test
	public void startsWithDuokuOnOtherSim() {
		MainActivity activity = start("46001123456789");
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(activity, Gdx.app);
		assertSame(activity, GMIDlet.payInterface.activity);
		assertSame(activity.paymentCallback, DKPlatform.getInstance().payListener);
	}

	@Test
	public void buysWithMmOnChinaMobileSim() {
		MainActivity activity = start("46000123456789");
		assertSame(activity, GMIDlet.payInterface.activity);
		// First attempt while unpaid: billing fails, nothing is counted and payId returns to -1.
		GMessage.sendMessage(1);
		ShadowLooper.idleMainLooper();
		assertEquals(0, Rank.shopNum[1]);
		assertEquals(-1, GMessage.payId);
		SMSPurchase.getInstance().setPaid(true);
		GMessage.sendMessage(1);
		ShadowLooper.idleMainLooper();
		assertEquals(1, Rank.shopNum[1]);
		assertEquals(1, GMessage.isGetItem[1]);
		assertTrue(Gdx.files.local("record0").exists());
	}

	@Test
	public void buysWithDuoku() {
		start(null);
		GMessage.sendMessage(3);
		ShadowLooper.idleMainLooper();
		// A refused Duoku payment shows the send-failed toast and adds no item.
		assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Rank.shopNum[3]);
		DKPlatform.getInstance().setPaid(true);
		GMessage.sendMessage(3);
		ShadowLooper.idleMainLooper();
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Rank.shopNum[3]);
		assertEquals(1, GMessage.isGetItem[3]);
		assertTrue(Gdx.files.local("record0").exists());
	}

	@Test
	public void confirmsDuokuOrders() {
		start(null);
		// Both the order-success callback and the non-consumable list mark items as owned; the
		// three ids used here must set exactly indexes 0, 2 and 5.
		DKPlatform.getInstance().initCallBack.onOrderPaymentSuccess("o1", "917", "2");
		DKPlatform.getInstance().initCallBack.onNonConsumerListReceived(new ArrayList<String>(Arrays.asList("919", "922")));
		assertArrayEquals(new int[] {1, 0, 1, 0, 0, 1}, GMessage.isGetItem);
	}

	static void enterCode(String code) {
		send(2, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void refusesEmptyAndWrongActivationCodes() {
		start(null);
		// A single space counts as no code at all.
		enterCode(" ");
		assertEquals("请输入激活码！", ShadowToast.getTextOfLatestToast());
		// A code that matches no gift hash is refused and grants no items.
		enterCode("12345678");
		assertEquals("激活码不正确！", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new int[6], Rank.shopNum);
	}

	@Test
	public void quitsThroughDuokuExit() {
		MainActivity activity = start(null);
		// what 1 goes through Duoku's exit check, which DKPlatform confirms at once, so the
		// activity finishes.
		send(1, null);
		assertTrue(activity.isFinishing());
	}
}
