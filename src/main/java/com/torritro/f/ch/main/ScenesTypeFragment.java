/*
 * Shows the home screen's device pages, one tab per scene the user has, in a NoScrollViewPager. It
 * fetches the user's scene list and builds one list or map fragment per scene, taking each tab
 * title from the scene's label. scenesList, fragments and fragmentTitles are rebuilt together with
 * one entry per scene. The pager's current item is therefore also the index read from scenesList
 * for the search hint, the search screen and QR lookups. A separate request loads notices and an
 * advert, which feed a scrolling notice bar, a one-off notice dialog and an advert dialog; ids and
 * flags kept on ApplicationEx suppress each of them. A scanned code is resolved through a list
 * query for the current scene and then a permission query before a detail screen opens, while
 * onResume, onHiddenChanged and removeScenes rebuild the pages when preference flags or callers
 * report changed scenes.
 */
package com.torritro.f.ch.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.coldStorage.activity.ColdStorageAlarmDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.coldStorage.fragment.ColdControlStorageListFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageListFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageMapFragment;
import com.torritro.f.ch.fridge.FridgeDetailRouter;
import com.torritro.f.ch.fridge.FridgeListFragment;
import com.torritro.f.ch.fridge.FridgeMapFragment;
import com.torritro.f.ch.fridge.ICMakerListFragment;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.iot.device.activity.IMSDetailActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.iot.device.fragment.ColdChainListFragment;
import com.torritro.f.ch.iot.device.fragment.ColdChainMapFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DeviceListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.newModel.NoticeResponse;
import com.torritro.f.ch.network.newModel.ScenesTypeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.plc.PlcDetailActivity;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.AdvImageActivity;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.activity.NoticeDetailActivity;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.GuideView;
import com.torritro.f.ch.waybill.ColdChainControlListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import unnamed.NoticeMarqueeFactory;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.gongwen.marqueen.MarqueeFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

public class ScenesTypeFragment extends BaseFragment {

    private View view;
    /**
     * Scene beans from the last accepted scene response, in server order; entry i describes page i
     * in fragments and title i in fragmentTitles, which is why search, hints and QR lookups read
     * this list at the pager's current index.
     */
    private List<ScenesTypeResponse.DataBean> scenesList = new ArrayList<>();
    /**
     * Marquee titles, appended in the same loop step as noticeList so a marquee item's position
     * also indexes its notice bean.
     */
    private List<String> noticeStrList = new ArrayList<>();
    /**
     * Tab titles; this list object is handed to the adapter in initView and is only ever cleared
     * and refilled in place, never reassigned.
     */
    private List<String> fragmentTitles = new ArrayList();
    /**
     * Page fragments; unlike fragmentTitles, several rebuild paths assign a new list to this field
     * and pass it through mAdapter.setFragments, while updateViewPage clears and refills whichever
     * list the field holds at that moment.
     */
    private List<Fragment> fragments = new ArrayList();
    private ImageView ivAdd;
    private ImageView iv_menu;
    private ImageView iv_customer_service;
    private View v_new_version;
    private View v_old_version;
    private TextView tv_new_version;
    private TextView tv_old_version;
    private TextView tv_map_or_list;
    private XTabLayout tabLayout;
    private NoScrollViewPager mViewPager;
    /**
     * Created once in initView; every rebuild method dereferences it, so they all need initView to
     * have run first.
     */
    private MyFragmentPageAdapter mAdapter;
    private ImageView iv_close_notification;
    private TextView tv_no_data;
    private TextView tv_query;
    private ImageView iv_select_scenes;
    private LinearLayout ll_marqueeView, ll_top, ll_search;
    private SimpleMarqueeView smv_notice;
    private ImageView iv_scan;
    /**
     * Request code sent with the scan launch from iv_scan and matched in onActivityResult; results
     * with any other request code fall through the switch untouched.
     */
    private static final int REQUEST_CODE_QRCODE = 1;//二维码
    private GuideView guideViewAdd;
    /**
     * Kept in a field so the close icon and the advert image listeners can dismiss the dialog they
     * belong to.
     */
    private Dialog advDialog;
    /**
     * Last type-4 bean seen by getNotice; it is not reset between responses, so a response without
     * an advert leaves the earlier value in place.
     */
    private NoticeResponse.DataBean adv;
    /**
     * Read by updateScenesView to rebuild in the same mode and sent to the search screen; only the
     * map/list toggle changes it, while removeScenes and updateViewPage build list pages without
     * touching it.
     */
    private int showType = 0;//0：list  1：map
    /**
     * Type-1 notice beans from the latest notice response; its size decides whether the marquee
     * flips (more than one) or a single notice may pop up as a dialog, and element 0 is the notice
     * whose id decides whether the bar shows.
     */
    private List<NoticeResponse.DataBean> noticeList = new ArrayList<>();


    /**
     * Plain factory with no arguments; the fragment gets its data from its own requests and
     * ApplicationEx rather than from a Bundle.
     */
    public static ScenesTypeFragment getInstance() {
        return new ScenesTypeFragment();
    }


