/*
 * Builds a wallet screen whose toolbar has a menu icon that opens the navigation drawer and a
 * customer-service icon that opens a web address when WeChat is installed and supported. Its body
 * is a view pager fed by a static adapter that shares this fragment's page and title lists, which
 * are filled with two pages after the adapter is attached. For wallet type 5 a tab strip bound to
 * the pager is shown, and for any other type a plain title is shown instead. All wiring happens in
 * initView, which onCreateView calls for each new view.
 */
package com.torritro.f.ch.wallet.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class IncomeAllFragment extends BaseFragment {
    private ImageView iv_menu;
    private ImageView iv_customer_service;
    private TextView tv_wallet_title;
    private TabFragmentPagerAdapter mAdapter;
    private NoScrollViewPager mViewPager;
    private XTabLayout tabLayout;
    /**
     * Shared by reference with the adapter, so filling these lists and calling
     * notifyDataSetChanged updates the pager; titles must match fragments one to one, in order.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public IncomeAllFragment() {
    }

    /**
     * Returns a new fragment with no arguments on every call.
     */
    public static IncomeAllFragment getInstance() {
        return new IncomeAllFragment();
    }

    private void initView(View v) {
        iv_menu = v.findViewById(R.id.iv_menu);
        iv_menu.setVisibility(View.VISIBLE);

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches from the window's root view rather than this fragment's layout; if no
                // view with that id exists, the click does nothing.
                DrawerLayout drawer = v.getRootView().findViewById(R.id.drawer_layout);
                if (drawer != null) {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        tv_wallet_title = v.findViewById(R.id.tv_wallet_title);

        tabLayout = (XTabLayout) v.findViewById(R.id.tabs);

        mViewPager = (NoScrollViewPager) v.findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(0);
        // The adapter is built before the lists are refilled; they are cleared, filled and the
        // adapter notified at the end of initView.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the pager to the page just selected; selected is public, so other code can
                // switch pages through it too.
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        iv_customer_service = v.findViewById(R.id.iv_add);
        iv_customer_service.setImageResource(R.mipmap.ic_customer_service);
        iv_customer_service.setVisibility(View.VISIBLE);
        iv_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when this check passes is an ACTION_VIEW intent started with the service
                // address; otherwise a long toast asks the user to install the WeChat client.
                if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Tabs are only shown for wallet type 5
        if (ApplicationEx.getInstance().getWalletType()==5){
            // The wallet type is read once, when the view is built; both pages are added below
            // whatever the type, and only the tab strip and the title swap visibility.
            tv_wallet_title.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        }else{
            tv_wallet_title.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }
        // Clearing first keeps the lists at exactly two pages when the view is created again,
        // since the lists outlive the view.
        fragments.clear();
        fragmentTitles.clear();
        fragments.add(new MyWalletFragment());
        fragmentTitles.add("赚钱");
        fragments.add(IncomeDealerFragment.getInstance(2));
        fragmentTitles.add("经销商收入");
        mAdapter.notifyDataSetChanged();

    }

    public void selected(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Keeps the caller's lists rather than copies, so changes the owner makes show after
     * notifyDataSetChanged.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<>();

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mFragmentTitleList) {
            super(fm);
            this.fragments = fragments;
            this.mFragmentTitleList = mFragmentTitleList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so the null branch covers the
            // empty list.
            return fragments == null ||
                    fragments.size() == 0 ? null : fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title list directly, so it must hold an entry for every position below
            // getCount.
            return mFragmentTitleList.get(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each new view runs initView again, which rebuilds the adapter and refills the shared
        // lists.
        View view = inflater.inflate(R.layout.fragment_wallet_all, null);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
