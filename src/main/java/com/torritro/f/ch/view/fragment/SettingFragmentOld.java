/*
 * Builds the profile tab: onCreateView nests the settings layout inside the shared home frame,
 * hides the frame's marquee and query bars, and wires the title bar's drawer and customer-service
 * icons. initView then routes every menu row to the single onClick switch, which starts the
 * matching screen, asks to log out, or saves the QR panel as an image, and it also requests the
 * notice shown in menu_notify. Logout first asks for confirmation, then sends a logout request,
 * and only a successful reply clears stored session data, reports the channel switch-off and opens
 * the login screen. paramsMap is one map reused by the notice and logout requests, each clearing
 * it before filling it. onCreate must run before onCreateView because initView's request needs
 * mOkHttpHelper and paramsMap.
 */
package com.torritro.f.ch.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bean.InformationBean;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.device.utils.SaveImageUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.AboutActivity;
import com.torritro.f.ch.view.activity.ContactUsActivity;
import com.torritro.f.ch.view.activity.InformationDetailActivity;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.MyInfoActivityOld;
import com.torritro.f.ch.view.activity.MyWalletActivity;
import com.torritro.f.ch.view.activity.OrderHistoryActivityOld;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.UserListActivity;
import com.torritro.f.ch.view.activity.UserProfileSettingActivityOld;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.MenuItem;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Fragment for the profile tab, and also the click listener for each of its menu rows.
 */
public class SettingFragmentOld extends BaseFragment implements View.OnClickListener {
    /**
     * Tag for every AppLogger call in this class.
     */
    private static final String TAG = "LoggerSettingFragment";

    private ImageView iv_menu;
    private ImageView iv_customer_service;
    /**
     * Set in onAttach and used by toasts, dialogs, intents and network callbacks that run after
     * the view exists.
     */
    protected Context mContext;
    private LinearLayout ll_marqueeView;

    private MenuItem menu_account;
    private MenuItem menu_setting;
    private MenuItem menu_question;
    private MenuItem menuAbout;
    private TextView tv_unlogin;
    private MenuItem menu_install;
    private MenuItem menu_wallet;
    private MenuItem menu_notify;
    private MenuItem menu_orderHistory;
    private MenuItem menu_user;
    private MenuItem menu_contact_us;
    private TextView tv_save;
    /**
     * QR panel whose drawing cache initView enables, so the save action can copy it into a bitmap.
     */
    private View qrView;
    private OkHttpHelper mOkHttpHelper;
    /**
     * Request parameters shared by getInformation and the logout request; each caller clears it
     * first, so values never carry over between requests.
     */
    private Map<String, String> paramsMap;
    private SharedPreferences sp;
    /**
     * Starts as an empty bean, so a notice click before the request returns sends its empty id and
     * title. A successful reply replaces it with the parsed bean, which may be null; the row is
     * then hidden, so no click can read it.
     */
    private InformationBean information;

