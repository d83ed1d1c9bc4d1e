/*
 * Shows the user's wallet. When the view is created, it sets up two paged tabs (the income list
 * and the withdraw records), registers with the WeChat SDK, loads the contractor or dealer profile
 * depending on walletType, and loads the monthly income ranking, while each onResume reloads the
 * wallet amounts. The withdraw button checks the loaded profile: an uncertified contractor with
 * incomplete details is sent to the profile form, a profile without an openId is asked to
 * authorize WeChat, and otherwise the withdraw screen opens. The WeChat authorization result comes
 * back through the listener handed to WXEntryActivity, which binds the code on the server, reloads
 * the profile and then opens the withdraw screen. Results of the started screens return through
 * onActivityResult, keyed by the three request codes.
 */
package com.torritro.f.ch.wallet.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidkun.xtablayout.XTabLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.databinding.FragmentMyWalletBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.IncomeTopResponse;
import com.torritro.f.ch.network.newModel.UserContractorInfoResponse;
import com.torritro.f.ch.network.newModel.UserWalletResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.wallet.WXResultListener;
import com.torritro.f.ch.wallet.activity.ApplyContractorActivity;
import com.torritro.f.ch.wallet.activity.BindCardActivity;
import com.torritro.f.ch.wallet.activity.IncomeTopListActivity;
import com.torritro.f.ch.wallet.activity.WalletWithdrawActivity;
import com.torritro.f.ch.wxapi.WXEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;

/**
 * 我的钱包
 */

