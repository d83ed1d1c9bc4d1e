/*
 * Exposes native methods to a uni-app JS page: each call either answers its callback at once or
 * opens HomeActivity, plainly or for a result. For the refrigerant selection,
 * gotoSelectRefrigerantPage stores the JS callback in a field, and onActivityResult later sends
 * the chosen name through it. That call must therefore come before the result arrives, because
 * onActivityResult invokes whatever callback the field holds.
 */
package com.torritro.f.ch.uniapp;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.log.AppLogger;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UniModule extends io.dcloud.feature.uniapp.common.UniModule {
    public static final String TAG = "CoolModule";

    /**
     * Set by gotoSelectRefrigerantPage and read by onActivityResult; each new call replaces it, so
     * only the latest caller receives the selected name.
     */
    public UniJSCallback callback;

    /**
     * Replaced on every readNfcData call; it is null when the device has no NFC controller.
     */
    public NfcAdapter mDefaultAdapter;   //NFC适配器
    /**
     * Passed to startActivity and matched in onActivityResult, so results from other launches are
     * not forwarded to the callback.
     */
    public static final int REQUEST_CODE_SELECT_REFRIGERANT = 100;

    /**
     * Shows a toast when the device has no NFC adapter. In both branches the callback is then
     * invoked with an empty string, so the JS side always gets a reply.
     */
    @UniJSMethod(uiThread = false)
    public void readNfcData(UniJSCallback callback) {
        AppLogger.e(TAG, "readNfcData worked --");
        mDefaultAdapter = NfcAdapter.getDefaultAdapter(mUniSDKInstance.getContext()); //获取默认的NFC控制器
        if (mDefaultAdapter != null) {
            enableReaderMode();
        } else {
            Toast.makeText(mUniSDKInstance.getContext(), R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
        }
        callback.invokeAndKeepAlive("");
    }

    public void enableReaderMode() {
        Bundle options = new Bundle();
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
    }


    /**
     * Only logs the options; when a callback is given it replies {"code":"success"}, and a null
     * callback leaves nothing but the log line.
     */
    @UniJSMethod(uiThread = true)
    public void writeNfcData(JSONObject options, UniJSCallback callback) {
        AppLogger.e(TAG, "writeNfcData worked --" + options);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "success");
            callback.invokeAndKeepAlive(data);
        }

    }

    @UniJSMethod(uiThread = true)
    public void gotoReportPage() {
        AppLogger.e(TAG, "gotoReportPage worked --");
        IntentUtil.startActivity(mUniSDKInstance.getContext(), HomeActivity.class);
    }

    @UniJSMethod(uiThread = true)
    public void gotoSelectRefrigerantPage(JSONObject options, UniJSCallback callback) {
        AppLogger.e(TAG, "gotoSelectRefrigerantPage worked --" + options);
        this.callback = callback;
        Map<String, Object> params = new HashMap<>();
        // The empty deviceRefList list, the true flag and request code 100 are passed to
        // IntentUtil.startActivity; the selection returns through onActivityResult.
        params.put("deviceRefList", new ArrayList<>());
        IntentUtil.startActivity(mUniSDKInstance.getContext(), HomeActivity.class, params, true, REQUEST_CODE_SELECT_REFRIGERANT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for request 100 is forwarded, so a cancelled selection never
        // calls back. getStringExtra yields null when the refrigerantName extra is absent, and
        // that null is passed on as is.
        if (requestCode == REQUEST_CODE_SELECT_REFRIGERANT && resultCode == Activity.RESULT_OK) {
            AppLogger.e(TAG, "onActivityResult --SELECT_REFRIGERANT");
            String refrigerantName = data.getStringExtra("refrigerantName");
            callback.invokeAndKeepAlive(refrigerantName);
        }
        // Runs for every result, so other request codes still reach the base module.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class MyReaderCallback implements NfcAdapter.ReaderCallback {

        private MyReaderCallback() {
        }

        @Override
        public void onTagDiscovered(Tag tag) {
        }
    }

    @UniJSMethod(uiThread = true)
    public void testAsyncFunc(JSONObject options, UniJSCallback callback) {
        AppLogger.e(TAG, "testAsyncFunc worked --" + options);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "success");
            callback.invokeAndKeepAlive(data);
        }
    }

}