    /**
     * Returns a fresh instance on each call; no arguments are passed in.
     */
    public static SettingFragmentOld getInstance() {
        return new SettingFragmentOld();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        information = new InformationBean();
        mOkHttpHelper = OkHttpHelper.getInstance(getActivity());
        paramsMap = new HashMap<String, String>();
        // Private app data file that also holds the session values read at logout.
        sp = getActivity().getSharedPreferences("APP_DATA_KEY",
                Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, null);
        // The home frame supplies the title bar; the settings layout is added to its container,
        // and the outer frame is what gets returned.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ViewGroup containerView = (ViewGroup) view.findViewById(R.id.container);
        containerView.addView(rootView);
        ((TextView) view.findViewById(R.id.titleText)).setText(getString(R.string.title_my));
        ll_marqueeView = (LinearLayout) view.findViewById(R.id.ll_marqueeView);
        // The marquee and query bars belong to the shared frame and have no use on this tab.
        ll_marqueeView.setVisibility(View.GONE);
        LinearLayout ll_query = (LinearLayout) view.findViewById(R.id.ll_query);
        ll_query.setVisibility(View.GONE);
        iv_menu = (ImageView) view.findViewById(R.id.iv_menu);
        iv_menu.setVisibility(View.VISIBLE);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer lives in the hosting activity, so it is searched from the window's
                // root view; without one, the tap does nothing.
                DrawerLayout drawerLayout = (DrawerLayout) v.getRootView().findViewById(R.id.drawer_layout);
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        iv_customer_service = (ImageView) view.findViewById(R.id.iv_add);
        iv_customer_service.setImageResource(R.mipmap.ic_customer_service);
        iv_customer_service.setVisibility(View.VISIBLE);
        iv_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat page opens only when the required client app passes this check;
                // otherwise a long toast asks the user to install it.
                if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Chat page address handed to a VIEW intent, so the system chooses which app
                    // opens it.
                    String wechatUrl="https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    Uri uri = Uri.parse(wechatUrl);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Menu IDs live in the inner settings layout, so initView gets rootView, while the
        // title-bar views above were found in the outer frame.
        initView(rootView);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id that initView registered.
        switch (v.getId()) {
            case R.id.menu_account:
                Intent accountIntent = new Intent(getActivity(), MyInfoActivityOld.class);
                startActivity(accountIntent);
                break;
            case R.id.tv_unlogin:
                unDologin();
                break;
            case R.id.menu_setting:
                Intent intent = new Intent(getActivity(), UserProfileSettingActivityOld.class);
                startActivity(intent);
                break;
            case R.id.menu_about:
                IntentUtil.startActivity(getActivity(), AboutActivity.class);
                break;
            case R.id.menu_wallet:
                Intent walletIntent = new Intent(getActivity(), MyWalletActivity.class);
                startActivity(walletIntent);
                break;
            case R.id.menu_notify:
                // Passes the id and title of whatever bean getInformation last stored.
                HashMap<String, Object> params = new HashMap<>();
                params.put("infoId", information.getId());
                params.put("infoTitle", information.getTitle());
                IntentUtil.startActivity(mContext, InformationDetailActivity.class, params);
                break;
            case R.id.menu_orderhistory:
                Intent orderIntent = new Intent(getActivity(), OrderHistoryActivityOld.class);
                startActivity(orderIntent);
                break;
            case R.id.menu_aq:
                Map<String, Object> args = new HashMap<String, Object>();
                args.put("title", getString(R.string.question));
                // The question page is a web page at the original base host plus /index.html, with
                // its title taken from resources.
                args.put("url", AppEnvironment.baseHostOriginal() + "/index.html");
                IntentUtil.startActivity(getActivity(), QuestionActivityNew.class, args);
                break;
            case R.id.menu_contact_us:
                IntentUtil.startActivity(getActivity(), ContactUsActivity.class);
                break;
            case R.id.menu_user:
                Intent userIntent = new Intent(getActivity(), UserListActivity.class);
                startActivity(userIntent);
                break;
            case R.id.tv_save:
                // Saving needs storage permission; without it, the code explains why and asks, and
                // does not save on this tap.
                boolean permission = SaveImageUtil.hasPermission(getActivity());
                if (permission) {
                    // Copies the drawing cache enabled in initView, so the saved image is what the
                    // QR panel currently shows.
                    Bitmap bitmap = Bitmap.createBitmap(qrView.getDrawingCache());
                    try {
                        // A FileNotFoundException from the save turns into a failure toast instead
                        // of a crash.
                        SaveImageUtil.saveImage(bitmap, getActivity(), "Screenshots");
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "保存需要获取存储权限！", Toast.LENGTH_SHORT).show();
                    // Only the positive button requests the permission. Nothing retries the save
                    // afterwards, so the user must tap save again once it is granted.
                    new MaterialDialog.Builder(mContext).title("存储权限使用说明")
                            .content("用于保存二维码图片。")
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    SaveImageUtil.requestPermission(getActivity());
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    private void initView(View rootView) {
        menu_account = (MenuItem) rootView.findViewById(R.id.menu_account);
        menu_setting = (MenuItem) rootView.findViewById(R.id.menu_setting);
        menu_question = (MenuItem) rootView.findViewById(R.id.menu_aq);
        menuAbout = (MenuItem) rootView.findViewById(R.id.menu_about);
        tv_unlogin = (TextView) rootView.findViewById(R.id.tv_unlogin);
        menu_install = (MenuItem) rootView.findViewById(R.id.menu_install);
        menu_wallet = (MenuItem) rootView.findViewById(R.id.menu_wallet);
        menu_wallet.showBadgeText("用户下单最高返30%");
        menu_notify = (MenuItem) rootView.findViewById(R.id.menu_notify);
        menu_orderHistory = (MenuItem) rootView.findViewById(R.id.menu_orderhistory);
        menu_user = (MenuItem) rootView.findViewById(R.id.menu_user);
        menu_contact_us = (MenuItem) rootView.findViewById(R.id.menu_contact_us);
        tv_save = (TextView) rootView.findViewById(R.id.tv_save);

        // Every row uses this fragment as its listener, so the switch in onClick decides what each
        // tap does.
        menu_account.setOnClickListener(this);
        menu_setting.setOnClickListener(this);
        menu_question.setOnClickListener(this);
        menuAbout.setOnClickListener(this);
        tv_unlogin.setOnClickListener(this);
        menu_install.setOnClickListener(this);
        menu_wallet.setOnClickListener(this);
        menu_notify.setOnClickListener(this);
        menu_orderHistory.setOnClickListener(this);
        menu_user.setOnClickListener(this);
        menu_contact_us.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        // Wallet row hidden; order history, user list and the contact panel are shown.
        menu_wallet.setVisibility(View.GONE);
        menu_orderHistory.setVisibility(View.VISIBLE);
        menu_user.setVisibility(View.VISIBLE);
        View ll_wechat = rootView.findViewById(R.id.ll_contact_wechat);
        ll_wechat.setVisibility(View.VISIBLE);
        qrView = rootView.findViewById(R.id.ll_qr);
        // Must be enabled before any save tap, or getDrawingCache has nothing to copy.
        qrView.setDrawingCacheEnabled(true);
        // Runs each time the view is built, so the notice row is refreshed whenever the view is
        // recreated.
        getInformation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so the analytics
        // library can pair them and time the visit.
        MobclickAgent.onPageStart("更多界面"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("更多界面");
    }

    /**
     * 交互式的退出
     */
    private void unDologin() {
        // Confirmation dialog; the cancel button has no listener and only closes it, and nothing
        // is sent until the user confirms.
        new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.quit)).setMessage(getResources().getString(R.string.logout)).setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final SharedPreferences sp = mContext.getSharedPreferences("APP_DATA_KEY",
                        Context.MODE_PRIVATE);
                // Clears the type entry getInformation left in the shared map.
                paramsMap.clear();
                String sessionId = sp.getString("JSESSIONID", "");
                String username = sp.getString("username", "");
                // Read into a final local before the preferences are wiped, so exitNewPlatform can
                // still send it after the clear.
                final String channelId = sp.getString("channelId", "");

                paramsMap.put("username", username);
                paramsMap.put("JSESSIONID", sessionId);
                String recvMsg = sp.getString("recvMsg", "");
                // channelId is sent unless recvMsg is exactly "false"; a missing key gives "" and
                // still sends it.
                if (!"false".equals(recvMsg)) {
                    paramsMap.put("channelId", channelId);
                }
                // On failure or error the callbacks only log, so stored data stays and the user
                // remains on this screen.
                APIActionOld.userActionLogOut(mOkHttpHelper, paramsMap,
                        new BaseCallback<String>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                AppLogger.e(TAG,"onFailure called",e);
                            }

                            @Override
                            public void onSuccess(Response response, String result) {
                                AppLogger.i(TAG, "result->" + result);
                                // The steps run in this order: reset the app index, wipe
                                // APP_DATA_KEY, report the channel with the saved channelId, drop
                                // the token, then open LoginActivityNew.
                                ApplicationEx.getInstance().setCurrentIndex(0);
                                // commit writes synchronously, so the cleared values are on disk
                                // before LoginActivityNew starts.
                                sp.edit().clear().commit();
                                exitNewPlatform(channelId);
                                PreferenceUtils.removePreference(mContext, "token");
                               Intent intent1 = new Intent(mContext, LoginActivityNew.class);
                                startActivity(intent1);
                                // Finishing the host activity keeps Back from returning to the
                                // logged-in screens.
                                getActivity().finish();
                            }

                            @Override
                            public void onError(Response response, int code,
                                                Exception e) {
                                AppLogger.e(TAG, "onError called",e);
                            }
                        });
            }
        }).setNegativeButton(getResources().getString(R.string.cancel), null).show();
    }

    /**
     * 从新平台退出登录信息上报接口
     */
    private void exitNewPlatform(final String channelId) {
        // The shared object map is cleared first, then filled with appDepartment as the int 1,
        // appType as the string "3" and switchState false, plus the channelId read before the
        // wipe.
        paramsObjectMap.clear();
        paramsObjectMap.put("appDepartment", 1);
        paramsObjectMap.put("channelId", channelId);
        paramsObjectMap.put("appType", "3");
        paramsObjectMap.put("switchState", false);
        // Runs after the local data is cleared, and navigation to the login screen does not wait
        // for its reply.
        APIAction.reportAppChannel(mContext, mOkHttpHelper, paramsObjectMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.e(TAG,"onFailure called",e);
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "result->" + result);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        AppLogger.e(TAG, "onError called",e);
                        // Only an HTTP 401 leads to relogin; any other error is just logged.
                        if(response.code() == 401){
                            relogin();
                        }
                    }

                });
    }

    private void getInformation() {
        // Clearing drops any logout entries left in the shared map before the single type
        // parameter is added.
        paramsMap.clear();
        paramsMap.put("type", "1");
        APIActionOld.getInformation(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                // isSuccess on the parsed model picks the branch; the failure branch treats the
                // result as a status string.
                BaseResponseModelOld responseResult = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!responseResult.isSuccess()) {
                    // An empty message or any unknown one shows the server-error toast, "login"
                    // triggers relogin, and "inforamtionempty", spelled as the server sends it,
                    // hides the notice row.
                    String resMsg = (String) responseResult.getResult();
                    if (TextUtils.isEmpty(resMsg)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else if ("login".equals(resMsg)) {
                        relogin();
                    } else if ("inforamtionempty".equals(resMsg)) {
                        menu_notify.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // getResult gives a generic object, so it is turned back into JSON text and
                    // parsed again as an InformationBean.
                    InformationBean infoBean = JSON.parseObject(JSON.toJSONString(responseResult.getResult()), InformationBean.class);
                    information = infoBean;
                    if (information != null) {
                        menu_notify.setVisibility(View.VISIBLE);
                        String title = Html
                                .fromHtml(information.getTitle()).toString();
                        menu_notify.setTitle(title);
                    } else {
                        menu_notify.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Transport errors are only logged, so the notice row keeps the visibility it
                // already had.
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

}
