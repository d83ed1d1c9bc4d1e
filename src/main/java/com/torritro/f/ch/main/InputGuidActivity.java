/*
 * Takes a device GUID, typed or filled in from a QR scan, checks it with two server calls and
 * opens the matching add-device screen. The next button runs checkGuid, whose reply only sets the
 * online flag passed to getDeviceTypeByGuid. That second call picks the target screen from the
 * response code and the first returned type entry. Both requests share the inherited paramsMap, so
 * each clears it first. The "from" launch extra is forwarded to the scanner and to each
 * AddDeviceActivity or AddDeviceActivityOld start.
 */
package com.torritro.f.ch.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.iot.device.activity.AddDeviceActivityOld;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeByGuidResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class InputGuidActivity extends BaseActivity {
    private NavigationBar mNav;
    /**
     * Request code for the scanner launch; onActivityResult reads a scan only when it returns with
     * this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_QRCODE = 1;
    private ClearableEditText mCetDeviceGuid;
    private AppCompatButton acb_next;
    /**
     * Last parsed payload of a QR code containing "#"; only its GUID is used, to fill the input
     * field.
     */
    private QrCodeBean mTempQrCodeBean;
    /**
     * Value of the "from" launch extra, null when the caller did not set it; it is passed on
     * unchanged and never read for a decision here.
     */
    private String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_guid);
        initView();
        // Reading this after initView is fine, because the listeners that use it only run on later
        // clicks.
        from =  getIntent().getStringExtra("from");
    }

    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_add_device));
        mNav.setBtnRight(R.drawable.ic_scaner);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map  = new HashMap<>();
                map.put("from", from);
                // Passes REQUEST_CODE_QRCODE, the code onActivityResult matches to read the
                // scanned text back.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, map, true, REQUEST_CODE_QRCODE);
            }
        });
        mCetDeviceGuid = findViewById(R.id.et_device_guid);
        acb_next = findViewById(R.id.acb_next);
        acb_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, without trimming, so a field holding only spaces
                // passes the emptiness check and reaches the server.
                String guid = mCetDeviceGuid.getText().toString();
                if (TextUtils.isEmpty(guid)) {
                    Toast.makeText(mContext, R.string.toast_guid_empty, Toast.LENGTH_SHORT).show();
                } else {
                    checkGuid(guid);
                }
            }
        });
    }

    /**
     * 检查guid是否合法
     */
    private void checkGuid(String guid) {
        paramsMap.clear();
        paramsMap.put("guid", guid);
        // Only the success flag of this reply matters: either outcome continues to the type
        // lookup, which decides the route. Network failures and errors only end the loading state
        // and leave the user on this screen.
        APIActionOld.checkGuid(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Paired with removeLoad in each of the three completion callbacks below.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponseModelOld responseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // Example: a GUID the check accepts reaches the lookup with online = true, so a
                // failed or empty lookup falls back to the old add-device flow instead of an error
                // toast.
                if (responseModel.isSuccess()) {
                    getDeviceTypeByGuid(guid, true);
                } else {
                    getDeviceTypeByGuid(guid);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }

    /**
     * Lookup for a GUID the check did not accept: online is false, so a non-zero code shows the
     * server message and closes the screen.
     */
    private void getDeviceTypeByGuid(String guid) {
        getDeviceTypeByGuid(guid, false);
    }

    private void getDeviceTypeByGuid(String guid, boolean online) {
        // Cleared because paramsMap is shared with checkGuid; without this the earlier "guid" key
        // would still be in the map next to "deviceGuid".
        paramsMap.clear();
        paramsMap.put("deviceGuid", guid);
        APIAction.getDeviceTypeByGuid(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse base = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code ends here, and the flow depends only on online; the reply is
                // parsed a second time as DeviceTypeByGuidResponse only when the code is 0.
                if (base.getCode() != 0) {
                    if (online) { // 执行旧的添加设备流程
                        goToAddDeviceOld(guid);
                    } else { // 提示错误
                        Toast.makeText(mContext, base.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    return;
                }
                DeviceTypeByGuidResponse deviceTypeByGuidResponse = JsonUtils.fromJson(result, DeviceTypeByGuidResponse.class);
                if (deviceTypeByGuidResponse.getData() != null && deviceTypeByGuidResponse.getData().size() > 0) {
                    // Only the first entry decides the route. Example: netType 1 with wifiType 8
                    // opens BleConfigNetDTUScanActivity with addDevice = true and no "from" extra;
                    // netType 1 with any other wifiType opens AddDeviceActivity.
                    DeviceTypeByGuidResponse.DataDTO dataDTO = deviceTypeByGuidResponse.getData().get(0);
                    if (dataDTO.getNetType() == 1 && dataDTO.getWifiType() == 8) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("addDevice", true);
                        map.put("guid", guid);
                        IntentUtil.startActivityAndFinish(mContext, BleConfigNetDTUScanActivity.class, map);
                    } else {
                        Intent intent = new Intent(mContext, AddDeviceActivity.class);
                        intent.putExtra("guid", guid);
                        intent.putExtra("from", from);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Code 0 but no entries: an accepted GUID still takes the old flow, while one
                    // the check did not accept goes straight to AddDeviceActivity.
                    if (online) { // 执行旧的添加设备流程
                        goToAddDeviceOld(guid);
                    } else { // 直接进行添加设备流程
                        Intent intent = new Intent(mContext, AddDeviceActivity.class);
                        intent.putExtra("guid", guid);
                        intent.putExtra("from", from);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                // Only HTTP 401 leads to relogin; other error codes are just logged and the screen
                // stays open.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Old add-device route, used when the check accepted the GUID but the type lookup failed or
     * returned no entries; forwards guid and from, then closes this screen.
     */
    private void goToAddDeviceOld(String guid) {
        Intent intent = new Intent(mContext, AddDeviceActivityOld.class);
        intent.putExtra("guid", guid);
        intent.putExtra("from", from);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes this screen on every resume while the "addDevice" preference is true, including
        // when coming back from another screen; the flag is only read here, never reset.
        boolean addDevice = PreferenceUtils.getPrefBoolean(mContext, "addDevice", false);
        if (addDevice) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_QRCODE) {
                Bundle result = data.getExtras();
                if (result == null || !result.containsKey("result")) {
                    AppLogger.i(TAG, "data is null!");
                } else {
                    String qrCode = result.getString("result", "");
                    AppLogger.i(TAG, "result ->" + qrCode);
                    if (TextUtils.isEmpty(qrCode)) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                    } else if (qrCode.contains("#")) {
                        mTempQrCodeBean = QrCodeBean.generateQRCode(qrCode);
                        if (mTempQrCodeBean == null) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                            mCetDeviceGuid.setText(mTempQrCodeBean.getGuid());
                        }
                    } else {
                        mCetDeviceGuid.setText(qrCode);
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }
}
