/*
 * Shows one asset as a tabbed pager. getInstance puts the asset into the arguments, and onCreate
 * reads it back. The first onCreateView builds three tab fragments, then asks for the dictionary
 * of type ASSET_OPRETE_LOG. A code-0 reply adds a fourth tab and connects the adapter, pager and
 * tab bar. The fragments and fragmentTitles lists are shared by initView, the reply handler and
 * the adapter. Setting view back to null makes the next onCreateView inflate again.
 */
package com.torritro.f.ch.assets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.assets.activity.AssetsDetailActivity;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 资产概览
 */
public class AssetsOverviewFragment extends BaseFragment {
    /**
     * Cached root view. The failure and error handlers and a non-zero reply code set it back to
     * null.
     */
    private View view;
    /**
     * Read in onCreate, so onCreateView and every tab fragment built from it depend on onCreate
     * having run first.
     */
    private AssetsListResponse.DataBeanX.ListBean assetsBean;
    /**
     * Parallel to fragmentTitles: the title at index i belongs to the fragment at index i. The
     * adapter is given these same list objects, not copies.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public List<String> fragmentTitles = new ArrayList<String>();
    public ImageView iv_more_action;
    public XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;
    private NewTabFragmentPagerAdapter mAdapter;
    /**
     * Serves pages and titles from two lists that it holds by reference. Titles exist only when it
     * is built with the three-argument constructor, because the two-argument one leaves the title
     * list empty.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private List<String> mFragmentTitleList = new ArrayList<String>();

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitleList) {
            super(fm);
            mFragmentList = fragmentList;
            mFragmentTitleList = fragmentTitleList;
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
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The asset travels in the arguments Bundle under the key "assets", which is the key onCreate
     * reads.
     */
    public static AssetsOverviewFragment getInstance(AssetsListResponse.DataBeanX.ListBean assets){
        AssetsOverviewFragment forecastContentFragment = new AssetsOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("assets",assets);
         forecastContentFragment.setArguments(bundle);
        return forecastContentFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on creation through getInstance; without those arguments, getArguments returns
        // null.
        assetsBean = (AssetsListResponse.DataBeanX.ListBean)getArguments().getSerializable("assets");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused, so tab setup and the dictionary request run only the
        // first time this instance creates its view, or again after the request failed.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_assets_overview, null);
            initView();
            queryTimeZoneDict();
        }
        return view;
    }

    private void initView() {
        // Clearing both lists stops a rebuild after a reset view from repeating tabs. The three
        // fixed tabs always take positions 0 to 2, and the log tab is added later as position 3.
        fragments.clear();
        fragmentTitles.clear();
        //探测数据
        fragments.add(AssetsProbeDataFragment.getInstance(assetsBean));
        fragmentTitles.add(getString(R.string.probe_data));

        //推送定义
        fragments.add(AssetsPushSetFragment.getInstance(assetsBean.getCombId()));
        fragmentTitles.add(getString(R.string.device_detail_push));


        //资产信息
        fragments.add(AssetsInfoFragment.getInstance(assetsBean));
        fragmentTitles.add(getString(R.string.asset_info));

        iv_more_action = view.findViewById(R.id.iv_more_action);
        tabLayout = view.findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.viewpager);

        // 设置更多功能点击事件
        iv_more_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the host is an AssetsDetailActivity; the popup is given the tapped icon.
                AssetsDetailActivity activity = (AssetsDetailActivity)getActivity();
                activity.setPopup(v);
            }
        });
    }

    public void queryTimeZoneDict() {
        // paramsMap is shared through the base class, so it is cleared to drop keys left by
        // earlier requests.
        paramsMap.clear();
        paramsMap.put("dataType", "ASSET_OPRETE_LOG");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i( TAG,"onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i( TAG,"onFailure called!");
                view = null;
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {

                AppLogger.i(TAG, "onSuccess,result->" + response);
                // The reply can come after the fragment has left its activity, when getString and
                // getChildFragmentManager would throw. A fragment the pager only detached keeps its
                // activity and still builds its tabs, as its cached view comes back without a new
                // request.
                if (getActivity() == null) {
                    return;
                }
                // The reply is parsed twice: first as BaseResponse for the code and message, then
                // as DictListResponse for the data.
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if(baseResponse.getCode() != 0){
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    view = null;
                }else{
                    DictListResponse dictListResponse = JsonUtils.fromJson(response, DictListResponse.class);
                    List<DictListResponse.DataBean> dataList = dictListResponse.getData();
                    // Copying into a new list turns a null data field into an empty list, so the
                    // log tab never receives null.
                    List<DictListResponse.DataBean> strLists =new ArrayList<DictListResponse.DataBean>();
                    if(dataList !=null){
                        strLists.addAll(dataList);
                    }

                    //操作日志
                    fragments.add(AssetsLogListFragment.getInstance(assetsBean.getCombId(),strLists));
                    fragmentTitles.add(getString(R.string.tab_operate_log));
                    // The adapter and tabs are set up only after a code-0 reply, so the pager
                    // shows no pages until then. A non-zero code shows a toast, and a failure or
                    // error only logs, leaving the pager empty until the view is created again.
                    mAdapter = new NewTabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);

                    // With four pages and a limit of 3, a user on tab 0 still has pages 1 to 3
                    // kept alive, so no tab is rebuilt when switching.
                    mViewPager.setOffscreenPageLimit(3);

                    mViewPager.setNoScroll(true);
                    mViewPager.setAdapter(mAdapter);
                    // Comes after setAdapter so the tabs are built from the adapter's four pages
                    // and their titles.
                    tabLayout.setupWithViewPager(mViewPager );
                    /** 设置XTabLayout的模式：可滚动*/
                    tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                }
            }

            @Override
            public void onError(Response httpResponse, int responseCode, Exception e) {
                AppLogger.i( TAG,"onError called!");
                view = null;
                // A 401 also starts a new login through relogin; any other error code only resets
                // the view.
                if(httpResponse.code() == 401){
                    relogin();
                }
            }
        });
    }

    public List<String> getFragmentTitles() {
        return fragmentTitles;
    }

    /**
     * Swaps in a new list object. An adapter that already exists keeps the old list, so a later
     * swap does not change the pager.
     */
    public void setFragmentTitles(List<String> fragmentTitles) {
        this.fragmentTitles = fragmentTitles;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Like setFragmentTitles, this replaces only the field; the adapter's page list stays the list
     * it was given.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }
}
