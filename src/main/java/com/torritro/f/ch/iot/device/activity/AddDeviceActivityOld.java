/*
 * Lets the user register a device by GUID, name and time zone, then sends them either to Wi-Fi
 * setup or back to the main screen. On creation it copies an optional "guid" extra into the GUID
 * field and requests the time-zone dictionary. That dictionary's labels fill the picker, and its
 * entries are kept in dataBeanList so each label can be mapped back to its code. The GUID can also
 * come from a QR scan, which arrives through onActivityResult. Pressing add validates the fields,
 * resolves the chosen label to a code and posts the device; the reply chooses between error
 * toasts, a re-login, a setup dialog or a return to the main list. Both requests reuse the
 * inherited paramsMap and clear it first.
 */
package com.torritro.f.ch.iot.device.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.GuideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AddDeviceActivityOld extends BaseActivity implements View.OnClickListener{
	/**
	 * GUID passed in through the launching intent; initView copies it into the GUID field, so it
	 * has to be set before that call.
	 */
	private String guid;
	private NavigationBar mNav;
	private TextView tv_add_by_mac;
	private ClearableEditText mCetDeviceGuid, mCetDeviceName;
	private TextView tv_device_timezone;
	private AppCompatButton mAcbAdd;
	/**
	 * Request code used both to start the scanner and to recognise its result in onActivityResult.
	 */
	private static final int REQUEST_CODE_QRCODE = 1;
	/**
	 * Last parsed QR payload of the '#'-separated form; only its GUID is read here.
	 */
	private QrCodeBean mTempQrCodeBean;
	private GuideView guideViewAdd;   //设置引导圈
	/**
	 * Time-zone entries from the dictionary query; index i here matches index i in timeZoneList,
	 * which holds only the labels.
	 */
	private List<DictListResponse.DataBean> dataBeanList = new ArrayList<>();
	private List<String>  timeZoneList = new ArrayList<>();
	/**
	 * Dictionary code of the chosen zone, resolved from the displayed label in checkAndAdd and
	 * sent as device.newTimezone.
	 */
	private String newTimezone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_device_old);
		
		// A launcher may prefill the GUID; without the extra the field starts empty.
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			if (intent.getExtras().containsKey("guid")) {
				guid = intent.getStringExtra("guid");
				AppLogger.i(TAG, "guid ->" + guid);
			}
		}

		// Views are bound before the query starts, so its callback can write into
		// tv_device_timezone.
		initView();
		queryDictByType();
	}

	private void initView() {
		HideIMEUtil.wrap(this);
		mNav = (NavigationBar) findViewById(R.id.nav_bar);
		mNav.setTitleString(getString(R.string.title_add_device));
		mNav.setBtnRight(R.drawable.ic_scaner);
		// The right navigation button opens the QR scanner, which reports back under
		// REQUEST_CODE_QRCODE.
		mNav.setRightClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
			}
		});

		// The guide overlay appears only when the "pre_add_device" preference is stored as false;
		// a missing value defaults to true and shows nothing.
		if (!PreferenceUtils.getPrefBoolean(mContext, "pre_add_device", true)) {
			// Posting to the button defers the overlay to a later turn of the UI loop, after the
			// view has been attached.
			mNav.findViewById(R.id.nav_imgBtn_to).post(new Runnable() {
				public void run() {
					showAddGuideView(mNav.findViewById(R.id.nav_imgBtn_to));
				}
			});
		}

		mCetDeviceGuid = (ClearableEditText) findViewById(R.id.et_device_guid);
		mCetDeviceName = (ClearableEditText) findViewById(R.id.et_device_name);
		tv_device_timezone = (TextView) findViewById(R.id.tv_device_timezone);
		tv_device_timezone.setOnClickListener(this);
		mAcbAdd = (AppCompatButton) findViewById(R.id.acb_add);
		mAcbAdd.setOnClickListener(this);

		tv_add_by_mac = (TextView) findViewById(R.id.tv_add_by_mac);
		tv_add_by_mac.setOnClickListener(this);
		mCetDeviceGuid.setText(guid);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLogger.i(TAG, "onActivityResult called!");
		// Only RESULT_OK from the scanner is acted on; a cancelled scan is just logged.
		switch (resultCode) {
		case RESULT_OK:
			AppLogger.i(TAG, "RESULT_OK!");
			if (requestCode == REQUEST_CODE_QRCODE) {
				Bundle bundle = data.getExtras();
				if (bundle != null && bundle.containsKey("result")) {
					String result = bundle.getString("result", "");
					AppLogger.i(TAG, "result ->" + result);
					if (TextUtils.isEmpty(result)) {
						Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
					} else {
						// A result containing '#' is parsed as a structured QR payload, and a null
						// parse shows the error toast. Any other non-empty text becomes the GUID
						// itself.
						if (result.contains("#")) {
							mTempQrCodeBean = QrCodeBean.generateQRCode(result);
							if (mTempQrCodeBean == null) {
								Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
								mCetDeviceGuid.setText(mTempQrCodeBean.getGuid());
							}
						} else {
							mCetDeviceGuid.setText(result);
						}
					}
				} else {
					AppLogger.i(TAG, "data is null!");
				}
			}
			break;
		case RESULT_CANCELED:
			AppLogger.i(TAG, "RESULT_CANCELED!");
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_device_timezone:
			// The picker lists the labels loaded by queryDictByType and writes the choice into
			// tv_device_timezone; until that query succeeds the list is empty.
			PickerUtils.onSinglePickerTimezone(this, tv_device_timezone, timeZoneList);
			break;
		case R.id.acb_add:
			checkAndAdd();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure with a toast: GUID empty, GUID not exactly
	 * 20 characters, name empty or only whitespace, no time-zone label.
	 */
	private void checkAndAdd() {
		String guid = mCetDeviceGuid.getText().toString();
		String name = mCetDeviceName.getText().toString();
		String timezone = tv_device_timezone.getText().toString();
		if (TextUtils.isEmpty(guid)) {
			Toast.makeText(this, R.string.toast_guid_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		if (guid.length() != 20) {
			Toast.makeText(this, R.string.toast_guid_length, Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
			Toast.makeText(this, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(timezone)) {
			Toast.makeText(this, R.string.toast_timezone_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// Labels must match exactly. If several entries share a label the last one wins, and with
		// no match newTimezone keeps its earlier value.
		for (DictListResponse.DataBean dataBean: dataBeanList) {
			if (dataBean.getLabel().equals(timezone)) {
				newTimezone = dataBean.getDataCode();
			}
		}
		addDeviceOld(guid, name);
	}

	/**
	 * 新增设备,旧版
	 * @param guid
	 * @param name
	 */
	private void addDeviceOld(String guid, String name){
		// paramsMap is shared with queryDictByType, so it is cleared to drop keys such as
		// dataType.
		paramsMap.clear();
		paramsMap.put("device.guid", guid);
		paramsMap.put("device.name", name);
		paramsMap.put("device.newTimezone", newTimezone);
		APIActionOld.addDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
				// This loading view is removed again in each of onSuccess, onError and onFailure.
				addLoad(getString(R.string.pd_add_device));
			}
			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "onSuccess,result->" + result);
				removeLoad();
				BaseResponseModelOld responseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
				// On failure the result field carries a status word that picks the message. A
				// "login" status calls relogin instead of showing a toast, and a non-string result
				// gets the generic failure toast.
				if (!responseModel.isSuccess()) {
					if (responseModel.getResult() instanceof String) {
						String respStr = (String) responseModel.getResult();
						if (TextUtils.isEmpty(respStr)) {
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						} else if ("noexist".equals(respStr)) {
							Toast.makeText(mContext, getString(R.string.toast_add_device_noexist), Toast.LENGTH_SHORT).show();
						} else if ("used".equals(respStr)) {
							Toast.makeText(mContext, getString(R.string.toast_add_device_added), Toast.LENGTH_SHORT).show();
						} else if ("hardidinvalid".equals(respStr)) {
							Toast.makeText(mContext, getString(R.string.toast_add_device_illegal_hardid), Toast.LENGTH_SHORT).show();
						} else if("login".equals(respStr)){
							relogin();
						}else{
							Toast.makeText(mContext, getString(R.string.toast_add_device_fail), Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(mContext, getString(R.string.toast_add_device_fail), Toast.LENGTH_SHORT).show();
					}
				} else {
					// Records that a device was added before deciding on Wi-Fi setup.
					PreferenceUtils.setPrefBoolean(AddDeviceActivityOld.this, "addDevice", true);
					// The result is re-serialised and parsed as DeviceBean because the response
					// model holds it as a generic object.
					DeviceBean deviceBean = JSON.parseObject(JSON.toJSONString(responseModel.getResult()), DeviceBean.class);
					if (null == deviceBean) {
						return;
					}
					// wifiType is captured here so the dialog's button handler can pick a setup
					// screen later.
					boolean isNeedWifi = deviceBean.isWifi();
					int wifiType = deviceBean.getWifiType();
					if (isNeedWifi) {
						// Both dialog buttons finish this screen. setCancelable(false) on the
						// shown dialog stops back presses or outside taps from closing it without
						// a choice.
						new AlertDialog.Builder(mContext).setTitle(R.string.label_input_add_device_success)
								.setMessage(R.string.label_input_add_device_success_tips)
								.setPositiveButton(R.string.label_input_add_device_sure, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										// These extras are passed to whichever setup screen is
										// started.
										Map<String, Object> map = new HashMap<String, Object>();
										map.put("newPlatform", false);
										map.put("addDevice", true);
										//配网

										switch (wifiType) {
											case  1://SmartLink方式配网
												IntentUtil.startActivityAndFinish(mContext, SmartLinkConfigActivityNew.class, map);
												break;
											case  2://EasyLink方式配网
												IntentUtil.startActivityAndFinish(mContext, EasyLinkConfigActivity.class, map);
												break;
											case  3://Esp-Touch方式配网
												IntentUtil.startActivityAndFinish(mContext, EsptouchConfigActivity.class, map);
												break;
											case  6://Esp-BluFi方式配网和Esp-Touch
												IntentUtil.startActivityAndFinish(mContext, EspBluFiAndTouchConfigActivity.class, map);
												break;
											default:
												// Any wifiType other than 1, 2, 3 or 6, such as 0, 4
												// or 5, goes to WiFiConfigActivity.
												IntentUtil.startActivityAndFinish(mContext, WiFiConfigActivity.class, map);  //新配网流程
												break;
										}
									}
								}).setNegativeButton(R.string.label_input_add_device_cancel, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										IntentUtil.startActivityAndFinish(mContext, MainActivityOld.class);
									}
								}).show().setCancelable(false);
					} else {
						Toast.makeText(mContext, getString(R.string.toast_add_device_success), Toast.LENGTH_SHORT).show();
						IntentUtil.startActivityAndFinish(mContext, MainActivityOld.class);
					}
				}

			}
			@Override
			public void onError(Response response, int code, Exception e) {
				AppLogger.i(TAG, "onError called!");
				removeLoad();
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG, "onFailure called!");
				removeLoad();
			}
		});
	}
	/**
	 * 查询帮助参数
	 */
	public void queryDictByType() {
		paramsMap.clear();
		// Asks for the dictionary entries whose type is TIME_ZONE.
		paramsMap.put("dataType", "TIME_ZONE");
		APIAction.queryTimezoneList(mContext, mOkHttpHelper,  paramsMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
			}
			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "onSuccess,result->" + result);
				BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
				// A code of 0 means success; any other code shows the server's message as a toast.
				if (baseResponse.getCode() == 0){
					DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
					// Both lists are cleared and refilled together so their positions stay
					// aligned.
					timeZoneList.clear();
					dataBeanList.clear();
					dataBeanList.addAll(dictListResponse.getData());
					for (DictListResponse.DataBean dataBean: dataBeanList) {
						timeZoneList.add(dataBean.getLabel());
					}
					// Preselects the entry whose code equals the default zone ID. For example, if
					// the entry at index 5 has that code, its label is shown; with no match, index
					// 0 is used.
					int selectedItem = 0;
					String strZoneId = TimeZone.getDefault().getID();
					for (int i = 0; i <dataBeanList.size(); i++){
						if (dataBeanList.get(i).getDataCode().equals(strZoneId)){
							selectedItem = i;
							break;
						}
					}
					tv_device_timezone.setText(timeZoneList.get(selectedItem));
				}else {
					Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onError(Response response, int code, Exception e) {
				AppLogger.i(TAG, "onError called!");
				// A 401 response triggers relogin; other errors are only logged.
				if (response.code() == 401){
					AddDeviceActivityOld.this.relogin();
				}
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG, "onFailure called!");
			}
		});
	}

	/**
	 * Builds a tip image anchored to the given view, here the scan button, and hides the guide
	 * when it is tapped.
	 */
	public void showAddGuideView(View view) {
		ImageView iamgeAdd = new ImageView(mContext);
		iamgeAdd.setImageResource(R.mipmap.img_guide_add);
		iamgeAdd.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		guideViewAdd = GuideView.Builder
				.newInstance(mContext)
				.setTargetView(view)//设置目标View
				.setCustomGuideView(iamgeAdd)
				.setDirction(GuideView.Direction.LEFT_BOTTOM)//设置引导圈排列方式
				.setShape(GuideView.MyShape.RECTANGULAR)// 设置矩形显示区域
				.setBgColor(getResources().getColor(R.color.shadow))//设置背景颜色
				.setRadius(10)
				.setOffset(-50, 50)//设置偏移量,修正
				.setOnclickListener(new GuideView.OnClickCallback() {
					@Override
					public void onClickedGuideView() {
						// guideViewAdd is assigned from build() before show(), so it is already
						// set when a tap reaches this callback.
						guideViewAdd.hide();
					}
				})
				.build();

		guideViewAdd.show();
	}

}
