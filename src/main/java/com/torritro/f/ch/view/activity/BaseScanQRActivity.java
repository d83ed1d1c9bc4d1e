/*
 * Turns a scanned QR string into the next step of adding a device, or hands the raw string back to
 * the screen that asked for it. handleResult is the entry point. If the screen was not opened from
 * home with a non-empty from, it returns the text as a RESULT_OK "result" extra. Otherwise it
 * parses an "@" code, a "#" code (through QrCodeBean) or a bare guid and routes it. Routing goes
 * through checkGuid on the old platform, then getDeviceTypeByGuid or getDeviceType on the new one,
 * ending in a config or add-device screen. Each request clears and refills the inherited paramsMap
 * before it is sent.
 */
package com.torritro.f.ch.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.BleConfigNetJsonMDLActivity;
import com.torritro.f.ch.configWifi.BleConfigNetMDLActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.iot.device.activity.AddDeviceActivityOld;
import com.torritro.f.ch.main.AddDeviceActivity;
import com.torritro.f.ch.main.BleScanAddDeviceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeByGuidResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class BaseScanQRActivity extends BaseActivity {
    private static final String TAG = "ScanQRActivity";
    /**
     * When true, handleResult skips all routing and returns the scanned text to the caller as the
     * "result" extra.
     */
    protected boolean configWifi;
    /**
     * Request code that toNFCConfirm uses when it opens the system NFC settings, so the caller can
     * match the return in onActivityResult.
     */
    protected static final int REQUEST_CODE_NFC = 103;

    /**
     * Forwarded as the "from" extra to the add-device screens. It must be non-empty, together with
     * fromHome, for handleResult to route at all.
     */
    protected String from;
    protected boolean fromHome;

    public static final String SCAN_RESULT = "scanResult";

    /**
     * Asks the old platform about guid, showing the loading view around the request. A response
     * whose isSuccess is true opens the old add screen. Otherwise the new platform is asked: by
     * guid alone when typeCode is empty, or by type code with machine code "0000". Errors and
     * failures only remove the loading view and leave this screen open.
     */
    private void checkGuid(final String guid,final String typeCode) {
        // Cleared first so keys from an earlier request on the shared map are not sent again.
        paramsMap.clear();
        paramsMap.put("guid", guid);

        AppLogger.i(TAG, "checkGuid guid=" + guid);
        AppLogger.i(TAG,"typeCode="+typeCode);

        APIActionOld.checkGuid(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int statusCode, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }

            @Override
            public void onFailure(Request request, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, final String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();

                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!baseResponseModel.isSuccess()) {
                    //新逻辑
                    if (TextUtils.isEmpty(typeCode)){
                        //先根据guid获取设备类型，在进行处理
                        getDeviceTypeByGuid(guid);
                    }else {
                        // The machine code is read only when guid is empty, and here guid is the
                        // scanned value, so "0000" does not reach a config screen on this path.
                        getDeviceType(guid,typeCode,"0000");
                    }
                } else {
                    //老逻辑
                    goToAddDeviceOld(guid);
                }
            }
        });
    }

    /**
     * 获取设备入网信息
     * @param guid
     * @param typeCode
     * @param machineCode
     */
    private void getDeviceType(final String guid, final String typeCode,final String machineCode) {
        // All shown callers use this overload, so the old-platform fallback in the four-argument
        // form is off for them.
        getDeviceType(guid,typeCode,machineCode,false);
    }

    /**
     * Looks up the network info for a device type on the new platform. With an empty guid it picks
     * a config screen from netType and wifiType. With a guid it opens either the DTU BLE screen or
     * AddDeviceActivity.
     */
    private void getDeviceType(final String guid, final String typeCode,final String machineCode,final boolean needQuerysOld) {
        // typeCode is read as hex and sent in decimal: "9031" becomes 36913. Non-hex text throws
        // NumberFormatException here, before any request is made, which lets handleResult catch
        // it.
        long typeCodeLong = Long.parseLong(typeCode, 16);

        paramsMap.clear();
        paramsMap.put("deviceTypeCode", String.valueOf(typeCodeLong));

        APIAction.getDeviceNetInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int statusCode, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + httpResponse.code());

                // Only a 401 leads to relogin. Other errors and failures just log, with no loading
                // view and no finish, so the user stays on this screen.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code falls back to the old add screen only when needQuerysOld is set
                // and a guid exists. Otherwise the server message is shown and the screen closes.
                if (baseResponse.getCode() != 0) {
                    //判断是否要判断老平台，新平台不满足的情况，在添加
                    if (needQuerysOld && !TextUtils.isEmpty(guid)){
                        goToAddDeviceOld(guid);
                    }else {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    DeviceTypeResponse deviceTypeResponse = JsonUtils.fromJson(result,DeviceTypeResponse.class);
                    DeviceTypeResponse.DataBean dataBean = deviceTypeResponse.getData();

                    // An empty guid means the request came from an "@" code, where handleResult
                    // passes null and the device still has to be put on the network.
                    if (TextUtils.isEmpty(guid)) {
                        if (dataBean.getNetType() == 1) {//wifi扫码添加
                            int wifiType = dataBean.getWifiType();

                            // The same four extras go to whichever config screen is chosen.
                            // newPlatform marks that the type came from this lookup.
                            Map<String, Object> map = new HashMap<>();
                            map.put("addDevice", true);
                            map.put("machineCode", machineCode);
                            map.put("typeName", dataBean.getTypeName());
                            map.put("newPlatform", true);
                            // wifiType picks the config screen. Values 1, 2, 3, 5 and 6 have their
                            // own screens, and any other value, 8 included, falls to
                            // WiFiConfigActivity.
                            switch (wifiType) {
                                case 1:
                                    IntentUtil.startActivityAndFinish(mContext, SmartLinkConfigActivityNew.class, map);
                                    break;
                                case 2:
                                    IntentUtil.startActivityAndFinish(mContext, EasyLinkConfigActivity.class, map);
                                    break;
                                case 3://乐鑫的EspTouch配网
                                    IntentUtil.startActivityAndFinish(mContext, EsptouchConfigActivity.class, map);
                                    break;
                                case 5://低功耗蓝牙
                                    IntentUtil.startActivityAndFinish(mContext, BleConfigNetActivity.class, map);
                                    break;
                                case 6://乐鑫的BluFi配网
                                    IntentUtil.startActivityAndFinish(mContext, EspBluFiAndTouchConfigActivity.class, map);
                                    break;
                                default:
                                    IntentUtil.startActivityAndFinish(mContext, WiFiConfigActivity.class, map);
                                    break;
                            }
                        } else if (dataBean.getNetType() == 2) {//蓝牙扫码添加
                            Map<String, Object> map = new HashMap<>();
                            map.put("addDevice", true);
                            map.put("machineCode", machineCode);
                            map.put("typeName", dataBean.getTypeName());
                            map.put("newPlatform", true);
                            IntentUtil.startActivityAndFinish(mContext, BleScanAddDeviceActivity.class, map);
                        } else {
                            Toast.makeText(mContext,R.string.toast_device_type_no_support_scan_add,Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // With a known guid, netType 1 plus wifiType 8 goes to the DTU BLE config.
                        // Every other combination opens the regular add screen.
                        if(dataBean.getNetType()==1&&dataBean.getWifiType()==8){
                            goToBleConfigNetDTU(guid);
                        }else {
                            Intent intent = new Intent(mContext, AddDeviceActivity.class);
                            intent.putExtra("guid", guid);
                            intent.putExtra("from", from);
                            startActivity(intent);

                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Resolves a bare guid to its device type on the new platform. Only the first entry of the
     * returned list is used. A null or empty list still opens AddDeviceActivity with the guid.
     */
    private void getDeviceTypeByGuid(final String guid) {
        paramsMap.clear();
        paramsMap.put("deviceGuid", guid);

        APIAction.getDeviceTypeByGuid(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int statusCode, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + httpResponse.code());

                // As in getDeviceType, only 401 is acted on. Other errors keep the screen open
                // without feedback.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message and closes the screen, with no fallback
                // to the old platform.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    DeviceTypeByGuidResponse deviceTypeByGuidResponse = JsonUtils.fromJson(result, DeviceTypeByGuidResponse.class);
                    if (deviceTypeByGuidResponse.getData() != null && deviceTypeByGuidResponse.getData().size() > 0) {
                        DeviceTypeByGuidResponse.DataDTO dataDTO = deviceTypeByGuidResponse.getData().get(0);
                        // netType 1 with wifiType 8 selects the DTU BLE config, the same rule
                        // getDeviceType applies when a guid is present.
                        if(dataDTO.getNetType()==1&&dataDTO.getWifiType()==8){
                            goToBleConfigNetDTU(guid);
                        }else {
                            Intent intent = new Intent(mContext, AddDeviceActivity.class);
                            intent.putExtra("guid", guid);
                            intent.putExtra("from", from);
                            startActivity(intent);

                            finish();
                        }
                    } else {
                        // An empty type list gives the same AddDeviceActivity launch as the
                        // non-DTU case above.
                        Intent intent = new Intent(mContext, AddDeviceActivity.class);
                        intent.putExtra("guid", guid);
                        intent.putExtra("from", from);
                        startActivity(intent);

                        finish();
                    }
                }
            }
        });
    }

    /**
     * Opens the old-platform add screen with guid and from, then finishes so back does not return
     * to the scanner.
     */
    private void goToAddDeviceOld(final String guid){
        Intent intent = new Intent(mContext, AddDeviceActivityOld.class);
        intent.putExtra("guid", guid);
        intent.putExtra("from", from);
        startActivity(intent);

        finish();
    }

    /**
     * Static so any activity can prompt to switch NFC on. Confirming opens the system NFC settings
     * for a result with REQUEST_CODE_NFC. Cancel only dismisses the dialog.
     */
    public static void toNFCConfirm(final Activity activity) {

        new AlertDialog.Builder(activity).setTitle(R.string.dialog_tip).setMessage(R.string.nfc_start_tips).setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                activity.startActivityForResult(intent, REQUEST_CODE_NFC);
            }
        }).setNegativeButton(R.string.cancel, null).show();


    }

    /**
     * Resolves a content Uri to a file path through the media DATA column. If the query gives no
     * cursor, the Uri's own path is returned. No rows or no such column gives null. The cursor is
     * closed once read.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        String data;
        if (cursor == null) {
            data = uri.getPath();
        } else {
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            data = (cursor.moveToFirst() && index >= 0) ? cursor.getString(index) : null;
            cursor.close();
        }
        return data;
    }

    /**
     * Starts the DTU BLE scan screen with addDevice set and the guid, using
     * IntentUtil.startActivityAndFinish.
     */
    public void goToBleConfigNetDTU(String guid) {
        Map<String, Object> map = new HashMap<>();
        map.put("addDevice", true);
        map.put("guid", guid);
        IntentUtil.startActivityAndFinish(mContext, BleConfigNetDTUScanActivity.class, map);
    }

    /**
     * Entry point for a decoded QR string; every scanning subclass hands its text here.
     */
    public void handleResult(String result) {
        // Empty text is an error in every mode, checked before configWifi.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(mContext, getString(R.string.toast_qr_code_error), Toast.LENGTH_SHORT).show();

            finish();
        } else if (configWifi) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);

            finish();
        } else if (!TextUtils.isEmpty(from) && fromHome) {
            // "@" form: everything after the first "@" must be at least 8 characters. For
            // "X@1A2B3C4D", typeCode is "1A2B" (sent as 6699) and productType is "3C4D", passed on
            // as the machine code.
            if (result.contains("@") && result.length() > 8) {
                String mac = result.substring(result.indexOf("@") + 1);
                // A too-short tail returns silently: no toast and no finish, so the scanner stays
                // open.
                if (mac.length() < 8) return;
                String typeCode = mac.substring(0, 4);
                // Type codes 9031 and 9038 go straight to the MDL BLE config without finishing
                // this screen.
                if (typeCode.equals("9031") || typeCode.equals("9038"))
                    IntentUtil.startActivity(mContext, BleConfigNetMDLActivity.class);
                else {
                    String productType = mac.substring(4, 8);
                    // The catch covers only the hex parse inside getDeviceType, which runs
                    // synchronously before the request.
                    try {
                        getDeviceType(null, typeCode, productType);
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            } else {
                if (result.contains("#")) {
                    // "#" form: QrCodeBean splits it into guid and type, and a null result means
                    // the text could not be parsed.
                    QrCodeBean qrCode = QrCodeBean.generateQRCode(result);
                    if (qrCode == null) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        String guidString = qrCode.getGuid();
                        String typeCode = qrCode.getType();
                        if (typeCode.equals("9031") || typeCode.equals("9038"))
                            IntentUtil.startActivity(mContext, BleConfigNetMDLActivity.class);
                        else if (typeCode.equals("9042") || typeCode.equals("6010")) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("typeCode", typeCode);
                            IntentUtil.startActivity(mContext, BleConfigNetJsonMDLActivity.class, map);
                        } else {
                            // A guid longer than 20 characters is rejected. Shorter ones are
                            // checked together with their type code.
                            if (guidString.length() > 20) {
                                Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                finish();
                            } else
                                checkGuid(guidString,typeCode);
                        }
                    }
                } else {
                    //如果都不满足，需要判断result的大小
                    if (result.length() > 20) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Plain text of up to 20 characters is taken as a guid with no type code.
                        // If the old platform does not confirm it, the device type is then looked
                        // up by guid.
                        checkGuid(result,null);
                    }
                }
            }
        } else {
            // Not opened from home, or from is empty: the scan is returned unchanged, as in
            // configWifi mode.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    }
}
