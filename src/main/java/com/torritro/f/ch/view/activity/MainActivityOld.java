/*
 * Runs the main screen: a tab bar switches four list fragments inside one container, and a left
 * drawer holds a device-count summary, a fixed grid of service shortcuts, an image banner and a
 * scene list. onCreate binds the views, builds both adapters and then starts several independent
 * server requests whose callbacks fill those views or open dialogs and other screens. Most
 * requests share the inherited paramsMap and clear it before adding their own keys. The
 * serviceList loaded from the account decides whether the backup and asset shortcuts open directly
 * or go through a trial and purchase dialog chain. The selected tab index is kept in the
 * application object, and bluetooth connections are closed when the activity is destroyed.
 */
package com.torritro.f.ch.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.smart.ble.service.SmartBluetoothService;
import com.stx.xhb.androidx.XBanner;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.assets.activity.AssetsListActivity;
import com.torritro.f.ch.backup.BackupListActivity;
import com.torritro.f.ch.bean.BannerDataBean;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleController.activity.BleControllerScanActivity;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;
import com.torritro.f.ch.databinding.ActivityMainOldBinding;
import com.torritro.f.ch.databinding.LayoutLeftMenuBinding;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.iot.main.ExpireDeviceListActivityOld;
import com.torritro.f.ch.main.AdvanceAccountActivity;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.main.QuickSearchInputActivity;
import com.torritro.f.ch.network.newModel.AppServiceBean;
import com.torritro.f.ch.network.newModel.AppUpdateResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceCollectResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeListResponse;
import com.torritro.f.ch.network.newModel.NoticeResponse;
import com.torritro.f.ch.network.newModel.PresentationServiceListResponse;
import com.torritro.f.ch.network.newModel.ScenesTypeResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.RemainderNumberResponse;
import com.torritro.f.ch.receiver.BaiduPushUtils;
import com.torritro.f.ch.unit.device.DeviceListFragmentOld;
import com.torritro.f.ch.unit.project.ProjectListFragmentOld;
import com.torritro.f.ch.unit.warn.WarnDeviceListFragment;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.TabBarView;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.fragment.SettingFragmentOld;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.torritro.f.ch.waybill.QuickSearchListActivity;
import com.torritro.f.ch.waybill.WayBillListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BleController;
import unnamed.BleConnectionManager;
import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import unnamed.ActivityBackHelper;
import unnamed.PreferenceHelper;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Registers itself both as the click listener for the drawer's back icon and as the tab bar's
 * change listener, so onClick and onCheckedChanged are called by those two views.
 */
public class MainActivityOld extends BaseActivity implements OnClickListener, TabBarView.OnCheckedChangeListener {

    /**
     * onActivityResult matches only this code; its result intent must carry the scanned text under
     * the extra key "result".
     */
    private static final int REQUEST_CODE_QRCODE = 1001;


    /**
     * A transaction is begun here in onCreate, but setIotSelected declares a local variable with
     * the same name and begins its own transactions, so tab switching does not use this field.
     */
    public FragmentTransaction transaction;

    /**
     * The array order must match the tab bar positions, because setIotSelected uses the checked
     * tab index directly as an array index. Index 1, the warning list, is the tab that
     * notification handling jumps to. The fragments are created once per activity instance and are
     * only added to the container the first time their tab is selected.
     */
    private Fragment[] iotFragments = {
            DeviceListFragmentOld.getInstance("", true, false),
            WarnDeviceListFragment.getInstance("", true, false),
            ProjectListFragmentOld.getInstance(), SettingFragmentOld.getInstance()
    };
    /**
     * Being static, the flag outlives this activity instance for the whole process, so initFrame's
     * jump to the warning tab happens at most once per process even if the activity is re-created.
     */
    private static boolean isFirst1 = true;

    /**
     * The scenes adapter keeps this same list reference, so getScenesList refills it in place with
     * clear and addAll instead of assigning a new list, and then calls notifyDataSetChanged.
     */
    private List<ScenesTypeResponse.DataBean> scenesList = new ArrayList<>();
    private List<AppServiceBean> appServiceList = new ArrayList<>();
    /**
     * The banner's click and image-loading callbacks look items up by position in this list, so it
     * must hold the same items, in the same order, as the list last passed to setBannerData.
     */
    private List<BannerDataBean> bannerDataList = new ArrayList<>();
    /**
     * Empty until getUserInfo succeeds, and then replaced by the server's list. A tap on the
     * backup or asset shortcut before that response arrives therefore always takes the
     * showBuyService path.
     */
    public List<UserInfoResponse.DataBean.PremiumStateBean.ServiceListBean> serviceList = new ArrayList<>();

