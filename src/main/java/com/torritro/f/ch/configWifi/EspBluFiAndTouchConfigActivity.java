/*
 * Reuses the whole EspTouch flow of its parent and swaps in only a different layout, so start,
 * cancel and result handling are inherited unchanged.
 */
package com.torritro.f.ch.configWifi;

import android.view.View;

import com.torritro.f.ch.databinding.ActivityCustomConfigWifiEspBlufiTouchBinding;

/**
 * 乐鑫 BluFi 与 EspTouch 配网页面：WiFi名称、密码和开始按钮与 EspTouch 配网相同。
 * BluFi（经蓝牙配网）所需的乐鑫 BluFi 库不在本工程中，蓝牙配网开关不显示，只用 EspTouch 发送。
 */
public class EspBluFiAndTouchConfigActivity extends EsptouchConfigActivity {

    @Override
    protected void initContentView() {
        // This must fill every field that the parent's initView and setListener use, because
        // onCreate calls them right after this method. A field left unset would be null there.
        ActivityCustomConfigWifiEspBlufiTouchBinding binding = ActivityCustomConfigWifiEspBlufiTouchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mNav = binding.navBar;
        mSsidEditText = binding.etSmartlinkSsid;
        mPasswordEditText = binding.etSmartlinkPwd;
        tv_wifi_tip = binding.tvWifiTip;
        mStartButton = binding.acbStart;
        // The switch is forced off and its row hidden, so the user has no way to pick the
        // Bluetooth path.
        binding.scBleConfig.setChecked(false);
        binding.llBleConfigWifi.setVisibility(View.GONE);
    }
}
