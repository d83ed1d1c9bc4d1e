/*
 * Builds a two-page tabbed screen whose pages are only created once a dictionary query succeeds.
 * onCreateView inflates the layout and wires the header: a menu icon opens the host's drawer, the
 * old-version label switches to MainActivityOld, and a customer-service icon opens a link. The
 * pager adapter is built over the fragments and fragmentTitles lists while they are still empty,
 * and queryTimeZoneDict later refills those same list objects and notifies the adapter. onResume
 * and onPause report page start and end to MobclickAgent.
 */
package com.torritro.f.ch.iot.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;

public class NewsFragment extends BaseFragment {

    private ImageView iv_menu;
    private TextView tv_new_version;
    private TextView tv_old_version;

    private View v_new_version;
    private View v_old_version;

    private XTabLayout tabLayout;
    private NoScrollViewPager mViewPager;
    /**
     * Holds references to the two lists below rather than copies, so they must be refilled in
     * place and never reassigned.
     */
    private TabFragmentPagerAdapter mAdapter;

    /**
     * Read by the adapter at the same index as fragments, so both lists must keep the same length
     * and order.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ImageView iv_customer_service;

    /**
     * Creates the fragment with no arguments Bundle, so the fragment needs no setup data from its
     * caller.
     */
    public static NewsFragment getInstance() {
        return new NewsFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout attributes on the root of the inflated XML that need a parent
        // are not applied.
        View rootView = inflater.inflate(R.layout.fragment_tips_new, null);
        initView(rootView);
        return rootView;
    }

    private void initView(final View rootView) {
        iv_menu = rootView.findViewById(R.id.iv_menu);
        iv_menu.setVisibility(View.VISIBLE);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches from the window's root view because the drawer is in the hosting
                // activity's layout, not this fragment's; if the host has no such view, the tap
                // does nothing.
                DrawerLayout drawerLayout = rootView.getRootView().findViewById(R.id.drawer_layout);
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
        // The new-version label is styled as the selected header (white text, indicator visible)
        // and the old-version label as unselected (light gray, indicator hidden).
        tv_new_version = rootView.findViewById(R.id.tv_new_version);
        tv_new_version.setTextColor(getResources().getColor(R.color.white));
        v_new_version = rootView.findViewById(R.id.v_new_version);
        v_new_version.setVisibility(View.VISIBLE);
        v_old_version = rootView.findViewById(R.id.v_old_version);
        v_old_version.setVisibility(View.INVISIBLE);
        tv_old_version = rootView.findViewById(R.id.tv_old_version);
        tv_old_version.setTextColor(getResources().getColor(R.color.lightgray));
        tv_old_version.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_36));
        tv_old_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the application-wide current index to 0, then starts MainActivityOld and
                // finishes the current activity.
                ApplicationEx.getInstance().setCurrentIndex(0);
                IntentUtil.startActivityAndFinish(getActivity(), MainActivityOld.class);
            }
        });

        tabLayout = rootView.findViewById(R.id.tabs);
        mViewPager = rootView.findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(0);
        // The lists are empty here, so getCount returns 0 and no pages or tabs show until the
        // query succeeds.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        // The tab labels come from the adapter's getPageTitle for each position.
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The generic iv_add view is reused, with its image replaced, as the customer-service
        // button.
        iv_customer_service = rootView.findViewById(R.id.iv_add);
        iv_customer_service.setImageResource(R.mipmap.ic_customer_service);
        iv_customer_service.setVisibility(View.VISIBLE);
        iv_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //客服
                if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {

                    // The link is opened with ACTION_VIEW only when isWXAppInstalledAndSupported
                    // passes; otherwise a long toast is shown and nothing is launched.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID"));
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }

            }
        });
        // The query runs each time the view is created, and its result replaces whatever tabs
        // exist.
        queryTimeZoneDict();
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面结束
        MobclickAgent.onPageEnd("告警设备列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        //页面加载
        MobclickAgent.onPageStart("告警设备列表");
    }

    public void queryTimeZoneDict() {
        // paramsMap is inherited and reused between requests, so it is cleared first to drop keys
        // left by an earlier call.
        paramsMap.clear();
        paramsMap.put("dataType", "SYS_MSG_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {


            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failure is only logged, so on a first load the pager stays empty.
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The reply can come after the fragment has left its activity, when getString
                // would throw.
                if (getActivity() == null) {
                    return;
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A nonzero code is treated as an error: its message is toasted and the existing
                // tabs are left unchanged.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The same JSON text is parsed a second time as DictListResponse to get the
                    // list handed to the system-information page.
                    DictListResponse response1 = JsonUtils.fromJson(result, DictListResponse.class);
                    // Both lists are cleared before refilling, so repeated successes do not stack
                    // tabs; after two successful replies each list still holds 2 entries, with
                    // alarms at index 0 and system information at index 1.
                    getFragments(NewsFragment.this).clear();
                    getFragmentTitles(NewsFragment.this).clear();
                    getFragments(NewsFragment.this).add(new AllAlarmListFragment());
                    getFragmentTitles(NewsFragment.this).add(getString(R.string.alarm_message));
                    getFragments(NewsFragment.this).add(SystemNewsListFragment.getInstance(response1.getData()));
                    getFragmentTitles(NewsFragment.this).add(getString(R.string.system_information));
                    // Without this call, the pager and tabs would keep the stale page count of 0.
                    getAdapter(NewsFragment.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 starts a relogin; any other error code is only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Declared static, so it keeps no reference to the enclosing fragment and gets its pages only
     * through the lists passed in.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * This constructor leaves the title list empty.
         */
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
            return fragments != null && fragments.size() != 0 ? fragments.get(position) : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is looked up by the same position as the fragment in getItem.
            return mFragmentTitleList.get(position);
        }
    }

    public void selected(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Returns the adapter field itself, which onSuccess uses to notify the pager after refilling
     * the lists.
     */
    public static NewsFragment.TabFragmentPagerAdapter getAdapter(NewsFragment newsFragment) {
        return newsFragment.mAdapter;
    }

    /**
     * Returns the fragment's own list rather than a copy, so clear and add in onSuccess change the
     * adapter's data directly.
     */
    public static List getFragments(NewsFragment newFragment) {
        return newFragment.fragments;
    }

    public static List getFragmentTitles(NewsFragment newFragment) {
        return newFragment.fragmentTitles;
    }
}
