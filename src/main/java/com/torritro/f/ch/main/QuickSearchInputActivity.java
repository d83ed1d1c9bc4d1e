/*
 * Takes a device GUID or a waybill number, typed or scanned, and opens QuickSearchListActivity
 * with it under the "guid_orderId" extra. The next button sends the typed text, while a successful
 * scan fills the field and opens the list at once. Unlike the add-device input screen, this one
 * never finishes itself, so going back returns here with the last value still in the field.
 */
package com.torritro.f.ch.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.waybill.QuickSearchListActivity;

import java.util.HashMap;
import java.util.Map;

public class QuickSearchInputActivity extends BaseActivity {
    private NavigationBar mNav;
    /**
     * Request code matched in onActivityResult; a result with any other code is ignored.
     */
    private static final int REQUEST_CODE_QRCODE = 1;
    /**
     * Despite the name, this field takes either a device GUID or a waybill number, and both are
     * sent under the same key.
     */
    private ClearableEditText mCetDeviceGuid;
    private ImageView iv_scan;
    private AppCompatButton acb_next;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_guid_orderid);
        initView();
    }

    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString("快速查询");
        mNav.setBtnRight(-1);
        mCetDeviceGuid = findViewById(R.id.et_guid_orderId);
        iv_scan = findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the add-device input screen, no "from" extra goes to the scanner here.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
            }
        });
        acb_next = findViewById(R.id.acb_next);
        acb_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed; only a completely empty field is stopped with a
                // toast, and anything else, including spaces, is sent on.
                String guid = mCetDeviceGuid.getText().toString();
                if (TextUtils.isEmpty(guid)) {
                    Toast.makeText(mContext, "请输入设备GUID或运单号", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("guid_orderId", guid);
                    IntentUtil.startActivity(mContext, QuickSearchListActivity.class, map);
                }
            }
        });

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
                        QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(qrCode);
                        if (qrCodeBean == null) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                            mCetDeviceGuid.setText(qrCodeBean.getGuid());
                            Map<String, Object> map = new HashMap<>();
                            map.put("guid_orderId", qrCodeBean.getGuid());
                            IntentUtil.startActivity(mContext, QuickSearchListActivity.class, map);
                        }
                    } else {
                        mCetDeviceGuid.setText(qrCode);
                        Map<String, Object> map = new HashMap<>();
                        map.put("guid_orderId", qrCode);
                        IntentUtil.startActivity(mContext, QuickSearchListActivity.class, map);
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }
}
