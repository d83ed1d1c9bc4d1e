/*
 * Builds a tabbed pager with one page per PLC parameter group of a device. Once the view is
 * inflated, initView links an XTabLayout to a NoScrollViewPager whose TabFragmentPagerAdapter
 * shares the fragments and fragmentTitles lists with this class, then requests the group list.
 * Each successful response rebuilds both lists together, one PlcRealDataFragment and one tab title
 * per group, and notifies the adapter, switching between the pager and an empty-state text.
 * onResume and onPause report the start and end of the page to the analytics agent.
 */
package com.torritro.f.ch.plc.realData;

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
import com.torritro.f.ch.network.newModel.PlcParamGroupListResponse;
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

public class PlcRealDataGroupFragment extends BaseFragment {

    private NoScrollViewPager mViewPager;
    private View view;
    private XTabLayout tabLayout;
    private TextView tv_no_data;
    private long deviceId;

    /**
     * Parallel lists: fragmentTitles.get(i) is the tab title of fragments.get(i). The adapter
     * holds these same references, so they are cleared and refilled in place, never reassigned.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private TabFragmentPagerAdapter mAdapter;
    private String guid;
    private int typeId;

    private List<DevicePermissionResponse.DataBean> permissionList;

    /**
     * Stores every argument that onCreate reads back. permissionList is cast to Serializable, so
     * the list passed in must be serializable (an ArrayList, for example) or the cast throws.
     */
    public static PlcRealDataGroupFragment getInstance(long deviceId, int typeId, List<DevicePermissionResponse.DataBean> permissionList,String guid) {
        PlcRealDataGroupFragment fragment = new PlcRealDataGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", typeId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putString("guid", guid);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Must run after view is inflated, because every lookup goes through view. It ends by starting
     * the group request, so the adapter already exists when the response arrives.
     */
    private void initView() {
        tabLayout = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(0);
        // getChildFragmentManager is used because the pages are fragments nested inside this one.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        // Tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selected(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tv_no_data = view.findViewById(R.id.tv_no_data);
        getPlcParamGroupList();

    }

    /**
     * Loads the device's groups with deletedFlag false and rebuilds the pager pages from them.
     */
    public void getPlcParamGroupList() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deletedFlag", "false");
        APIAction.selectPlcParamGroupList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String results) {
                AppLogger.i(TAG, "onSuccess,result->" + results);
                removeLoad();

                BaseResponse baseResponseResponse = JsonUtils.fromJson(results, BaseResponse.class);
                // Only code 0 rebuilds the tabs; any other code toasts the server message and
                // keeps the current pages.
                if (baseResponseResponse.getCode() == 0) {
                    PlcParamGroupListResponse plcRealDataListResponse = JsonUtils.fromJson(results, PlcParamGroupListResponse.class);
                    fragments.clear();
                    fragmentTitles.clear();
                    for (PlcParamGroupListResponse.DataDTO dataDTO:plcRealDataListResponse.getData()){
                        String groupName = dataDTO.getGroupName();
                        // Each group id is narrowed with intValue to fit PlcRealDataFragment's int
                        // groupId. Pages follow response order, so two groups give two pages,
                        // titled by their group names.
                        fragments.add(PlcRealDataFragment.getInstance(deviceId, dataDTO.getId().intValue()));
                        fragmentTitles.add(groupName);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (fragments.size() > 0) {
                        tv_no_data.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(mContext, baseResponseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status calls relogin(); other errors only remove the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from getInstance; a fragment created without them fails here.
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getInt("typeId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        guid = getArguments().getString("guid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and initialises only on the first call, so returning to this fragment reuses
        // the existing pages instead of requesting the groups again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_setting, null);
            initView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking, paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("参数设置");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("参数设置");
    }

    /**
     * Moves the pager to the given index; onPageSelected calls it with the page the pager has just
     * selected.
     */
    public void selected(int typeid) {
        mViewPager.setCurrentItem(typeid);
    }

    /**
     * 自定FragmentPagerAdapter
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Same list instance as the owning fragment's, so its changes appear here after
         * notifyDataSetChanged.
         */
        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<>();

        public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> mFragmentTitleList) {
            super(fragmentManager);
            this.fragments = fragments;
            this.mFragmentTitleList = mFragmentTitleList;

        }

        @Override
        public int getCount() {
            // Returns 0 for a null list, so the pager shows no pages until the data arrives.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only for a null or empty list, which getCount reports as 0 pages.
            return fragments == null || fragments.size() == 0 ? null : fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title list at the same index as fragments; with the two-argument
            // constructor this list stays empty.
            return mFragmentTitleList.get(position);
        }

    }
}
