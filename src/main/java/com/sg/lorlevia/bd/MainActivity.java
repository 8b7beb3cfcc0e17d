/*
 * Hosts the libGDX game in an Android activity and sends in-game purchases to one of two payment
 * SDKs. onCreate starts GMIDlet, then reads the subscriber id. An id with one of four listed
 * prefixes sets up SMSPurchase, any other case sets up DKPlatform, and the static useBaidu flag
 * records the choice. Game code posts to the static handler: what 0 buys an item index, 1 starts
 * the exit flow and 2 opens the activation-code dialog. Payment results go back through
 * GMessage.sendSucess or sendfaile, and the DKPlatform item callbacks mark items as owned in
 * GMessage.isGetItem.
 */
package com.sg.lorlevia.bd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.bean.DKAccountInfo;
import com.duoku.platform.single.callback.DKAccountInitCallBack;
import com.duoku.platform.single.callback.DKInitializedCallBack;
import com.duoku.platform.single.callback.DKPlatformSettings;
import com.duoku.platform.single.callback.DKQueryOrderStatusCallBack;
import com.duoku.platform.single.callback.DKQuitGameCallBack;
import com.duoku.platform.single.item.DKOrderInfoData;
import com.duoku.platform.single.item.DKOrderPayChannelData;
import com.duoku.platform.single.item.DKOrderStatus;
import com.duoku.platform.single.item.GamePropsInfo;
import com.duoku.platform.single.listener.DKPaymentResultListener;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MainActivity extends AndroidApplication {
	/**
	 * Static reference to this activity, used as the Context for toasts, dialogs and doPay; it is
	 * set in onCreate.
	 */
	public static Context context;

	private String appid_mm="YOUR_MM_APP_ID";
	private String appkey_mm="YOUR_MM_APP_KEY";
	private static SMSPurchase purchase;
	private static OnSMSPurchaseListener purchaselistener;
	
	public static Vibrator vibrator;
	/**
	 * In Vibrator pattern form this means: no delay, vibrate 300 ms, pause 300 ms, then a
	 * zero-length pulse.
	 */
	public static long[] pattern = {0, 300, 300, 0};

	/**
	 * The live activity instance, set in onCreate. The static handler, dialogs and payment helpers
	 * all call through it, so none of them may run before onCreate.
	 */
	static MainActivity me;
	public static Handler handler;
	/**
	 * Chooses the payment path in sendMessage: true goes through DKPlatform and false through
	 * SMSPurchase.
	 */
	private static boolean useBaidu;
	/**
	 * Built with no Looper argument, so it is bound to the thread that constructs the activity;
	 * SMS orders are posted to that thread.
	 */
	private Handler handler1=new Handler();
	
	/**
	 * Shows a non-cancelable dialog that reads a code. GSecretUtil.checkNum maps the code to an
	 * id, and a negative id gets the "incorrect" toast. A valid id that has not been used grants a
	 * shop bundle: id 36 and id 37 each have their own bundle, and every other valid id gets the
	 * bundle from getDuihuanLibao.
	 */
	public void getActivitionCode() {
		AlertDialog.Builder builder = new AlertDialog.Builder(me);
		builder.setTitle("请输入激活码：");
		final EditText editText = new EditText(me);
		builder.setCancelable(false);
		builder.setView(editText);

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	// The text is trimmed, so an entry of only spaces ends up at the final "please
            	// enter" toast.
            	String str=editText.getText().toString().trim();
            	if(!str.equals("")&&str!=null){
            		int getId=GSecretUtil.checkNum(str);
            		if(getId<0)
            			Toast.makeText(me, "激活码不正确！",Toast.LENGTH_SHORT).show();
            		else{
            			if(GSecretUtil.isGiftGet(getId))
            				Toast.makeText(me, "激活码已兑换！",Toast.LENGTH_SHORT).show();
                    	else{
                    		if(getId==36){
                    			Toast.makeText(me, "兑换成功！",Toast.LENGTH_SHORT).show();
                    			getDuihuanLibao3();
                    		}
                    		else if(getId==37){
                    			Toast.makeText(me, "兑换成功！",Toast.LENGTH_SHORT).show();
                    			getDuihuanLibao2();
                    		}
                    		else if(getId%5==2){
                    			Toast.makeText(me, "兑换成功！",Toast.LENGTH_SHORT).show();
                    			getDuihuanLibao();
                    		}
                    		else{
                    			Toast.makeText(me, "兑换成功！",Toast.LENGTH_SHORT).show();
                    			getDuihuanLibao();
                    		}
                    		// The id is marked as used and the record is written right after
                    		// granting, so the same code later gets the "already redeemed" toast.
                    		GSecretUtil.setGiftGet(getId);
                        	GRecord.writeRecord(0, Record.writer);
                        	dialog.dismiss();
                    	}
            		}
            	}
            	else
            		Toast.makeText(me, "请输入激活码！",Toast.LENGTH_SHORT).show();
            }	
		}	);
		
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}
	
	/**
	 * Adds two of shop slot 0 and one each of slots 4 and 5 to Rank.shopNum.
	 */
	void getDuihuanLibao() {
		Rank.shopNum[0]+=2;
		Rank.shopNum[5]++;
		Rank.shopNum[4]++;
	}

	/**
	 * Adds three of slot 0, two of slot 5 and one each of slots 1 and 2.
	 */
	private void getDuihuanLibao2() {
		Rank.shopNum[0]+=3;
		Rank.shopNum[1]++;
		Rank.shopNum[2]++;
		Rank.shopNum[5]+=2;
	}
	/**
	 * Adds four of slot 0 and one each of slots 1 to 5.
	 */
	private void getDuihuanLibao3() {
		Rank.shopNum[0]+=4;
		Rank.shopNum[5]++;
		Rank.shopNum[4]++;
		Rank.shopNum[1]++;
		Rank.shopNum[2]++;
		Rank.shopNum[3]++;
	}
	
	/**
	 * The SMSPurchase path needs only the paycode. The DKPlatform path needs the item id, the
	 * price as text, the description and the repeat flag.
	 */
	public void sendMessage(String paycode,int itemid,int price,String desc,boolean isrepeat,boolean checkOnline) {
		if(!useBaidu){
			sendMessage_mm(paycode);
		}
		else
			sendMessage_baidu( itemid, Integer.toString(price), desc, isrepeat, checkOnline);
	}
	
	static{
		// Created in a static initializer, so it binds to the Looper of the thread that loads this
		// class. Messages posted from the game thread are handled there, where dialogs and toasts
		// can be shown.
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what==0){
					// msg.obj must be an Integer item index t. It picks the paycode, price and
					// description from GMessage's parallel arrays and is sent as item id t + 917,
					// so index 3 becomes item 920. A reBuy value of 1 marks the item as
					// repeatable.
					final int t=(Integer) msg.obj;
					String paycode=GMessage.PPContext[t];
					me.sendMessage(paycode, t + 917,
							GMessage.PPprice[t],
							GMessage.PPInfo[t],
							GMessage.reBuy[t] == 1, true);
				}
				if(msg.what==1){
					// Goes through onBackPressed so that DKPlatform runs its exit check, the same
					// as a back press.
					me.onBackPressed();
				}
				if(msg.what==2)
					me.getActivitionCode();
				if(msg.what==3){
				
				}
			}
		};
		
		// Default value until init replaces it based on the subscriber id.
		useBaidu=true;
	}

	/**
	 * Shows a confirm dialog for item id using GMessage.PPName and PPInfo. Buying reports success
	 * through GMessage.sendSucess and cancelling reports failure, with no payment SDK call on
	 * either path.
	 */
	private static void dialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(me);
		builder.setCancelable(false);
		final String title = GMessage.PPName[id];
		final String content =GMessage.PPInfo[id];
		builder.setTitle(title);
		builder.setMessage(content);

		builder.setPositiveButton("购买",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						try {
                            GMessage.sendSucess();
                            Toast.makeText(context, "发送成功！", Toast.LENGTH_LONG)
                                    .show();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
					}
		});
			
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					GMessage.sendfaile();
					Toast.makeText(context, "发送失败！", Toast.LENGTH_LONG)
							.show();
				}
			});
		builder.create().show();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
		me = this;
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Asks the libGDX Android backend for an OpenGL ES 2.0 context.
		cfg.useGL20 = true;
		
		context = this;

		GMIDlet game = new GMIDlet();
		// payInterface is assigned before initialize, which starts the game's lifecycle.
		GMIDlet.payInterface = new AndroidPay(this);
		initialize(game, cfg);

		// Payment setup runs after the game is initialized. Until init sets useBaidu, it keeps its
		// static default of true.
		init();
	}
	@Override  
	public void onConfigurationChanged(Configuration newConfig) {  
	    super.onConfigurationChanged(newConfig);  
	    System.out.println("Configuration newConfig");
	}  
	@Override
	protected void onDestroy() {
		DKPlatform.getInstance().stopSuspenstionService(this);
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// The back key does not close the activity directly: DKPlatform runs its exit check and
		// calls dkQuitGameCallBack once the player confirms.
		DKPlatform.getInstance().detectDKGameExit(this, dkQuitGameCallBack);
	}
	
	private void init_mm(){
		purchase = SMSPurchase.getInstance();
		//这里是购买请求的Appid与AppKey鉴权
		purchase.setAppInfo(appid_mm, appkey_mm);
		//计费初始化的监听器
		purchaselistener = new OnSMSPurchaseListener() {
			@Override
			public void onInitFinish(int code) {
				System.out.println("Init finish, status code = " + code);
			}
			@Override
			public void onBillingFinish(int code, HashMap arg1) {
				System.out.println("billing finish, status code = " + code);
				String result = "订购结果：订购成功";
				// Either of these two status codes counts as a completed charge; any other code
				// reports failure to GMessage.
				if (code == 1001||code ==1214) {
					//计费成功
					try {
						GMessage.sendSucess();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					if (arg1 != null) {
						String paycode = (String) arg1.get("Paycode");
						if (paycode  != null && paycode.trim().length() != 0) {
							result += ",Paycode:" + paycode ;
						}
						String tradeid = (String) arg1.get("TradeID");
						if (tradeid  != null && tradeid .trim().length() != 0) {
							result += ",tradeid:" + tradeid ;
						}
					}
				} else {
					GMessage.sendfaile();
				}
			}
		};
		purchase.smsInit(this, purchaselistener);
	}
		
	public static void sendMessage_mm(final String paycode){
		// Posted to handler1, so smsOrder runs on the thread that owns that handler instead of on
		// the caller's thread.
		me.handler1.post(new Runnable() {			
			@Override
			public void run() {
				// Needs init_mm to have run first, because purchase and purchaselistener stay null
				// until then.
				purchase.smsOrder(me, paycode, purchaselistener);
			}
		});					
	}


	public void sendSuccess_mm(String orderid) {
		try {
            GMessage.sendSucess();
            Toast.makeText(context, "发送成功！", Toast.LENGTH_LONG)
                    .show();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	public void sendFail_mm(String orderid) {
		GMessage.sendfaile();
	}
	
	public void sendSuccess_baidu(String orderid) {
		try {
			GMessage.sendSucess();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public void sendFail_baidu(String orderid) {
		GMessage.sendfaile();
		Toast.makeText(me, "发送失败", 1000).show();
	}
	
    /**
     * A DKPlatform item id is the GMessage index plus 917, the reverse of the handler's mapping,
     * so id "920" marks isGetItem[3]. An id that is not numeric throws NumberFormatException.
     */
    public void confirmSuccess (String orderid){
    	GMessage.isGetItem[Integer.parseInt(orderid)-917]=1;
    }
     
    /**
     * Marks every listed item id as owned, using the same minus-917 mapping.
     */
    public void confirmSuccess (ArrayList<String> orderid){
    	for(int i=0;i<orderid.size();i++)
    		GMessage.isGetItem[Integer.parseInt(orderid.get(i))-917]=1;
    }
    
    private void init(){
    	TelephonyManager tm;
    	String imsi = null;
    	// When no subscriber id is available, imsi stays null and the DKPlatform path is chosen.
    	Object sr = MainActivity.this.getSystemService(TELEPHONY_SERVICE);
	    if(sr !=null){
	        tm = (TelephonyManager)sr;
	        imsi= tm.getSubscriberId();
	    }
	    // Only ids that start with one of these four prefixes use SMSPurchase.
	    if(imsi !=null &&(imsi.startsWith("46000") ||imsi.startsWith("46002")||imsi.startsWith("46007")||imsi.startsWith("898600"))){
	    	init_mm();
	    	useBaidu=false;
	    }
	    else{
	    	init_baidu();
	    	useBaidu=true;
	    }
    }
    
    private  String appid="YOUR_DK_APP_ID";
    private String appkey="YOUR_DK_APP_KEY";
    private String app_secret="YOUR_DK_APP_SECRET";
    private void init_baidu(){
    	 // Passes the app credentials, the current screen orientation and the SDK_PAY mode.
    	 DKPlatformSettings settings = new DKPlatformSettings(
				appid,
				appkey,
				app_secret,
				getResources().getConfiguration().orientation,
				DKPlatformSettings.SdkMode.SDK_PAY);
        DKPlatform.getInstance().init(this,settings);
		// Both callbacks are instance fields, so they are already built when init runs from
		// onCreate.
		DKPlatform.getInstance().setPayCallback(dKInitializedCallBack, paymentCallback,true);
        // Queries order status with an empty order string; both result callbacks are empty, so the
        // outcome is dropped.
        DKPlatform.getInstance().queryDKOrderStatus(context, "", DKOrderPayChannelData.DK_ORDER_CHANNEL_YEEPAY, new DKQueryOrderStatusCallBack() {//查询充值结果
			@Override
			public void getDKOrderStatusSuccess (DKOrderStatus data){
			}
			@Override
			public void getDKOrderStatusFail() {
			}
		});
    }
    
    
    private static void sendMessage_baidu(int itemid,String price,String desc,boolean isrepeat,boolean checkOnline) {
    	 GamePropsInfo gamePropsInfo= new GamePropsInfo(
    			 		Integer.toString(itemid),
 	                	price,
 	                	desc,
 	                	isrepeat);
         DKPlatform.getInstance().doPay(context, gamePropsInfo, null);
    }
    
    /**
     * Marks paid items as owned through confirmSuccess; a null or empty item id is ignored.
     */
    DKInitializedCallBack dKInitializedCallBack=new DKInitializedCallBack() {
		
		@Override
		public void onOrderPaymentSuccess(String orderid, String itemid, String price) {
			if(itemid!=null&&!itemid.equals(""))
				confirmSuccess(itemid);
		}
		
		@Override
		public void onNonConsumerListReceived(ArrayList<String> itemids) {
			if(itemids!=null&&!itemids.equals(""))
				confirmSuccess(itemids);
		}
	};
	
	DKOrderInfoData data=null;
    /**
     * A successful payment shows a toast and reports through sendSuccess_baidu. Every other
     * outcome, including failure, exception, closing and cancelling, reports failure through
     * sendFail_baidu.
     */
    DKPaymentResultListener paymentCallback=new DKPaymentResultListener() {
		@Override
		public void onPaymentSuccess(DKOrderInfoData orderInfoData) {
			if (orderInfoData != null) {
				Toast.makeText(me, "购买成功", Toast.LENGTH_SHORT).show();
				String itemid = orderInfoData.getDkOrderProductId();
				sendSuccess_baidu(itemid);
			}

		}
		
		@Override
		public void onPaymentFailed(DKOrderInfoData orderInfoData,int erroCode, String msg) {
			String itemid = orderInfoData.getDkOrderProductId();
			sendFail_baidu(itemid);
		}

		@Override
		public void onPaymentException(DKOrderInfoData orderInfoData,int exceptionMsg, String msg) {
			String itemid = orderInfoData.getDkOrderProductId();
			sendFail_baidu(itemid);
		}
		
		@Override
		public void onPaymentCenterClosed(String itemid) {
			sendFail_baidu(itemid);
		}

		@Override
		public void onPaymentCanceled(String itemid) {
			sendFail_baidu(itemid);
			
		}
	};
	
	Handler mHandler=new Handler();
	/**
	 * 
	 * 账号初始化回调对象
	 */
	DKAccountInitCallBack accountInitCallBack = new DKAccountInitCallBack() {

		@Override
		public void onGetAccountDataSuccess(DKAccountInfo accountData) {
		}

		@Override
		public void onGetAccountDataFailure() {
			// If account data cannot be fetched, the toast is shown and the activity closes.
			Toast.makeText(me, "onGetAccountDataFailure", Toast.LENGTH_SHORT).show();
			me.finish();
		}
	};
	DKQuitGameCallBack dkQuitGameCallBack=new DKQuitGameCallBack() {
		@Override
		public void confirmQuitGame() {
			Toast.makeText(context, "退出游戏", Toast.LENGTH_LONG).show();
			// Ends the activity and then kills the process, so static state such as useBaidu or
			// the handler does not carry over into a later launch.
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	};
}
