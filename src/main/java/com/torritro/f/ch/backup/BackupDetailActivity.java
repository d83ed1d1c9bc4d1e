/*
 * Shows one backup report, passed in as the "data" intent extra, under two tabs: a records list
 * built from the report's id and a settings page built from the whole report object. onCreate
 * reads the extra before initView, which needs it for the title and both fragments.
 * NewTabFragmentPagerAdapter serves pages and tab titles from two parallel lists by position, and
 * the tab layout takes its tabs from that adapter.
 */
package com.torritro.f.ch.backup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.BackupListResponse;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * @description 备份详情
 */
public class BackupDetailActivity extends BaseActivity {
    
    private NavigationBar mNav;
    /**
     * Read from the "data" extra; the caller must supply it, since initView uses it at once.
     */
    private BackupListResponse.DataBean.ListBean backupData;
    public XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;
    private NewTabFragmentPagerAdapter mAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> fragmentTitles = new ArrayList<String>();
    
    
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(backupData.getReportName());
        
        // Fragments and titles are added in matching order, so index 0 is records and index 1 is
        // settings in both lists.
        fragments.clear();
        fragmentTitles.clear();
        fragments.add(BackupReportListFragment.getInstance(backupData.getId()));
        fragmentTitles.add(getString(R.string.backup_records));
        
        fragments.add(BackupSettingFragment.getInstance(backupData));
        fragmentTitles.add(getString(R.string.device_set));
        
        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // ViewPager treats any limit below 1 as 1, so the adjacent page is still kept alive.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(mAdapter);
        
        // Tabs are generated from the adapter's pages and getPageTitle, so the tab layout must be
        // set up after setAdapter.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            
            }
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_detail);
        
        backupData = (BackupListResponse.DataBean.ListBean) getIntent().getSerializableExtra("data");
        
        initView();
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * Keeps the caller's lists by reference and answers count, page and title by index.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private List<String> mFragmentTitleList = new ArrayList<String>();
        
        /**
         * With this constructor the title list stays empty, so getPageTitle has no title to return
         * for any page.
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
            this.mFragmentList = mFragmentList;
        }
        
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> mFragmentTitleList) {
            super(fm);
            this.mFragmentList = mFragmentList;
            this.mFragmentTitleList = mFragmentTitleList;
        }
        
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            // The title list needs an entry at every page position, in the same order as the
            // fragment list.
            return mFragmentTitleList.get(position);
        }
        
        
    }
}