public class MyWalletFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to decide between
     * reloading the profile (bank card and profile form returns) and switching to the withdraw
     * records tab.
     */
    public static final int REQUEST_CODE_ADD = 100;
    public static final int REQUEST_CODE_WITHDRAW = 101;
    public static final int REQUEST_CODE_UPDATE_INFO = 102;

    /**
     * Holds the monthly ranking line; clicking it opens the ranking list, and selectIncomeTop
     * turns clicking off when the server returns no ranking data.
     */
    TextView tv_ranking;
    TextView tv_applyWithdraw;
    // 余额
    TextView tv_balance;
    // 绑定银行卡
    TextView tv_bind_card;
    // 钱包金额
    TextView tv_amount;
    XTabLayout tabs;
    ViewPager viewpager;

    /**
     * Pages and titles kept in matching order: index 0 is the income list and index 1 the withdraw
     * records, which onActivityResult relies on. The adapter holds these same list objects, so its
     * instantiateItem updates entries here.
     */
    private List<String> fragmentTitles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private Integer walletStatus;
    /**
     * Read once in onCreate; the value 1 selects the contractor profile calls, and any other value
     * selects the dealer profile calls.
     */
    private Integer walletType;

    // 工程商档案信息
    private UserContractorInfoResponse.DataBean contractorInfoBean;
    // 经销商档案信息
    private UserContractorInfoResponse.DataBean dealerInfoBean;

    private TabFragmentPagerAdapter mAdapter;

    /**
     * Set in regToWx during onCreateView, and used both to send the WeChat authorization request
     * and by WXReceiver.
     */
    private IWXAPI api;

    /**
     * Registered in regToWx and unregistered in onDestroy.
     */
    private WXReceiver wxReceiver = new WXReceiver();


    /**
     * Pager adapter over a caller-supplied list of pages and titles; it stores the caller's list
     * reference rather than copying it, so writes made in instantiateItem are visible to the
     * owner.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<>();
        /**
         * Leaves the title list empty; the three-argument form is the one that supplies tab
         * titles.
         */
        public TabFragmentPagerAdapter(FragmentManager fm,List<Fragment> frags){
            super(fm);
            this.fragments = frags;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when the list is null or empty; otherwise position must be a valid
            // index into the list.
            return (fragments == null || fragments.size() == 0) ? null
                    : fragments.get(position);
        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> frags,
                                       List<String> mFragmentTitleList) {
            super(fm);
            this.fragments = frags;
            this.mFragmentTitleList = mFragmentTitleList;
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
            // Titles are looked up by the same index as pages, so both lists must have the same
            // length.
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from the application object once per fragment instance; later changes
        // there are not picked up by this instance.
        walletStatus = ApplicationEx.getInstance().getWalletStatus();
        walletType = ApplicationEx.getInstance().getWalletType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null root, so layout parameters on the root element are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_my_wallet, null);
        FragmentMyWalletBinding fragmentMyWalletBinding = FragmentMyWalletBinding.bind(view);
        tv_ranking = fragmentMyWalletBinding.tvRanking;
        tv_applyWithdraw = fragmentMyWalletBinding.tvApplyWithdraw;
        tv_balance = fragmentMyWalletBinding.tvBalance;
        tv_bind_card = fragmentMyWalletBinding.tvBindCard;
        tv_amount = fragmentMyWalletBinding.tvAmount;

        tabs = fragmentMyWalletBinding.tabs;
        viewpager = fragmentMyWalletBinding.viewpager;

        // initView must follow the binding assignments above, since it sets listeners and the
        // adapter on those views.
        initView(view);

        // Registering with WeChat here sets the api field before any withdraw click can call
        // api.sendReq.
        regToWx();

        // Loads the profile that onClick checks; until it arrives, the matching bean stays null
        // and the withdraw button does nothing.
        if (walletType == 1) {
            getContractorInfo();
        } else {
            getDealerInfo();
        }

        // selectIncomeTop shares paramsMap with bindOpenId; each clears it before adding its own
        // key.
        selectIncomeTop();

        return view;
    }

    private void initView(View view) {
        tv_applyWithdraw.setOnClickListener(this);
        tv_bind_card.setOnClickListener(this);
        // Clearing first keeps the pager at exactly two pages when the view is created again on
        // the same fragment instance.
        fragments.clear();
        fragmentTitles.clear();
        fragments.add(new WalletIncomeListFragment());
        fragmentTitles.add("收益列表");
        fragments.add(new WalletWithdrawListFragment());
        fragmentTitles.add("提现记录");

        viewpager.setOffscreenPageLimit(0);
        // The child fragment manager ties the pages to this fragment; the adapter receives the
        // same lists, not copies.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        viewpager.setAdapter(mAdapter);

        // Tab labels are built from the adapter's page titles.
        tabs.setupWithViewPager(viewpager);

        tv_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, IncomeTopListActivity.class);
            }
        });

        // Handed to WXEntryActivity through a static method; the WeChat authorization started from
        // onClick reports back here.
        WXEntryActivity.setBindResultListener(new WXResultListener() {
            @Override
            public void onResult(BaseResp baseResp) {
                int errCode = baseResp.errCode;
                AppLogger.e(TAG, "errCode -> " + errCode);
                // The response is read as an authorization response; its code is the value sent to
                // the server by bindOpenId.
                String code = ((SendAuth.Resp) baseResp).code;
                // 授权码属于敏感信息，不写入日志
                AppLogger.e(TAG, "code -> " + (TextUtils.isEmpty(code) ? "empty" : "received"));

                // Only denial, cancel and success are acted on; any other error code is just
                // logged above.
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        //绑定openId
                        bindOpenId(code);
                        break;
                }
            }
        });
    }

    /**
     * Creates the WeChat API client and registers the app with it, then listens for WeChat's
     * refresh broadcast so that WXReceiver can register again.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // From API 33, the registerReceiver overload with flags is used with RECEIVER_EXPORTED, so
        // a broadcast sent by the WeChat app, another package, can reach the receiver; older
        // versions use the plain form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mContext.registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        }else {
            mContext.registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * Sends the WeChat authorization code to the server. On success it reloads the profile so the
     * new openId is held, and opens the withdraw screen straight away without waiting for that
     * reload.
     */
    private void bindOpenId(String code) {
        // The map is shared with selectIncomeTop, so it is cleared to leave only the code key.
        paramsMap.clear();
        paramsMap.put("code", code);
        APIAction.bindOpenId(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is matched by removeLoad in onFailure, onSuccess and onError, so
                // the loading state ends on every outcome.
                addLoad();
            }

            @Override
            public void onFailure(Request httpRequest, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "result->" + response);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                // A non-zero code in the body means the server rejected the bind even though the
                // HTTP call succeeded; its message is shown and no navigation happens.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (walletType == 1) {
                        getContractorInfo();
                    } else {
                        getDealerInfo();
                    }
                    gotoWithdraw();
                }
            }

            @Override
            public void onError(Response httpResponse, int error, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only a 401 leads to relogin; other HTTP errors are only logged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the withdraw and bank card screens, so the
        // amounts shown follow the latest server values.
        getContractorWallet();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The contractor profile is checked first; the dealer branch is taken only when no
        // contractor profile is held, and if neither bean is loaded the click does nothing.
        if (id == R.id.tv_applyWithdraw) {
            if (contractorInfoBean != null) {
                String contractorName = contractorInfoBean.getContractorName();
                String contactName = contractorInfoBean.getContactName();
                String contactPhone = contractorInfoBean.getContactPhone();
                // A certified contractor skips the detail checks. Otherwise any missing or failing
                // field blocks withdrawal, e.g. a company name of four characters or fewer, or a
                // phone number that fails isMobileNO.
                if (!contractorInfoBean.isCertified() && (TextUtils.isEmpty(contractorName) || contractorName.length() <= 4 || TextUtils.isEmpty(contactName) || !FormatCheckUtil.isLegalName(contactName) || TextUtils.isEmpty(contactPhone) || !FormatCheckUtil.isMobileNO(contactPhone))) {
                    Toast.makeText(mContext, "您的工程商认证信息不完整，请补充", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, ApplyContractorActivity.class);
                    // type 2 is passed to the profile form, and its OK result under
                    // REQUEST_CODE_UPDATE_INFO reloads the profile.
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, REQUEST_CODE_UPDATE_INFO);
                } else {
                    // An empty openId means WeChat is not bound yet; confirming the dialog starts
                    // WeChat authorization, whose result reaches the listener set in initView.
                    if (TextUtils.isEmpty(contractorInfoBean.getOpenId())) {
                        new MaterialDialog.Builder(mContext)
                                .title("提示")
                                .titleGravity(GravityEnum.CENTER)
                                .content("提现功能需要绑定微信")
                                .contentGravity(GravityEnum.CENTER)
                                .positiveText(R.string.label_confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        ApplicationEx.getInstance().setWxType(-1);
                                        // Requests user-info scope authorization; WeChat returns
                                        // the code through WXEntryActivity, not through this
                                        // callback.
                                        SendAuth.Req req = new SendAuth.Req();
                                        req.scope = "snsapi_userinfo";
                                        req.state = "wechat_sdk_demo_test";
                                        api.sendReq(req);
                                    }
                                })
                                .show();
                    } else {
                        gotoWithdraw();
                    }
                }
            } else if (dealerInfoBean != null) {
                // Reached when no contractor profile has loaded but a dealer profile has, which
                // includes every loaded dealer wallet.
                if (TextUtils.isEmpty(dealerInfoBean.getOpenId())) {
                    // Same WeChat binding prompt as the contractor branch; dealers skip the
                    // profile completeness check.
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .titleGravity(GravityEnum.CENTER)
                            .content("提现功能需要绑定微信")
                            .contentGravity(GravityEnum.CENTER)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    ApplicationEx.getInstance().setWxType(-1);
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wechat_sdk_demo_test";
                                    api.sendReq(req);
                                }
                            })
                            .show();
                } else {
                    gotoWithdraw();
                }
            }
        } else if (id == R.id.tv_bind_card) {
            // An OK result from the bank card screen reloads the profile, which updates the bind
            // or view card label for contractors.
            startActivityForResult(new Intent(mContext, BindCardActivity.class), REQUEST_CODE_ADD);
        }
    }

    /**
     * Only RESULT_OK triggers any work; cancellations are logged and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_ADD) { //绑定后重新获取档案信息
                if (walletType == 1) {
                    getContractorInfo();
                } else {
                    getDealerInfo();
                }
            } else if (requestCode == REQUEST_CODE_WITHDRAW) { //切换到提现记录
                // Selects tab 1, the withdraw records, and then asks that page to reload.
                viewpager.setCurrentItem(1);
                // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<item id>,
                // with the item id equal to the position here. This finds the instance the pager
                // actually shows, e.g. one restored after recreation; the list entry is the
                // fallback.
                Fragment shownFragment = getChildFragmentManager()
                        .findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + 1);
                ((WalletWithdrawListFragment) (shownFragment != null ? shownFragment : fragments.get(1))).selectAccountWithdraw(true);
            } else if (requestCode == REQUEST_CODE_UPDATE_INFO) { //更新工程商档案信息
                if (walletType == 1) {
                    getContractorInfo();
                } else {
                    getDealerInfo();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Loads the dealer profile into dealerInfoBean. Unlike getContractorInfo it does not change
     * the bank card label, and a failure leaves any earlier bean in place.
     */
    private void getDealerInfo() {
        APIAction.getDealerInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request httpRequest, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "result->" + response);
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                // A non-zero body code shows the server message and keeps any earlier profile.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserContractorInfoResponse userContractorInfoResponse = JsonUtils.fromJson(response, UserContractorInfoResponse.class);
                    dealerInfoBean = userContractorInfoResponse.getData();
                }
            }

            @Override
            public void onError(Response httpResponse, int error, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fetches the wallet amount and balance and shows them formatted; onResume calls it for every
     * wallet type.
     */
    private void getContractorWallet() {
        APIAction.getContractorWallet(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request httpRequest, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "result->" + response);
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserWalletResponse result = JsonUtils.fromJson(response, UserWalletResponse.class);
                    UserWalletResponse.DataBean dataBean = result.getData();
                    // Server values are divided by 100 and rounded half up to two places, e.g.
                    // 12345 gives ¥123.45 and 1000 gives ¥10.00.
                    String walletAmount = BigDecimal.valueOf(((double) dataBean.getWalletAmount() / 100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    tv_amount.setText("\u00A5" + walletAmount);
                    String walletBalance = BigDecimal.valueOf(((double) dataBean.getWalletBalance() / 100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    tv_balance.setText("\u00A5" + walletBalance);
                }
            }

            @Override
            public void onError(Response httpResponse, int error, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads the contractor profile used by onClick's checks and sets the bank card label from it.
     */
    private void getContractorInfo() {
        APIAction.getContractorInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request httpRequest, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "result->" + response);
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserContractorInfoResponse userContractorInfoResponse = JsonUtils.fromJson(response, UserContractorInfoResponse.class);
                    contractorInfoBean = userContractorInfoResponse.getData();

                    // An empty bank account shows the bind label; any stored account shows the
                    // view label.
                    if (TextUtils.isEmpty(contractorInfoBean.getBankAccount())) {
                        tv_bind_card.setText("绑定银行卡 >");
                    } else {
                        tv_bind_card.setText("查看银行卡 >");
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int error, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Opened with REQUEST_CODE_WITHDRAW, so a successful return switches to the withdraw records
     * tab.
     */
    private void gotoWithdraw() {
        startActivityForResult(new Intent(mContext, WalletWithdrawActivity.class), REQUEST_CODE_WITHDRAW);
    }

    /**
     * Loads the monthly income ranking, sending topType as the string 1, and writes it as a single
     * line into tv_ranking.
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
            public void onFailure(Request httpRequest, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "result->" + response);
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                // Success with no data shows no ranking and turns clicks off; data with an empty
                // or missing list shows no ranking but keeps the view clickable.
                if (baseResponse.getCode() == 0) {
                    IncomeTopResponse incomeTopResponse = JsonUtils.fromJson(response, IncomeTopResponse.class);
                    if (incomeTopResponse.getData() != null) {
                        tv_ranking.setClickable(true);
                        List<IncomeTopResponse.DataDTO.TopListDTO> topList = incomeTopResponse.getData().getTopList();
                        if (topList != null && !topList.isEmpty()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("当月收益");

                            // Entries are numbered from 1 in list order, e.g. two entries A with
                            // 10 and B with 5 give 当月收益第1名 A ¥10  第2名 B ¥5, followed by two
                            // spaces.
                            for (int i = 0; i < topList.size(); i++) {
                                IncomeTopResponse.DataDTO.TopListDTO topListDTO = topList.get(i);
                                stringBuilder.append("第").append(i + 1).append("名")
                                        .append(" ").append(topListDTO.getContractorName())
                                        .append(" \u00A5").append(topListDTO.getAmount())
                                        .append("  ");
                            }
                            tv_ranking.setText(stringBuilder.toString());
                            tv_ranking.requestFocus();
                        } else {
                            tv_ranking.setText("暂无排名");
                            tv_ranking.requestFocus();
                        }
                    } else {
                        tv_ranking.setText("暂无排名");
                        tv_ranking.requestFocus();
                        tv_ranking.setClickable(false);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int error, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Registers the app with WeChat again whenever the refresh broadcast arrives; it uses the
     * fragment's api field, which regToWx sets before registering this receiver.
     */
    public class WXReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made on mContext in regToWx, using the same context.
        mContext.unregisterReceiver(wxReceiver);
    }
}
