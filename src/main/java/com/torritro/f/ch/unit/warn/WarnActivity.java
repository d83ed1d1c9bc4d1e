/*
 * Alarm screen for a single device: it reads the DeviceBean from the "data" extra, puts its name
 * in the title bar and shows one alarm-list page in the pager. The fragment receives the whole
 * bean rather than just an id.
 */
package com.torritro.f.ch.unit.warn;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.main.MyFragmentPageAdapter;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 老版本告警设备：显示所选设备（extra "data"）的报警列表
 */
public class WarnActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_warn);
        // Must be a DeviceBean under "data"; a missing extra gives null and the next getName call
        // throws.
        DeviceBean deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        NavigationBar nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(deviceBean.getName());

        // Only one page is added here, so no tab strip is linked to the pager.
        List<Fragment> fragments = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();
        fragments.add(WarnListFragmentOld.getInstance(true, deviceBean));
        fragmentTitles.add(getString(R.string.alarm_list));
        NoScrollViewPager viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), fragments, fragmentTitles));
    }
}
