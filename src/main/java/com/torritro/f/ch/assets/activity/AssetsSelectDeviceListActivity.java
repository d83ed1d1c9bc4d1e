/*
 * Lets the user pick devices to bind to an asset passed in through the intent, then saves that
 * binding on the server. onCreate reads the asset and counts the devices it already has, then
 * initView builds a two-tab pager: the first tab is an AssetsSelectDeviceFragment that runs the
 * searches and holds the selection, and the second is an AssetsSelectedDeviceFragment. The search
 * box, the search icon and the save button all reach the first tab through fragments.get(0), so
 * the order in which initView fills the list matters. Saving puts the chosen device ids into
 * paramsObjectMap, adds the asset id and posts the bind request; a reply code of 0 returns
 * RESULT_OK and closes the page.
 */
package com.torritro.f.ch.assets.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.assets.fragment.AssetsSelectDeviceFragment;
import com.torritro.f.ch.assets.fragment.AssetsSelectedDeviceFragment;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityAssetsSelectDeviceBinding;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.SelectAssetsDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * Description:资产绑定设备页面
 */
public class AssetsSelectDeviceListActivity extends BaseActivity {

    NavigationBar nav_bar;

    ClearableEditText et_query;

    XTabLayout tabLayout;

    NoScrollViewPager mViewPager;

    public TabFragmentPagerAdapter mAdapter;

    ImageView iv_search;

    Button btn_save;

    /**
     * Read from the "assets" extra in onCreate; its id is sent with the bind request.
     */
    public AssetsListResponse.DataBeanX.ListBean assetsBean; //资产信息

    public List<String> fragmentTitles = new ArrayList<>();
    /**
     * Index 0 must stay the AssetsSelectDeviceFragment and index 1 the
     * AssetsSelectedDeviceFragment, because every listener casts fragments.get(0). The pager
     * adapter shares this same list and writes back the fragment instances it actually shows.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Number of devices already bound to the asset, left at 0 when its device list is null; handed
     * to the first tab when it is created.
     */
    public int selectDeviceCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAssetsSelectDeviceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_assets_select_device);
        nav_bar = binding.navBar;
        et_query = binding.etQuery;
        tabLayout = binding.tabs;
        mViewPager = binding.viewpager;
        iv_search = binding.ivSearch;
        btn_save = binding.btnSave;

        // The caller must supply the asset under "assets", because the next line dereferences it.
        assetsBean = (AssetsListResponse.DataBeanX.ListBean) getIntent().getSerializableExtra("assets");
        if (assetsBean.getDeviceList() != null)
            selectDeviceCount = assetsBean.getDeviceList().size();

        // Runs after selectDeviceCount is set, since initView passes that count to the first
        // fragment.
        initView();
    }

    private void initView() {
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of the four listed IME actions, or a hardware Enter key-down, counts as a
                // search. Returning true consumes every editor action, including the ones that do
                // not match.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // The search itself runs in the first tab, which reads the query text from its
                    // host.
                    AssetsSelectDeviceFragment assetsSelectDeviceFragment = (AssetsSelectDeviceFragment) fragments.get(0);
                    assetsSelectDeviceFragment.onQuery(true);

                    // Hides the soft keyboard once the search has been submitted.
                    hintKbTwo();
                }
                return true;
            }
        });

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reruns the query, so the unfiltered list returns. Non-empty
                // edits do not search until they are submitted.
                if (TextUtils.isEmpty(s.toString())) {
                    AssetsSelectDeviceFragment assetsSelectDeviceFragment = (AssetsSelectDeviceFragment) fragments.get(0);
                    assetsSelectDeviceFragment.onQuery(true);
                }
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetsSelectDeviceFragment assetsSelectDeviceFragment = (AssetsSelectDeviceFragment) fragments.get(0);
                assetsSelectDeviceFragment.onQuery(true);
            }
        });

        // Titles and fragments are added in pairs, so the title at position n belongs to the
        // fragment at position n.
        fragmentTitles.add(getString(R.string.select));
        fragments.add(AssetsSelectDeviceFragment.getInstance(selectDeviceCount));

        fragmentTitles.add(getString(R.string.selected));
        fragments.add(new AssetsSelectedDeviceFragment());

        // The adapter keeps references to these same lists, not copies.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //保存绑定设备
                AssetsSelectDeviceFragment assetsSelectDeviceFragment = (AssetsSelectDeviceFragment) fragments.get(0);
                List<SelectAssetsDeviceListResponse.DataBean.ListBean> selectDeviceList = assetsSelectDeviceFragment.getSelectDeviceList();
                // The request is only sent when at least one device is selected; otherwise a toast
                // asks for a selection.
                if (selectDeviceList.size() > 0) {
                    List<Integer> selectDeviceIds = new ArrayList<>();
                    for (SelectAssetsDeviceListResponse.DataBean.ListBean deviceInfo : selectDeviceList) {
                       selectDeviceIds.add(deviceInfo.getDeviceId());
                    }
                    // paramsObjectMap belongs to the base class and may hold keys from earlier
                    // calls, so it is cleared before deviceIdList goes in; deviceAssetsBindDevice
                    // then adds "id".
                    paramsObjectMap.clear();
                    paramsObjectMap.put("deviceIdList", selectDeviceIds);
                    deviceAssetsBindDevice();
                } else
                    Toast.makeText(mContext, R.string.toast_please_select_bind_device, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {//如果开启
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//关闭软键盘
        }
    }

    /**
     * 绑定设备
     */
    public void deviceAssetsBindDevice() {
        // Adds the asset id alongside the deviceIdList already put in the map by the save button,
        // so call this only after that map has been filled.
        paramsObjectMap.put("id", assetsBean.getId());
        APIAction.deviceAssetsBindDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only a 401 leads to a re-login; other errors are just logged.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr,
                        BaseResponse.class);
                // The server's message is shown whether or not the bind succeeded.
                Toast.makeText(AssetsSelectDeviceListActivity.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // Code 0 means success: the caller gets RESULT_OK and the page closes. Any other
                // code leaves the page open.
                if (baseResponse.getCode() == 0) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Replaces only the activity's reference; an adapter that has already been built keeps the
     * list it was given.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    /**
     * Pager adapter over a fragment list owned by the caller; it also writes into that list (see
     * instantiateItem).
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<>();

        /**
         *
         * @param fm 管理器
         * @param fragments fragment数组
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        /**
         *
         * @param fm 管理器
         * @param fragments fragment数组
         * @param titles 每一个fragment的标题
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.mFragmentTitleList = titles;
        }

        @Override
        public int getCount() { //获取fragment的数量
            // A null list yields zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {//获取相应fragment
            // Returns null for a null or empty list; otherwise the position must be a valid index.
            if (fragments == null || fragments.size() == 0)
                return null;
            else
                return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keep the list pointing at the fragment actually shown, which may be a restored one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Because the list is shared with the activity, this write also changes what
            // fragments.get(0) returns there.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the three-argument constructor and need one entry per page; the
            // two-argument constructor leaves this list empty.
            return mFragmentTitleList.get(position);
        }
    }
}
