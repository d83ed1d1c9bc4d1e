package com.torritro.f.ch.nfc.activity;

import android.os.Bundle;
import android.view.View;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityNfcBinding;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

/**
 * NFC温度记录仪（2S）页面：导航栏返回，云图标打开云端文件列表
 */
public class NFCActivity extends BaseActivity {
    private NavigationBar mNav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcBinding binding = ActivityNfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mNav = binding.navBar;
        mNav.setBtnLeft(R.drawable.ic_home_as_up_white);
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNav.setTitleString(getString(R.string.nfc_title));
        mNav.setBtnRight(-1);
        binding.ivCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, CloudActivity.class);
            }
        });
    }
}
