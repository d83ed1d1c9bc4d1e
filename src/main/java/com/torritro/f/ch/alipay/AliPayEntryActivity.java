/*
 * Runs one Alipay payment for an order made elsewhere. onCreate reads the order extras, and
 * initView shows them and calls pay at once. pay runs the blocking SDK call on a worker thread and
 * posts the result map back to the main thread. onPayResult then sends the outcome back to the
 * caller (web payment mode), opens the success screen, or shows the failure text. The "payResult"
 * preference keeps the latest outcome for other screens to read.
 */
package com.torritro.f.ch.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.PaySuccessBackActivity;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventKeys;

/**
 * Shows the order and amount, hands the order string the platform signed ("aliResult") to the
 * Alipay SDK, then handles its result: only resultStatus 9000 counts as paid.
 */
public class AliPayEntryActivity extends BaseActivity {

	private static final String TAG = "AliPayEntryActivity";

	private TextView tv_orderId, tv_money, tv_pay_result;
	private NavigationBar mNav; // 标题导航条

	private int totalMoney;
	private String orderCode;
	private long orderId;
	private String aliResult;
	private boolean fromNew;
	private EcoInfoResponse.DataBean ecoData;
	private int ecoPayType;
	private int billPayType;
	private boolean changePayType;
	private boolean closeEco;

	/**
	 * Bound to the main looper, so the worker thread's result is handled on the thread that may
	 * touch views and start activities.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * 支付宝支付界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);

		Intent intent = getIntent();
		// totalMoney is in hundredths, as for the WeChat pay screen.
		totalMoney = intent.getIntExtra("totalMoney", 0);
		orderCode = intent.getStringExtra("orderCode");
		orderId = intent.getLongExtra("orderId", 0);
		aliResult = intent.getStringExtra("aliResult");
		fromNew = intent.getBooleanExtra("fromNew", false);
		// Eco fields are read only when "ecoData" is present, and forwarded on success.
		if (intent.getExtras().containsKey("ecoData")) {
			ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
			// When these extras are absent, ecoPayType defaults to 1 and billPayType to 0.
			ecoPayType = intent.getIntExtra("ecoPayType", 1);
			billPayType = intent.getIntExtra("billPayType", 0);
		}
		// changePayType and closeEco are read even without ecoData, but onPayResult forwards them
		// only together with ecoData.
		if (intent.getExtras().containsKey("changePayType")) {
			changePayType = intent.getBooleanExtra("changePayType", false);
		}
		if (intent.getExtras().containsKey("closeEco")) {
			closeEco = intent.getBooleanExtra("closeEco", false);
		}
		initView();
	}

	private void initView() {
		// 初始化输入法相关操作
		HideIMEUtil.wrap(this);

		mNav = (NavigationBar) findViewById(R.id.nav_bar);
		mNav.setTitleString("支付宝充值");
		tv_orderId = (TextView) findViewById(R.id.tv_orderId);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_pay_result = (TextView) findViewById(R.id.tv_pay_result);

		tv_orderId.setText(orderCode);
		// Example: a totalMoney of 1999 becomes 19.99 and shows as "￥ 19.99"; a missing amount
		// shows "￥ 0.00".
		float mMoney = (float) totalMoney / 100;
		DecimalFormat df = new DecimalFormat("0.00");
		tv_money.setText("￥ " + df.format(mMoney));
		tv_pay_result.setText("正在请求支付，请稍后...");
		// Payment starts as soon as the views are filled, with no user action in between.
		pay();
	}

	/**
	 * 启动支付宝支付：SDK 的 payV2 会阻塞，须在子线程调用，结果回到主线程处理
	 */
	private void pay() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// aliResult goes to the SDK unchanged, so it must already be the complete signed
				// order string.
				PayTask payTask = new PayTask(AliPayEntryActivity.this);
				final Map<String, String> result = payTask.payV2(aliResult, true);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						onPayResult(result);
					}
				});
			}
		}).start();
	}

	private void onPayResult(Map<String, String> result) {
		// A null map counts like any status other than 9000 or 6001 and ends up as a failure.
		String resultStatus = result == null ? null : result.get("resultStatus");
		AppLogger.d(TAG, "onPayFinish, resultStatus = " + resultStatus);
		// Read from the intent only once the result arrives. When it is true, the outcome goes
		// back to the caller through setResult and no screen is opened.
		boolean webPaymentMode = getIntent().getBooleanExtra("coldStorageRentalWebPaymentMode", false);
		if (TextUtils.equals(resultStatus, "9000")) {
			// The event and the stored flag are set before the branch, so both web mode and screen
			// mode notify listeners on success.
			EventBus.getDefault().post(EventKeys.create("device_charge_success"));
			PreferenceUtils.setPrefBoolean(this, "payResult", true);
			if (webPaymentMode) {
				Intent data = new Intent();
				data.putExtra("coldStorageRentalWebPaymentSuccess", true);
				// Lets the caller match the result to its order; the value is 0 when the orderId
				// extra was missing.
				data.putExtra("coldStorageRentalWebPaymentOrderId", orderId);
				setResult(RESULT_OK, data);
				finish();
				return;
			}
			Intent intent = new Intent(mContext, PaySuccessBackActivity.class);
			intent.putExtra("totalMoney", totalMoney);
			intent.putExtra("orderCode", orderCode);
			intent.putExtra("orderId", orderId);
			intent.putExtra("fromNew", fromNew);
			// Without ecoData, the success screen gets only the amount, code, id and fromNew.
			if (ecoData != null) {
				intent.putExtra("ecoData", ecoData);
				intent.putExtra("ecoPayType", ecoPayType);
				intent.putExtra("billPayType", billPayType);
				intent.putExtra("changePayType", changePayType);
				intent.putExtra("closeEco", closeEco);
			}
			startActivity(intent);
			finish();
			return;
		}
		// 6001 用户取消，其余（4000 等）为支付失败；均记为未支付
		String mString = TextUtils.equals(resultStatus, "6001") ? "支付取消！" : "支付失败！";
		// Both cancel and failure store false, so readers of "payResult" cannot tell them apart;
		// only the message differs.
		PreferenceUtils.setPrefBoolean(this, "payResult", false);
		if (webPaymentMode) {
			Intent data = new Intent();
			data.putExtra("coldStorageRentalWebPaymentSuccess", false);
			data.putExtra("coldStorageRentalWebPaymentOrderId", orderId);
			data.putExtra("coldStorageRentalWebPaymentErrorMsg", mString);
			setResult(RESULT_CANCELED, data);
			finish();
			return;
		}
		// Outside web mode the screen stays open and shows the message; nothing here tries the
		// payment again.
		tv_pay_result.setText(mString);
	}
}
