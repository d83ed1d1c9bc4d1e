/*
 * Builds a tabbed parameter-settings screen for one device. onCreateView inflates the layout once,
 * and initView connects an empty pager adapter to the tab strip before calling
 * queryParamClassifyDict. That method asks the server for the parameter categories of the device
 * type and matches them against the permission list the caller supplied. On success, one child
 * fragment and one title are added for each allowed match, and the adapter is notified. When no
 * tab qualifies, a no-data text replaces the pager.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;

public class DeviceParamSetFragment extends BaseFragment {

    private XTabLayout tabLayout;
    private NoScrollViewPager mViewPager;
    private TabFragmentPagerAdapter mAdapter;
    private View view;
    private long deviceId;
    private int typeId;

    private List<DevicePermissionResponse.DataBean> permissionList;
    private String guid;
    /**
     * Titles and fragments are parallel lists, so index i of one labels index i of the other. The
     * adapter holds these exact list objects, which is why they are cleared and refilled in place
     * rather than replaced.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TextView tv_no_data;


    /**
     * Packs the arguments into a Bundle so they are still available if the fragment is re-created.
     * The permission list is cast to Serializable, so the list object passed in must implement it
     * or the cast throws.
     */
    public static DeviceParamSetFragment getInstance(long deviceId, int typeId, List<DevicePermissionResponse.DataBean> permissionList, String guid) {
        DeviceParamSetFragment fragment = new DeviceParamSetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", typeId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putString("guid", guid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the four values stored by getInstance. If the fragment is created without
        // those arguments, getArguments() is null here.
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getInt("typeId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        guid = getArguments().getString("guid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept in a field and returned again on later calls. As a result,
        // initView and the network query run only the first time this instance builds its view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_setting, null);
            initView();
        }
        return view;
    }

    private void initView() {
        tabLayout = (XTabLayout) view.findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(0);
        // The adapter starts with empty lists. Pages appear only after the query result fills them
        // and notifyDataSetChanged is called.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        // 使用tabLayout关联viewPager
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Routes every page change through selected so the pager's current item follows
                // the page the user picked.
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // tv_no_data must be looked up before the query is sent, because the success callback
        // toggles its visibility together with the pager's.
        tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);


        queryParamClassifyDict();


    }


    @Override
    public void onPause() {
        super.onPause();
        // Page start and end are recorded in pairs, on resume and on pause, and both must use the
        // same page name.
        MobclickAgent.onPageEnd("参数设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("参数设置");
    }


    public void queryParamClassifyDict() {
        // The shared request map is cleared first so parameters from an earlier request are not
        // sent again.
        paramsMap.clear();
        paramsMap.put("typeId", String.valueOf(typeId));
        paramsMap.put("deviceGuid", guid);
        APIAction.getParamClassifyByType(mContext, mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse base = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code counts as an error. Its message is shown as a toast and the
                // existing tabs are left unchanged.
                if (base.getCode() != 0) {
                    Toast.makeText(mContext, base.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse dictResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    fragments.clear();
                    fragmentTitles.clear();
                    if (permissionList != null) {
                        // Tabs follow the dictionary order returned by the server. A category gets
                        // a tab for every permission entry with the same code that allows viewing
                        // or setting. For example, with dictionary codes [A,
                        // DEVICE_PROBE_PARAM_SETTING], A allowed to view, and the probe code
                        // allowed neither, the result is one tab: A, built with
                        // DeviceOtherSetFragment.
                        for (DictListResponse.DataBean dictBean : dictResponse.getData()) {
                            String dictCode = dictBean.getDataCode();
                            for (DevicePermissionResponse.DataBean permissionBean : permissionList) {
                                if (dictCode.equals(permissionBean.getPermissionCode())) {
                                    if(permissionBean.getViewStatus()==1 || permissionBean.getSetStatus() == 1) {
                                        if ("DEVICE_PROBE_PARAM_SETTING".equals(dictCode)) {
                                            // Only the probe category uses DeviceProbeSetFragment;
                                            // every other category uses DeviceOtherSetFragment.
                                            // Each child receives the category value and that
                                            // permission entry's setStatus.
                                            fragments.add(DeviceProbeSetFragment.getInstance(deviceId, dictBean.getDataValue(), permissionBean.getSetStatus()));
                                        } else {
                                            fragments.add(DeviceOtherSetFragment.getInstance(deviceId, dictBean.getDataValue(), permissionBean.getSetStatus()));
                                        }
                                        fragmentTitles.add(dictBean.getLabel());
                                    }
                                }
                            }
                        }
                    }
                    // The notify call is needed because the lists were changed in place behind the
                    // adapter.
                    mAdapter.notifyDataSetChanged();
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
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only a 401 response triggers relogin; any other error is just logged.
                if (response.code() == 401) {
                    relogin();
                }
            }


        });
    }

    public void selected(int i) {
        mViewPager.setCurrentItem(i);
    }

    /**
     * Pager adapter that reads the enclosing fragment's lists directly without copying them, so it
     * reflects their current contents whenever it is asked.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<String>();

        /**
         * This constructor leaves the title list empty. The enclosing fragment uses the
         * three-argument form so that tabs get labels.
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;

        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list,
                                       List<String> titleList) {
            super(fm);
            this.fragments = list;
            mFragmentTitleList = titleList;
        }


        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only when there are no pages, a case in which getCount already reports
            // 0.
            if (fragments == null || fragments.size() == 0) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Depends on the title list being at least as long as the fragment list.
            return mFragmentTitleList.get(position);
        }
    }
}