    /**
     * Looks up every widget in the cached root view and attaches the listeners. onCreateView calls
     * it once before starting the scene and notice requests, because their callbacks write to
     * tv_query, the pager, the adapter and the notice bar set up here.
     */
    private void initView() {

        iv_menu = (ImageView) view.findViewById(R.id.iv_menu);
        iv_menu.setVisibility(View.VISIBLE);

        // Opens the drawer that lives in the host activity's layout, found through the root view;
        // when the host has no drawer_layout the click does nothing.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ScenesTypeFragment.this.view is spelled out because the listener's own parameter
                // is also named view and shadows the field.
                DrawerLayout drawer = ScenesTypeFragment.this.view.getRootView().findViewById(R.id.drawer_layout);
                if (drawer != null)
                    drawer.openDrawer(GravityCompat.START);
            }
        });

        //添加
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);

        // Opens the scanner with a plain start and the from and fromHome extras, so its result
        // never comes back to onActivityResult here, unlike the launch from iv_scan.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ScanQRActivity.class);
                intent.putExtra("from", "new");
                intent.putExtra("fromHome", true);
                startActivity(intent);
            }
        });


        //客服
        iv_customer_service = view.findViewById(R.id.iv_customer_service);
        iv_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service page through an ACTION_VIEW intent only when
                // RechargeServiceActivity.isWXAppInstalledAndSupported returns true; otherwise a
                // long toast asks the user to install the client app.
                if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER");
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
            }
        });

        //新版切换
        tv_new_version = (TextView) view.findViewById(R.id.tv_new_version);
        // The new-version tab is shown as active (white text, visible underline) and the
        // old-version tab as inactive; only the old tab gets a click handler.
        tv_new_version.setTextColor(getResources().getColor(R.color.white));
        v_new_version = view.findViewById(R.id.v_new_version);
        v_new_version.setVisibility(View.VISIBLE);
        v_old_version = view.findViewById(R.id.v_old_version);
        v_old_version.setVisibility(View.INVISIBLE);
        tv_old_version = (TextView) view.findViewById(R.id.tv_old_version);
        tv_old_version.setTextColor(getResources().getColor(R.color.lightgray));
        // getDimensionPixelSize has already converted sp_36 to pixels, so the size is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        tv_old_version.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_36));
        tv_old_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the stored current index to 0, then starts MainActivityOld and finishes
                // the host activity through IntentUtil.
                ApplicationEx.getInstance().setCurrentIndex(0);
                IntentUtil.startActivityAndFinish(getActivity(), MainActivityOld.class);
            }
        });

        //切换地图或列表
        tv_map_or_list = (TextView) view.findViewById(R.id.tv_map_or_list);
        tv_map_or_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the page index before the rebuild so the same scene stays selected in the
                // other mode; the index carries over because both branches add exactly one
                // fragment per scene in scenesList order.
                int position = mViewPager.getCurrentItem();
                // The button label names the mode to switch to: while it reads the device_map
                // string the pager holds lists, so this branch builds map pages and relabels the
                // button with the list string; the else branch does the reverse.
                if (tv_map_or_list.getText().toString().equals(getString(R.string.device_map))) {
                    showType = 1;
                    tv_map_or_list.setText(R.string.list);
                    // A new list replaces the field while fragmentTitles is cleared in place; the
                    // new list reaches the adapter through setFragments below.
                    fragments = new ArrayList<>();
                    fragmentTitles.clear();
                    for (ScenesTypeResponse.DataBean dataBean : scenesList) {
                        if (dataBean.getDataCode().equals("Cold chain monitoring")) {//冷链监测
                            fragments.add(ColdChainMapFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("Cold chain control")) {//冷链管控
                            fragments.add(ColdChainMapFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("Cold storage")) {//冷仓监测
                            fragments.add(ColdStorageMapFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("FREEZER") || dataBean.getDataCode().equals("INDUSTRIAL_REFRIGERATION") || dataBean.getDataCode().equals("ICE_MAKER")) {//FREEZER：冰柜  INDUSTRIAL_REFRIGERATION：冷藏设备
                            // In map mode ICE_MAKER shares FridgeMapFragment with FREEZER and
                            // INDUSTRIAL_REFRIGERATION, and both storage codes share
                            // ColdStorageMapFragment, whereas the list branch gives each of these
                            // its own list fragment.
                            fragments.add(FridgeMapFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("Cold control storage")) {//库管仓
                            fragments.add(ColdStorageMapFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else {
                            fragments.add(ColdChainMapFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        }
                    }
                } else {
                    // List mode keeps the same scene order, but Cold chain control, Cold control
                    // storage and ICE_MAKER each get a dedicated list fragment; any unknown data
                    // code falls back to ColdChainListFragment.
                    showType = 0;
                    tv_map_or_list.setText(R.string.device_map);
                    fragments = new ArrayList<>();
                    fragmentTitles.clear();
                    for (ScenesTypeResponse.DataBean dataBean : scenesList) {
                        if (dataBean.getDataCode().equals("Cold chain monitoring")) {//冷链监测
                            fragments.add(ColdChainListFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("Cold chain control")) {//冷链管控
                            fragments.add(ColdChainControlListFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("Cold storage")) {//冷仓监测
                            fragments.add(ColdStorageListFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("FREEZER") || dataBean.getDataCode().equals("INDUSTRIAL_REFRIGERATION")) {//FREEZER：冰柜  INDUSTRIAL_REFRIGERATION：冷藏设备
                            fragments.add(FridgeListFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("Cold control storage")) {//库管仓
                            fragments.add(ColdControlStorageListFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else if (dataBean.getDataCode().equals("ICE_MAKER")) {//冰机
                            fragments.add(ICMakerListFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        } else {
                            fragments.add(ColdChainListFragment.getInstance(dataBean.getDataValue()));
                            fragmentTitles.add(dataBean.getLabel());
                        }
                    }
                }
                // Hands the rebuilt list to the adapter, then reselects the index saved before the
                // rebuild.
                mAdapter.setFragments(fragments);
                mViewPager.setCurrentItem(position);

            }
        });

        //搜索
        tv_query = (TextView) view.findViewById(R.id.tv_query);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        // Opens the search screen for the current scene. params carries showType, the scene's
        // dataValue as typeScenes and its dataCode as scenesType. The data code picks the screen:
        // both cold-chain codes and unknown codes go to SearchColdChainActivity, the two storage
        // codes go to SearchColdStorageActivity, and the three fridge codes go to
        // SearchFridgeActivity.
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the scenesList lookup: with no scenes loaded, or while the pager index is
                // past the end of the list, the click does nothing.
                if (mViewPager.getCurrentItem() >= scenesList.size()) return;
                ScenesTypeResponse.DataBean bean = scenesList.get(mViewPager.getCurrentItem());
                String scenesCode = bean.getDataCode();

                Map<String, Object> params = new HashMap<>();
                params.put("showType", showType);//0：list  1：map
                params.put("typeScenes", bean.getDataValue());
                params.put("scenesType", scenesCode);
                if (scenesCode.equals("Cold chain monitoring")) {//冷链监测
                    IntentUtil.startActivity(mContext, SearchColdChainActivity.class, params);
                } else if (scenesCode.equals("Cold chain control")) {//冷链管控
                    IntentUtil.startActivity(mContext, SearchColdChainActivity.class, params);
                } else if (scenesCode.equals("Cold storage") || scenesCode.equals("Cold control storage")) {
                    IntentUtil.startActivity(mContext, SearchColdStorageActivity.class, params);
                } else if (scenesCode.equals("FREEZER") || scenesCode.equals("INDUSTRIAL_REFRIGERATION") || "ICE_MAKER".equals(scenesCode)) {//冷柜 ICE_MAKER
                    IntentUtil.startActivity(mContext, SearchFridgeActivity.class, params);
                } else {
                    IntentUtil.startActivity(mContext, SearchColdChainActivity.class, params);
                }
            }
        });

        // The scene selector icon is hidden, so the user changes scenes here only through the
        // tabs.
        iv_select_scenes = (ImageView) view.findViewById(R.id.iv_select_scenes);
        iv_select_scenes.setVisibility(View.GONE);

        //扫一扫
        iv_scan = (ImageView) view.findViewById(R.id.iv_scan);
        // Starts the scanner for a result with moreFlag false; the scanned text comes back in
        // onActivityResult under REQUEST_CODE_QRCODE.
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ScanQRActivity.class);
                intent.putExtra("moreFlag", false);
                startActivityForResult(intent, REQUEST_CODE_QRCODE);
            }
        });

        tabLayout = (XTabLayout) view.findViewById(R.id.tabs);

        mViewPager = (NoScrollViewPager) view.findViewById(R.id.viewpager);
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current one is
        // still kept alive.
        mViewPager.setOffscreenPageLimit(0);

        // The adapter is built over the fragments and fragmentTitles lists, which are still empty
        // here; the scene request fills them later.
        mAdapter = new MyFragmentPageAdapter(getChildFragmentManager(), fragments, fragmentTitles);

        mViewPager.setAdapter(mAdapter);
        // Binds the tabs to the pager, so tab titles come from the adapter and tapping a tab
        // changes the page.
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // On each page change, sets the search hint for the scene now shown, stores the index
            // in ApplicationEx, and then selects the page again through selected.
            @Override
            public void onPageSelected(int position) {
                // Reads scenesList at the pager's current item, so scenesList needs at least as
                // many entries as the adapter has pages whenever a page gets selected.
                String scenesCode = scenesList.get(mViewPager.getCurrentItem()).getDataCode();
                // Cold chain control and unknown codes share the name/model/id hint with cold
                // chain monitoring. INDUSTRIAL_REFRIGERATION gets the device name/guid hint even
                // though the other fridge codes use the freezer hint.
                if (scenesCode.equals("Cold chain monitoring")) {//冷链监测
                    tv_query.setHint(R.string.hint_query_name_mode_id);
                } else if (scenesCode.equals("Cold storage") || scenesCode.equals("Cold control storage")) {
                    tv_query.setHint(R.string.hint_query_cold_storage_name);
                } else if (scenesCode.equals("FREEZER") || "ICE_MAKER".equals(scenesCode)) {
                    tv_query.setHint(R.string.hint_query_freezer_name);
                } else if (scenesCode.equals("INDUSTRIAL_REFRIGERATION")) {
                    tv_query.setHint(R.string.hint_device_name_guid);
                } else {
                    tv_query.setHint(R.string.hint_query_name_mode_id);
                }

                // onHiddenChanged, updateViewPage and updateScenesView read this stored index back
                // to restore the page.
                ApplicationEx.getInstance().setSelectScenes(position);
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Shows the no-data text with a tap-to-refresh line; a tap adds the loading overlay and
        // repeats the scene request, whose callbacks remove it.
        tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
        tv_no_data.setText(getString(R.string.tv_no_data) + "\n" + getString(R.string.click_refresh));
        tv_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addLoad();
                getScenesList();
            }
        });
        ll_marqueeView = (LinearLayout) view.findViewById(R.id.ll_marqueeView);
        smv_notice = (SimpleMarqueeView) view.findViewById(R.id.smv_notice);
        iv_close_notification = (ImageView) view.findViewById(R.id.iv_close_notification);
        iv_close_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the first notice's id as seen, so getNotice keeps the bar hidden until a
                // notice with a different id comes first; this expects noticeList to hold at least
                // one entry.
                ApplicationEx.getInstance().setNewInfoId(noticeList.get(0).getNoticeId());
                ll_marqueeView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fetches the user's scenes for the first load and for the no-data retry. Every outcome
     * removes the loading overlay, although only the retry path adds one. On code 0 the body is
     * parsed a second time as ScenesTypeResponse and its data goes to updateViewPage. Unlike
     * updateScenesView, this method neither checks for 401 nor honours showType.
     */
    private void getScenesList() {

        APIAction.getDeviceSenneByUser(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                removeLoad();
                // The body is first parsed as BaseResponse only to read code and message; a
                // non-zero code shows the server message and leaves the pages as they are.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    ScenesTypeResponse scenesTypeResponse = JsonUtils.fromJson(result, ScenesTypeResponse.class);
                    List<ScenesTypeResponse.DataBean> scenesList = scenesTypeResponse.getData();
                    // The local list shadows the field; updateViewPage decides whether to adopt
                    // it.
                    updateViewPage(scenesList);
                }
            }
        });
    }

    /**
     * 获取公告、广告信息
     */
    private void getNotice() {
        // paramsMap also carries the storage, fridge and permission requests, so it is cleared
        // first to drop keys left by an earlier request.
        paramsMap.clear();
        paramsMap.put("noticePlatform", "2");
        APIAction.getAdvInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            }

            // Sorts the response by noticeType: a type-1 entry becomes a marquee notice, with its
            // bean and title appended in the same step, and a type-4 entry becomes the advert.
            // Both notice lists are cleared first so a reload never mixes in earlier notices.
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    NoticeResponse noticeResponse = JsonUtils.fromJson(result, NoticeResponse.class);
                    List<NoticeResponse.DataBean> dataBeanList = noticeResponse.getData();
                    noticeList.clear();
                    noticeStrList.clear();
                    // A null or empty list leaves both notice lists empty and the bar's visibility
                    // unchanged.
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (NoticeResponse.DataBean bean : dataBeanList) {
                            if (bean.getNoticeType() == 1) {//公告
                                noticeList.add(bean);
                                noticeStrList.add(bean.getNoticeTitle());
                            }
                            // If several type-4 entries arrive, the last one in the list is kept.
                            if (bean.getNoticeType() == 4) {//广告
                                adv = bean;
                            }
                        }
                        // The callback may arrive after the fragment has been detached, so the
                        // view work waits for isAdded.
                        if (isAdded()) {
                            // The bar shows only when at least one notice exists and the first
                            // one's id differs from newInfoId, which the close button sets.
                            // Example: a stored id of 7 and a first notice id of 9 show the bar;
                            // after the user closes it the stored id becomes 9, and the same
                            // response would keep the bar hidden.
                            long infoId = ApplicationEx.getInstance().getNewInfoId();
                            //公告
                            if (noticeList.size() > 0 && (infoId != noticeList.get(0).getNoticeId())) {
                                ll_marqueeView.setVisibility(View.VISIBLE);
                                initMarqueeView();
                            } else {
                                ll_marqueeView.setVisibility(View.GONE);
                            }

                            // The advert dialog appears when a type-4 entry was seen and
                            // ApplicationEx.hasShowAdv is still false; both advert buttons set
                            // that flag, so after a dismissal the dialog stays away while the flag
                            // holds.
                            if (isAdded()) {
                                //广告
                                if (adv != null && !ApplicationEx.getInstance().hasShowAdv) {
                                    showAdvDialog();
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Fills the marquee from noticeStrList. With two or more notices the bar flips through them.
     * With exactly one it stays still, and that notice also pops up as a dialog unless its id
     * equals newDialogInfoId, the id saved by the dialog's checkbox. getNotice calls this only
     * when noticeList is non-empty, which get(0) relies on.
     */
    private void initMarqueeView() {
        MarqueeFactory marqueeFactory = new NoticeMarqueeFactory(mContext);
        marqueeFactory.setData(noticeStrList);
        smv_notice.setMarqueeFactory(marqueeFactory);

        if (noticeList.size() > 1) {
            smv_notice.startFlipping();
        } else {
            if (ApplicationEx.getInstance().getNewDialogInfoId() != noticeList.get(0).getNoticeId()) {
                showNotify(noticeList.get(0));
            }
        }

        // Item positions follow noticeStrList, which was filled alongside noticeList, so the
        // position picks the matching bean for the detail screen.
        smv_notice.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                Map<String, Object> map = new HashMap<>();
                map.put("info", noticeList.get(mPosition));
                IntentUtil.startActivity(mContext, NoticeDetailActivity.class, map);
            }
        });

    }

    /**
     * Runs when the host shows or hides this fragment without recreating it. On show, a pending
     * addScenes flag is consumed and triggers a full reload. Otherwise the last selected scene
     * index is restored, unless another screen has stored a scene data code in ApplicationEx, in
     * which case that scene's index is used.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (PreferenceUtils.getPrefBoolean(mContext, "addScenes", false)) {
                PreferenceUtils.setPrefBoolean(mContext, "addScenes", false);
                updateScenesView();
            } else {
                int position = ApplicationEx.getInstance().getSelectScenes();

                // Example: a stored code of Cold storage with scenes [Cold chain monitoring, Cold
                // storage] gives position 1; the stored code is then reset to an empty string so
                // it is applied only once.
                String scenesCode = ApplicationEx.getInstance().getSelectScenesDataCode();
                if (scenesCode != null && !scenesCode.equals("")) {
                    for (int i = 0; i < scenesList.size(); i++) {
                        if (scenesCode.equals(scenesList.get(i).getDataCode())) {
                            position = i;
                            break;
                        }
                    }
                    ApplicationEx.getInstance().setSelectScenesDataCode("");
                }

                // Skips selection when the index is not below the adapter's page count; for
                // example, index 3 with two scenes leaves the current page as it is.
                if (mAdapter.getCount() > position)
                    mViewPager.setCurrentItem(position);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The root view is cached in a field and inflated only on the first call. Later calls return
     * the same view without repeating initView or the two requests. Inflating with a null parent
     * means no container layout params are applied to the root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_scenes_type, null);

            initView();
            // The scene and notice requests start only after initView, because their callbacks
            // write to widgets that initView looks up.
            getScenesList();
            getNotice();
        }

        return view;
    }

    /**
     * A set addDevice flag reloads the scenes on every resume because it is not reset here.
     * addScenes is reset before the reload, so it triggers only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PreferenceUtils.getPrefBoolean(mContext, "addDevice", false)) {
            updateScenesView();
        } else if (PreferenceUtils.getPrefBoolean(mContext, "addScenes", false)) {
            PreferenceUtils.setPrefBoolean(mContext, "addScenes", false);
            updateScenesView();
        }
    }

    /**
     * Handles only the scanner result. An empty result is rejected with a toast. A result
     * containing # is parsed by QrCodeBean.generateQRCode and its guid is used, with a null parse
     * also rejected; any other text is used as the guid directly. The guid goes to scanGuidQuery
     * for the current scene. Cancelled results are only logged, and super runs after handling in
     * every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.i(TAG, "onActivityResult called!");

        /**
         * 二维码解析回调函数
         */
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            //如果是扫描二维码
            switch (requestCode) {
                case REQUEST_CODE_QRCODE:
                    // Expects a non-null data intent whenever the scanner returns RESULT_OK for
                    // this request code.
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("result")) {
                        // 显示扫描到的内容
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);

                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            if (result.contains("#")) {
                                QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(result);
                                if (qrCodeBean == null)
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                else
                                    scanGuidQuery(qrCodeBean.getGuid());
                            } else
                                scanGuidQuery(result);
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses the lookup by the current scene's dataValue rather than its data code: 2 and 4 use
     * the cold-storage list, 3, 9 and 12 use the fridge list, and any other value uses the
     * cold-chain device list, each with the scanned text as the name filter. Example: a current
     * scene with dataValue 9 calls queryFridge(guid, 9). Returns without a message when no scenes
     * are loaded or the pager index is out of range.
     */
    private void scanGuidQuery(String guid) {
        if (scenesList.isEmpty() || scenesList.size() <= mViewPager.getCurrentItem())
            return;
        int scenesType = scenesList.get(mViewPager.getCurrentItem()).getDataValue();
        switch (scenesType) {
            case 2:
            case 4:
                queryColdStorage(guid, scenesType);
                break;
            case 3:
            case 9:
            case 12:
                queryFridge(guid, scenesType);
                break;
            default:
                queryColdChain(guid, scenesType);
                break;
        }
    }


    /**
     * Public entry for switching pages; onPageSelected also calls it, setting the item that is
     * already showing.
     */
    public void selected(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Drops every scene whose dataValue equals the argument, then rebuilds all pages in list mode
     * from what remains, jumps to page 0 and saves 0 as the selected scene. Example: dataValues
     * [1, 2, 3] with removeScenes(2) leave [1, 3] and two tabs. showType keeps its value. With no
     * scenes left, the no-data text replaces the pager and the top bar.
     */
    public void removeScenes(int dataValue) {
        fragments = new ArrayList<>();
        fragmentTitles.clear();

        // Filtering into a copy and then refilling scenesList keeps the same list object and
        // avoids removing entries while iterating it.
        List<ScenesTypeResponse.DataBean> list = new ArrayList<>();
        for (ScenesTypeResponse.DataBean bean : scenesList) {
            if (bean.getDataValue() != dataValue) {
                list.add(bean);
            }
        }
        scenesList.clear();
        scenesList.addAll(list);

        for (ScenesTypeResponse.DataBean dataBean : scenesList) {
            if (dataBean.getDataCode().equals("Cold chain monitoring")) {//冷链监测
                fragments.add(ColdChainListFragment.getInstance(dataBean.getDataValue()));
                fragmentTitles.add(dataBean.getLabel());
            } else if (dataBean.getDataCode().equals("Cold chain control")) {//冷链管控
                fragments.add(ColdChainControlListFragment.getInstance(dataBean.getDataValue()));
                fragmentTitles.add(dataBean.getLabel());
            } else if (dataBean.getDataCode().equals("Cold storage")) {//冷仓
                fragments.add(ColdStorageListFragment.getInstance(dataBean.getDataValue()));
                fragmentTitles.add(dataBean.getLabel());
            } else if (dataBean.getDataCode().equals("FREEZER") || dataBean.getDataCode().equals("INDUSTRIAL_REFRIGERATION")) {//FREEZER：冰柜  INDUSTRIAL_REFRIGERATION：冷藏设备
                fragments.add(FridgeListFragment.getInstance(dataBean.getDataValue()));
                fragmentTitles.add(dataBean.getLabel());
            } else if (dataBean.getDataCode().equals("Cold control storage")) {//库管仓
                fragments.add(ColdControlStorageListFragment.getInstance(dataBean.getDataValue()));
                fragmentTitles.add(dataBean.getLabel());
            } else if (dataBean.getDataCode().equals("ICE_MAKER")) {//冰机
                fragments.add(ICMakerListFragment.getInstance(dataBean.getDataValue()));
                fragmentTitles.add(dataBean.getLabel());
            } else {
                fragments.add(ColdChainListFragment.getInstance(dataBean.getDataValue()));
                fragmentTitles.add(dataBean.getLabel());
            }
        }

        mAdapter.setFragments(fragments);
        // Selection resets to page 0 because removing a scene can shift the index of every scene
        // after it.
        mViewPager.setCurrentItem(0);
        ApplicationEx.getInstance().setSelectScenes(0);

        if (fragments.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
        }
    }

    /**
     * Flipping follows the visible lifecycle: it starts here and stops in onStop, but only with
     * more than one notice, matching the rule in initMarqueeView.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (noticeList.size() > 1) {
            smv_notice.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (noticeList.size() > 1) {
            smv_notice.stopFlipping();
        }
    }

    /**
     * Shows one notice's HTML content in a WebView inside a dialog that cannot be cancelled. File
     * access is switched off while JavaScript stays on for the appended image script. Links are
     * not followed inside the dialog; each one opens in QuestionActivityNew with the app name as
     * title. If the checkbox is ticked at close, the notice id is stored so initMarqueeView skips
     * this dialog for that notice later.
     */
    private void showNotify(NoticeResponse.DataBean information) {
        String content = information.getNoticeContent();
        // This local view shadows the fragment's root view; the lookups below, including the
        // checkbox and the close button, search the dialog layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notice, null);
        WebView contentView = (WebView) view.findViewById(R.id.wv_content);
        WebSettings mySettings = contentView.getSettings();
        //自适应屏幕
        mySettings.setLoadWithOverviewMode(true);
        //隐藏滚动条
        contentView.setVerticalScrollBarEnabled(false);
        contentView.setHorizontalScrollBarEnabled(false);
        //设置字体
        mySettings.setTextSize(WebSettings.TextSize.NORMAL);
        //允许JS自动打开窗口
        mySettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁止从文件URL访问
        mySettings.setAllowUniversalAccessFromFileURLs(false);
        mySettings.setAllowFileAccess(false);//关闭Webview的文件访问功能
        mySettings.setAllowFileAccessFromFileURLs(false);
        // JavaScript must be enabled for the appended script that resizes images to run.
        contentView.getSettings().setJavaScriptEnabled(true);
        //页面内的链接交给QuestionActivityNew打开
        contentView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", getString(R.string.app_name));
                map.put("url", url);
                IntentUtil.startActivity(mContext, QuestionActivityNew.class, map);
                // Returning true tells the WebView the URL has been handled, so the dialog's page
                // never navigates away.
                return true;
            }
        });
        //单列显示
        mySettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The notice content is wrapped in a minimal document, and a script that gives every img
        // full width and automatic height is appended after it, so wide images shrink to fit the
        // dialog.
        String rawHtml = "<html><body>" + content + "</body></html>";
        String html = rawHtml + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>";
        // The API host is the base URL, so relative image and link paths in the notice resolve
        // against it; no history URL is given.
        contentView.loadDataWithBaseURL(AppEnvironment.baseHostNew(), html, "text/html; charset=UTF-8", "utf-8", null);

        // cancelable(false) stops the back key and outside taps from closing the dialog, leaving
        // tv_close as the way out.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .cancelable(false)
                .show();
        CheckBox cb_no_more = (CheckBox) view.findViewById(R.id.cb_no_more);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The id is saved only when the box is ticked at the moment of closing; otherwise
                // the same notice can pop up again on the next load.
                if (cb_no_more.isChecked()) {
                    ApplicationEx.getInstance().setNewDialogInfoId(information.getNoticeId());
                }
            }
        });
    }

    /**
     * Rebuilds list-mode pages from the first scene response. fragments and fragmentTitles are
     * cleared in place, and the scenesList field is replaced only when the response has at least
     * one scene; with an empty response the earlier scenes stay in the field while the no-data
     * text covers the pager. The search hint follows the first scene, and the stored selected
     * index is reapplied when it is within the page count.
     */
    private void updateViewPage(List<ScenesTypeResponse.DataBean> scenesList) {
        fragments.clear();
        fragmentTitles.clear();
        if (scenesList.size() > 0) {
            this.scenesList = scenesList;
            for (ScenesTypeResponse.DataBean dataBean : scenesList) {
                if (dataBean.getDataCode().equals("Cold chain monitoring")) {//冷链监测
                    fragments.add(ColdChainListFragment.getInstance(dataBean.getDataValue()));
                    fragmentTitles.add(dataBean.getLabel());
                } else if (dataBean.getDataCode().equals("Cold chain control")) {//冷链管控
                    fragments.add(ColdChainControlListFragment.getInstance(dataBean.getDataValue()));
                    fragmentTitles.add(dataBean.getLabel());
                } else if (dataBean.getDataCode().equals("Cold storage")) {
                    fragments.add(ColdStorageListFragment.getInstance(dataBean.getDataValue()));
                    fragmentTitles.add(dataBean.getLabel());
                } else if (dataBean.getDataCode().equals("FREEZER") || dataBean.getDataCode().equals("INDUSTRIAL_REFRIGERATION")) {//FREEZER：冰柜  INDUSTRIAL_REFRIGERATION：冷藏设备
                    fragments.add(FridgeListFragment.getInstance(dataBean.getDataValue()));
                    fragmentTitles.add(dataBean.getLabel());
                } else if (dataBean.getDataCode().equals("Cold control storage")) {//库管仓
                    fragments.add(ColdControlStorageListFragment.getInstance(dataBean.getDataValue()));
                    fragmentTitles.add(dataBean.getLabel());
                } else if (dataBean.getDataCode().equals("ICE_MAKER")) {//冰机
                    fragments.add(ICMakerListFragment.getInstance(dataBean.getDataValue()));
                    fragmentTitles.add(dataBean.getLabel());
                } else {
                    fragments.add(ColdChainListFragment.getInstance(dataBean.getDataValue()));
                    fragmentTitles.add(dataBean.getLabel());
                }
            }

            // The hint follows the first scene here; if the stored index selects a different page,
            // onPageSelected updates the hint for that page.
            String scenesCode = this.scenesList.get(0).getDataCode();
            if (scenesCode.equals("Cold chain monitoring")) {//冷链监测
                tv_query.setHint(R.string.hint_query_name_mode_id);
            } else if (scenesCode.equals("Cold chain control")) {//冷链管控
                tv_query.setHint(R.string.hint_query_name_mode_id);
            } else if (scenesCode.equals("Cold storage") || scenesCode.equals("Cold control storage")) {
                tv_query.setHint(R.string.hint_query_cold_storage_name);
            } else if (scenesCode.equals("FREEZER") || "ICE_MAKER".equals(scenesCode)) {
                tv_query.setHint(R.string.hint_query_freezer_name);
            } else if (scenesCode.equals("INDUSTRIAL_REFRIGERATION")) {
                tv_query.setHint(R.string.hint_device_name_guid);
            } else {
                tv_query.setHint(R.string.hint_query_name_mode_id);
            }
        }
        // The lists were changed in place, so the adapter is notified directly instead of
        // receiving a new list through setFragments.
        mAdapter.notifyDataSetChanged();
        if (fragments.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
        }

        // Example: a stored index of 2 with three pages selects the third page; with two pages the
        // pager stays where it is.
        int pos = ApplicationEx.getInstance().getSelectScenes();
        if (mAdapter.getCount() > pos)
            mViewPager.setCurrentItem(pos);
    }

    /**
     * Public helper that highlights the given view with a rectangle of radius 10 on the shadow
     * background and places a custom image at its lower right, offset by -50 and 50; tapping the
     * overlay hides it.
     */
    public void showAddGuideView(View view) {
        ImageView customImage = new ImageView(mContext);
        customImage.setImageResource(R.mipmap.img_guide_menu_waybill);

        //布局参数
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        customImage.setLayoutParams(lp);
        guideViewAdd = GuideView.Builder.newInstance(mContext)
                .setTargetView(view)//设置目标
                .setCustomGuideView(customImage)
                .setDirction(GuideView.Direction.RIGHT_BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)// 设置矩形
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(10)
                .setOffset(-50, 50)
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideViewAdd.hide();
                    }
                })
                .build();
        guideViewAdd.show();
    }

    /**
     * Builds the advert dialog from the adv field. Glide loads the thumbnail from the API host
     * joined with the bean's path. Both the close icon and the image dismiss the dialog and set
     * hasShowAdv, and the image also opens AdvImageActivity with the bean as an extra. The dialog
     * is centred and cannot be cancelled, so only those two views close it.
     */
    private void showAdvDialog() {
        advDialog = new Dialog(mContext, R.style.CustomProgressDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_adv, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                advDialog.dismiss();
                ApplicationEx.getInstance().setHasShowAdv(true);
            }
        });

        ImageView iv_adv = (ImageView) contentView.findViewById(R.id.iv_adv);
        Glide.with(mContext).load(AppEnvironment.baseHostNew() + adv.getIndexPicThumbnail()).into(iv_adv);
        iv_adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advDialog.dismiss();
                ApplicationEx.getInstance().setHasShowAdv(true);

                Intent intent = new Intent(mContext, AdvImageActivity.class);
                intent.putExtra("adv", adv);
                startActivity(intent);
            }
        });

        advDialog.setContentView(contentView);
        Window dialogWindow = advDialog.getWindow();
        // Centres the dialog; the width and height set below are then applied through
        // setAttributes.
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        //设置对话框宽度
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = advDialog.getWindow().getAttributes();
        // The width is 90 percent of the display width, truncated to an int: a 1080 px wide
        // display gives 972 px. The height wraps the content.
        lp.width = (int) (display.getWidth() * 0.9); //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        advDialog.getWindow().setAttributes(lp);

        advDialog.setCancelable(false);
        advDialog.show();
    }

    /**
     * Reloads the scenes after onResume or onHiddenChanged report a change. Unlike getScenesList,
     * it keeps the current showType, assigns a new fragment list, clamps the stored selected index
     * and sets the hint from the scene at that index. A 401 error triggers relogin, and a failure
     * is only logged. A null data list counts as empty and leads to the no-data view.
     */
    private void updateScenesView() {
        APIAction.getDeviceSenneByUser(mContext, mOkHttpHelper, new BaseCallback<String>() {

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
                AppLogger.i(TAG, "onError called! ");
                // relogin runs only for HTTP 401; any other error code is just logged.
                if (response.code() == 401)
                    relogin();

            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    ScenesTypeResponse scenesTypeResponse = JsonUtils.fromJson(result, ScenesTypeResponse.class);
                    // A null data list becomes a new empty list, so the size check below can run
                    // on it.
                    scenesList = scenesTypeResponse.getData() != null ? scenesTypeResponse.getData() : new ArrayList<>();
                    fragments = new ArrayList<>();
                    fragmentTitles.clear();
                    if (scenesList != null && scenesList.size() > 0) {
                        int position = ApplicationEx.getInstance().getSelectScenes();
                        // Map mode uses the same per-code mapping as the toggle's map branch, so a
                        // reload keeps the user in the mode they chose.
                        if (showType == 1) {
                            for (ScenesTypeResponse.DataBean dataBean : scenesList) {
                                if (dataBean.getDataCode().equals("Cold chain monitoring")) {//冷链监测
                                    fragments.add(ColdChainMapFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("Cold chain control")) {//冷链管控
                                    fragments.add(ColdChainMapFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("Cold storage")) {
                                    fragments.add(ColdStorageMapFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("FREEZER") || dataBean.getDataCode().equals("INDUSTRIAL_REFRIGERATION") || dataBean.getDataCode().equals("ICE_MAKER")) {//FREEZER：冰柜  INDUSTRIAL_REFRIGERATION：冷藏设备
                                    fragments.add(FridgeMapFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("Cold control storage")) {//库管仓
                                    fragments.add(ColdStorageMapFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else {
                                    fragments.add(ColdChainMapFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                }
                            }
                        } else {
                            for (ScenesTypeResponse.DataBean dataBean : scenesList) {
                                if (dataBean.getDataCode().equals("Cold chain monitoring")) {//冷链监测
                                    fragments.add(ColdChainListFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("Cold chain control")) {//冷链管控
                                    fragments.add(ColdChainControlListFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("Cold storage")) {
                                    fragments.add(ColdStorageListFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("FREEZER") || dataBean.getDataCode().equals("INDUSTRIAL_REFRIGERATION")) {//FREEZER：冰柜  INDUSTRIAL_REFRIGERATION：冷藏设备
                                    fragments.add(FridgeListFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("Cold control storage")) {//库管仓
                                    fragments.add(ColdControlStorageListFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else if (dataBean.getDataCode().equals("ICE_MAKER")) {//冰机
                                    fragments.add(ICMakerListFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                } else {
                                    fragments.add(ColdChainListFragment.getInstance(dataBean.getDataValue()));
                                    fragmentTitles.add(dataBean.getLabel());
                                }
                            }
                        }

                        // In this branch the new list goes through setFragments before the stored
                        // index is checked against its size.
                        mAdapter.setFragments(fragments);

                        // Example: a stored index of 3 with two scenes is past the last page, so
                        // it is reset to 0 and saved back before selection; an index of 1 would be
                        // kept.
                        if (fragments.size() <= position) {
                            position = 0;
                            ApplicationEx.getInstance().setSelectScenes(position);
                        }
                        mViewPager.setCurrentItem(position);

                        // The hint uses the clamped position, which lies within scenesList because
                        // the fragment list has one entry per scene.
                        String scenesCode = scenesList.get(position).getDataCode();
                        if (scenesCode.equals("Cold chain monitoring")) {//冷链监测
                            tv_query.setHint(R.string.hint_query_name_mode_id);
                        } else if (scenesCode.equals("Cold chain control")) {//冷链管控
                            tv_query.setHint(R.string.hint_query_name_mode_id);
                        } else if (scenesCode.equals("Cold storage") || scenesCode.equals("Cold control storage")) {
                            tv_query.setHint(R.string.hint_query_cold_storage_name);
                        } else if (scenesCode.equals("FREEZER") || "ICE_MAKER".equals(scenesCode)) {
                            tv_query.setHint(R.string.hint_query_freezer_name);
                        } else if (scenesCode.equals("INDUSTRIAL_REFRIGERATION")) {
                            tv_query.setHint(R.string.hint_device_name_guid);
                        } else {
                            tv_query.setHint(R.string.hint_query_name_mode_id);
                        }

                        if (fragments.size() > 0) {
                            tv_no_data.setVisibility(View.GONE);
                            mViewPager.setVisibility(View.VISIBLE);
                            ll_top.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_data.setVisibility(View.VISIBLE);
                            mViewPager.setVisibility(View.GONE);
                            ll_top.setVisibility(View.GONE);
                        }
                    } else {
                        // Empty response: the adapter receives the empty list, and the no-data
                        // text replaces the pager and the top bar.
                        mAdapter.setFragments(fragments);
                        tv_no_data.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                        ll_top.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Looks up a cold-chain device by the scanned text: page 1 with up to 10 results, filtered by
     * typeScenes and by dimContent. The loading overlay is added when the request starts. On code
     * 0 with results, the first match goes to selectColdChainDevicePermission, whose callbacks
     * remove the overlay; every other outcome removes it here. An empty result shows a not-found
     * toast.
     */
    private void queryColdChain(String name, int typeScenes) {
        // Uses paramsObjectMap so the numbers keep their types, while the storage and fridge
        // queries send string values through paramsMap.
        paramsObjectMap.clear();
        paramsObjectMap.put("pageSize", 10);
        paramsObjectMap.put("start", 1);
        paramsObjectMap.put("typeScenes", typeScenes);
        paramsObjectMap.put("dimContent", name);
        APIAction.getDeviceListNew(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                if (response.code() == 401)
                    relogin();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceListResponse deviceListResponse = JsonUtils.fromJson(result, DeviceListResponse.class);
                    // A code 0 response is expected to carry a data object, since getData() is
                    // dereferenced without a check.
                    List<DeviceListResponse.DataBeanX.ListBean> listBeanList = deviceListResponse.getData().getList();
                    if (listBeanList != null && listBeanList.size() > 0) {
                        // Only the first match is used, so a scan that matches several devices
                        // opens the first one the server returns.
                        selectColdChainDevicePermission(listBeanList.get(0), typeScenes);
                    } else {
                        removeLoad();
                        Toast.makeText(mContext, "未查询到该设备！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Checks the user's permissions on the device found by queryColdChain. A non-null permission
     * payload opens the detail screen with the device's id, type, name, guid, model, time, node
     * type and the permissions; a null payload shows a permission-denied toast. typeScenes 99
     * picks PlcDetailActivity and any other value picks DeviceDetailActivity. Every callback
     * except onRequestBefore removes the overlay added by the list query.
     */
    private void selectColdChainDevicePermission(DeviceListResponse.DataBeanX.ListBean listBean, int typeScenes) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(listBean.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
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
                if (response.code() == 401)
                    relogin();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse permissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (permissionResponse.getData() != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("deviceId", listBean.getId());        //设备id
                        params.put("typeId", listBean.getTypeId());
                        params.put("deviceName", listBean.getDeviceName());//设备名称
                        params.put("deviceGuid", listBean.getDeviceGuid());//设备guid
                        params.put("deviceTypeName", listBean.getDeviceTypeName());//设备型号
                        params.put("gmtRealTimeData", listBean.getGmtRealTimeData());//时间
                        params.put("permission", permissionResponse.getData());//权限
                        params.put("select", 0);
                        params.put("nodeType", listBean.getNodeType());
                        if (typeScenes == 99)
                            IntentUtil.startActivity(mContext, PlcDetailActivity.class, params, true, 2);
                        else
                            IntentUtil.startActivity(mContext, DeviceDetailActivity.class, params, true, 2);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Public; looks up a cold store by the scanned text, sent as coldStorageName, and takes the
     * first match. A positive device id goes through the permission check. Otherwise, if the entry
     * carries a mother device with a positive id, the detail screen opens directly with an empty
     * permission list, zero energy and eco values and the mother id. With neither, a no-data toast
     * is shown.
     */
    public void queryColdStorage(String guid, int typeScenes) {
        paramsMap.clear();
        paramsMap.put("pageSize", "10");
        paramsMap.put("start", "1");
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        paramsMap.put("coldStorageName", guid);
        APIAction.getColdStorageList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                if (response.code() == 401)
                    relogin();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ColdStorageListResponse deviceListResponse = JsonUtils.fromJson(result, ColdStorageListResponse.class);
                    List<ColdStorageListResponse.DataBean.ListBean> listBeanList = deviceListResponse.getData().getList();
                    if (listBeanList != null && listBeanList.size() > 0) {
                        ColdStorageListResponse.DataBean.ListBean listBean = listBeanList.get(0);
                        if (listBean.getId() > 0)
                            selectColdStorageDevicePermission(listBean);
                        else {
                            removeLoad();
                            MotherDeviceBean motherDeviceBean = listBean.getMotherDeivceInfo();
                            if (motherDeviceBean != null && motherDeviceBean.getId() > 0) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("energyModel", 0);
                                params.put("ecoStatus", 0);//节能模式
                                params.put("coldStorageId", listBean.getStorageId());        //库管id
                                params.put("deviceId", listBean.getId());        //设备id
                                params.put("motherDeviceId", motherDeviceBean.getId());//主设备id
                                params.put("typeId", listBean.getTypeId());
                                params.put("deviceName", listBean.getStorageName());//设备名称
                                params.put("deviceGuid", listBean.getDeviceGuid());//设备guid
                                params.put("deviceTypeName", listBean.getDeviceTypeName());//设备型号
                                params.put("gmtRealTimeData", listBean.getGmtRealTimeData());//时间
                                // The permission list is empty because no permission request is
                                // made for an entry reached through its mother device.
                                params.put("permission", new ArrayList<Integer>());//权限
                                params.put("select", 0);
                                params.put("recharge", false);//充值服务

                                // typeClassification 5 opens the alarm detail screen and any other
                                // value opens the standard storage detail screen; the same split
                                // applies after the permission check.
                                if (listBean.getTypeClassification() == 5)
                                    IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, params);
                                else
                                    IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, params);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        removeLoad();
                        Toast.makeText(mContext, "未查询到该设备！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Permission step for a cold store with a positive device id; any response removes the
     * overlay. Null energyModel or ecoStatus values are sent as 0. The other extras match the
     * mother-device path, except that the real permissions replace the empty list and no
     * motherDeviceId is sent.
     */
    private void selectColdStorageDevicePermission(ColdStorageListResponse.DataBean.ListBean listBean) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(listBean.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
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
                if (response.code() == 401)
                    relogin();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse permissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (permissionResponse.getData() != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("energyModel", listBean.getEnergyModel()==null?0:listBean.getEnergyModel());
                        params.put("ecoStatus", listBean.getEcoStatus()==null?0:listBean.getEcoStatus());//节能模式
                        params.put("coldStorageId", listBean.getStorageId());        //库管id
                        params.put("deviceId", listBean.getId());        //设备id
                        params.put("typeId", listBean.getTypeId());
                        params.put("deviceName", listBean.getStorageName());//设备名称
                        params.put("deviceGuid", listBean.getDeviceGuid());//设备guid
                        params.put("deviceTypeName", listBean.getDeviceTypeName());//设备型号
                        params.put("gmtRealTimeData", listBean.getGmtRealTimeData());//时间
                        params.put("permission", permissionResponse.getData());//权限
                        params.put("select", 0);
                        params.put("recharge", false);//充值服务

                        if (listBean.getTypeClassification() == 5)
                            IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, params);
                        else
                            IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, params);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Fridge counterpart of queryColdStorage: the scanned text is sent as fridgeName, the first
     * match with a positive id goes through selectFridgeDevicePermission, and an entry without one
     * opens directly through its mother device. typeScenes 12 opens IMSDetailActivity, and any
     * other value goes to FridgeDetailRouter with the entry's series code.
     */
    public void queryFridge(String name, int typeScenes) {
        paramsMap.clear();
        paramsMap.put("pageSize", "10");
        paramsMap.put("start", "1");
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        paramsMap.put("fridgeName", name);
        APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                if (response.code() == 401)
                    relogin();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeListResponse deviceListResponse = JsonUtils.fromJson(result, FridgeListResponse.class);
                    List<FridgeListResponse.DataBean.ListBean> listBeanList = deviceListResponse.getData().getList();
                    if (listBeanList != null && listBeanList.size() > 0) {
                        FridgeListResponse.DataBean.ListBean listBean = listBeanList.get(0);
                        if (listBean.getId() > 0)
                            selectFridgeDevicePermission(listBean, typeScenes);
                        else {
                            removeLoad();
                            MotherDeviceBean motherDeviceBean = listBean.getMotherDeivceInfo();
                            if (motherDeviceBean != null && motherDeviceBean.getId() > 0) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("fridgeId", listBean.getFridgeId());        //冷柜id
                                params.put("deviceId", listBean.getId());        //设备id
                                params.put("motherDeviceId", motherDeviceBean.getId());//主设备id
                                params.put("typeId", listBean.getTypeId());
                                params.put("deviceName", listBean.getFridgeName());//设备名称
                                params.put("deviceGuid", listBean.getDeviceGuid());//设备guid
                                params.put("deviceTypeName", listBean.getDeviceTypeName());//设备型号
                                params.put("gmtRealTimeData", listBean.getGmtRealTimeData());//时间
                                params.put("permission", new ArrayList<Integer>());//权限
                                params.put("select", 0);
                                params.put("recharge", false);//充值服务
                                // typeScenes is passed on to the detail screen in addition to
                                // choosing the screen below.
                                params.put("typeScenes", typeScenes);
                                if (typeScenes == 12)
                                    IntentUtil.startActivity(mContext, IMSDetailActivity.class, params, true, 2);
                                else
                                    FridgeDetailRouter.startActivity(mContext, listBean.getSeriesCode(), params);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        removeLoad();
                        Toast.makeText(mContext, "未查询到该设备！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Permission step for a fridge with a positive id; any response removes the overlay. It then
     * opens the same screens as the mother-device path of queryFridge, with the real permissions
     * in place of the empty list and no motherDeviceId.
     */
    private void selectFridgeDevicePermission(FridgeListResponse.DataBean.ListBean listBean, int typeScenes) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(listBean.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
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
                if (response.code() == 401)
                    relogin();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse permissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (permissionResponse.getData() != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("fridgeId", listBean.getFridgeId());        //冷柜id
                        params.put("deviceId", listBean.getId());        //设备id
                        params.put("typeId", listBean.getTypeId());
                        params.put("deviceName", listBean.getFridgeName());//设备名称
                        params.put("deviceGuid", listBean.getDeviceGuid());//设备guid
                        params.put("deviceTypeName", listBean.getDeviceTypeName());//设备型号
                        params.put("gmtRealTimeData", listBean.getGmtRealTimeData());//时间
                        params.put("permission", permissionResponse.getData());//权限
                        params.put("select", 0);
                        params.put("recharge", false);//充值服务
                        params.put("typeScenes", typeScenes);
                        if (typeScenes == 12)
                            IntentUtil.startActivity(mContext, IMSDetailActivity.class, params, true, 2);
                        else
                            FridgeDetailRouter.startActivity(mContext, listBean.getSeriesCode(), params);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
