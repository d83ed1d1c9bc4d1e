/*
 * Shows a contractor's wallet screen. onCreate binds the views, builds two tabbed list pages,
 * registers with the WeChat SDK and requests contractor info and the monthly income ranking, while
 * onResume refreshes the wallet totals each time the screen returns. Contractor info is cached in
 * dataBean and gates the withdraw button, which either sends the user to complete certification,
 * starts a WeChat auth request, or opens the withdraw screen. The WeChat auth result is read in
 * onNewIntent and its code is bound to the account by bindOpenId before withdrawing. Results from
 * started screens arrive in onActivityResult and either refresh info or jump to the
 * withdraw-records tab.
 */
package com.torritro.f.ch.wallet.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityMyWalletNewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.IncomeTopResponse;
import com.torritro.f.ch.network.newModel.UserContractorInfoResponse;
import com.torritro.f.ch.network.newModel.UserWalletResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.wallet.fragment.WalletIncomeListFragment;
import com.torritro.f.ch.wallet.fragment.WalletWithdrawListFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class MyWalletActivityNew extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to IntentUtil.startActivity and matched in onActivityResult: ADD is for
     * the bank-card screen, WITHDRAW for the withdraw screen and UPDATE_INFO for the certification
     * form.
     */
    public static final int REQUEST_CODE_ADD = 100;
    public static final int REQUEST_CODE_WITHDRAW = 101;
    public static final int REQUEST_CODE_UPDATE_INFO = 102;
    /**
     * These are parallel lists where index 0 is the income list and index 1 the withdraw list,
     * with titles in the same order. The adapter holds this same fragments list and overwrites
     * entries with the fragments it actually instantiates.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in regToWx during onCreate; the withdraw dialog and WXReceiver both use it, so
     * neither may run before that.
     */
    private IWXAPI api;
    private TabFragmentPagerAdapter mAdapter;
    /**
     * Null until the first successful getContractorInfo response; while it is null the withdraw
     * button does nothing.
     */
    private UserContractorInfoResponse.DataBean dataBean;
    NavigationBar nav_bar;
    XTabLayout tabs;
    TextView tv_amount;
    TextView tv_applyWithdraw;
    TextView tv_balance;
    TextView tv_bind_card;
    TextView tv_ranking;
    ViewPager viewpager;

    /**
     * Sends the WeChat auth code received in onNewIntent to the server through the shared
     * paramsMap, which is cleared first so keys from an earlier request are not sent. A loading
     * indicator is shown before the request and removed on every outcome.
     */
    private void bindOpenId(String wxCode) {
        paramsMap.clear();
        paramsMap.put("code", wxCode);
        APIAction.bindOpenId(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                // A non-zero code means the server rejected the binding, and its message is shown.
                // On zero the contractor info is reloaded so dataBean picks up the new openId, and
                // the withdraw screen opens at once without waiting for that reload.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    getContractorInfo();
                    gotoWithdraw();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only an HTTP 401 triggers relogin; other errors, like onFailure, are only
                // logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * Loads contractor details into dataBean and sets the bank-card label from them. It is called
     * at creation, after bindOpenId, and when the bank-card or certification screen returns
     * RESULT_OK. Unlike bindOpenId it shows no loading indicator.
     */
    private void getContractorInfo() {
        APIAction.getContractorInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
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
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserContractorInfoResponse userWalletResponse =
                            JsonUtils.fromJson(result, UserContractorInfoResponse.class);
                    dataBean = userWalletResponse.getData();
                    // An empty or null bank account shows the bind label and anything else shows
                    // the view label; the same button opens BindCardActivity either way.
                    if (TextUtils.isEmpty(dataBean.getBankAccount())) {
                        tv_bind_card.setText("绑定银行卡 >");
                    } else {
                        tv_bind_card.setText("查看银行卡 >");
                    }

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

    /**
     * Fetches the wallet totals. It is called from onResume, so the figures refresh every time the
     * screen comes back, including after a withdrawal.
     */
    private void getContractorWallet() {
        APIAction.getContractorWallet(mContext, mOkHttpHelper, new BaseCallback<String>() {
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
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserWalletResponse userWalletResponse = JsonUtils.fromJson(result, UserWalletResponse.class);
                    UserWalletResponse.DataBean dataBean = userWalletResponse.getData();
                    // The server value is divided by 100 and rounded half-up to two decimals for
                    // display. For example, 1999 becomes 19.99 and shows as ¥19.99, and 500
                    // becomes 5.0 and shows as ¥5.00.
                    double walletAmount = dataBean.getWalletAmount() / 100.00;
                    String amount = BigDecimal.valueOf(walletAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    tv_amount.setText("¥" + amount);
                    // The balance goes through the same divide-by-100 and two-decimal rounding as
                    // the amount.
                    double walletBalance = dataBean.getWalletBalance() / 100.00;
                    String balance = BigDecimal.valueOf(walletBalance).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    tv_balance.setText("¥" + balance);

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

    /**
     * Opens the withdraw screen for a result, so that a RESULT_OK lets onActivityResult switch to
     * the withdraw records.
     */
    private void gotoWithdraw() {

        IntentUtil.startActivity(mContext, WalletWithdrawActivity.class, true,
                REQUEST_CODE_WITHDRAW);
    }

    /**
     * Must run after onCreate has copied the bound views into the fields, since it attaches
     * listeners to them. The order of the two add calls fixes page 0 as the income list and page 1
     * as the withdraw list, which onActivityResult relies on when it casts page 1.
     */
    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("赚钱");
        tv_applyWithdraw.setOnClickListener(this);
        tv_bind_card.setOnClickListener(this);
        fragments.add(new WalletIncomeListFragment());
        fragmentTitles.add("收益列表");
        fragments.add(new WalletWithdrawListFragment());
        fragmentTitles.add("提现记录");
        viewpager.setOffscreenPageLimit(0);
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, fragmentTitles);
        viewpager.setAdapter(mAdapter);

        // Tab labels come from the adapter's getPageTitle, so each fragment needs a title at the
        // same index.
        tabs.setupWithViewPager(viewpager);
        tv_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, IncomeTopListActivity.class);
            }
        });

    }

    /**
     * Creates the SDK handle and registers the app, then listens for the SDK's refresh broadcast
     * so WXReceiver can register again. The receiver registered here is unregistered in onDestroy.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // 微信终端先注册app到微信内中
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                    Context.RECEIVER_EXPORTED);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                    Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * Requests the ranking with topType 1 through the shared paramsMap and writes the result into
     * a single line of tv_ranking.
     */
    private void selectIncomeTop() {
        paramsMap.clear();
        paramsMap.put("topType", "1");
        APIAction.selectIncomeTop(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    IncomeTopResponse incomeTopResponse = JsonUtils.fromJson(result, IncomeTopResponse.class);
                    List<IncomeTopResponse.DataDTO.TopListDTO> topList = incomeTopResponse.getData().getTopList();
                    // A null or empty list shows the no-ranking text instead and stops here.
                    if (topList == null || topList.isEmpty()) {
                        tv_ranking.setText("暂无排名");
                        tv_ranking.requestFocus();
                        return;
                    }

                    // Builds one string from a fixed prefix followed by each entry numbered from
                    // 1. For example, entries A with 10 and B with 5 append rank 1, A, ¥10, then
                    // rank 2, B, ¥5, each followed by two spaces.
                    StringBuilder sbTop = new StringBuilder();
                    sbTop.append("当月收益");
                    for (int i = 0; i < topList.size(); i++) {
                        IncomeTopResponse.DataDTO.TopListDTO topListDTO = topList.get(i);
                        sbTop.append("第").append(i + 1).append("名 ").append(topListDTO.getContractorName()).
                                append(" ¥").append(topListDTO.getAmount()).append("  ");
                    }
                    tv_ranking.setText(sbTop.toString());
                    tv_ranking.requestFocus();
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

    /**
     * Only RESULT_OK results act on the request code; cancelled ones are just logged, and unknown
     * request codes fall through the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    getContractorInfo();
                    break;
                case REQUEST_CODE_WITHDRAW:
                    // Shows the withdraw-records page, then looks up the fragment the pager
                    // attached under FragmentPagerAdapter's default tag for position 1. If none is
                    // found it falls back to the list entry, which instantiateItem keeps equal to
                    // the shown fragment. The cast holds only while page 1 is the withdraw list.
                    viewpager.setCurrentItem(1);
                    Fragment shownFragment = getSupportFragmentManager()
                            .findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + 1);
                    WalletWithdrawListFragment walletWithdrawListFragment = (WalletWithdrawListFragment)
                            (shownFragment != null ? shownFragment : fragments.get(1));
                    walletWithdrawListFragment.selectAccountWithdraw(true);
                    break;
                case REQUEST_CODE_UPDATE_INFO:
                    getContractorInfo();
                    break;
            }


        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_applyWithdraw:
                // Clicks made before contractor info has loaded are ignored.
                if (dataBean != null) {
                    String contractorName = dataBean.getContractorName();
                    String contactName = dataBean.getContactName();
                    String contactPhone = dataBean.getContactPhone();
                    boolean isCertified = dataBean.isCertified();
                    // Certified contractors skip these checks. Otherwise the form must be
                    // completed if the contractor name is empty or at most four characters (four
                    // fails this part and five passes), the contact name is empty or fails
                    // isLegalName, or the phone is empty or fails isMobileNO.
                    if (!isCertified && (TextUtils.isEmpty(contractorName) || contractorName.length() <= 4 ||
                            TextUtils.isEmpty(contactName) || !FormatCheckUtil.isLegalName(contactName) ||
                            TextUtils.isEmpty(contactPhone) || !FormatCheckUtil.isMobileNO(contactPhone))) {
                        Toast.makeText(mContext, "您的工程商认证信息不完整，请补充", Toast.LENGTH_SHORT).show();
                        // Opens the contractor form with type 2 under REQUEST_CODE_UPDATE_INFO,
                        // and a RESULT_OK from it reloads the contractor info.
                        Map<String, Object> params = new HashMap<>();
                        params.put("type", 2);
                        IntentUtil.startActivity(mContext, ApplyContractorActivity.class, params, true,
                                REQUEST_CODE_UPDATE_INFO);
                    } else {
                        String openId = dataBean.getOpenId();
                        // Without an openId the user must first authorise through WeChat. The
                        // result is handled in onNewIntent, which binds the code and then opens
                        // the withdraw screen.
                        if (TextUtils.isEmpty(openId)) {
                            new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                                    .title("提示")
                                    .titleGravity(GravityEnum.CENTER)
                                    .content("提现功能需要绑定微信")
                                    .contentGravity(GravityEnum.CENTER)
                                    .positiveText(R.string.label_confirm)
                                    .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                            ApplicationEx.getInstance().setWxType(1);
                                            SendAuth.Req req = new SendAuth.Req();
                                            req.scope = "snsapi_userinfo";
                                            req.state = "wechat_sdk_demo_test";
                                            api.sendReq(req);
                                        }
                                    }).show();

                        } else {
                            gotoWithdraw();
                        }
                    }


                }

                break;
            case R.id.tv_bind_card:
                // Opened under REQUEST_CODE_ADD; a RESULT_OK reloads the contractor info so the
                // card label updates.
                IntentUtil.startActivity(mContext, BindCardActivity.class, true, REQUEST_CODE_ADD);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views are copied into the fields before initView, which uses them. regToWx
        // creates api before any click can reach the withdraw dialog. Wallet totals are not
        // fetched here because onResume runs next and fetches them.
        ActivityMyWalletNewBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_my_wallet_new);
        nav_bar = binding.navBar;
        tv_ranking = binding.tvRanking;
        tv_applyWithdraw = binding.tvApplyWithdraw;
        tv_balance = binding.tvBalance;
        tv_bind_card = binding.tvBindCard;
        tv_amount = binding.tvAmount;
        tabs = binding.tabs;
        viewpager = binding.viewpager;
        initView();
        regToWx();
        getContractorInfo();
        selectIncomeTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration made in regToWx.
        unregisterReceiver(wxReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing errCode extra falls back to -7, which matches none of the handled cases, so
        // nothing happens. Cancel and denial show a toast, and success passes the code to
        // bindOpenId.
        int errCode = intent.getIntExtra("errCode", -7);
        AppLogger.e(TAG, "errCode -> " + errCode);
        String code = intent.getStringExtra("code");
        // the auth code is a credential, so only its presence is logged
        AppLogger.e(TAG, "code -> " + (code == null ? "null" : "***"));
        switch (errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_OK:
                bindOpenId(code);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getContractorWallet();
    }

    /**
     * Created when the activity is constructed, so it already exists when regToWx registers it and
     * when onDestroy unregisters it.
     */
    private WXReceiver wxReceiver = new WXReceiver();

    /**
     * Serves pages from a list the caller owns. The list is stored rather than copied, so the
     * replacements made in instantiateItem are visible to the activity.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<String> mFragmentTitleList = new ArrayList<>();
        private List<Fragment> fragments;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                                       List<String> fragmentTitles) {
            super(fm);
            this.fragments = fragments;
            mFragmentTitleList = fragmentTitles;
        }

        @Override
        public int getCount() {

            // A null list gives zero pages, and getItem likewise returns null for a null or empty
            // list.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {

            return (fragments == null || fragments.size() == 0) ? null
                    : fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keep the list pointing at the fragment actually shown, which may be a restored one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles are indexed by position with no bounds check, so the title list must be at
            // least as long as the fragment list; the two-argument constructor leaves it empty.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Non-static so it can reach api. On the SDK's refresh broadcast it registers the app again
     * with the same id that regToWx uses.
     */
    public class WXReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    }
}
