/*
 * Starts a WeChat Pay request and shows its outcome. onCreate registers the SDK and reads the
 * PayModel and optional eco and pay-type extras. initView then fills in the order id and amount
 * and calls pay, which sends a PayReq built from the model. The SDK reports back through
 * handleIntent to onResp. On success onResp posts an event, then either returns a result to the
 * caller in cold storage rental web mode or opens PaySuccessBackActivity. On failure it records
 * payResult false and either shows a message or returns a cancelled result.
 */
package com.torritro.f.ch.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.PaySuccessBackActivity;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.InvoiceBean;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventKeys;
import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	private PayModel payModel;
	private IWXAPI api;

	private LinearLayout ll_normal;

	private TextView	tv_orderId, tv_money,tv_pay_result,tv_fapiao;
	private boolean fromNew;
	private List<InvoiceBean> invoiceBeans;
	private EcoInfoResponse.DataBean ecoData;
	private int ecoPayType;
	private int billPayType;
	private boolean changePayType;
	private boolean closeEco;
	private String userId;

	private NavigationBar mNav; // 标题导航条

	/**
	 * 微信支付回调界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);

		invoiceBeans = new ArrayList<>();
		Intent intent = getIntent();
		// initView and onResp call methods on payModel without a null check, so the launching
		// intent must carry it.
		payModel = (PayModel) intent.getSerializableExtra("payModel");
		fromNew = intent.getBooleanExtra("fromNew",false);
		// The three eco values are read only when an ecoData extra exists; otherwise ecoData stays
		// null and the pay-type fields keep their zero defaults, and onResp forwards them only
		// when ecoData is set.
		if (intent.getExtras().containsKey("ecoData")) {
			ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
			ecoPayType = intent.getIntExtra("ecoPayType", 1);
			billPayType = intent.getIntExtra("billPayType", 0);
		}
		if(intent.getExtras().containsKey("changePayType")){
			changePayType = intent.getBooleanExtra("changePayType",false);
		}
		if(intent.getExtras().containsKey("closeEco")){
			closeEco = intent.getBooleanExtra("closeEco",false);
		}

		userId = mSharedPreferences.getString("userid", "");
		initView();
	}

	private void initView() {
		// 初始化输入法相关操作
		HideIMEUtil.wrap(this);

		mNav = (NavigationBar) findViewById(R.id.nav_bar);
		mNav.setTitleString("微信充值");
		ll_normal = (LinearLayout) findViewById(R.id.ll_normal);
		tv_orderId = (TextView) findViewById(R.id.tv_orderId);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_pay_result = (TextView) findViewById(R.id.tv_pay_result);
		tv_fapiao = (TextView) findViewById(R.id.tv_fapiao);

		String orderCode = payModel.getOrderId();
		tv_orderId.setText(orderCode);
		// Money is held in cents: 1234 becomes 12.34 and is shown as "￥ 12.34"; the "0.00" pattern
		// keeps two decimals, so 500 shows as 5.00.
		float mMoney = (float) payModel.getMoney() / 100;
		DecimalFormat df = new DecimalFormat("0.00");
		String sMoney = df.format(mMoney);
		tv_money.setText("￥ " + sMoney);
		tv_pay_result.setText("正在请求支付，请稍后...");
		// The payment request goes out as soon as the views are filled, with no user action.
		pay();
	}

	/**
	 * 启动微信支付
	 */
	private void pay() {
		PayReq request = new PayReq();
		request.appId = payModel.getAppId();
		request.partnerId = payModel.getPartnerId();
		request.prepayId = payModel.getPrepayId();
		request.packageValue = payModel.getPackageValue();
		request.nonceStr = payModel.getNonceStr();
		request.timeStamp = payModel.getTimeStamp();
		request.sign = payModel.getSign();
		api.sendReq(request);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLogger.i(TAG, "onActivityResult called!");

		if (resultCode == RESULT_OK) {
			AppLogger.i(TAG, "RESULT_OK!");
		} else if (resultCode == RESULT_CANCELED) {
			AppLogger.i(TAG, "RESULT_CANCELED!");
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes the getIntent calls in onResp read extras from the
		// newest intent; handleIntent then dispatches the SDK's pay result to onResp.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {}

	@Override
	public void onResp(BaseResp baseResp) {
		AppLogger.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);
		// Only pay responses are handled here; other command types are ignored.
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			String mString = "";
			if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
				// The success event and the stored payResult flag are set before the mode branch,
				// so both web mode and the success page path see them.
				EventBus.getDefault().post(EventKeys.create("device_charge_success"));
				mString = "支付成功！";
				PreferenceUtils.setPrefBoolean(this, "payResult", true);
				// In web payment mode the caller gets RESULT_OK with the new-style order id, and
				// this screen closes without opening the success page.
				if (getIntent().getBooleanExtra("coldStorageRentalWebPaymentMode", false)) {
					Intent result = new Intent();
					result.putExtra("coldStorageRentalWebPaymentSuccess", true);
					result.putExtra("coldStorageRentalWebPaymentOrderId", payModel.getOrderIdNew());
					setResult(RESULT_OK, result);
					finish();
					return;
				}
				Intent intent = new Intent(mContext, PaySuccessBackActivity.class);
				intent.putExtra("totalMoney", payModel.getMoney());
				intent.putExtra("orderCode", payModel.getOrderId());
				intent.putExtra("orderId",payModel.getOrderIdNew());
				intent.putExtra("fromNew",fromNew);
				// Eco extras are forwarded only when ecoData was supplied at launch.
				if (ecoData != null) {
					intent.putExtra("ecoData", ecoData);
					intent.putExtra("ecoPayType", ecoPayType);
					intent.putExtra("billPayType", billPayType);
					intent.putExtra("changePayType",changePayType);
					intent.putExtra("closeEco", closeEco);
				}
				startActivity(intent);
				finish();
			}
			// Error codes other than OK, COMM and USER_CANCEL leave mString empty and payResult
			// unchanged.
			if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
				mString = "未知错误！";
				PreferenceUtils.setPrefBoolean(this, "payResult", false);
			}
			if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				mString = "支付取消！";
				PreferenceUtils.setPrefBoolean(this, "payResult", false);
			}
			// Failures in web payment mode return RESULT_CANCELED carrying the message, which is
			// empty for unlisted error codes.
			if (getIntent().getBooleanExtra("coldStorageRentalWebPaymentMode", false)) {
				Intent result = new Intent();
				result.putExtra("coldStorageRentalWebPaymentSuccess", false);
				result.putExtra("coldStorageRentalWebPaymentOrderId", payModel.getOrderIdNew());
				result.putExtra("coldStorageRentalWebPaymentErrorMsg", mString);
				setResult(RESULT_CANCELED, result);
				finish();
				return;
			}
			// Outside web mode the text view shows the message; after a success it shows the
			// success text once the success page has been started.
			tv_pay_result.setText(mString);
		}
	}
}
