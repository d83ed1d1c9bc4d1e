/*
 * Shows the details of one device, passed in the launching intent, as a pager of nine tabbed
 * pages, and lets the user delete that device or open its recharge screen. onCreate saves the
 * device's VIP and authority levels to preferences, builds the pages and sets up the navigation
 * bar for the requested tab. Every later page change, whether from a swipe, a tab tap or a pick in
 * the grid popup, goes through selected, which swaps the navigation bar buttons. The delete and
 * service-fee requests both refill the inherited paramsMap and react to the server's string result
 * codes.
 */
package com.torritro.f.ch.unit.device;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ServiceFeeVosBean;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.device.recharge.activity.RechargeActivityOld;
import com.torritro.f.ch.unit.location.AllLocationFragmentOld;
import com.torritro.f.ch.unit.warn.WarnListFragmentOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.coldstorage.AssignDeviceActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import androidx.fragment.app.FragmentPagerAdapter;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class DeviceDetailActivityOld extends BaseActivity {

    /**
     * Page fragments in tab order; an index here is the page index that selected, onResume and the
     * popup use, and it must line up with fragmentTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, one per entry in fragments at the same index; the pager adapter and the tab
     * popup both read this same list.
     */
    private List<String> fragmentTitles = new ArrayList<>();

    public NoScrollViewPager mViewPager;
    private NewTabFragmentPagerAdapter mAdapter;
    public XTabLayout tabLayout;

    private NavigationBar mNav;

    /**
     * Device shown on every page, read from the "data" extra in onCreate and used by every page
     * and request.
     */
    private DeviceBean deviceBean;

    /**
     * Popup built by the latest showTabPopup call; its item click handler reads this field to
     * dismiss it.
     */
    private QMUIPopup popupTab;
    private CommonRecycleAdapter<String> commonRecycleAdapter;

    /**
     * Optional lucky-draw button and its close button, shown only when the "status_prize"
     * preference is true.
     */
    private ImageView iv_luck;
    private ImageView iv_close;

    private ImageView iv_tab_more;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        // Nothing checks for a missing "data" extra, so the activity needs a DeviceBean under that
        // key before anything below can run.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        // commit writes synchronously, so these three values are already stored when initView
        // creates the pages below.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isVip", deviceBean.isVip());
        editor.putInt("vipLevel", deviceBean.getVipLevel());
        editor.putInt("authLevel", deviceBean.getAuthLevel());
        editor.commit();

        initView();
        // selected only sets up the navigation bar for this index; the page itself is moved in
        // onResume, and only for some indexes.
        int selectIndex = getIntent().getIntExtra("select", 0);
        selected(selectIndex);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on every resume, including the first one right after onCreate, so returning to this
     * screen jumps back to the requested page each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        int selectIndex = getIntent().getIntExtra("select", 0);
        // Only indexes 5, 7 and 8 move the pager; with the page order built in initView these are
        // the recharge, energy and map pages, while other values leave the first page showing.
        if (selectIndex == 5 || selectIndex == 7 || selectIndex ==8) {
            mViewPager.setCurrentItem(selectIndex);
        }
    }

    /**
     * Sets the navigation bar buttons for the page at index; it is called from onCreate and from
     * the pager's page-change listener.
     */
    public void selected(int index) {
        // The data page (index 1) gets a print icon on the right button and passes -1 for the
        // delete image instead of a drawable.
        if (index == 1) {
            mNav.setBtnRight(R.drawable.ic_print);
            mNav.setImageDelete(-1);
        } else if(index == 0){
            mNav.setImageDelete(R.drawable.ic_vector_delete);
            mNav.setDeleteClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion needs confirmation; only the positive button sends the request, and
                    // cancel just closes the dialog.
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.delete_device)
                            .content(R.string.content_delete_device)
                            .positiveText(R.string.done)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    doDelete(String.valueOf(deviceBean.getId()));
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .show();
                }
            });

        }else {
            // Every other page clears the right button and its listener and gets the same delete
            // handler as index 0.
            mNav.setBtnRight(-1);
            mNav.setRightClickListener(null);
            mNav.setImageDelete(R.drawable.ic_vector_delete);
            mNav.setDeleteClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.delete_device)
                            .content(R.string.content_delete_device)
                            .positiveText(R.string.done)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    doDelete(String.valueOf(deviceBean.getId()));
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .show();
                }
            });

        }
    }



    /**
     * Sends the delete request for deviceId; a loading indicator is shown before the request and
     * removed on every outcome.
     */
    private void doDelete(String deviceId) {
        // paramsMap is an inherited map that other requests also fill, so it is cleared to drop
        // keys left from an earlier call.
        paramsMap.clear();
        paramsMap.put("device.id", deviceId);
        APIActionOld.deleteDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();

            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // On failure the server's result is read as a code only when it is a String; any
                // other type, including null, shows nothing.
                if (!baseResponseModel.isSuccess()) {
                    Object o = baseResponseModel.getResult();
                    String res = "";
                    // Empty string and unknown codes show the generic server error, "login"
                    // triggers relogin, and "noauthority" and "notsupport" get their own messages.
                    if (o instanceof String) {
                        res = (String) o;
                        if (TextUtils.isEmpty(res)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }else if ("login".equals(res)) {
                            relogin();
                        }else if ("noauthority".equals(res)) {
                            Toast.makeText(mContext, R.string.toast_rename_no_authority, Toast.LENGTH_SHORT).show();
                        }else if ("notsupport".equals(res)) {
                            Toast.makeText(mContext, R.string.device_delete_not_support, Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Sets the "addDevice" preference to true on success, marking that the device
                    // list has changed.
                    PreferenceUtils.setPrefBoolean(mContext, "addDevice", true);
                    Toast.makeText(mContext, R.string.device_delete_success,Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, MainActivityOld.class);
                    // CLEAR_TOP removes any activities above an existing main screen in the task,
                    // and finish removes this screen too, so back does not return to the deleted
                    // device.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Pager adapter that serves fragments and titles from the lists it is given; it keeps the
     * caller's list references, so later changes to those lists show through.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private List<String> mFragmentTitleList = new ArrayList<String>();

        /**
         * With this constructor the title list stays empty, so getPageTitle would fail for any
         * position.
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragmentList = fragmentList;
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitleList) {
            super(fm);
            this.mFragmentList = fragmentList;
            this.mFragmentTitleList = fragmentTitleList;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * Reads the title at the same position as the fragment, so both lists need one entry per
         * page.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }


    /**
     * 初始化界面控件   导航条、标签页
     */
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.device_info));
        //share
        mNav.setImageShare(R.mipmap.ic_device_share);
        // Opens the device assignment screen with this device's id and name as parameters.
        mNav.setImageShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("deviceId", String.valueOf(deviceBean.getId()));
                params.put("deviceName", deviceBean.getName());
                IntentUtil.startActivity(mContext, AssignDeviceActivity.class, params);
            }
        });
        iv_luck = (ImageView) findViewById(R.id.iv_luck);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        // Tapping the lucky button fetches the service fee list and, on success, opens the
        // recharge screen.
        iv_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceFeeList();
            }
        });
        // Closing hides both buttons for this screen only; the "status_prize" preference is left
        // unchanged.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_luck.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
            }
        });

        // When the preference is false or missing, the two buttons keep the visibility set in the
        // layout.
        boolean isShowBtn = PreferenceUtils.getPrefBoolean(mContext, "status_prize", false);
        if(isShowBtn) {
            iv_luck.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
        }
        iv_tab_more = (ImageView) findViewById(R.id.iv_tab_more);
        iv_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabPopup();
            }
        });

        // Clearing both lists stops pages or titles from being added twice if this method runs
        // again.
        fragments.clear();
        fragmentTitles.clear();

        // The add order fixes the page indexes: device 0, data 1, chart 2, alarms 3, push 4,
        // recharge 5, config 6, energy 7, map 8.
        fragments.add(DeviceDetailFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.tab_device));

        fragments.add(DataPageFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.chartdata));

        fragments.add(ChartPageFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.chart));

        fragments.add(WarnListFragmentOld.getInstance(false, deviceBean));
        fragmentTitles.add(getString(R.string.alarm_list));

        fragments.add(DevPushSetFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.device_detail_push));

        fragments.add(DevServiceFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.btn_recharge));

        /* 根据版本获取不同的参数设置:*/
        if(deviceBean.getTypeCode() != null){
            // Picks the config page by type code: a typeCode of 40000 gets DevSetFragmentOld,
            // while 100 or a null type code gets DevSetFragmentHtml.
            if (deviceBean.getTypeCode() >= 32768) {
                fragments.add(DevSetFragmentOld.getInstance(deviceBean));
            }else {
                fragments.add(DevSetFragmentHtml.getInstance(deviceBean));
            }
        }else {
            fragments.add(DevSetFragmentHtml.getInstance(deviceBean));
        }
        // One title is added after the branch, whichever fragment was chosen, so both lists reach
        // nine entries.
        fragmentTitles.add(getString(R.string.logger_config_parameter));

        fragments.add(DevEnergyFragment.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.devicedetail_energy));

        fragments.add(AllLocationFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.devicedetail_map));

        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // ViewPager treats any limit below 1 as 1, so the pages next to the current one are still
        // kept alive.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(mAdapter);
        // The tab layout takes its labels from the adapter's page titles; scrollable mode lets all
        // nine tabs fit in one row.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the navigation bar in step with the page whenever the current page
                // changes, whether from a swipe, a tab tap or the popup.
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 选择 Tab
     */
    private void showTabPopup(){

        // Builds a new popup each time it is called, with a four-column grid listing every tab
        // title.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcv_data = (RecyclerView) popupView.findViewById(R.id.rcv_data);
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(mContext, 4);
        rcv_data.setLayoutManager(recyclerViewLayoutManager);
        // The adapter gets fragmentTitles itself, so each grid position matches a page index.
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext,R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(final ViewHolderRecycle holder, final String data) {
                holder.setText(R.id.tv_name, data);
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's position equals its index in fragmentTitles, which is also
                        // its page index in the pager.
                        mViewPager.setCurrentItem(holder.getPosition());
                        popupTab.dismiss();
                    }
                });
            }
        };
        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcv_data.setAdapter(commonRecycleAdapter);

        popupView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        popupTab = new QMUIPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupTab.view(popupView);
        popupTab.preferredDirection(1);
        // Touches outside do not close the popup; in this code only picking an item dismisses it.
        popupTab.dismissIfOutsideTouch(false);
        popupTab.show(iv_tab_more);
    }


    /**
     * 获取服务费列表
     */
    private void getServiceFeeList() {
        // Clears the shared paramsMap first, then sends the device's guid and sub-id to request
        // its service fee list.
        paramsMap.clear();
        paramsMap.put("deviceGuid",deviceBean.getGuid());
        paramsMap.put("deviceSubid",String.valueOf(deviceBean.getSubuid()));
        // Unlike doDelete, these callbacks show no loading indicator and only log errors and
        // failures.
        APIActionOld.getServiceFeeListNew(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // Failure codes are handled only when the result is a String; "login" opens the
                // login screen, and an empty or any other code shows the generic server error.
                if (!baseResponseModel.isSuccess()) {
                    Object o = baseResponseModel.getResult();
                    String res = "";
                    if (o instanceof String) {
                        res = (String) o;
                        if (TextUtils.isEmpty(res)) {
                            Toast.makeText(mContext, mContext.getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }else if ("login".equals(res)) {
                            Intent intent = new Intent(mContext, LoginActivityNew.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        }else{
                            Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The untyped result is turned back into JSON text and parsed again with a
                    // Gson TypeToken type, so the list holds ServiceFeeVosBean objects rather than
                    // generic maps.
                    Type listType = new TypeToken<List<ServiceFeeVosBean>>(){}.getType();
                    List<ServiceFeeVosBean> serviceFeeVosBeans = (List<ServiceFeeVosBean>) com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(baseResponseModel.getResult()),listType);
                    // A null parse result ends here silently, with no message and no recharge
                    // screen.
                    if (serviceFeeVosBeans == null){
                        return;
                    }
                    // The recharge screen gets the device, its current service type and the parsed
                    // fee list; the list is cast to Serializable so it can travel as an intent
                    // extra.
                    Intent myIntent = new Intent(mContext, RechargeActivityOld.class);
                    myIntent.putExtra("device",deviceBean);
                    myIntent.putExtra("chooseServiceType",deviceBean.getServiceType());
                    myIntent.putExtra("serviceFeeVosBeans", (Serializable) serviceFeeVosBeans);
                    mContext.startActivity(myIntent);
                }
            }
        });
    }
}