    private CommonRecycleAdapter<AppServiceBean> appServiceRecycleAdapter;
    private CommonRecycleAdapter<ScenesTypeResponse.DataBean> scenesRecycleAdapter;

    DrawerLayout mDrawerLayout;
    TabBarView iotTabBarView;
    LinearLayout ll_collect;
    TextView tv_online_count;
    TextView tv_offline_count;
    TextView tv_alarm_count;
    TextView tv_expired_count;
    RecyclerView rcv_app_service;
    XBanner xbanner;
    RecyclerView rcv_scenes;
    ImageView iv_back;

    /**
     * Built once in initDialog and shown from getUserInfo. An application-wide flag limits it to
     * one showing per process, even though getUserInfo runs again on every onRestart.
     */
    private MaterialDialog tipDialog;
    private FragmentActivity mContext;

    private UserInfoResponse.DataBean.UserProfileBean userProfile;
    private Integer walletStatus;
    /**
     * Per-instance guards so that the identity and industry screens each open at most once, even
     * though getUserInfo runs again on every onRestart. For example, if both fields are empty, the
     * first call opens the identity screen. After returning, if the identity is still empty, the
     * guard skips that branch and the else-if opens the industry screen instead.
     */
    private boolean hasShowIdentity;
    private boolean hasShowIndustry;
    private String appUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity layout contains two nested bindings: the main content, which holds the tab
        // bar, and the left menu. Every drawer view used later is copied out of the left-menu
        // binding here, before initView touches any of them.
        ActivityMainOldBinding activityMainOldBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_old);
        mDrawerLayout = activityMainOldBinding.drawerLayout;
        iotTabBarView = activityMainOldBinding.bindingActivityMainFOld.iotTabBarView;

        LayoutLeftMenuBinding layoutLeftMenuBinding = activityMainOldBinding.bindingLayoutLeftMenu;
        iv_back = layoutLeftMenuBinding.ivBack;
        xbanner = layoutLeftMenuBinding.xbanner;
        ll_collect = layoutLeftMenuBinding.llCollect;
        tv_online_count = layoutLeftMenuBinding.tvOnlineCount;
        tv_offline_count = layoutLeftMenuBinding.tvOfflineCount;
        tv_alarm_count = layoutLeftMenuBinding.tvAlarmCount;
        tv_expired_count = layoutLeftMenuBinding.tvExpiredCount;
        rcv_app_service = layoutLeftMenuBinding.rcvAppService;
        rcv_scenes = layoutLeftMenuBinding.rcvScenes;

        mContext = this;

        // Loads the push helper's cached log text before the push binding or unbinding call made
        // below.
        BaiduPushUtils.logStringCache = BaiduPushUtils.getLogText(getApplicationContext());

        // Views, adapters and the banner loader must exist before the requests started at the end
        // of onCreate, because their callbacks write into them.
        initView();
        initBanner();

        transaction = getSupportFragmentManager().beginTransaction();
        // Clears this shared preference flag on every creation of the activity.
        PreferenceUtils.setPrefBoolean(mContext, "current_version_new", false);

        // Only the exact string "false" unbinds push. Any other value, including null, which
        // equals() handles without throwing, initializes push instead.
        if ("false".equals(ApplicationEx.getInstance().getRecvMsg())) {
            BaiduPushUtils.unBindForApp(mContext);
        } else {
            BaiduPushUtils.initWithApiKey(mContext);
        }

        //检测版本更新
        checkUpdate();
        // The tip dialog is built before getUserInfo is called because that request's success
        // callback may show it. The callback also checks for null.
        initDialog();

        // The four loads are independent and may finish in any order. Each one updates only its
        // own views or opens its own dialog.
        getDeviceCollect();
        getUserInfo();
        getBannerData();
        getRemainderNumber();
    }

    private void initView() {
        // Opening the drawer locks it open, so a swipe cannot close it, and refreshes the scene
        // list on every opening. Closing it unlocks it again. While locked, the drawer is closed
        // only by code: from onClick, onStop and onBackPressed.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                getScenesList();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

        });

        //服务列表
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_waybill, "APP_SERVICE_WAYBILL_MANAGE", getString(R.string.waybill_manage)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_quick_bind, "APP_SERVICE_WAYBILL_QUICK_BIND", getString(R.string.waybill_quick_bind)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_quick_search, "APP_SERVICE_WAYBILL_QUICK_SEARCH", "快速查询"));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_calibration, "APP_SERVICE_CALIBRATION", getString(R.string.tab_calibration)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_download_center, "APP_SERVICE_DOWNLOAD_CENTER", getString(R.string.title_download_center)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_backup, "APP_SERVICE_BACKUP", getString(R.string.app_service_backup)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_assets, "APP_SERVICE_ASSETS_MANAGE", getString(R.string.app_service_assets)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_month_report, "APP_SERVICE_MONTH_REPORT", "安全月报"));

        // Each tile in the fixed service list carries an icon, a label and a data code. The click
        // listener is attached again each time a holder is bound, and it captures that row's bean,
        // so a recycled view always dispatches on the item currently shown in it.
        appServiceRecycleAdapter = new CommonRecycleAdapter<AppServiceBean>(mContext, R.layout.item_app_service, appServiceList) {

            @Override
            public void convert(ViewHolderRecycle holder, AppServiceBean dataBean) {
                holder.setText(R.id.tv_name, dataBean.getLabel());
                holder.setImageResource(R.id.iv_type, dataBean.getImgId());

                holder.getView(R.id.ll_service).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches on the data code given when the list was built. A code with
                        // no matching case does nothing, so adding a tile means adding both the
                        // list entry and a case here.
                        switch (dataBean.getDataCode()) {
                            //运单管理
                            case "APP_SERVICE_WAYBILL_MANAGE":
                                startActivity(new Intent(mContext, WayBillListActivity.class));
                                break;
                            //运单快速绑定
                            case "APP_SERVICE_WAYBILL_QUICK_BIND":
                                // Passes the flag "hasToken" as true to the bind screen through
                                // IntentUtil's map form.
                                Map<String, Object> bindMap = new HashMap<>();
                                bindMap.put("hasToken", true);
                                IntentUtil.startActivity(mContext, BindWayBillActivity.class, bindMap);
                                break;
                            case "APP_SERVICE_WAYBILL_QUICK_SEARCH":
                                IntentUtil.startActivity(mContext, QuickSearchInputActivity.class);
                                break;
                            case "APP_SERVICE_CALIBRATION":
                                // Opens the in-app web page with the calibration URL taken from
                                // AppEnvironment and a fixed title.
                                String url = AppEnvironment.calibrationUrl();
                                Intent intent = new Intent(mContext, QuestionActivityNew.class);
                                intent.putExtra("title", "校准服务");
                                intent.putExtra("url", url);
                                startActivity(intent);
                                break;
                            case "APP_SERVICE_DOWNLOAD_CENTER":
                                startActivity(new Intent(mContext, DownloadCenterActivity.class));
                                break;
                            case "APP_SERVICE_BACKUP":
                                // Opens the backup list only if the account's service list
                                // contains an entry of service type 2. The return leaves onClick
                                // at once, skipping the purchase flow. For example, a list holding
                                // only type 4 finds no match and falls through to
                                // showBuyService(2), and so does an empty list.
                                if (serviceList.size() > 0) {
                                    for (UserInfoResponse.DataBean.PremiumStateBean.ServiceListBean s : serviceList) {
                                        if (s.getServiceType() == 2) {
                                            IntentUtil.startActivity(mContext, BackupListActivity.class);
                                            return;
                                        }
                                    }
                                    showBuyService(2);
                                } else {
                                    showBuyService(2);
                                }
                                break;
                            case "APP_SERVICE_ASSETS_MANAGE":
                                // Same check as the backup tile, using service type 4 and the
                                // asset list screen.
                                if (serviceList.size() > 0) {
                                    for (UserInfoResponse.DataBean.PremiumStateBean.ServiceListBean s : serviceList) {
                                        if (s.getServiceType() == 4) {
                                            IntentUtil.startActivity(mContext, AssetsListActivity.class);
                                            return;
                                        }
                                    }
                                    showBuyService(4);
                                } else {
                                    showBuyService(4);
                                }
                                break;
                            case "APP_SERVICE_MONTH_REPORT":
                                // Whether the report exists is decided by the server in
                                // selectLastMonthly before any page is opened.
                                selectLastMonthly();
                                break;
                        }
                    }
                });
            }
        };
        rcv_app_service.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rcv_app_service.setAdapter(appServiceRecycleAdapter);


        //全部场景
        scenesRecycleAdapter = new CommonRecycleAdapter<ScenesTypeResponse.DataBean>(mContext, R.layout.item_scenes, scenesList) {
            @Override
            public void convert(ViewHolderRecycle holder, ScenesTypeResponse.DataBean dataBean) {
                holder.setText(R.id.tv_name, dataBean.getLabel());
                // Items from the server have a positive id, and their icon is chosen by dataValue:
                // 3 uses the freezer icon, 2 or 4 the cold-storage icon, and any other value the
                // cold-chain icon. Items without a positive id, such as the local entries appended
                // in getScenesList, use their own image id.
                if (dataBean.getId() > 0) {
                    if (dataBean.getDataValue() == 3) {
                        holder.setImageResource(R.id.iv_type, R.mipmap.ic_service_freezer);
                    } else if (dataBean.getDataValue() == 2 || dataBean.getDataValue() == 4) {
                        holder.setImageResource(R.id.iv_type, R.mipmap.ic_service_cold_storage);
                    } else {
                        holder.setImageResource(R.id.iv_type, R.mipmap.ic_service_cold_chain);
                    }
                } else {
                    holder.setImageResource(R.id.iv_type, dataBean.getImgId());
                }

                holder.getView(R.id.ll_scenes).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Server items come first in scenesList, so the adapter position equals
                        // the item's index in the server's list. The third server item, for
                        // example, stores 2. That index is saved in the application object, the
                        // home screen is started, and this activity finishes.
                        if (dataBean.getId() > 0) {
                            ApplicationEx.getInstance().setSelectScenes(holder.getAdapterPosition());
                            startActivity(new Intent(mContext, HomeActivity.class));
                            finish();
                        } else {
                            // Local entries are dispatched by their local type. The three cases
                            // match the three types appended in getScenesList, and any other type
                            // does nothing.
                            switch (dataBean.getLocalType()) {
                                case "DEVICE_TYPE_BLE_LOGGER":
                                    startActivity(new Intent(mContext, LoggerMainActivity.class));
                                    break;
                                case "DEVICE_TYPE_BLE_TEMPER_CONTROL":
                                    //蓝牙设备类型判断
                                    selectBlueToothType();
                                    break;
                                case "DEVICE_TYPE_NFC_LOGGER":
                                    startActivity(new Intent(mContext, SelectMenuActivity.class));
                                    break;
                            }
                        }
                    }
                });
            }
        };

        // Both lists use the same transparent divider drawable with a spacing value of 20.
        rcv_scenes.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rcv_scenes.setAdapter(scenesRecycleAdapter);

        // Tab changes route to onCheckedChanged and the drawer's back icon routes to onClick.
        iotTabBarView.setOnCheckedChangeListener(this);
        iv_back.setOnClickListener(this);
    }

    private void initBanner() {
        // The clicked position indexes bannerDataList. The item's detail URL opens in the in-app
        // web page with a one-space title, and it may be null when fewer links than pictures were
        // sent.
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerDataBean item = bannerDataList.get(position);
                Intent intent = new Intent(mContext, QuestionActivityNew.class);
                intent.putExtra("title", " ");
                intent.putExtra("url", item.getDetailUrl());
                startActivity(intent);
            }
        });
        // Glide shows the default image while the picture loads and also when loading fails.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerDataBean item = bannerDataList.get(position);
                Glide.with(mContext).load(item.getXBannerUrl())
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)
                        .into((ImageView) view);
            }
        });
        // Shown before any banner data has been set.
        xbanner.setBannerPlaceholderImg(R.mipmap.ic_launcher, ImageView.ScaleType.CENTER_CROP);
    }

    private void initDialog() {
        // The positive button tries to start an activity in another app through an explicit
        // component name. If startActivity throws, for example because that app is not installed,
        // the catch opens a download page in the browser instead. Both buttons dismiss the dialog
        // first.
        tipDialog = new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("请使用工程商专用App！")
                .positiveText("打开")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent();
                            ComponentName cn = new ComponentName("com.priteren.iot.contractor", "com.priteren.iot.contractor.view.activity.AdActivity");
                            intent.setComponent(cn);
                            startActivity(intent);
                        } catch (Exception e) {
                            IntentUtil.toBrowserActivity(mContext, "https://www.pgyer.com/example_contractor");
                        }
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the new intent. initFrame runs only on a
        // new intent, never in onCreate, and it runs before the following onResume.
        super.onNewIntent(intent);
        setIntent(intent);
        initFrame();
    }

    /**
     * 初始化显示处理
     */
    private void initFrame() {
        // Jumps to the warning tab only when the stored notification type is 1, message receiving
        // is the string "true", and the static flag is still set. It then resets the type to 0 and
        // clears the flag. Because setIotSelected also saves index 1 as the current tab, the next
        // onResume, which now reads type 0, restores tab 1 again.
        int isMessage = PreferenceUtils.getPrefInt(mContext, "preference_notification_type", 0);
        AppLogger.i("------isMsg", isMessage + "");

        String isRecv = ApplicationEx.getInstance().getRecvMsg();
        //处理通知栏的需求
        if (isFirst1 && isMessage == 1 && "true".equals(isRecv)) {
            setIotSelected(1);
            PreferenceUtils.setPrefInt(mContext, "preference_notification_type", 0);
            isFirst1 = false;
        }
    }

    private void getUserInfo() {
        // On code 0 the same JSON is parsed a second time as the full response. The service list
        // is copied both here and to the application object, the account id and name go to
        // preferences, and a null profile ends processing before the wallet dialog or the identity
        // and industry screens are considered. Any other code shows the server message.
        APIAction.getAccountInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {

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
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    UserInfoResponse infoResponse = JsonUtils.fromJson(result, UserInfoResponse.class);
                    UserInfoResponse.DataBean data = infoResponse.getData();
                    if (data != null) {
                        UserInfoResponse.DataBean.PremiumStateBean premiumState = data.getPremiumState();
                        if (premiumState != null && premiumState.getServiceList() != null) {
                            serviceList = premiumState.getServiceList();
                            ApplicationEx.getInstance().setServiceList(serviceList);
                        }
                        UserInfoResponse.DataBean.BaseAccountBean baseAccount = data.getBaseAccount();
                        if (baseAccount != null) {
                            PreferenceUtils.setPrefInt(mContext, "user_id_platform_new", baseAccount.getId());
                            PreferenceUtils.setPrefString(mContext, "user_name_platform_new", baseAccount.getUserName());
                        }
                        userProfile = infoResponse.getData().getUserProfile();
                        if (userProfile == null) {
                            return;
                        }
                        walletStatus = userProfile.getWalletStatus();
                        // Shows the tip only when the wallet status is 1, the dialog is not
                        // already showing, and the application-wide flag is still false. The flag
                        // is set before show(), so later calls skip it.
                        if (walletStatus != null && walletStatus == 1 && tipDialog != null && !tipDialog.isShowing()
                                && !ApplicationEx.getInstance().isHasShowTip()) {
                            ApplicationEx.getInstance().setHasShowTip(true);
                            tipDialog.show();
                        }

                        if (TextUtils.isEmpty(userProfile.getPriterenIdentity()) && !hasShowIdentity) {
                            hasShowIdentity = true;
                            IntentUtil.startActivity(mContext, SelectIdentityActivity.class);
                        } else if (TextUtils.isEmpty(userProfile.getPriterenIndustry()) && !hasShowIndustry) {
                            hasShowIndustry = true;
                            IntentUtil.startActivity(mContext, SelectIndustryActivity.class);
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 here, and in the other callbacks of this file that check it, sends
                // the user through relogin from the base activity.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void getDeviceCollect() {
        // The summary row is shown only when the total device count is above zero, and it then
        // shows the online, offline, alarm and expired counts. A total of 0 hides the whole row
        // instead.
        APIAction.getDeviceCollect(mContext, mOkHttpHelper, new BaseCallback<String>() {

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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceCollectResponse collectResponse = JsonUtils.fromJson(result, DeviceCollectResponse.class);
                    DeviceCollectResponse.DataBean data = collectResponse.getData();

                    if (data.getTotalDeviceNum() > 0) {
                        ll_collect.setVisibility(View.VISIBLE);
                        tv_online_count.setText(String.valueOf(data.getOnlineDeviceNum()));
                        tv_offline_count.setText(String.valueOf(data.getOfflineDeviceNum()));
                        tv_alarm_count.setText(String.valueOf(data.getAlarmDeviceNum()));
                        tv_expired_count.setText(String.valueOf(data.getExpiredDeviceNum()));
                    } else {
                        ll_collect.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void getRemainderNumber() {
        // Clears paramsMap so that keys left by an earlier request, such as the version and type
        // added by checkUpdate, are not sent with this call.
        paramsMap.clear();
        APIActionOld.getRemainderNumber(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponseModelOld baseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // On failure, the result field is read as a string: an empty value or "error"
                // shows the server-error toast, "login" triggers relogin, and any other string is
                // ignored.
                if (!baseModel.isSuccess()) {
                    String str = (String) baseModel.getResult();
                    if (TextUtils.isEmpty(str)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else if ("error".equals(str)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else if ("login".equals(str)) {
                        relogin();
                    }
                } else {
                    RemainderNumberResponse remainderNumberResponse = JsonUtils.fromJson(result, RemainderNumberResponse.class);
                    // A count above zero opens a reminder dialog that includes the count. Its view
                    // button opens the expired-device list, and its close button only dismisses. A
                    // count of 0 shows nothing.
                    int number = remainderNumberResponse.getResult().getSmsNoEnoughCount();
                    if (number > 0) {
                        String servicePackName = "您有 " + number + " 台设备告警剩余短信已用完，为了不影响业务，请及时充值。";
                        new AlertDialog.Builder(mContext)
                                .setTitle(R.string.expiration_reminder).setMessage(servicePackName)
                                .setPositiveButton(R.string.view, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        IntentUtil.startActivity(mContext, ExpireDeviceListActivityOld.class);
                                    }
                                }).setNegativeButton(R.string.probe_close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.e(TAG, "onError called", e);
            }
        });

    }

    private void getBannerData() {
        //noticeType 3:banner
        paramsMap.clear();
        // Requests notices of type 3, which the comment above marks as banner notices.
        paramsMap.put("noticeType", "3");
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    NoticeResponse noticeResponse = JsonUtils.fromJson(result, NoticeResponse.class);
                    List<NoticeResponse.DataBean> dataBeanList = noticeResponse.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        // Only the first notice is used. Its pictures and links are
                        // comma-separated lists paired by index. For example, pictures "a,b,c"
                        // with links "x,y" give three banner items, and the third has a null URL.
                        // String.split drops trailing empty parts, so "a,b," yields just two
                        // pictures.
                        NoticeResponse.DataBean dataBean = dataBeanList.get(0);
                        String noticePic = dataBean.getNoticePic();
                        String noticeLink = dataBean.getNoticeLink();
                        if (!TextUtils.isEmpty(noticePic)) {
                            xbanner.setVisibility(View.VISIBLE);
                            bannerDataList.clear();
                            if (noticePic.contains(",")) {
                                String[] pics = noticePic.split(",");
                                String[] links = noticeLink == null ? new String[0] : noticeLink.split(",");
                                for (int i = 0; i < pics.length; i++) {
                                    BannerDataBean item = new BannerDataBean();
                                    item.setImagePath(pics[i]);
                                    item.setDetailUrl(i < links.length ? links[i] : null);
                                    bannerDataList.add(item);
                                }
                            } else {
                                BannerDataBean item = new BannerDataBean();
                                item.setImagePath(noticePic);
                                item.setDetailUrl(noticeLink);
                                bannerDataList.add(item);

                                // With a single picture, user swiping is turned off, but auto-play
                                // is still enabled below.
                                xbanner.setAllowUserScrollable(false);
                            }
                            xbanner.setAutoPlayAble(true);
                            xbanner.setBannerData(bannerDataList);
                        }else {
                            // An empty picture string hides the banner. An empty or null notice
                            // list leaves the banner as it was.
                            xbanner.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    private void getScenesList() {
        // Runs on every drawer opening. Success replaces the list contents; a non-zero code shows
        // the message and leaves the previous list in place.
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    ScenesTypeResponse scenesTypeResponse = JsonUtils.fromJson(result, ScenesTypeResponse.class);
                    List<ScenesTypeResponse.DataBean> list = scenesTypeResponse.getData();
                    scenesList.clear();
                    if (list != null && list.size() > 0) {
                        scenesList.addAll(list);
                    }

                    // The three local entries are always appended after the server's entries, even
                    // when the server returns none. This keeps server positions starting at 0,
                    // which the scene click handler relies on.
                    scenesList.add(new ScenesTypeResponse.DataBean(R.mipmap.ic_service_ble_logger, getString(R.string.menu_logger), "DEVICE_TYPE_BLE_LOGGER"));
                    scenesList.add(new ScenesTypeResponse.DataBean(R.mipmap.ic_service_ble_thermostat, getString(R.string.nav_ble_thermostat), "DEVICE_TYPE_BLE_TEMPER_CONTROL"));
                    scenesList.add(new ScenesTypeResponse.DataBean(R.mipmap.ic_service_nfc, getString(R.string.nfc_title), "DEVICE_TYPE_NFC_LOGGER"));

                    scenesRecycleAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");

                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    //蓝牙设备类型判断
    private void selectBlueToothType() {
        // The server's device type list is passed to the bluetooth scan screen as a Serializable
        // extra under "deviceTypeList". A non-zero code only shows the server message, and the
        // scan screen is not opened.
        APIAction.selectBlueToothType(mContext, mOkHttpHelper, new BaseCallback<String>() {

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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceTypeListResponse listResponse = JsonUtils.fromJson(result, DeviceTypeListResponse.class);
                    List<DeviceTypeListResponse.DataBean> dataBeanList = listResponse.getData();

                    Intent intent = new Intent(mContext, BleControllerScanActivity.class);
                    intent.putExtra("deviceTypeList", (Serializable) dataBeanList);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");

                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    //申请体验服务
    private void presentationService(final int serviceType) {
        // Requests a trial of the given service type, showing the loading view from the base
        // activity until any callback removes it. The server message is always shown. On code 0,
        // type 2 opens the backup list and type 4 the asset list; any other type only shows the
        // message.
        paramsMap.clear();
        paramsMap.put("serviceType", String.valueOf(serviceType));
        APIAction.presentationService(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    if (serviceType == 2) {
                        IntentUtil.startActivity(mContext, BackupListActivity.class);
                    } else if (serviceType == 4) {
                        IntentUtil.startActivity(mContext, AssetsListActivity.class);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    //查看上月安全月报
    private void selectLastMonthly() {
        // A loading view is shown for the length of the request.
        APIAction.selectLastMonthly(mContext, mOkHttpHelper, new BaseCallback<String>() {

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
                AppLogger.i(TAG, "result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    //0 为没生成
                    if (baseResponse.getData() != null) {
                        // The report page opens only when the data is a non-zero Integer. A value
                        // of 0, a non-Integer value, or null data all show the same
                        // not-yet-generated toast.
                        if (baseResponse.getData() instanceof Integer) {
                            if (((Integer) baseResponse.getData()) != 0) {
                                // The stored login token is appended to the report URL as a query
                                // parameter, and an empty string is used if none is stored.
                                String token = PreferenceUtils.getPrefString(mContext, "token", "");
                                String url = AppEnvironment.baseHostNew() + "/conservation/report?token=" + token;
                                Intent intent = new Intent(mContext, QuestionActivityNew.class);
                                intent.putExtra("title", "安全月报");
                                intent.putExtra("url", url);
                                startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "您的安全月报还未生成，会在每个月1号为您生成上个月安全月报。", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "您的安全月报还未生成，会在每个月1号为您生成上个月安全月报。", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "您的安全月报还未生成，会在每个月1号为您生成上个月安全月报。", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    //检测版本更新
    private void checkUpdate() {
        // Sends the current version 511 and type 1, after clearing keys left by earlier requests.
        // Only a server version strictly above 511 shows the dialog: 512 shows it, 511 shows
        // nothing.
        paramsMap.clear();
        paramsMap.put("version", String.valueOf(511));
        paramsMap.put("type", "1");

        APIAction.checkUpdate(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    AppUpdateResponse updateResponse = JsonUtils.fromJson(result, AppUpdateResponse.class);

                    final AppUpdateResponse.DataBean dataBean = updateResponse.getData();
                    if (dataBean != null) {
                        if (dataBean.getVersion() > 511) {
                            // Dismissing by back press or an outside tap is disabled when the
                            // server marks the update as forced. The positive button opens the
                            // update path in the browser.
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.version_new).titleGravity(GravityEnum.CENTER).content(dataBean.getDescribe())
                                    .positiveText(R.string.version_btn).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    AppLogger.i("appUrl", dataBean.getUpdate_path());
                                    IntentUtil.toBrowserActivity(mContext, dataBean.getUpdate_path());
                                }
                            }).cancelable(!dataBean.isForce()).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.e(TAG, "onError called", e);
            }
        });
    }

    /**
     * Does not call the superclass, so nothing is written to the bundle. After re-creation, the
     * activity starts from onCreate with the fragments created fresh from iotFragments.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Stores the index in the application object so that onResume can restore it later. A fragment
     * not yet in the container is added, with tag "currentFragment" plus its index, in its own
     * committed transaction. Committed transactions run in order, so the add is applied before the
     * second transaction shows the chosen fragment and hides the rest. For example, selecting 2
     * for the first time adds the project list, then shows 2 and hides 0, 1 and 3.
     */
    private void setIotSelected(int index) {
        iotTabBarView.setVisibility(View.VISIBLE);
        iotTabBarView.setCheckedItem(index);
        ApplicationEx.getInstance().setCurrentIndex(index);
        Fragment toFragment = iotFragments[index];

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!toFragment.isAdded()) {
            transaction.add(R.id.main_container, toFragment, "currentFragment" + index);
            transaction.commit();
        }

        transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < iotFragments.length; i++) {
            Fragment fragment = iotFragments[i];
            if (index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();

    }

    @Override
    public void onClick(View v) {
        // Any click routed here closes an open drawer. The back icon's case does nothing more, so
        // closing the drawer is its whole effect.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        }

        switch (v.getId()) {
            case R.id.iv_back:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRestart() {
        // Refreshes the device counts and account data every time the user returns from another
        // activity. The guards in getUserInfo keep the tip dialog and profile screens from opening
        // again.
        super.onRestart();
        AppLogger.i(TAG, "onRestart");

        getDeviceCollect();
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored notification type of 1 selects the warning tab and resets the type to 0. Any
        // other value restores the tab saved in the application object. For example, if tab 3 was
        // chosen earlier and the type is 0, tab 3 is shown again.
        int indexCnt = PreferenceUtils.getPrefInt(mContext, "preference_notification_type", 0);
        AppLogger.i("*****indexCnt*******", "=" + indexCnt);
        switch (indexCnt) {
            case 1:
                setIotSelected(1);
                PreferenceUtils.setPrefInt(mContext, "preference_notification_type", 0);
                break;
            case 0:
            default:
                setIotSelected(ApplicationEx.getInstance().getCurrentIndex());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result shows the error toast. Text containing "#" is parsed into a QR bean and
        // its GUID is used, and a failed parse also shows the error toast. Text without "#" is
        // used as the ID directly. In both success cases the ID is passed under "guid_orderId" to
        // the quick search list.
        switch (requestCode) {
            case REQUEST_CODE_QRCODE:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("result")) {
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            if (result.contains("#")) {
                                QrCodeBean codeBean = QrCodeBean.generateQRCode(result);
                                if (codeBean != null) {
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("guid_orderId", codeBean.getGuid());
                                    IntentUtil.startActivity(mContext, QuickSearchListActivity.class, map);
                                } else {
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("guid_orderId", result);
                                IntentUtil.startActivity(mContext, QuickSearchListActivity.class, map);
                            }
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(int index) {
        // Called by the tab bar. Selection, storing the index and the fragment switch are all done
        // in setIotSelected.
        setIotSelected(index);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the drawer here also fires onDrawerClosed, which unlocks it, so the activity
        // does not return with a drawer that is still locked open.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        }
    }

    @Override
    public void onDestroy() {
        // Disconnects everything held by the shared bluetooth service if it exists. Separately,
        // when the preferences record a connection with a non-empty address, the controller
        // instance is disconnected and both preferences are reset. They are reset only when that
        // instance exists.
        super.onDestroy();
        SmartBluetoothService mService = BleConnectionManager.service;
        if (mService != null) {
            mService.disconnectAll();
        }
        boolean isConnected = PreferenceHelper.getBoolean(mContext, "connectState", false);
        String deviceAddress = PreferenceHelper.getString(mContext, "deviceAddress", "");
        if (isConnected && !TextUtils.isEmpty(deviceAddress)) {
            BleController bleHolder = BleController.instance;
            if (bleHolder != null) {
                bleHolder.disconnect();
                PreferenceHelper.putBoolean(mContext, "connectState", false);
                PreferenceHelper.putString(mContext, "deviceAddress", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back helper gets the first chance to handle the press. Otherwise, an open drawer is
        // closed. If the drawer is already closed, the home screen is brought to the front instead
        // of finishing, so this activity stays alive in the background.
        if (!ActivityBackHelper.handleBackPress(this)) {
            // 是否退出判断：
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawers();
            } else {
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
            }
        }
    }

    /**
     * Asks the server for the existing trial records of this service type. A non-empty list opens
     * the dialog with isFirst set to true; a null or empty list opens it with false, which offers
     * a trial. A non-zero code only shows the server message.
     */
    private void showBuyService(int serviceType) {
        paramsMap.clear();
        paramsMap.put("serviceType", String.valueOf(serviceType));
        APIAction.selectPresentation(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    PresentationServiceListResponse serviceListResponse = JsonUtils.fromJson(result, PresentationServiceListResponse.class);
                    List<PresentationServiceListResponse.DataBean> dataList = serviceListResponse.getData();
                    if (dataList != null && dataList.size() > 0) {
                        showBuyService(true, serviceType);
                    } else {
                        showBuyService(false, serviceType);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void showBuyService(boolean isFirst, int serviceType) {
        // Inflated with a null parent because the dialog attaches the view itself as its custom
        // view.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_service_expire, null);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        // When isFirst is false, the cancel button becomes a claim-trial button with the primary
        // color. Its click then opens showActionDialog after dismissing. When isFirst is true, it
        // only dismisses.
        if (!isFirst) {
            btn_cancel.setText("领取体验");
            btn_cancel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);

        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(contentView, false)
                .show();

        // 点击空白处隐藏弹出框
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        //调整窗口大小
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // The attributes are changed only after show(), once the window exists. For example, on a
        // display 1080 pixels wide the dialog becomes 864 pixels wide.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕80%
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度为包裹内容
        dialog.getWindow().setAttributes(p);    //设置生效
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!isFirst) {
                    showActionDialog(serviceType);
                }
            }
        });
        // Passes the service type to the account upgrade screen under "serviceType".
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("serviceType", serviceType);
                IntentUtil.startActivity(mContext, AdvanceAccountActivity.class, map);
            }
        });
    }

    /**
     * Final step of the trial chain started by the backup and asset tiles: showBuyService, then
     * this confirmation, then presentationService, which opens the matching screen when the server
     * returns code 0. Types other than 2 and 4 keep the layout's own title.
     */
    public void showActionDialog(int serviceType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_dialog, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        if (serviceType == 2) {
            tv_title.setText("定时备份领取体验");
        } else if (serviceType == 4) {
            tv_title.setText("资产管理领取体验");
        }

        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        // Cancel only dismisses. Confirm dismisses and then sends the trial request for this type.
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);

        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(contentView, false)
                .show();

        // 点击空白处隐藏弹出框
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        //调整窗口大小
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // As in showBuyService, the width is 80 percent of the display width, and the change is
        // applied after the dialog is shown.
        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕80%
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度为包裹内容
        dialog.getWindow().setAttributes(p);    //设置生效
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presentationService(serviceType);
            }
        });
    }
}
