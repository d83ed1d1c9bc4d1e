/*
 * Shows the probe installation screen: it binds its layout and sets the navigation bar title, and
 * does nothing else in code.
 */
package com.torritro.f.ch.coldStorage.ai;

import android.os.Bundle;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityColdStorageAiProbeInstallBinding;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import androidx.databinding.DataBindingUtil;

public class ColdStorageProbeInstallMethodActivity extends BaseActivity {

    NavigationBar nav_bar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityColdStorageAiProbeInstallBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cold_storage_ai_probe_install);
        nav_bar = binding.navBar;

        // nav_bar must be assigned from the binding before this call, which sets its title.
        initView();
    }
    private void initView() {
        nav_bar.setTitleString("探头安装方法");
    }
}
