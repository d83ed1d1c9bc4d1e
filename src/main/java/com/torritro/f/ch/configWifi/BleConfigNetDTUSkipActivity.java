/*
 * Lets the user pick a reason for skipping DTU network setup, sends it to the platform as a log
 * entry, and then closes. If the caller set the addDevice extra, it first opens the add-device
 * page. onCreate copies the views out of the binding and reads mac, guid and addDevice from the
 * launching intent before initView wires the listeners, so those values exist before any click.
 * The reason options write the shared reason field, and the confirm button checks it, builds a
 * DtuLogBean and hands it to uploadDtuLog. Every request outcome except a 401 error ends in skip,
 * so a failed upload still lets the user go on.
 */
package com.torritro.f.ch.configWifi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuSkipBinding;
import com.torritro.f.ch.main.AddDeviceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DtuLogBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 暂时跳过DTU配网：选择跳过原因（没有WiFi、配网失败、其他并填写原因），上报平台后，
 * 添加设备流程中继续进入添加设备页面
 */
public class BleConfigNetDTUSkipActivity extends BaseActivity {
    private static final String TAG = "DTUSkipActivity";

    /**
     * View references copied from the data binding in onCreate; they are null until that copy,
     * which is why initView is called only after it.
     */
    NavigationBar mNav;
    TextView tv_select_reason;
    LinearLayout ll_reason;
    TextView tv_no_wifi;
    TextView tv_config_failed;
    TextView tv_other;
    ContainsEmojiEditText et_reason;
    Button btn_ok;
    TextView tv_config_log;

    private String mac;
    private String guid;
    private boolean addDevice;//添加设备之后的配网操作标识
    /**
     * Stays null until one of the three options is tapped; the confirm button treats null or empty
     * as "nothing chosen".
     */
    private String reason;//选择的跳过原因

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBleConfigNetDtuSkipBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_config_net_dtu_skip);
        mNav = binding.navBar;
        tv_select_reason = binding.tvSelectReason;
        ll_reason = binding.llReason;
        tv_no_wifi = binding.tvNoWifi;
        tv_config_failed = binding.tvConfigFailed;
        tv_other = binding.tvOther;
        et_reason = binding.etReason;
        btn_ok = binding.btnOk;
        tv_config_log = binding.tvConfigLog;

        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        guid = intent.getStringExtra("guid");
        // Defaults to false when the extra is missing, and then skip only returns RESULT_OK and
        // closes, without opening the add-device page.
        addDevice = intent.getBooleanExtra("addDevice", false);
        initView();
    }

    private void initView() {
        HideIMEUtil.wrap(this);
        mNav.setTitleString("暂时跳过");
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_select_reason.setText("请选择跳过配网的原因");
        tv_no_wifi.setText("现场没有WiFi");
        tv_config_failed.setText("配网失败");
        tv_other.setText("其他");
        tv_config_log.setText("设备MAC：" + mac);
        btn_ok.setText(R.string.label_confirm);
        // 选择"其他"时才填写原因
        et_reason.setVisibility(View.GONE);

        // One listener serves all three options and selects only the tapped view, so they behave
        // as a single choice. The reason is the tapped view's own text. For example, tapping 其他
        // selects only tv_other, sets reason to 其他 and shows the text box; tapping 配网失败 afterwards
        // hides the box again.
        View.OnClickListener reasonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_no_wifi.setSelected(v == tv_no_wifi);
                tv_config_failed.setSelected(v == tv_config_failed);
                tv_other.setSelected(v == tv_other);
                reason = ((TextView) v).getText().toString();
                et_reason.setVisibility(v == tv_other ? View.VISIBLE : View.GONE);
            }
        };
        tv_no_wifi.setOnClickListener(reasonListener);
        tv_config_failed.setOnClickListener(reasonListener);
        tv_other.setOnClickListener(reasonListener);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This blocks confirm until an option has been tapped at least once.
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(mContext, "请选择跳过配网的原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                String message = reason;
                // When 其他 is selected, the typed text replaces the option text. Because of the
                // trim, a box holding only spaces counts as empty and shows the 请填写原因 toast.
                if (tv_other.isSelected()) {
                    String other = et_reason.getText().toString().trim();
                    if (TextUtils.isEmpty(other)) {
                        Toast.makeText(mContext, "请填写原因", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    message = other;
                }
                DtuLogBean bean = new DtuLogBean();
                bean.setDeviceGuid(guid);
                bean.setSubUid(0);
                bean.setAccountId(PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0));
                bean.setUsername(mSharedPreferences.getString("username", ""));
                bean.setBusinessType(1);//1表示由app上报
                bean.setLogType(1003);//1003表示跳过配网
                // For example, choosing 配网失败 gives 跳过配网：配网失败, then a newline, then 设备MAC： followed
                // by the mac extra.
                bean.setMessage("跳过配网：" + message + "\n设备MAC：" + mac);
                uploadDtuLog(bean);
            }
        });
    }

    /**
     * Serializes the bean to JSON with Gson and posts it through APIAction. onRequestBefore shows
     * the loading indicator, and each ending callback removes it before deciding where to go.
     */
    private void uploadDtuLog(DtuLogBean bean) {
        String jsonStr = new Gson().toJson(bean);
        APIAction.uploadDtuLog(mContext, mOkHttpHelper, jsonStr, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 goes to relogin and does not call skip, so this page stays open. Any other
                // error code still continues the flow.
                if (response.code() == 401) {
                    relogin();
                } else {
                    skip();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                skip();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String content) {
                AppLogger.i(TAG, "onSuccess,result->" + content);
                removeLoad();
                BaseResponse result = JsonUtils.fromJson(content, BaseResponse.class);
                // A non-zero code only shows the server message. skip runs either way, so a
                // rejected log never holds the user on this page.
                if (result.getCode() != 0) {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                skip();
            }
        });
    }

    /**
     * 跳过配网，添加设备时进入添加设备页面
     */
    private void skip() {
        // In the add-device flow, AddDeviceActivity opens with the guid and configNet set to true.
        // In every case this page returns RESULT_OK and finishes, even when the upload failed.
        if (addDevice) {
            Intent intent = new Intent(mContext, AddDeviceActivity.class);
            intent.putExtra("guid", guid);
            intent.putExtra("configNet", true);
            startActivity(intent);
        }
        setResult(RESULT_OK);
        finish();
    }
}
