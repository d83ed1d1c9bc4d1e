/*
 * Builds the "more" tab and keeps its account header current. onCreateView inflates the layout,
 * and initView finds the views, sets their fixed visibility and sends most clicks to onClick,
 * which dispatches on the view id. Each onResume fetches account info, which fills the user name,
 * the account-type icon, the tip and the renewal label, and then refreshes the ad badge. Logout
 * asks for confirmation first. When a channel id is stored, it reports that channel as switched
 * off and clears the session only after the report succeeds. mContext is captured in onAttach and
 * is used by the network calls, preference reads, toasts and dialogs.
 */
package com.torritro.f.ch.iot.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.app.EnvironmentMenu;
import com.torritro.f.ch.databinding.FragmentMoreBinding;
import com.torritro.f.ch.iot.device.activity.InvoiceListActivity;
import com.torritro.f.ch.iot.device.activity.OrderHistoryActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.iot.main.MyInfoActivity;
import com.torritro.f.ch.iot.main.UserProfileSettingActivity;
import com.torritro.f.ch.main.AdvanceAccountActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.SaveImageUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PermissionDiagnostics;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.AboutActivity;
import com.torritro.f.ch.view.activity.ContactUsActivity;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.TXCActivity;
import com.torritro.f.ch.view.activity.UserListActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.MenuItem;
import com.torritro.f.ch.wallet.activity.MyWalletActivityNew;

