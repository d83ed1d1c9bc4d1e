/*
 * Lets the user choose a power-off and a power-on temperature from two-column pickers and sends
 * them on to the NFC parameter screen. The config button checks that both labels parse as numbers
 * and that off is strictly below on. It then starts NfcParamSettingActivity for a result, passing
 * both values and the device type code. A RESULT_OK reply to that request closes this screen, and
 * the skip link goes to the home screen instead.
 */
package com.torritro.f.ch.coolrobot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.coolrobot.nfc.NfcParamSettingActivity;
import com.torritro.f.ch.databinding.ActivityNfcQuickSetOnOffTempBinding;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.TreeMap;

import androidx.databinding.DataBindingUtil;

public class QuickSetOnOffTempActivity extends BaseActivity {

    /**
     * Read from the launching intent's "deviceTypeCode" extra, 0 when absent, and passed through
     * unchanged to the next screen.
     */
    private int deviceTypeCode;
    /**
     * Whole-degree choices for the first picker column, -50 through 80 inclusive, which is 131
     * entries, filled in onCreate.
     */
    private final ArrayList<String> limitTempData = new ArrayList<>();
    /**
     * Single digits 0 to 9 for the second picker column; the picker receives "." as the text
     * placed between the two columns.
     */
    private final ArrayList<String> limitData = new ArrayList<>();

    NavigationBar mNav;

    LinearLayout ll_temp_off;
    TextView tv_temp_off;
    LinearLayout ll_temp_on;
    TextView tv_temp_on;
    AppCompatButton acb_config;
    TextView tv_skip;

    private void initView() {
        mNav.setTitleString(getString(R.string.quick_configuration));
        acb_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Float offTempValue = NumberUtil.toFloatOrNull(tv_temp_off.getText().toString());
                Float onTempValue = NumberUtil.toFloatOrNull(tv_temp_on.getText().toString());
                // A null from either parse stops the flow with an invalid-value toast, so nothing
                // is sent unless both labels hold numbers.
                if(offTempValue == null || onTempValue == null){
                    Toast.makeText(mContext, R.string.invalid_value, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Off must be strictly lower than on: off 5.0 with on 5.0 is rejected, while off
                // 4.5 with on 5.0 passes.
                if(offTempValue >= onTempValue){
                    Toast.makeText(mContext, R.string.toast_off_small_on, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Keys are the extra names the next screen reads; the request code lets
                // onActivityResult recognise this return.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("onTempValue", onTempValue);
                map.put("offTempValue", offTempValue);
                map.put("deviceTypeCode", deviceTypeCode);

                IntentUtil.startActivity(mContext, NfcParamSettingActivity.class, map, true, REQUEST_CODE_SET_TEMP);

            }
        });

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping leaves without sending any temperature values.
                IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
            }
        });
        ll_temp_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers share the same two lists, and each writes its choice into the label
                // that the config handler later parses.
                PickerUtils.onDoublePicker(mActivity, tv_temp_on, limitTempData, limitData, ".", "");
            }
        });
        ll_temp_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDoublePicker(mActivity, tv_temp_off, limitTempData, limitData, ".", "");
            }
        });

    }

    /**
     * Matched in onActivityResult to tell the temperature-setting return apart from other results.
     */
    private static final int REQUEST_CODE_SET_TEMP = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK for the set-temp request closes this screen; a cancel is just logged, so
        // the user stays and can change the values.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_SET_TEMP:
                    finish();
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcQuickSetOnOffTempBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_quick_set_on_off_temp);
        mNav = binding.navBar;

        //开关机温度数据
        ll_temp_off = binding.llTempOff;
        tv_temp_off = binding.tvTempOff;
        ll_temp_on = binding.llTempOn;
        tv_temp_on = binding.tvTempOn;

        acb_config = binding.acbConfig;

        tv_skip = binding.tvSkip;

        Intent intent = getIntent();
        deviceTypeCode = intent.getIntExtra("deviceTypeCode", 0);

        //初始化数据
        for (int i = -50; i <= 80; i++) {
            limitTempData.add(""+i);
        }
        for (int i = 0; i < 10; i++) {
            limitData.add(""+i);
        }
        // Runs after the views are bound, because it attaches listeners to them.
        initView();
    }
}
