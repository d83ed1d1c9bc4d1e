/*
 * Shows one device's PLC parameters as tabs, with one tab per parameter group that the list
 * request returns. onCreate unpacks the creation arguments, and onCreateView inflates the layout
 * once and calls initView, which binds the tab strip to the pager and fires getPlcParamList. The
 * fragment and its pager adapter hold the same fragments and fragmentTitles lists by reference, so
 * the request callback only clears and refills them and then notifies the adapter. Each page is a
 * PlcParamSetFragment built from one group's parameter list, and when no group comes back a
 * no-data label replaces the pager.
 */
package com.torritro.f.ch.plc.param;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.PlcParamListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcParamSetGroupFragment extends BaseFragment {

    /**
     * Root view cached across onCreateView calls, so the layout, tab wiring and first request
     * happen only once per fragment instance.
     */
    private View view;
    private TabFragmentPagerAdapter mAdapter;
    private XTabLayout tabLayout;
    private NoScrollViewPager mViewPager;
    private TextView tv_no_data;
    /**
     * Shared with mAdapter and kept index-aligned with fragments: the title at index i labels the
     * page at index i.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private long deviceId;
    private int typeId;
    private List<DevicePermissionResponse.DataBean> permissionList;
    private String guid;
    private int setStatus;

    /**
     * 传人属性，初始化一个Fragment
     */
    public static PlcParamSetGroupFragment getInstance(long deviceId, int shedDimens, List<DevicePermissionResponse.DataBean> permissionList, String guid, int setStatus) {
        // The keys written here must match the keys read back in onCreate; the shedDimens argument
        // is stored under "typeId".
        PlcParamSetGroupFragment fragment = new PlcParamSetGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", shedDimens);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putString("guid", guid);
        bundle.putInt("setStatus", setStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through getInstance; without them
        // getArguments returns null and these reads throw.
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getInt("typeId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        guid = getArguments().getString("guid");
        setStatus = getArguments().getInt("setStatus");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call reuses the cached view, so initView and the parameter request are not
        // repeated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_setting, null);
            initView();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page name must match the one passed to onPageStart so the analytics library can pair the
        // start and end of the visit.
        MobclickAgent.onPageEnd("参数设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("参数设置"); // 统计页面
    }

    private void initView() {
        tabLayout = (XTabLayout) view.findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.viewpager);
        // 预加载的页面数
        mViewPager.setOffscreenPageLimit(0);
        // Built over the still-empty shared lists; the child fragment manager ties the page
        // fragments to this fragment's lifecycle.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        // Tab labels come from the adapter's getPageTitle, so they follow fragmentTitles.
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

        tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);

        // Runs last because the callback touches tv_no_data, mViewPager and mAdapter, which must
        // already be looked up.
        getPlcParamList();
    }

    /**
     * Public so callers can switch tabs in code as well as by swiping.
     */
    public void selected(final int position) {
        mViewPager.setCurrentItem(position);
    }

    public void getPlcParamList() {
        // 获取参数列表
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("readWriteType", "2");
        // onRequestBefore shows the loading indicator, and each of onFailure, onSuccess and
        // onError removes it.
        APIAction.selectPlcParamList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // code 0 ：成功
                BaseResponse baseRes = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message, and the existing pages and titles are
                // left untouched.
                if (baseRes.getCode() != 0) {
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The same JSON is parsed a second time, now into the typed list response.
                    PlcParamListResponse res = JsonUtils.fromJson(result, PlcParamListResponse.class);
                    // Cleared before refilling so that a repeated request replaces the pages
                    // instead of appending duplicates.
                    fragments.clear();
                    fragmentTitles.clear();
                    if (res.getData() != null && res.getData().size() > 0) {
                        List<PlcParamListResponse.DataBean> paramListResponseList = res.getData();
                        for (PlcParamListResponse.DataBean dataBean : paramListResponseList) {
                            String title = dataBean.getGroupName();
                            // Each group gets its own page holding that group's parameter list,
                            // the device id and setStatus.
                            fragments.add(PlcParamSetFragment.getInstance(deviceId, dataBean.getParamList(), setStatus));
                            fragmentTitles.add(title);
                        }
                    }
                    // Called only after both lists are refilled, so the page count and the titles
                    // agree when the adapter re-reads them.
                    mAdapter.notifyDataSetChanged();
                    // With zero groups the pager is hidden and the no-data label is shown instead.
                    if (fragments.size() > 0) {
                        tv_no_data.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int statusCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status triggers relogin; any other error status only drops the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * FragmentPagerAdapter keeps each created page fragment in the fragment manager and reattaches
     * it when its tab is shown again.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;// 每个Fragment对应一个Page
        private List<String> mFragmentTitleList = new ArrayList<>();// 每个Fragment对应一个Title

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return (fragments == null ? 0 : fragments.size());
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments == null || fragments.size() == 0) return null;
            return fragments.get(position);
        }

        /**
         * 获取position对应的title
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Expects the title list to be at least as long as the page list.
            return mFragmentTitleList.get(position);
        }

        /**
         * Tab标题放在外部处理
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mFragmentTitleList) {
            // Keeps the caller's lists by reference, so later changes to them are visible here
            // after notifyDataSetChanged.
            super(fm);
            this.fragments = fragments;
            this.mFragmentTitleList = mFragmentTitleList;
        }

    }

}