import java.io.FileNotFoundException;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Implements View.OnClickListener so that one onClick can serve every view registered with this in
 * initView. The drawer icon and the customer-service icon use their own anonymous listeners
 * instead.
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener {

    private MenuItem menu_user;
    private LinearLayout ll_advance_account;
    private ImageView iv_userType;
    /**
     * tv_account_type, tv_userName, tv_tip and tv_renewal are written only by getUserInfo's
     * success callback, which null-checks each one before writing.
     */
    private TextView tv_account_type;
    private TextView tv_userName;
    private TextView tv_tip;
    private TextView tv_renewal;
    private MenuItem menu_orderHistory;
    private MenuItem menu_invoice;
    private TextView tv_save;
    /**
     * Panel whose drawing cache is enabled in initView and copied into a Bitmap when tv_save is
     * clicked.
     */
    private View qrView;
    private MenuItem menu_ad;
    private MenuItem menu_download_center;

    /**
     * 给老平台发起注销请求
     */
    private void exitOldPlatform(String userName, String sessionId, String channelId) {
        // Fills the inherited paramsMap with the user name, JSESSIONID and channel id that the
        // logout handler read before it cleared the preferences.
        paramsMap.put("username", userName);
        paramsMap.put("JSESSIONID", sessionId);
        paramsMap.put("channelId", channelId);
        // The callback only logs the outcome and never touches the UI. The local logout has
        // already happened by the time this request is sent, and nothing depends on its result.
        APIActionOld.userActionLogOut(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "result->" + result);
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.e(TAG, "onError called", e);
            }
        });
    }

    /**
     * Requests the account info and updates the header views. It runs from onResume, so the name
     * and account type refresh whenever the tab returns. A PermissionDiagnostics trace records the
     * trigger and the login state, and each callback writes to or fails that same trace.
     */
    private void getUserInfo() {
        // The returned trace handle is captured by the anonymous callback below, so every response
        // path reports against the trace opened here.
        String permissionTrace = PermissionDiagnostics.begin("MoreFragment.getUserInfo",
                "trigger=onResume loggedIn=" + mOkHttpHelper.isLoggedIn());
        APIAction.getAccountInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                // Records the HTTP status, or "none" when there is no response object. For
                // example, a 500 reply writes "http_error status=500".
                PermissionDiagnostics.write(permissionTrace, "http_error status="
                        + (httpResponse == null ? "none" : httpResponse.code()));
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // A 401 means the session was rejected, so the inherited relogin is invoked. Any
                // other error status only removes the loading indicator.
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                PermissionDiagnostics.failure(permissionTrace, e);
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                // removeLoad runs first in the success, error and failure paths. This way the
                // loading indicator is cleared even when parsing below returns early.
                removeLoad();
                AppLogger.i(TAG, "result->" + result);

                // The body is parsed twice. The first parse, as BaseResponse, reads the business
                // code and message. The second, as UserInfoResponse, runs only when the code is 0.
                // A null first parse ends the callback without a message.
                BaseResponse stateInfo = JsonUtils.fromJson(result, BaseResponse.class);

                if (stateInfo == null) {
                    return;
                }

                PermissionDiagnostics.write(permissionTrace, "account_info businessCode="
                        + stateInfo.getCode());
                // A non-zero business code shows the server's message as a toast, and the header
                // views keep whatever they showed before.
                if (stateInfo.getCode() != 0) {
                    Toast.makeText(mContext, stateInfo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserInfoResponse userBean = JsonUtils.fromJson(result, UserInfoResponse.class);
                    if (userBean != null && userBean.getData() != null) {
                        //用户名
                        UserInfoResponse.DataBean.BaseAccountBean baseAccount = userBean.getData().getBaseAccount();
                        if (baseAccount != null) {
                            if (tv_userName != null) {
                                tv_userName.setText(baseAccount.getUserName());
                            }
                        }

                        UserInfoResponse.DataBean.PremiumStateBean premiumState = userBean.getData().getPremiumState();
                        // A missing premiumState leaves the icon, type label, tip and button
                        // unchanged.
                        if (premiumState != null) {
                            // State 1 selects the premium look: the premium icon, the "premium
                            // account" label and the "renew" button. Every other value, including
                            // 0, falls to the standard branch.
                            if (premiumState.getState() == 1) {  //高级账户
                                if (iv_userType != null) {
                                    iv_userType.setImageResource(R.mipmap.ic_account_advance);
                                }

                                if (tv_account_type != null) {
                                    tv_account_type.setText("高级账户");
                                }

                                if (tv_renewal != null) {
                                    tv_renewal.setText("续费");
                                }

                                if (tv_tip != null) {
                                    // Example: an expiredCount of 3 shows "共3项服务即将到期/已到期" (3
                                    // services expiring or expired). A count of 0 or less clears
                                    // the tip, so an earlier warning does not remain.
                                    if (premiumState.getExpiredCount() > 0) {
                                        tv_tip.setText("共" + premiumState.getExpiredCount() + "项服务即将到期/已到期");
                                    } else {
                                        tv_tip.setText("");
                                    }
                                }
                            } else {
                                // The standard branch shows the normal icon, the "standard
                                // account" label, an upgrade tip and the "activate" button. Both
                                // button labels lead to AdvanceAccountActivity through the
                                // tv_renewal case in onClick.
                                if (iv_userType != null) {
                                    iv_userType.setImageResource(R.mipmap.ic_account_normal);
                                }

                                if (tv_account_type != null) {
                                    tv_account_type.setText("标准账户");
                                }

                                if (tv_tip != null) {
                                    tv_tip.setText("您现在是标准用户，开通高级账户享受更多服务");
                                }

                                if (tv_renewal != null) {
                                    tv_renewal.setText("开通");
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Looks up the views from rootView, sets their fixed visibility and registers click handling.
     * onCreateView calls it before returning the root, so the fields are set by the time onResume
     * runs getUserInfo.
     */
    private void initView(View rootView) {
        iv_menu = rootView.findViewById(R.id.iv_menu);
        iv_menu.setVisibility(View.VISIBLE);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches from the root of the whole view hierarchy rather than from this
                // fragment's layout. If no drawer_layout exists there, the tap does nothing.
                DrawerLayout drawerLayout = (DrawerLayout) rootView.getRootView().findViewById(R.id.drawer_layout);
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
        iv_customer_service = rootView.findViewById(R.id.iv_customer_service);
        iv_customer_service.setImageResource(R.mipmap.ic_customer_service);
        iv_customer_service.setVisibility(View.VISIBLE);
        iv_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开微信客服链接
                if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID"));
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
            }
        });

        menu_account = rootView.findViewById(R.id.menu_account);
        menu_setting = rootView.findViewById(R.id.menu_setting);
        menu_question = rootView.findViewById(R.id.menu_aq);
        menuAbout = rootView.findViewById(R.id.menu_about);
        tv_unlogin = rootView.findViewById(R.id.tv_unlogin);
        tv_save = rootView.findViewById(R.id.tv_save);
        menu_install = rootView.findViewById(R.id.menu_install);

        menu_wallet = rootView.findViewById(R.id.menu_wallet);
        // Clears the wallet badge and hides the entry. The notify and user entries are hidden too,
        // yet all three still get click listeners below.
        menu_wallet.showBadgeText("");
        menu_wallet.setVisibility(View.GONE);

        menu_notify = rootView.findViewById(R.id.menu_notify);
        menu_notify.setVisibility(View.GONE);
        menu_ad = rootView.findViewById(R.id.menu_ad);
        // Only the ad entry is null-checked here. When it exists, refreshAdMenuStatus sets its
        // badge to the on or off label right away.
        if (menu_ad != null) {
            menu_ad.setVisibility(View.VISIBLE);
            refreshAdMenuStatus();
        }
        menu_orderHistory = rootView.findViewById(R.id.menu_orderhistory);
        menu_invoice = rootView.findViewById(R.id.menu_invoice);
        menu_user = rootView.findViewById(R.id.menu_user);
        menu_user.setVisibility(View.GONE);
        menu_contact_us = rootView.findViewById(R.id.menu_contact_us);
        menu_download_center = rootView.findViewById(R.id.menu_download_center);
        // Each of these views reaches this fragment's onClick, which picks the action by view id.
        menu_account.setOnClickListener(this);
        menu_setting.setOnClickListener(this);
        menu_question.setOnClickListener(this);
        menuAbout.setOnClickListener(this);
        tv_unlogin.setOnClickListener(this);
        menu_install.setOnClickListener(this);
        menu_wallet.setOnClickListener(this);

        menu_notify.setOnClickListener(this);
        menu_ad.setOnClickListener(this);
        menu_orderHistory.setOnClickListener(this);
        menu_invoice.setOnClickListener(this);
        menu_user.setOnClickListener(this);
        menu_contact_us.setOnClickListener(this);
        menu_download_center.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        rootView.findViewById(R.id.ll_contact_wechat).setVisibility(View.VISIBLE);

        qrView = rootView.findViewById(R.id.ll_qr);
        // Enables the drawing cache so that tv_save's handler can read qrView.getDrawingCache()
        // when it builds the saved bitmap.
        qrView.setDrawingCacheEnabled(true);

        ll_advance_account = rootView.findViewById(R.id.ll_advance_account);
        iv_userType = rootView.findViewById(R.id.iv_userType);
        tv_account_type = rootView.findViewById(R.id.tv_account_type);
        tv_userName = rootView.findViewById(R.id.tv_userName);
        tv_tip = rootView.findViewById(R.id.tv_tip);
        tv_renewal = rootView.findViewById(R.id.tv_renewal);

        // The advance-account block is always shown, and getUserInfo fills its contents once the
        // account info arrives.
        ll_advance_account.setVisibility(View.VISIBLE);

        tv_renewal.setOnClickListener(this);
    }

    /**
     * Reads the stored banner flag, which defaults to true when it was never set, and shows the
     * ad_open or ad_close string as the ad entry's badge. It runs from initView and again on each
     * resume. It returns early when there is no ad entry or onAttach has not yet set mContext.
     */
    private void refreshAdMenuStatus() {
        if (menu_ad == null || mContext == null) {
            return;
        }
        boolean enabled = PreferenceUtils.getPrefBoolean(mContext,
                "preference_home_banner_enabled", true);
        menu_ad.showBadgeText(getString(enabled ? R.string.ad_open : R.string.ad_close));
    }

    private MenuItem menu_account;
    private MenuItem menu_contact_us;
    /**
     * Set in onAttach. The toasts, preference reads, network calls, login intent and dialogs in
     * this class use it.
     */
    protected Context mContext;
    private MenuItem menu_install;
    private MenuItem menu_notify;
    private MenuItem menu_question;
    private MenuItem menu_setting;
    private MenuItem menu_wallet;
    private ImageView iv_customer_service;
    private ImageView iv_menu;
    private MenuItem menuAbout;
    private TextView tv_unlogin;

    /**
     * Returns a new instance on every call, with no arguments bundle.
     */
    public static MoreFragment getInstance() {
        return new MoreFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Most cases simply start the matching screen.
        switch (v.getId()) {
            case R.id.menu_orderhistory:
                startActivity(new Intent(getActivity(), OrderHistoryActivity.class));
                break;
            case R.id.menu_invoice:
                startActivity(new Intent(getActivity(), InvoiceListActivity.class));
                break;
            case R.id.menu_user:
                startActivity(new Intent(getActivity(), UserListActivity.class));
                break;
            case R.id.menu_account:
                Intent intent_account = new Intent(getActivity(), MyInfoActivity.class);
                startActivity(intent_account);
                break;
            case R.id.menu_setting:
                Intent intent_setting = new Intent(getActivity(), UserProfileSettingActivity.class);
                startActivity(intent_setting);
                break;
            case R.id.menu_aq:
                IntentUtil.startActivity(getActivity(), TXCActivity.class);
                break;
            case R.id.menu_about:
                IntentUtil.startActivity(getActivity(), AboutActivity.class);
                break;
            case R.id.menu_ad:
                // The ad entry opens the same settings screen as menu_setting, with the isAdMode
                // extra set to true.
                Intent intent_ad = new Intent(getActivity(), UserProfileSettingActivity.class);
                intent_ad.putExtra("isAdMode", true);
                startActivity(intent_ad);
                break;
            case R.id.menu_contact_us:
                IntentUtil.startActivity(getActivity(),ContactUsActivity.class);
                break;
            case R.id.menu_download_center:
                startActivity(new Intent(getActivity(), DownloadCenterActivity.class));
                break;
            case R.id.menu_wallet:
                Intent intentOpenWallet = new Intent(getActivity(), MyWalletActivityNew.class);
                startActivity(intentOpenWallet);
                break;
            case R.id.tv_unlogin:
                // Logout needs confirmation. The cancel button has a null listener, so it only
                // closes the dialog.
                new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.quit))
                        .setMessage(getResources().getString(R.string.logout))
                        .setPositiveButton(getResources().getString(R.string.done),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The session values are read before anything is cleared.
                                        // Both branches below wipe APP_DATA_KEY, and the legacy
                                        // logout still needs the old user name, JSESSIONID and
                                        // channel id.
                                        final SharedPreferences sp =
                                                mContext.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
                                        final String channelId = sp.getString("channelId", "");
                                        final String JSESSIONID = sp.getString("JSESSIONID", "");
                                        final String username = sp.getString("username", "");
                                        // With a channel id, the server is first told the channel
                                        // is switched off, and the local logout runs only in that
                                        // request's success callback. On error or failure nothing
                                        // is cleared, apart from a 401 calling relogin. Without a
                                        // channel id, the local logout runs at once and the legacy
                                        // platform is not contacted.
                                        if (!TextUtils.isEmpty(channelId)) {
                                            // paramsObjectMap is an inherited shared map, so it is
                                            // emptied before the four report fields are put into
                                            // it.
                                            paramsObjectMap.clear();
                                            paramsObjectMap.put("appDepartment", 1);
                                            paramsObjectMap.put("channelId", channelId);
                                            paramsObjectMap.put("appType", "3");
                                            paramsObjectMap.put("switchState", false);
                                            APIAction.reportAppChannel(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
                                                @Override
                                                public void onError(Response httpResponse, int errorCode, Exception e) {
                                                    AppLogger.e(TAG, "onError called", e);
                                                    if (httpResponse != null && httpResponse.code() == 401) {
                                                        relogin();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Request httpRequest, Exception e) {
                                                    AppLogger.e(TAG, "onFailure called", e);
                                                }

                                                @Override
                                                public void onRequestBefore() {
                                                }

                                                @Override
                                                public void onSuccess(Response httpResponse, String result) {
                                                    // A parsed response's message is shown as a toast.
                                                    // The logout steps after it run whether or not
                                                    // parsing succeeded.
                                                    AppLogger.i(TAG, "result->" + result);
                                                    BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                                                    if (baseResponse != null) {
                                                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                    //退出回首页
                                                    ApplicationEx.getInstance().setCurrentIndex(0);
                                                    // commit() writes synchronously, so the cleared
                                                    // session is already on disk before LoginActivityNew
                                                    // starts.
                                                    sp.edit().clear().commit();
                                                    // Clears the app-wide preferences held by
                                                    // PreferenceUtils as well. The branch without a
                                                    // channel id clears only APP_DATA_KEY.
                                                    PreferenceUtils.clearPreference(mContext);
                                                    // Passes the values captured before the clear,
                                                    // because the stored copies are gone by now.
                                                    exitOldPlatform(username, JSESSIONID, channelId);
                                                    Intent loginIntent = new Intent(mContext, LoginActivityNew.class);
                                                    startActivity(loginIntent);
                                                    // Finishing the host activity after starting the
                                                    // login screen means back navigation cannot return
                                                    // to the logged-in screens.
                                                    getActivity().finish();
                                                }
                                            });
                                        } else {
                                            ApplicationEx.getInstance().setCurrentIndex(0);
                                            sp.edit().clear().commit();
                                            Intent loginIntent = new Intent(mContext, LoginActivityNew.class);
                                            startActivity(loginIntent);
                                            getActivity().finish();
                                        }
                                    }
                                }).setNegativeButton(getResources().getString(R.string.cancel), null).show();
                break;
            case R.id.tv_renewal:
                IntentUtil.startActivity(getActivity(), AdvanceAccountActivity.class);
                break;
            case R.id.tv_save:
                // With storage permission, the QR panel's drawing cache is copied into a new
                // Bitmap and passed to SaveImageUtil.saveImage with "Screenshots". Only
                // FileNotFoundException is caught, and it produces a "save failed" toast.
                if (SaveImageUtil.hasPermission(getActivity())) {
                    Bitmap bitmap = Bitmap.createBitmap(qrView.getDrawingCache());
                    try {
                        SaveImageUtil.saveImage(bitmap, getActivity(), "Screenshots");
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Without permission, a toast and a dialog explain that storage is used to
                    // save the QR image. Permission is requested only if the user confirms, and
                    // the save is not retried afterwards, so the user must tap save again.
                    Toast.makeText(mContext, "保存需要获取存储权限！", Toast.LENGTH_SHORT).show();
                    new MaterialDialog.Builder(mContext).title("存储权限使用说明")
                            .content("用于保存二维码图片。")
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog c, DialogAction dialogAction) {
                                    c.dismiss();
                                    SaveImageUtil.requestPermission(getActivity());
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog c, DialogAction dialogAction) {
                                    c.dismiss();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // Inflated with a null parent. The view is returned from onCreateView for the fragment to
        // attach, rather than being added to container here.
        rootView = inflater.inflate(R.layout.fragment_more, null);
        // The binding is used only to reach menuEnvironment, which EnvironmentMenu.bind wires to
        // the activity. All other views are looked up by id in initView.
        FragmentMoreBinding binding = FragmentMoreBinding.bind(rootView);
        EnvironmentMenu.bind(getActivity(), binding.menuEnvironment);
        initView(rootView);

        return rootView;

    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so that the analytics
        // start and end events pair up.
        MobclickAgent.onPageEnd("更多界面");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("更多界面");
        // Both refreshes run on every resume, not only on creation, so returning from another
        // screen shows the current account state and ad setting.
        getUserInfo();
        refreshAdMenuStatus();
    }

}
