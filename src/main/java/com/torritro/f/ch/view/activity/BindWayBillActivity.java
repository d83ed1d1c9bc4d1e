/*
 * A screen that binds a courier tracking number to a device guid. onCreate takes the views from
 * data binding, reads hasToken and wires the listeners. Each scan icon opens ScanQRActivity with
 * its own request code, and onActivityResult fills the matching field. The bind button checks both
 * fields, then sends the pair and shows the server's message.
 */
package com.torritro.f.ch.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.databinding.ActivityBindWaybillBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class BindWayBillActivity extends BaseActivity {
    /**
     * The two request codes tell onActivityResult which field the returned scan belongs to.
     */
    private static final int REQUEST_CODE_QRCODE_TRACK_NUMBER = 1001;
    private static final int REQUEST_CODE_QRCODE_GUID = 1002;

    /**
     * Set from the "hasToken" intent extra and read when sending, to choose the context argument.
     */
    private boolean hasToken = false;

    NavigationBar nav_bar;
    ImageView iv_scan_track_number;
    ImageView iv_scan_guid;
    ClearableEditText cet_track_number;
    ClearableEditText cet_guid;
    Button btn_bind;

    /**
     * Sends the tracking number and guid, showing the loading view around the request. The server
     * message is shown for any parsed response, and the fields are left as they are.
     */
    private void bindWayBill(String expressNumber, String deviceGuid) {
        paramsMap.clear();
        paramsMap.put("expressNumber", expressNumber);
        paramsMap.put("deviceGuid", deviceGuid);

        // The context passed is mContext only when the launching intent set hasToken; otherwise
        // null is passed.
        APIAction.bindExpressNumber(hasToken ? mContext : null, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int statusCode, Exception exception) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception exception) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                addLoad();
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // This runs whatever the response code is, so success and rejection both appear
                // only as the server's message.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Trims both fields and checks the tracking number first, so at most one missing-field toast
     * shows at a time.
     */
    private void checkBind() {
        String trackNumber = cet_track_number.getText().toString().trim();
        String guid = cet_guid.getText().toString().trim();

        if (TextUtils.isEmpty(trackNumber)) {
            Toast.makeText(this, R.string.toast_input_track_number, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(guid)) {
            Toast.makeText(this, R.string.toast_input_guid, Toast.LENGTH_SHORT).show();
        } else {
            bindWayBill(trackNumber, guid);
        }
    }

    private void initView() {
        nav_bar.setTitleString(getString(R.string.waybill_quick_bind));

        iv_scan_track_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code lets onActivityResult put this scan into the tracking-number
                // field.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE_TRACK_NUMBER);
            }
        });

        iv_scan_guid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE_GUID);
            }
        });

        btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBind();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled scan leaves both fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_QRCODE_GUID) {
                Bundle bundle = data.getExtras();

                if (bundle != null && bundle.containsKey("result")) {
                    String result = bundle.getString("result", "");
                    AppLogger.i(TAG, "result ->" + result);
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                    } else if (result.contains("#")) {
                        QrCodeBean qrCode = QrCodeBean.generateQRCode(result);
                        if (qrCode == null) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                            cet_guid.setText(qrCode.getGuid());
                        }
                    } else cet_guid.setText(result);
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_CODE_QRCODE_TRACK_NUMBER) {
                Bundle bundle = data.getExtras();

                if (bundle != null && bundle.containsKey("result")) {
                    String result = bundle.getString("result", "");
                    AppLogger.i(TAG, "result ->" + result);
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                    } else {
                        // Tracking numbers are used as scanned, with no parsing.
                        cet_track_number.setText(result);
                    }
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views are copied into fields so that initView and the other methods can
        // use them directly.
        ActivityBindWaybillBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_waybill);
        nav_bar = binding.navBar;
        iv_scan_track_number = binding.ivScanTrackNumber;
        iv_scan_guid = binding.ivScanGuid;
        cet_track_number = binding.cetTrackNumber;
        cet_guid = binding.cetGuid;
        btn_bind = binding.btnBind;

        // Read before initView and defaulting to false, so a launch without the extra sends null
        // as the context.
        hasToken = getIntent().getBooleanExtra("hasToken", false);
        initView();
    }
}
