/*
 * Main screen of the app: a drawer holding an ad banner, device counts, a grid of service tiles
 * and a list of scenes, above a tab bar that swaps four fragments in one container. onCreate binds
 * the views, builds both drawer adapters and then sends a group of separate HTTP requests: update
 * check, device counts, user info, product-user flag, scenes, expiry notice and banner. None of
 * these requests waits on another, and each callback updates views, fields, preferences or the
 * ApplicationEx singleton. Fields carry state between callbacks: getUserInfo fills serviceList and
 * walletStatus, which later decide whether a tile opens its screen or a purchase dialog and
 * whether a single cold storage opens directly. Every request clears the inherited paramsMap
 * before adding its own keys. The selected tab and scene are kept in ApplicationEx, so onResume
 * and notification intents can restore the visible fragment or switch it.
 */
package com.torritro.f.ch.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.smart.ble.service.SmartBluetoothService;
import com.stx.xhb.androidx.XBanner;
import com.taobao.sophix.SophixManager;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.assets.activity.AssetsListActivity;
import com.torritro.f.ch.backup.BackupListActivity;
import com.torritro.f.ch.bean.BannerDataBean;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleController.activity.BleControllerScanActivity;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.camera.activity.VideoDeviceListActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.coolrobot.nfc.NfcToolsFunctionActivity;
import com.torritro.f.ch.databinding.ActivityMainNew2Binding;
import com.torritro.f.ch.iot.device.activity.AddInspectionActivity;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.iot.main.ExpireDeviceListActivityNew;
import com.torritro.f.ch.iot.more.MoreFragment;
import com.torritro.f.ch.iot.news.NewsFragment;
import com.torritro.f.ch.iot.project.fragment.ProjectListFragment;
import com.torritro.f.ch.network.newModel.AppServiceBean;
import com.torritro.f.ch.network.newModel.AppUpdateResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.CheckProductUserResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DeviceCollectResponse;
import com.torritro.f.ch.network.newModel.DeviceExpireInfoResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeListResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.newModel.NoticeResponse;
import com.torritro.f.ch.network.newModel.PresentationServiceListResponse;
import com.torritro.f.ch.network.newModel.SafeMonthReportResponse;
import com.torritro.f.ch.network.newModel.ScenesTypeResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.receiver.BaiduPushUtils;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.TabBarViewNew;
import com.torritro.f.ch.view.activity.BindWayBillActivity;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.SelectIdentityActivity;
import com.torritro.f.ch.view.activity.SelectIndustryActivity;
import com.torritro.f.ch.view.activity.SelectMenuActivity;
import com.torritro.f.ch.view.activity.TradeInWebActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.torritro.f.ch.waybill.ColdChainControlListActivity;
import com.torritro.f.ch.waybill.QuickSearchListActivity;
import com.torritro.f.ch.waybill.WayBillListActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityBackHelper;
import unnamed.BleConnectionManager;
import unnamed.BleController;
import unnamed.PreferenceHelper;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * 程序主界面
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, TabBarViewNew.OnCheckedChangeListenerNew {

    /**
     * Request code for a scan whose result is searched as guid_orderId in onActivityResult; it
     * must differ from the inspection code so the two kinds of result are told apart.
     */
    private static final int REQUEST_CODE_QRCODE = 1001;
    /**
     * Request code started by the inspection tile; its scan result must contain # and is passed to
     * getFridgeList.
     */
    private static final int REQUEST_CODE_QRCODE_INSPECTION = 1002;
    /**
     * Static, so it lasts for the whole process rather than one activity: once initFrame has
     * switched to the news tab for a notification, later new intents in the same process never
     * switch it again.
     */
    private static boolean isFirst1 = true;
    /**
     * Bottom tab bar; its item numbers are not fragment indexes, because item 3 opens a web screen
     * and item 4 stands for fragment 3 (see setIotSelected and onCheckedChangedNew).
     */
    TabBarViewNew iotTabBarView;
    /**
     * Banner inside the drawer; it pages over bannerDataList, which getBannerData fills.
     */
    XBanner xbanner;
    DrawerLayout mDrawerLayout;
    ImageView iv_back;
    LinearLayout ll_collect;
    /**
     * These four counters sit inside ll_collect and getDeviceCollect fills them together.
     */
    TextView tv_online_count;
    TextView tv_offline_count;
    TextView tv_alarm_count;
    TextView tv_expired_count;
    /**
     * Tile grid over appServiceList, which initView fills once with fixed entries.
     */
    RecyclerView rcv_app_service;
    /**
     * Scene list over scenesList, rebuilt each time the drawer opens.
     */
    RecyclerView rcv_scenes;
    /**
     * Fragments by index 0 to 3: scenes, news, project list and more. setIotSelected adds each one
     * on first use under the tag currentFragment plus its index, and the scene click handler finds
     * index 0 by that tag, so the tag format and the array order must stay in step.
     */
    private Fragment[] iotFragments = {ScenesTypeFragment.getInstance(), NewsFragment.getInstance(), ProjectListFragment.getInstance(), MoreFragment.getInstance()};
    /**
     * getScenesList clears and refills this list in place and then notifies scenesRecycleAdapter,
     * which was built over it.
     */
    private List<ScenesTypeResponse.DataBean> scenesList = new ArrayList<>();
    public FragmentTransaction transaction;
    private CommonRecycleAdapter<AppServiceBean> appServiceRecycleAdapter;
    private CommonRecycleAdapter<ScenesTypeResponse.DataBean> scenesRecycleAdapter;
    /**
     * Fixed tile list; the order of the adds in initView is the display order, and each entry's
     * data code selects its click action.
     */
    private List<AppServiceBean> appServiceList = new ArrayList<>();
    /**
     * Banner entries; the banner's click and load callbacks read this list by position, so it must
     * hold exactly what was last passed to setBannerData.
     */
    private List<BannerDataBean> bannerDataList = new ArrayList<>();
    private String appUrl;
    private FragmentActivity mContext;
    /**
     * Built once by initDialog and shown at most once per process from getUserInfo, guarded by
     * ApplicationEx's shown flag.
     */
    private MaterialDialog tipDialog;
    /**
     * Per-instance flags that open each setup screen at most once per activity instance, even
     * though getUserInfo runs again on every onRestart.
     */
    private boolean hasShowIdentity;
    private boolean hasShowIndustry;
    /**
     * Set only from getUserInfo's response and null until then. Null or 0 allows the single cold
     * storage shortcut in getScenesList and getColdStorageList, and 1 triggers the tip dialog.
     */
    private Integer walletStatus;
    private UserInfoResponse.DataBean.UserProfileBean userProfile;
    /**
     * Premium services from the latest getUserInfo response, also copied into ApplicationEx. It
     * stays empty until that response arrives, and the backup and assets tiles treat an empty list
     * as having no service.
     */
    public List<UserInfoResponse.DataBean.PremiumStateBean.ServiceListBean> serviceList = new ArrayList<>();


    // 不调用父类实现，不保存界面状态
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Sets the bound layout, copies child views out of the binding, builds the views and dialogs,
     * sets push state and then sends the startup requests. Their callbacks can arrive in any
     * order, so no callback may assume another has already run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil inflates the layout and also sets it as the content view; the drawer
        // views come from the included left-menu binding and the tab bar from the included main
        // binding.
        ActivityMainNew2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_main_new_2);
        mDrawerLayout = binding.drawerLayout;
        iotTabBarView = binding.bindingActivityMainF.iotTabBarView;
        iv_back = binding.bindingLayoutLeftMenu.ivBack;
        xbanner = binding.bindingLayoutLeftMenu.xbanner;
        ll_collect = binding.bindingLayoutLeftMenu.llCollect;
        tv_online_count = binding.bindingLayoutLeftMenu.tvOnlineCount;
        tv_offline_count = binding.bindingLayoutLeftMenu.tvOfflineCount;
        tv_alarm_count = binding.bindingLayoutLeftMenu.tvAlarmCount;
        tv_expired_count = binding.bindingLayoutLeftMenu.tvExpiredCount;
        rcv_app_service = binding.bindingLayoutLeftMenu.rcvAppService;
        rcv_scenes = binding.bindingLayoutLeftMenu.rcvScenes;

        // Must be set before initView and initBanner, which build adapters, listeners and Glide
        // loads on mContext.
        mContext = this;
        BaiduPushUtils.logStringCache = BaiduPushUtils.getLogText(getApplicationContext());
        initView();
        initBanner();
        transaction = getSupportFragmentManager().beginTransaction();
        PreferenceUtils.setPrefBoolean(mContext, "current_version_new", true);
        // Push is unbound only when the stored flag is exactly the string false; null or any other
        // value initialises it, because the literal comes first in equals.
        if ("false".equals(ApplicationEx.getInstance().getRecvMsg())) {
            //解绑百度推送
            BaiduPushUtils.unBindForApp(mContext);
        } else {
            //初始化百度推送
            BaiduPushUtils.initWithApiKey(mContext);
        }
        //查询版本
        checkUpdate();
        // initDialog runs before getUserInfo is sent, so tipDialog is already built when the
        // user-info callback checks it.
        initDialog();
        getDeviceCollect();
        getUserInfo();
        checkProductUser();
        // true marks the startup call: its result only drives the single cold storage shortcut and
        // does not fill the drawer list, which is filled on each drawer open.
        getScenesList(true);
        getExpiredInfoByType();
        getBannerData();
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri uri = intent.getData();
    }

    /**
     * Sends the built-in version number 511 with type 1 and, when the server reports a higher
     * version, shows an update dialog whose button opens the update path in a browser. The dialog
     * has no negative button. Responses with a non-zero code are ignored without a message, and
     * errors are only logged.
     */
    private void checkUpdate() {
        paramsMap.clear();
        paramsMap.put("version", String.valueOf(511));
        paramsMap.put("type", "1");
        APIAction.checkUpdate(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as BaseResponse to read the code, then as the
                // full typed response. The callbacks below follow the same pattern.
                if (baseResponse.getCode() == 0) {
                    AppUpdateResponse appUpdateResponse = JsonUtils.fromJson(result, AppUpdateResponse.class);
                    AppUpdateResponse.DataBean dataBean = appUpdateResponse.getData();
                    // Only a strictly higher version shows the dialog; for example, a server
                    // version of 512 shows it and 511 does not.
                    if (dataBean != null && dataBean.getVersion() > 511) {
                        new MaterialDialog.Builder(mContext).title(R.string.version_new).titleGravity(GravityEnum.CENTER).content(dataBean.getDescribe()).positiveText(R.string.version_btn)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        AppLogger.i("appUrl", dataBean.getUpdate_path());
                                        IntentUtil.toBrowserActivity(mContext, dataBean.getUpdate_path());
                                    }
                                }).cancelable(!dataBean.isForce()).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.e(TAG, "onError called", e);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
            }
        });
    }

    /**
     * Builds the dialog that sends the user to another app, without showing it. The positive
     * action tries to start an explicit component in another package; if startActivity throws, as
     * it does when no such activity is installed, the catch opens a download page in the browser
     * instead.
     */
    private void initDialog() {
        tipDialog = new MaterialDialog.Builder(mContext).title("提示").content("请使用工程商专用App！").positiveText("打开").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.priteren.iot.contractor", "com.torritro.f.ch.view.activity.AdActivity"));
                    startActivity(intent);
                } catch (Exception e) {
                    IntentUtil.toBrowserActivity(mContext, "https://www.pgyer.com/example_app");
                }
            }
        }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).build();
    }

    /**
     * Fetches the account and spreads it out: premium services into serviceList and ApplicationEx,
     * account id, user name and real name into preferences, walletStatus into its field, and NFC
     * rights into ApplicationEx. It may also show the tip dialog and open one setup screen. It
     * runs at startup and again on each onRestart, so every step here must tolerate running again.
     */
    private void getUserInfo() {
        APIAction.getAccountInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    UserInfoResponse userInfoResponse = JsonUtils.fromJson(result, UserInfoResponse.class);
                    UserInfoResponse.DataBean data = userInfoResponse.getData();
                    if (data != null) {
                        UserInfoResponse.DataBean.PremiumStateBean premiumState = data.getPremiumState();
                        // serviceList keeps its earlier value when the response has no premium
                        // state or list, so a later call never empties it.
                        if (premiumState != null && premiumState.getServiceList() != null) {
                            serviceList = premiumState.getServiceList();
                            ApplicationEx.getInstance().setServiceList(serviceList);
                        }
                        UserInfoResponse.DataBean.BaseAccountBean baseAccount = data.getBaseAccount();
                        if (baseAccount != null) {
                            // The account id and user name are stored under preference keys that
                            // other screens can read; they are overwritten on every successful
                            // call.
                            PreferenceUtils.setPrefInt(mContext, "user_id_platform_new", baseAccount.getId());
                            PreferenceUtils.setPrefString(mContext, "user_name_platform_new", baseAccount.getUserName());
                        }
                        userProfile = userInfoResponse.getData().getUserProfile();
                        // The real name is stored only when non-empty, so an empty name leaves any
                        // earlier stored name in place.
                        if (!TextUtils.isEmpty(userProfile.getRealName())) {
                            PreferenceUtils.setPrefString(mContext, "preference_account_real_name", userProfile.getRealName());
                        }
                        walletStatus = userProfile.getWalletStatus();
                        // walletStatus 1 shows the tip dialog at most once per process: the
                        // ApplicationEx flag is set before show, and the isShowing check skips a
                        // dialog that is already visible.
                        if (walletStatus != null && walletStatus.intValue() == 1) {
                            if (tipDialog != null && !tipDialog.isShowing()) {
                                if (!ApplicationEx.getInstance().isHasShowTip()) {
                                    ApplicationEx.getInstance().setHasShowTip(true);
                                    tipDialog.show();
                                }
                            }
                        }
                        // Identity is checked before industry, and at most one screen opens per
                        // response. For example, if both are empty the identity screen opens now,
                        // and on the next call the industry screen opens if industry is still
                        // empty, whether or not identity was filled in.
                        if (TextUtils.isEmpty(userProfile.getPriterenIdentity()) && !hasShowIdentity) {
                            hasShowIdentity = true;
                            IntentUtil.startActivity(mContext, SelectIdentityActivity.class);
                        } else if (TextUtils.isEmpty(userProfile.getPriterenIndustry()) && !hasShowIndustry) {
                            hasShowIndustry = true;
                            IntentUtil.startActivity(mContext, SelectIndustryActivity.class);
                        }
                        List<String> permissionRoutes = data.getPermissionRoutes();
                        // Routes are checked in the order read, write, readwrite, and the first
                        // one present sets 1, 2 or 3. A list with none of them, or a null or empty
                        // list, leaves the earlier value in ApplicationEx unchanged.
                        if (permissionRoutes != null && permissionRoutes.size() > 0) {
                            if (permissionRoutes.contains("nfc.read")) {
                                ApplicationEx.getInstance().setNfcPermission(1);
                            } else if (permissionRoutes.contains("nfc.write")) {
                                ApplicationEx.getInstance().setNfcPermission(2);
                            } else if (permissionRoutes.contains("nfc.readwrite")) {
                                ApplicationEx.getInstance().setNfcPermission(3);
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are only logged here; unlike several other requests, a 401 does not call
                // relogin.
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Asks whether the account is a product user and stores the boolean in ApplicationEx; any
     * non-zero code stores false. This call shows the loading indicator, so every outcome calls
     * removeLoad to balance addLoad.
     */
    private void checkProductUser() {
        // Cleared and left empty, so this request goes out with no parameters.
        paramsMap.clear();
        APIAction.checkProductUser(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    CheckProductUserResponse checkProductUserResponse = JsonUtils.fromJson(result, CheckProductUserResponse.class);
                    ApplicationEx.getInstance().setProductUser(checkProductUserResponse.getData());
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    ApplicationEx.getInstance().setProductUser(false);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 (unauthorized) calls relogin; other error codes are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }
        });
    }

    /**
     * Fills the device summary in the drawer. It runs at startup and on each onRestart, so the
     * counts refresh when the user comes back.
     */
    private void getDeviceCollect() {
        APIAction.getDeviceCollect(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceCollectResponse deviceCollectResponse = JsonUtils.fromJson(result, DeviceCollectResponse.class);
                    DeviceCollectResponse.DataBean dataBean = deviceCollectResponse.getData();
                    // A total of 0 hides the row. The four counts are set only when the row is
                    // shown, so a hidden row keeps its earlier texts.
                    if (dataBean.getTotalDeviceNum() > 0) {
                        ll_collect.setVisibility(View.VISIBLE);
                        tv_online_count.setText(String.valueOf(dataBean.getOnlineDeviceNum()));
                        tv_offline_count.setText(String.valueOf(dataBean.getOfflineDeviceNum()));
                        tv_alarm_count.setText(String.valueOf(dataBean.getAlarmDeviceNum()));
                        tv_expired_count.setText(String.valueOf(dataBean.getExpiredDeviceNum()));
                    } else {
                        ll_collect.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Loads the user's scene types. With first true it only checks for the single cold storage
     * shortcut. With first false, used on every drawer open, it rebuilds the drawer list as the
     * server scenes followed by three local entries.
     */
    private void getScenesList(final boolean first) {
        APIAction.getDeviceSenneByUser(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ScenesTypeResponse scenesTypeResponse = JsonUtils.fromJson(result, ScenesTypeResponse.class);
                    // This local variable shadows the field of the same name; the field is reached
                    // through HomeActivity.this below.
                    List<ScenesTypeResponse.DataBean> scenesList = scenesTypeResponse.getData();
                    if (first) {
                        // The shortcut applies only when the list has exactly one scene and its
                        // data code is Cold storage; two scenes, or one scene with another code,
                        // do nothing.
                        if (scenesList != null && scenesList.size() == 1) {
                            ScenesTypeResponse.DataBean dataBean = scenesList.get(0);
                            if (dataBean.getDataCode().equals("Cold storage")) {
                                // walletStatus comes from getUserInfo, whose answer may not have
                                // arrived yet. In that case it is still null and the shortcut goes
                                // ahead; getColdStorageList checks it again when its own answer
                                // arrives.
                                if (walletStatus == null || walletStatus.intValue() == 0) {
                                    getColdStorageList();
                                }
                            }
                        }
                    } else {
                        // Cleared first so repeated drawer opens do not pile up duplicates. A
                        // failed response never reaches this point, so the previous list keeps
                        // showing.
                        HomeActivity.this.scenesList.clear();
                        if (scenesList != null && scenesList.size() > 0) {
                            HomeActivity.this.scenesList.addAll(scenesList);
                        }
                        // The three local entries are always appended, so even an empty server
                        // list shows three rows. Their local type strings are the ones the scene
                        // click handler in initView switches on.
                        HomeActivity.this.scenesList.add(new ScenesTypeResponse.DataBean(R.mipmap.ic_service_ble_logger, getString(R.string.menu_logger), "DEVICE_TYPE_BLE_LOGGER"));
                        HomeActivity.this.scenesList.add(new ScenesTypeResponse.DataBean(R.mipmap.ic_service_ble_thermostat, getString(R.string.nav_ble_thermostat), "DEVICE_TYPE_BLE_TEMPER_CONTROL"));
                        HomeActivity.this.scenesList.add(new ScenesTypeResponse.DataBean(R.mipmap.ic_service_nfc, getString(R.string.nfc_title), "DEVICE_TYPE_NFC_LOGGER"));
                        scenesRecycleAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Requests the expiry notice with type 3 and, when data is present, shows an alert with its
     * pushed message. View passes the response's expiredFlag to the expired-device list and close
     * only dismisses. Null data shows nothing.
     */
    public void getExpiredInfoByType() {
        paramsMap.clear();
        paramsMap.put("type", "3");
        APIAction.getExpiredInfoByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceExpireInfoResponse deviceExpireInfoResponse = JsonUtils.fromJson(result, DeviceExpireInfoResponse.class);
                    DeviceExpireInfoResponse.DataBean dataBean = deviceExpireInfoResponse.getData();
                    if (dataBean != null) {
                        new AlertDialog.Builder(mContext).setTitle(R.string.expiration_reminder).setMessage(dataBean.getPushMessages())
                                .setPositiveButton(R.string.view, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Map<String, Object> data = new HashMap<>();
                                        data.put("expiredFlag", dataBean.getExpiredFlag());
                                        IntentUtil.startActivity(mContext, ExpireDeviceListActivityNew.class, data);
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Claims the trial of serviceType and, on code 0, opens the matching screen: 2 opens the
     * backup list, 4 the assets list, and other types open nothing. The server message is toasted
     * whatever the code, so success and failure both give feedback.
     */
    private void presentationService(final int serviceType) {
        paramsMap.clear();
        paramsMap.put("serviceType", String.valueOf(serviceType));
        APIAction.presentationService(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The loading indicator is removed before parsing, so a parse failure does not
                // leave it showing.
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }
        });
    }

    /**
     * Fetches the device types and starts the BLE controller scan screen with them as the extra
     * deviceTypeList. The scan screen opens only on code 0; otherwise a toast shows the server
     * message instead.
     */
    private void selectBlueToothType() {
        APIAction.selectBlueToothType(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceTypeListResponse deviceTypeListResponse = JsonUtils.fromJson(result, DeviceTypeListResponse.class);
                    List<DeviceTypeListResponse.DataBean> dataBeanList = deviceTypeListResponse.getData();
                    Intent intent = new Intent(mContext, BleControllerScanActivity.class);
                    intent.putExtra("deviceTypeList", (Serializable) dataBeanList);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Checks the user's permission on one cold storage device and, when the response has data,
     * opens its detail screen. The permission data from the response is passed through as it is,
     * and null data opens nothing.
     */
    private void selectColdStorageDevicePermission(final ColdStorageListResponse.DataBean.ListBean listBean) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(listBean.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse deviceCollectResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (deviceCollectResponse.getData() != null) {
                        Map<String, Object> map = new HashMap<>();
                        // A null energy model or eco status is passed as 0; for example, null and
                        // 1 become 0 and 1.
                        int energyModel = listBean.getEnergyModel() == null ? 0 : listBean.getEnergyModel();
                        int ecoStatus = listBean.getEcoStatus() == null ? 0 : listBean.getEcoStatus();
                        map.put("energyModel", energyModel);
                        map.put("ecoStatus", ecoStatus);
                        // These key names form the extras for the detail screen;
                        // getColdStorageList builds the same set, plus motherDeviceId, for its
                        // other case, so the two must change together. deviceName carries the
                        // storage name.
                        map.put("coldStorageId", listBean.getStorageId());
                        map.put("deviceId", listBean.getId());
                        map.put("typeId", listBean.getTypeId());
                        map.put("deviceName", listBean.getStorageName());
                        map.put("deviceGuid", listBean.getDeviceGuid());
                        map.put("deviceTypeName", listBean.getDeviceTypeName());
                        map.put("gmtRealTimeData", listBean.getGmtRealTimeData());
                        map.put("permission", deviceCollectResponse.getData());
                        map.put("select", 0);
                        map.put("recharge", Boolean.FALSE);
                        IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, map);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Asks the server for the presentation list of serviceType and opens the purchase dialog. A
     * non-empty list passes true, which keeps the plain cancel button; an empty list passes false,
     * which turns that button into a trial offer.
     */
    private void showBuyService(final int serviceType) {
        paramsMap.clear();
        paramsMap.put("serviceType", String.valueOf(serviceType));
        APIAction.selectPresentation(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PresentationServiceListResponse presentationServiceListResponse = JsonUtils.fromJson(result, PresentationServiceListResponse.class);
                    List<PresentationServiceListResponse.DataBean> dataBeans = presentationServiceListResponse.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        showBuyService(true, serviceType);
                    } else {
                        showBuyService(false, serviceType);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Loads notices of type 3 and shows the first one as the drawer banner; only element 0 is
     * used, and its picture and link fields may each hold several comma-separated values. The
     * banner is hidden when the picture is empty or the home banner preference is off, which
     * defaults to on. An empty or null list, or a failed call, leaves the banner as it was.
     */
    private void getBannerData() {
        paramsMap.clear();
        paramsMap.put("noticeType", "3");
        APIAction.getAdvInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    NoticeResponse noticeResponse = JsonUtils.fromJson(result, NoticeResponse.class);
                    List<NoticeResponse.DataBean> list = noticeResponse.getData();
                    if (list != null && list.size() > 0) {
                        NoticeResponse.DataBean data = list.get(0);
                        String noticePic = data.getNoticePic();
                        String noticeLink = data.getNoticeLink();
                        if (!TextUtils.isEmpty(noticePic) && PreferenceUtils.getPrefBoolean(mContext, "preference_home_banner_enabled", true)) {
                            xbanner.setVisibility(View.VISIBLE);
                            // Cleared before refilling so the list matches exactly what is passed
                            // to setBannerData, since the click and load callbacks read it by
                            // position.
                            bannerDataList.clear();
                            // Pictures and links are paired by position after splitting on commas,
                            // and a picture without a matching link gets no link. For
                            // example, "a.png,b.png" with "u1,u2" gives two banners, and a.png
                            // opens u1.
                            if (noticePic.contains(",")) {
                                // String.split drops trailing empty strings, so a,b, still yields
                                // two pictures.
                                String[] ps = noticePic.split(",");
                                String[] ls = noticeLink == null ? new String[0] : noticeLink.split(",");
                                for (int i = 0; i < ps.length; i++) {
                                    BannerDataBean bannerDataBean = new BannerDataBean();
                                    bannerDataBean.setImagePath(ps[i]);
                                    bannerDataBean.setDetailUrl(i < ls.length ? ls[i] : null);
                                    bannerDataList.add(bannerDataBean);
                                }
                            } else {
                                BannerDataBean bannerDataBean = new BannerDataBean();
                                bannerDataBean.setImagePath(noticePic);
                                bannerDataBean.setDetailUrl(noticeLink);
                                bannerDataList.add(bannerDataBean);
                                // A single picture turns off user swiping; auto play is still
                                // enabled below on both paths.
                                xbanner.setAllowUserScrollable(false);
                            }
                            xbanner.setAutoPlayAble(true);
                            xbanner.setBannerData(bannerDataList);
                        } else {
                            xbanner.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Asks for the latest monthly report id. A positive id opens the report page in the web screen
     * with the stored token in the URL query; 0 or less shows a toast that the report has not been
     * generated yet. The id only decides whether to open and is not put in the URL.
     */
    private void selectLastMonthly() {
        APIAction.selectLastMonthly(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    SafeMonthReportResponse safeMonthReportResponse = JsonUtils.fromJson(result, SafeMonthReportResponse.class);
                    int id = safeMonthReportResponse.getData();
                    if (id > 0) {
                        // A missing token becomes the empty string, so the page still opens, with
                        // an empty token value.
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
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Requests an HMS push token on a new thread because getToken blocks; the token is only
     * logged, and an ApiException is logged as a failure.
     */
    private void getToken() {
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String tokenScope = "HCM";
                    String token = HmsInstanceId.getInstance(HomeActivity.this).getToken(appId, tokenScope);
                    AppLogger.i(TAG, "get token: " + token);
                } catch (ApiException e) {
                    AppLogger.e(TAG, "get token failed, " + e);
                }
            }
        }.start();
    }

    // 每天限制热修复补丁的查询次数
    private void queryHotFixPatch() {
        // The date is stored as yyyy-MM-dd text and the count resets on each new day. Trace for
        // one day: the new date stores count 1 and queries; later calls read 1, 2 and 3, store 2,
        // 3 and 4, and query; once 4 is read, no more queries happen that day. On the very first
        // run the empty-date branch stores no count, so the next call reads the default 1.
        String lastQueryDate = PreferenceUtils.getPrefString(mContext, "HotFixPatch_Time", "");
        String todayDate = DateUtils.getTodayDate("yyyy-MM-dd");
        if (TextUtils.isEmpty(lastQueryDate)) {
            PreferenceUtils.setPrefString(mContext, "HotFixPatch_Time", todayDate);
            SophixManager.getInstance().queryAndLoadNewPatch();
        } else if (!lastQueryDate.equals(todayDate)) {
            PreferenceUtils.setPrefString(mContext, "HotFixPatch_Time", todayDate);
            PreferenceUtils.setPrefInt(mContext, "HotFixPatch_Query_Count", 1);
            SophixManager.getInstance().queryAndLoadNewPatch();
        } else {
            int queryCount = PreferenceUtils.getPrefInt(mContext, "HotFixPatch_Query_Count", 1);
            if (queryCount <= 3) {
                PreferenceUtils.setPrefInt(mContext, "HotFixPatch_Query_Count", queryCount + 1);
                SophixManager.getInstance().queryAndLoadNewPatch();
            }
        }
    }

    /**
     * Walks every record in the message and branches on its type bytes read as a string: T text
     * records and U URI records are only logged, and any other record may open the NFC tools
     * screen. The type match is case-sensitive.
     */
    private void parseNdefMessage(NdefMessage message) {
        for (NdefRecord record : message.getRecords()) {
            String type = new String(record.getType());
            byte[] payload = record.getPayload();
            if (type.equals("T")) {
                // 文本记录：状态字节最高位为编码标志，低6位为语言码长度
                byte status = payload[0];
                String encoding = (status & 0x80) != 0 ? "UTF-16" : "UTF-8";
                // Example: status 0x02 gives UTF-8 with a two-byte language code at indexes 1 and
                // 2, so the text starts at index 3 and runs payload.length - 3 bytes.
                int languageCodeLength = status & 0x3f;
                try {
                    // Decoding the language code throws when the stated length runs past the
                    // payload, and the catch then skips logging that record.
                    new String(payload, 1, languageCodeLength, "US-ASCII");
                    AppLogger.d("NFC", "Text: " + new String(payload, languageCodeLength + 1, payload.length - 1 - languageCodeLength, encoding));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equals("U")) {
                try {
                    // The whole payload is logged as UTF-8, from index 0.
                    AppLogger.d("NFC", "URI: " + new String(payload, 0, payload.length, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String content = new String(payload, "UTF-8");
                    AppLogger.d("NFC", "Custom/MIME Type: " + content);
                    // Any record other than "T" or "U" opens the NFC tools screen only when its
                    // entire payload, read as UTF-8, equals the string com.torritro.f.ch.
                    if (!TextUtils.isEmpty(content) && content.equals("com.torritro.f.ch")) {
                        IntentUtil.startActivity(mContext, NfcToolsFunctionActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles one record by its MIME type: a text/plain record whose whole payload, read as UTF-8,
     * equals coolrobot opens the NFC tools screen, and every other record only has its TNF logged.
     * Unlike parseNdefMessage, the match here uses the MIME type rather than the type string.
     */
    private void processRecord(NdefRecord record) {
        if ("text/plain".equals(record.toMimeType())) {
            byte[] payload = record.getPayload();
            String text = new String(payload, Charset.forName("UTF-8"));
            AppLogger.d("NDEF", "Text Record: " + text);
            if (!TextUtils.isEmpty(text) && text.equals("coolrobot")) {
                IntentUtil.startActivity(mContext, NfcToolsFunctionActivity.class);
            }
        } else {
            AppLogger.d("NDEF", "Other Record: TNF=" + record.getTnf());
        }
    }

    /**
     * Registers the banner's click and image-loading callbacks once; the data arrives later from
     * getBannerData. Both callbacks read bannerDataList by position, so that list and the banner's
     * data must stay the same size.
     */
    private void initBanner() {
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerDataBean bean = bannerDataList.get(position);
                Intent intent = new Intent(mContext, QuestionActivityNew.class);
                // The title is a single space, and the detail URL may be null when a picture had
                // no matching link.
                intent.putExtra("title", " ");
                intent.putExtra("url", bean.getDetailUrl());
                startActivity(intent);
            }
        });

        //加载广告图片
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerDataBean bannerDataBean = bannerDataList.get(position);
                // Glide shows the default image while loading and on error, and draws into the
                // item view cast to ImageView.
                Glide.with(mContext).load(bannerDataBean.getXBannerUrl()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into((ImageView) view);
            }
        });
        //设置空广告区域预览图
        xbanner.setBannerPlaceholderImg(R.mipmap.ic_launcher, ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Sets up the drawer listener and both drawer lists, then connects the tab bar and the back
     * icon to this activity. Tiles dispatch on their fixed data codes; scenes dispatch on a
     * positive server id or, for local rows, on their local type.
     */
    private void initView() {
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // While open the drawer is locked open, so the user cannot swipe it shut and only
                // code closes it: closeDrawers in the click handlers, back press and onStop. Each
                // open also reloads the scene list.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                getScenesList(false);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Unlocking on close restores swipe-to-open.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Each entry pairs an icon, a data code matched by the click switch and a label, and the
        // order here is the display order; two tiles share the tool box icon and two share the
        // waybill icon.
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_waybill, "APP_SERVICE_WAYBILL_MANAGE", getString(R.string.waybill_manage)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_quick_bind, "APP_SERVICE_WAYBILL_QUICK_BIND", getString(R.string.waybill_quick_bind)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_quick_search, "APP_SERVICE_WAYBILL_QUICK_SEARCH", "快速查询"));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_calibration, "APP_SERVICE_CALIBRATION", getString(R.string.tab_calibration)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_download_center, "APP_SERVICE_DOWNLOAD_CENTER", getString(R.string.title_download_center)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_backup, "APP_SERVICE_BACKUP", getString(R.string.app_service_backup)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_assets, "APP_SERVICE_ASSETS_MANAGE", getString(R.string.app_service_assets)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_month_report, "APP_SERVICE_MONTH_REPORT", "安全月报"));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_cold_storage_manage, "APP_SERVICE_COLD_STORAGE_MANAGE", "维修保养"));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_inspection, "APP_SERVICE_INSPECTION", "巡检"));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_camera, "APP_SERVICE_CAMERA", "视频监控"));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_cool_robot_tool_box, "APP_SERVICE_COOL_ROBOT_TOOLS", getString(R.string.coolrobot_toolbox)));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_cool_robot_tool_box, "APP_SERVICE_FREEZER_TOOLS", "冷柜工具箱"));
        appServiceList.add(new AppServiceBean(R.mipmap.ic_service_waybill, "APP_SERVICE_MOBILE_DETECTION_CENTER", "移动检测中心"));
        appServiceRecycleAdapter = new CommonRecycleAdapter<AppServiceBean>(mContext, R.layout.item_app_service, appServiceList) {
            @Override
            public void convert(ViewHolderRecycle holder, AppServiceBean appServiceBean) {
                holder.setText(R.id.tv_name, appServiceBean.getLabel());
                holder.setImageResource(R.id.iv_type, appServiceBean.getImgId());
                holder.getView(R.id.ll_service).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every data code added above has a case; a new tile needs both an entry
                        // and a case, or tapping it does nothing.
                        String dataCode = appServiceBean.getDataCode();
                        switch (dataCode) {
                            case "APP_SERVICE_WAYBILL_MANAGE":
                                startActivity(new Intent(mContext, WayBillListActivity.class));
                                break;
                            case "APP_SERVICE_WAYBILL_QUICK_BIND":
                                Map<String, Object> map = new HashMap<>();
                                // hasToken true is passed to the bind screen as an extra.
                                map.put("hasToken", Boolean.TRUE);
                                IntentUtil.startActivity(mContext, BindWayBillActivity.class, map);
                                break;
                            case "APP_SERVICE_WAYBILL_QUICK_SEARCH":
                                IntentUtil.startActivity(mContext, QuickSearchInputActivity.class);
                                break;
                            case "APP_SERVICE_MOBILE_DETECTION_CENTER":
                                IntentUtil.startActivity(mContext, ColdChainControlListActivity.class);
                                break;
                            case "APP_SERVICE_INSPECTION":
                                Intent intent = new Intent(mContext, ScanQRActivity.class);
                                // Started for a result so that onActivityResult can route the scan
                                // to getFridgeList under the inspection request code.
                                startActivityForResult(intent, REQUEST_CODE_QRCODE_INSPECTION);
                                break;
                            case "APP_SERVICE_CALIBRATION":
                                // The calibration page URL comes from AppEnvironment and opens in
                                // the same web screen used for the other web tiles.
                                String calibrationUrl = AppEnvironment.calibrationUrl();
                                Intent intentCali = new Intent(mContext, QuestionActivityNew.class);
                                intentCali.putExtra("title", "校准服务");
                                intentCali.putExtra("url", calibrationUrl);
                                startActivity(intentCali);
                                break;
                            case "APP_SERVICE_DOWNLOAD_CENTER":
                                startActivity(new Intent(mContext, DownloadCenterActivity.class));
                                break;
                            case "APP_SERVICE_BACKUP":
                                // serviceList comes from getUserInfo. While it is empty, including
                                // before that response arrives, the tile goes straight to the
                                // purchase flow. A service of type 2 opens backup; for example, a
                                // list holding only type 4 still leads to showBuyService(2).
                                if (serviceList.size() > 0) {
                                    boolean findService = false;
                                    for (UserInfoResponse.DataBean.PremiumStateBean.ServiceListBean bean : serviceList) {
                                        if (bean.getServiceType() == 2) {
                                            findService = true;
                                            break;
                                        }
                                    }
                                    if (findService) {
                                        IntentUtil.startActivity(mContext, BackupListActivity.class);
                                    } else {
                                        showBuyService(2);
                                    }
                                } else {
                                    showBuyService(2);
                                }
                                break;
                            case "APP_SERVICE_ASSETS_MANAGE":
                                // Same check as for backup, but looking for type 4 and opening the
                                // assets list.
                                if (serviceList.size() > 0) {
                                    boolean findService = false;
                                    for (UserInfoResponse.DataBean.PremiumStateBean.ServiceListBean bean : serviceList) {
                                        if (bean.getServiceType() == 4) {
                                            findService = true;
                                            break;
                                        }
                                    }
                                    if (findService) {
                                        IntentUtil.startActivity(mContext, AssetsListActivity.class);
                                    } else {
                                        showBuyService(4);
                                    }
                                } else {
                                    //跳转到购买服务页面
                                    showBuyService(4);
                                }
                                break;
                            case "APP_SERVICE_CAMERA":
                                //跳转到视频监控
                                IntentUtil.startActivity(mContext, VideoDeviceListActivity.class);
                                break;
                            case "APP_SERVICE_MONTH_REPORT":
                                // The month report opens only after the server confirms a report
                                // exists; see selectLastMonthly.
                                selectLastMonthly();
                                break;
                            case "APP_SERVICE_COOL_ROBOT_TOOLS":
                                IntentUtil.startActivity(mContext, NfcToolsFunctionActivity.class);
                                break;
                            case "APP_SERVICE_COLD_STORAGE_MANAGE":
                                // The stored token follows bearer and an encoded space in the URL,
                                // so a missing token still opens the page with an empty token.
                                String token = PreferenceUtils.getPrefString(mContext, "token", "");
                                String urlCold = "https://mall.example/#/?token=bearer%20" + token;
                                Intent intentCold = new Intent(mContext, QuestionActivityNew.class);
                                intentCold.putExtra("title", "维修保养");
                                intentCold.putExtra("url", urlCold);
                                startActivity(intentCold);
                                break;
                            case "APP_SERVICE_FREEZER_TOOLS":
                                try {
                                    // Opens the mini program through DCUniMPSDK with platformType
                                    // 01 in its extra data. JSON and SDK exceptions are caught and
                                    // only printed, so a failed launch shows the user nothing.
                                    UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                                    JSONObject extraData = new JSONObject();
                                    extraData.put("platformType", "01");
                                    configuration.extraData = extraData;
                                    DCUniMPSDK.getInstance().openUniMP(mContext, "YOUR_UNIMP_APP_ID", configuration);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
            }
        };
        rcv_app_service.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rcv_app_service.setAdapter(appServiceRecycleAdapter);
        scenesRecycleAdapter = new CommonRecycleAdapter<ScenesTypeResponse.DataBean>(mContext, R.layout.item_scenes, scenesList) {
            @Override
            public void convert(ViewHolderRecycle holder, ScenesTypeResponse.DataBean scenesBean) {
                holder.setText(R.id.tv_name, scenesBean.getLabel());
                // Server scenes get an icon by dataValue: 3 uses the freezer icon, 2 or 4 cold
                // storage, and any other value cold chain, so dataValue 5 shows cold chain. Rows
                // with a non-positive id use their own image id.
                if (scenesBean.getId() > 0) {
                    if (scenesBean.getDataValue() == 3) {
                        holder.setImageResource(R.id.iv_type, R.mipmap.ic_service_freezer);
                    } else if (scenesBean.getDataValue() == 2 || scenesBean.getDataValue() == 4) {
                        holder.setImageResource(R.id.iv_type, R.mipmap.ic_service_cold_storage);
                    } else {
                        holder.setImageResource(R.id.iv_type, R.mipmap.ic_service_cold_chain);
                    }
                } else {
                    holder.setImageResource(R.id.iv_type, scenesBean.getImgId());
                }
                holder.getView(R.id.ll_scenes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the drawer first keeps the chosen tab or screen from staying
                        // behind the locked-open drawer.
                        if (null != mDrawerLayout && mDrawerLayout.isDrawerOpen(Gravity.START)) {
                            mDrawerLayout.closeDrawers();
                        }
                        int id = scenesBean.getId();
                        // Server scenes come first in scenesList, so the adapter position stored
                        // here equals the scene's index in the server list.
                        if (id > 0) {
                            // If another tab is showing, this switches to tab 0 and records the
                            // position. If tab 0 is already showing, it records the position and
                            // calls onHiddenChanged(false) on the fragment found by the
                            // currentFragment0 tag, the same call a show would trigger.
                            if (ApplicationEx.getInstance().getCurrentIndex() != 0) {
                                setIotSelected(0);
                                ApplicationEx.getInstance().setSelectScenes(holder.getAdapterPosition());
                            } else {
                                ApplicationEx.getInstance().setSelectScenes(holder.getAdapterPosition());
                                ScenesTypeFragment scenesTypeFragment = (ScenesTypeFragment) getSupportFragmentManager().findFragmentByTag("currentFragment" + 0);
                                scenesTypeFragment.onHiddenChanged(false);
                            }
                        } else {
                            String localType = scenesBean.getLocalType();
                            // The local types come from getScenesList; BLE temperature control
                            // first fetches device types and opens its scan screen only when they
                            // arrive.
                            switch (localType) {
                                case "DEVICE_TYPE_BLE_LOGGER":
                                    startActivity(new Intent(mContext, LoggerMainActivity.class));
                                    break;
                                case "DEVICE_TYPE_NFC_LOGGER":
                                    startActivity(new Intent(mContext, SelectMenuActivity.class));
                                    break;
                                case "DEVICE_TYPE_BLE_TEMPER_CONTROL":
                                    selectBlueToothType();
                                    break;
                            }
                        }
                    }
                });
            }
        };
        rcv_scenes.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rcv_scenes.setAdapter(scenesRecycleAdapter);
        // This activity receives tab changes and back icon clicks; see onCheckedChangedNew and
        // onClick.
        iotTabBarView.setOnCheckedChangeListenerNew(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * Shows fragment indexCnt (0 to 3), hides the other three, and records the index in
     * ApplicationEx. The tab item differs only for the last fragment: index 3 checks item 4, since
     * item 3 is the web entry handled in onCheckedChangedNew; 0, 1 and 2 check items 0, 1 and 2. A
     * fragment not yet added is added in its own committed transaction under the tag
     * currentFragment plus the index, and a second transaction then shows and hides.
     */
    public void setIotSelected(int indexCnt) {
        iotTabBarView.setVisibility(View.VISIBLE);
        iotTabBarView.setCheckedItem(indexCnt == 3 ? 4 : indexCnt);
        ApplicationEx.getInstance().setCurrentIndex(indexCnt);
        Fragment currentFrag = iotFragments[indexCnt];
        FragmentTransaction m = getSupportFragmentManager().beginTransaction();
        // The isAdded check keeps a fragment from being added twice, which FragmentManager
        // rejects.
        if (!currentFrag.isAdded()) {
            m.add(R.id.main_container, currentFrag, "currentFragment" + indexCnt);
            m.commit();
        }
        // 开启一个Fragment事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < iotFragments.length; i++) {
            Fragment fragment = iotFragments[i];
            // 如果当前的下标等于传入的下标则显示，否则隐藏
            if (indexCnt == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // 一定要记得提交事务
        transaction.commit();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新当前 activity 的 intent
        setIntent(intent);
        String action = intent.getAction();
        AppLogger.e(TAG, "onNewIntent:" + action);
        // initFrame may switch to the news tab for a notification; onResume, which runs after a
        // new intent, reads the same preference.
        initFrame();
    }

    /**
     * Switches to fragment 1 when the stored notification type is 1 and recvMsg is the string
     * true, then resets the type to 0. Because isFirst1 is static and is cleared only by that
     * switch, this happens at most once per process. If recvMsg is not true the type stays 1, and
     * onResume still switches to tab 1 and clears it.
     */
    private void initFrame() {
        int indexCnt = PreferenceUtils.getPrefInt(mContext, "preference_notification_type", 0);
        AppLogger.i("------isMsg", indexCnt + "");
        String isAgricul = ApplicationEx.getInstance().getRecvMsg();
        if (isFirst1) {
            if (indexCnt == 1 && "true".equals(isAgricul)) {
                setIotSelected(1);
                PreferenceUtils.setPrefInt(mContext, "preference_notification_type", 0);
                isFirst1 = false;
            }
        }
    }

    /**
     * 侧滑菜单打开时先关闭，否则回到桌面
     */
    @Override
    public void onBackPressed() {
        // ActivityBackHelper gets the first chance. If it does not use the press, an open drawer
        // is closed; otherwise the home screen is started instead of finishing, so this activity
        // stays in its task.
        if (!ActivityBackHelper.handleBackPress(this)) {
            if (null != mDrawerLayout && mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawers();
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK lets the launcher home come to front in its own task instead of inside
                // this one.
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
            }
        }
    }

    /**
     * Tab item 3 changes no fragment: it opens the web screen and moves the check back to the
     * current tab. Items 0 to 2 map to fragments 0 to 2 and item 4 to fragment 3. For example,
     * with fragment 3 showing, tapping item 3 opens the web screen and checks item 4 again.
     */
    @Override
    public void onCheckedChangedNew(int checkedItem) {
        if (checkedItem == 3) {
            startActivity(new Intent(mContext, TradeInWebActivity.class));
            int currentIndex = ApplicationEx.getInstance().getCurrentIndex();
            iotTabBarView.setCheckedItem(currentIndex == 3 ? 4 : currentIndex);
        } else {
            setIotSelected(checkedItem == 4 ? 3 : checkedItem);
        }
    }

    /**
     * Routes QR scan results by request code. Results other than RESULT_OK are ignored; an empty
     * result shows an error toast, and a missing result key is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_QRCODE:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("result")) {
                        String qrCode = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + qrCode);
                        if (TextUtils.isEmpty(qrCode)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // Codes containing # are parsed by QrCodeBean and their guid is
                            // searched; a code without # is passed on unparsed as guid_orderId.
                            if (qrCode.contains("#")) {
                                QrCodeBean qr = QrCodeBean.generateQRCode(qrCode);
                                if (qr == null) {
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("guid_orderId", qr.getGuid());
                                    IntentUtil.startActivity(mContext, QuickSearchListActivity.class, map);
                                }
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("guid_orderId", qrCode);
                                IntentUtil.startActivity(mContext, QuickSearchListActivity.class, map);
                            }
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }
                break;
            case REQUEST_CODE_QRCODE_INSPECTION:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("result")) {
                        String qrCode = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + qrCode);
                        if (TextUtils.isEmpty(qrCode)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // Inspection accepts only codes with #; a code without it is reported
                            // as an error and is not searched, unlike the other request code.
                            if (qrCode.contains("#")) {
                                QrCodeBean qr = QrCodeBean.generateQRCode(qrCode);
                                if (qr == null) {
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    getFridgeList(qr.getGuid());
                                }
                            } else {
                                Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }
                break;
        }
    }

    /**
     * Handles the drawer's back icon, which closes the drawer when it is open.
     */
    @Override
    public void onClick(View v) {
        if (null != mDrawerLayout && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        }
        v.getId();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the drawer on stop means it is shut when the user returns, since while open it
        // stays locked open.
        if (null != mDrawerLayout && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * Refreshes device counts and user info each time the activity returns from stopped; the other
     * startup requests are not repeated.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        AppLogger.i(TAG, "onRestart");
        getDeviceCollect();
        getUserInfo();
    }

    /**
     * Every resume sets the tab again: notification type 1 forces fragment 1 and resets the
     * preference, and otherwise the index saved in ApplicationEx is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        int indexCnt = PreferenceUtils.getPrefInt(mContext, "preference_notification_type", 0);
        AppLogger.i("*****indexCnt*******", "=" + indexCnt);
        if (indexCnt == 1) {
            setIotSelected(1);
            PreferenceUtils.setPrefInt(mContext, "preference_notification_type", 0);
        } else {
            setIotSelected(ApplicationEx.getInstance().getCurrentIndex());
        }
    }

    /**
     * Releases the BLE service held by BleConnectionManager, if any. The BleController is
     * disconnected only when preferences report a connection with a non-empty address, and those
     * preferences are then cleared; if the controller instance is null they stay as they were.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SmartBluetoothService bluetoothService = BleConnectionManager.service;
        if (bluetoothService != null) {
            bluetoothService.release();
        }
        boolean connected = PreferenceHelper.getBoolean(mContext, "connectState", false);
        String deviceAddress = PreferenceHelper.getString(mContext, "deviceAddress", "");
        if (connected && !TextUtils.isEmpty(deviceAddress)) {
            BleController connector = BleController.instance;
            if (connector != null) {
                connector.disconnect();
                PreferenceHelper.putBoolean(mContext, "connectState", false);
                PreferenceHelper.putString(mContext, "deviceAddress", "");
            }
        }
    }

    /**
     * Loads page 1 of up to 10 storages with typeScenes 2 and, when exactly one comes back, opens
     * its detail. A positive device id goes through the permission check first. Otherwise the
     * bean's mother device, if its id is positive, is opened directly with empty permissions and
     * zero energy model and eco status. Two or more entries, or none, open nothing.
     */
    public void getColdStorageList() {
        paramsMap.clear();
        paramsMap.put("pageSize", "10");
        paramsMap.put("start", "1");
        paramsMap.put("typeScenes", "2");
        APIAction.getColdStorageList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // walletStatus is checked again because getUserInfo may have answered after
                    // getScenesList started this request; a value of 1 at this point stops the
                    // shortcut.
                    if (walletStatus == null || walletStatus.intValue() == 0) {
                        ColdStorageListResponse coldStorageListResponse = JsonUtils.fromJson(result, ColdStorageListResponse.class);
                        List<ColdStorageListResponse.DataBean.ListBean> list = coldStorageListResponse.getData().getList();
                        if (list != null && list.size() == 1) {
                            ColdStorageListResponse.DataBean.ListBean bean = list.get(0);
                            if (bean.getId() > 0) {
                                selectColdStorageDevicePermission(bean);
                            } else {
                                MotherDeviceBean motherDeviceBean = bean.getMotherDeivceInfo();
                                if (motherDeviceBean != null && motherDeviceBean.getId() > 0) {
                                    Map<String, Object> map1 = new HashMap<>();
                                    int energyModel = 0;
                                    int ecoStatus = 0;
                                    map1.put("energyModel", energyModel);
                                    map1.put("ecoStatus", ecoStatus);
                                    map1.put("coldStorageId", bean.getStorageId());
                                    // deviceId is the bean's own id, which is 0 or less on this
                                    // path; the mother device id is passed separately.
                                    map1.put("deviceId", bean.getId());
                                    map1.put("motherDeviceId", motherDeviceBean.getId());
                                    map1.put("typeId", bean.getTypeId());
                                    map1.put("deviceName", bean.getStorageName());
                                    map1.put("deviceGuid", bean.getDeviceGuid());
                                    map1.put("deviceTypeName", bean.getDeviceTypeName());
                                    map1.put("gmtRealTimeData", bean.getGmtRealTimeData());
                                    map1.put("permission", new ArrayList<>());
                                    map1.put("select", 0);
                                    map1.put("recharge", Boolean.FALSE);
                                    IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, map1);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Confirmation dialog for claiming a trial of serviceType; only 2 and 4 set a title, and other
     * values keep the layout's text. The dialog is 80 percent of the display width, for example
     * 864 pixels on a 1080-pixel display, with wrapped height. Confirming dismisses it and calls
     * presentationService, which opens the service screen on success.
     */
    public void showActionDialog(int serviceType) {
        View commonDialog = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_dialog, null);
        TextView titleView = commonDialog.findViewById(R.id.tv_title);
        if (serviceType == 2) {
            titleView.setText("定时备份领取体验");
        } else if (serviceType == 4) {
            titleView.setText("资产管理领取体验");
        }
        Button cancel = (Button) commonDialog.findViewById(R.id.btn_cancel);
        Button ok = (Button) commonDialog.findViewById(R.id.btn_ok);
        // false for the scroll wrapping means the custom view is placed as it is; the window size
        // is adjusted only after show, when the window exists.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(commonDialog, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presentationService(serviceType);
            }
        });
    }

    /**
     * Purchase dialog for serviceType. When presentationService is false, the cancel button is
     * relabelled and recoloured as a trial offer and leads to showActionDialog; when true, it only
     * dismisses. Confirm always opens AdvanceAccountActivity with serviceType. Example: the backup
     * tile with no type 2 service and an empty presentation list shows the trial button, then the
     * claim dialog, then presentationService(2).
     */
    private void showBuyService(boolean presentationService, final int serviceType) {
        View commonDialog = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_service_expire, null);
        Button cancel = (Button) commonDialog.findViewById(R.id.btn_cancel);
        if (!presentationService) {
            cancel.setText("领取体验");
            cancel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        Button ok = (Button) commonDialog.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(commonDialog, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!presentationService) {
                    showActionDialog(serviceType);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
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
     * Searches fridges by the scanned guid, sent as fridgeName with typeScenes 9 and page 1 of 10,
     * and opens the add-inspection screen. With several results, the first one whose deviceGuid
     * equals the guid is used, and if none matches nothing opens. A single result is used without
     * comparing guids. With no results the screen opens with -- texts and no deviceId. Every path
     * that opens the screen passes the scanned guid and type 1.
     */
    public void getFridgeList(final String guid) {
        paramsMap.clear();
        paramsMap.put("pageSize", "10");
        paramsMap.put("start", "1");
        paramsMap.put("typeScenes", "9");
        paramsMap.put("fridgeName", guid);
        APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeListResponse fridgeListResponse = JsonUtils.fromJson(result, FridgeListResponse.class);
                    List<FridgeListResponse.DataBean.ListBean> list = fridgeListResponse.getData().getList();
                    if (list != null && !list.isEmpty()) {
                        if (list.size() > 1) {
                            for (int i = 0; i < list.size(); i++) {
                                FridgeListResponse.DataBean.ListBean listBean = list.get(i);
                                if (listBean.getDeviceGuid().equals(guid)) {
                                    Intent intent = new Intent(mContext, AddInspectionActivity.class);
                                    intent.putExtra("deviceId", listBean.getId());
                                    intent.putExtra("deviceName", listBean.getFridgeName());
                                    String deviceName = listBean.getDeviceTypeName();
                                    // An empty device type name is shown as --.
                                    intent.putExtra("deviceTypeName", TextUtils.isEmpty(deviceName) ? "--" : deviceName);
                                    intent.putExtra("deviceGuid", guid);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                    break;
                                }
                            }
                        } else {
                            FridgeListResponse.DataBean.ListBean listBean = list.get(0);
                            Intent intent = new Intent(mContext, AddInspectionActivity.class);
                            intent.putExtra("deviceId", listBean.getId());
                            intent.putExtra("deviceName", listBean.getFridgeName());
                            String deviceName = listBean.getDeviceTypeName();
                            intent.putExtra("deviceTypeName", TextUtils.isEmpty(deviceName) ? "--" : deviceName);
                            intent.putExtra("deviceGuid", guid);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, AddInspectionActivity.class);
                        intent.putExtra("deviceName", "--");
                        intent.putExtra("deviceTypeName", "--");
                        intent.putExtra("deviceGuid", guid);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }
        });
    }
}
