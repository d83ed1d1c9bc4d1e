/*
 * Screen for one project: it reads the project from the intent, shows its name in the navigation
 * bar and pages between a device list and an alarm-device list. Both fragments get the project id;
 * their titles are added in the same order, and the pager plus tab strip are wired once in
 * onCreate.
 */
package com.torritro.f.ch.unit.project;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.ProjectBean;
import com.torritro.f.ch.main.MyFragmentPageAdapter;
import com.torritro.f.ch.unit.device.DeviceListFragmentOld;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.unit.warn.WarnDeviceListFragment;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 老版本项目详情：所选项目（extra "data"）的设备列表与报警设备列表
 */
public class ProjectDetailActivityOld extends BaseActivity {
    /**
     * Filled in step with fragmentTitles, so index i of both lists describes the same page.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> fragmentTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_new);
        // The "data" extra must be a ProjectBean; if it is absent the value is null and the
        // getName call below throws.
        ProjectBean projectBean = (ProjectBean) getIntent().getSerializableExtra("data");
        NavigationBar nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(projectBean.getName());

        // 嵌在本页时两个列表都不带标题栏（showTitle false）
        fragments.add(DeviceListFragmentOld.getInstance(projectBean.getId(), false, false));
        fragmentTitles.add(getString(R.string.tab_device));
        fragments.add(WarnDeviceListFragment.getInstance(projectBean.getId(), false, false));
        fragmentTitles.add(getString(R.string.alarm));

        // Hidden unconditionally, since this screen always has two pages to show.
        findViewById(R.id.tv_no_data).setVisibility(View.GONE);
        NoScrollViewPager viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), fragments, fragmentTitles));
        XTabLayout tabLayout = (XTabLayout) findViewById(R.id.tabs);
        // Runs after setAdapter, so the pager already has its pages when the tabs are linked to
        // it.
        tabLayout.setupWithViewPager(viewPager);
    }
}
