/*
 * Lets the user choose how the energy-saving service for one device is charged, either as a
 * fixed-price package or as a pay-later scheme, and then makes the server calls that apply that
 * choice. onCreate reads the device id and the current settings (ecoData) from the intent, builds
 * two horizontal lists, and requests the fixed packages that match the device power; the pay-later
 * options are three local entries. Pressing OK branches on the device's current scheme and the
 * scheme picked on screen, leading to a recharge screen, an unpaid-bill check, a switch check,
 * payment-agreement signing, or a direct save. Signing leaves the app for the payment client, and
 * onResume then polls the agreement state until it succeeds. ecoData is changed in place before
 * each save and is passed on to the next screen.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.ActivityEcoSelectPayTypeBinding;
import com.torritro.f.ch.network.newModel.AliPayAgreeDTO;
import com.torritro.f.ch.network.newModel.AliPayAgreeResponse;
import com.torritro.f.ch.network.newModel.AliPayAgreementInfoDTO;
import com.torritro.f.ch.network.newModel.AliPayAgreementInfoResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.EcoServiceDetail;
import com.torritro.f.ch.network.newModel.EcoServiceResponse;
import com.torritro.f.ch.network.newModel.EcoUnPaidBillDTO;
import com.torritro.f.ch.network.newModel.EcoUnPaidBillResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * Routes every button click through its own onClick; the views are taken from data binding in
 * onCreate and kept in the fields below.
 */
public class EcoSelectPayTypeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Static reference to this activity for code outside the class; it is assigned only in
     * onCreate.
     */
    public static Activity instance = null;
    ImageView iv_close;
    /**
     * 固定收费
     */
    RelativeLayout rl_recharge_gd;
    TextView tv_recharge_gd;
    /**
     * 先节能后支付收费
     */
    RelativeLayout rl_recharge_use;
    TextView tv_recharge_use;

    TextView tv_tip;
    /**
     * rcv_gd lists the fixed packages returned by the server and rcv_use lists the three local
     * pay-later entries; fadeIn and fadeOut swap them so only the list for the chosen scheme
     * shows.
     */
    RecyclerView rcv_gd, rcv_use;

    /**
     * This tip row shows only when the pay-later scheme is chosen and the selected pay-later entry
     * is auto-recharge.
     */
    LinearLayout ll_tip_auto_recharge;
    TextView tv_tip_auto_recharge;
    TextView tv_ok;
    TextView tv_tip_1;
    TextView tv_tip_2;
    TextView tv_eco_service;
    /**
     * tv_current_gd and tv_current_use mark which scheme the device uses now, based on ecoData,
     * not on the tab the user picked.
     */
    TextView tv_auto_service, tv_current_gd, tv_current_use;

    /**
     * Defaults to 0 when the extra is missing; it is sent with every request made from this
     * screen.
     */
    private long deviceId;
    /**
     * The device's current settings from the caller; they drive the OK branching, are overwritten
     * by saveDeviceEnergy and couldSwitchEcoPayType, are serialized as a request body and are
     * handed to the next activity.
     */
    private EcoInfoResponse.DataBean ecoData;
    /**
     * The adapter keeps a reference to this same list object, so selectEcoConfigByPower clears and
     * refills it rather than replacing it.
     */
    private List<EcoServiceDetail> serviceDetailList = new ArrayList<>();
    private CommonRecycleAdapter<EcoServiceDetail> commonRecycleAdapter;
    /**
     * Holds exactly three entries, added in onCreate and never removed, so selectedUseIndex values
     * from taps stay within range.
     */
    private List<EcoServiceDetail> useList = new ArrayList<>();
    private CommonRecycleAdapter<EcoServiceDetail> commonUseRecycleAdapter;
    /**
     * Position of the chosen fixed package; the starting value 0 matches the first package that
     * selectEcoConfigByPower preselects.
     */
    private int selectedIndex = 0;
    private int selectedUseIndex = 0;
    /**
     * The scheme picked on screen: 1 is fixed and 2 is pay-later, as the tab click cases show. It
     * can differ from ecoData.getEcoPayType() until a save writes it into ecoData.
     */
    private int ecoPayType = 1;
    private int totalFee;
    /**
     * Both are filled in gotoRecharge from the chosen package just before they are sent on.
     */
    private int timeLength;
    private boolean changePayType;
    private boolean closeEco;
    /**
     * Both come from the agreement response; a non-empty aliResult marks a signing that onResume
     * has to confirm.
     */
    private String platformAgreementNo;
    private String aliResult;
    /**
     * Set once the server reports agreement state 2, which stops onResume from querying again;
     * agreement() resets it when it issues a new start-up URI.
     */
    private boolean agreeSuccess = false;
    /**
     * Percentage of the last tapped pay-later entry.
     */
    private int payPercent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content view and returns the generated binding,
        // which the lines below read the views from.
        final ActivityEcoSelectPayTypeBinding binding = DataBindingUtil.setContentView(
                EcoSelectPayTypeActivity.this, R.layout.activity_eco_select_pay_type);

        iv_close = binding.ivClose;
        rl_recharge_gd = binding.rlRechargeGd;
        tv_recharge_gd = binding.tvRechargeGd;
        rl_recharge_use = binding.rlRechargeUse;
        tv_recharge_use = binding.tvRechargeUse;
        tv_tip = binding.tvTip;
        rcv_gd = binding.rcvGd;
        rcv_use = binding.rcvUse;
        ll_tip_auto_recharge = binding.llTipAutoRecharge;
        tv_tip_auto_recharge = binding.tvTipAutoRecharge;
        tv_ok = binding.tvOk;
        tv_tip_1 = binding.tvTip1;
        tv_tip_2 = binding.tvTip2;
        tv_eco_service = binding.tvEcoService;
        tv_auto_service = binding.tvAutoService;
        tv_current_gd = binding.tvCurrentGd;
        tv_current_use = binding.tvCurrentUse;
        instance = EcoSelectPayTypeActivity.this;
        Intent intent = getIntent();
        deviceId = intent.getLongExtra("deviceId", 0);

        //原始收费内容
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");

        // Each flag is read only when the caller put its key in the extras, so a missing key
        // leaves the field at false.
        if (intent.getExtras().containsKey("changePayType")) {
            changePayType = intent.getBooleanExtra("changePayType", false);
        }

        if (intent.getExtras().containsKey("closeEco")) {
            closeEco = intent.getBooleanExtra("closeEco", false);
        }

        // The pay-later choices are built here and not fetched. Because selectedUseIndex starts at
        // 0, the first entry is the one isAutoRechargeSelected reads until the user taps another,
        // whatever flags the constructor sets.
        EcoServiceDetail ecoServiceDetail1 = new EcoServiceDetail(1, 17, true, true);
        EcoServiceDetail ecoServiceDetail2 = new EcoServiceDetail(1, 20, false, false);
        EcoServiceDetail ecoServiceDetail3 = new EcoServiceDetail(3, 25, false, false);
        useList.add(ecoServiceDetail1);
        useList.add(ecoServiceDetail2);
        useList.add(ecoServiceDetail3);

        // initView must run before selectEcoConfigByPower, because that callback calls
        // notifyDataSetChanged on the adapter created in initView. initView also reads ecoData, so
        // the caller must supply that extra.
        initView();

        selectEcoConfigByPower();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the payment client after agreement().
        // The query is repeated on each resume until state 2 sets agreeSuccess.
        if (!TextUtils.isEmpty(aliResult) && !agreeSuccess) {
            queryAgreementState();
        }
    }

    /**
     * Creates both list adapters, wires the click listeners, and sets the starting tab, badges and
     * list visibility from the device's current scheme in ecoData.
     */
    private void initView() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcv_gd.setLayoutManager(linearLayoutManager);
        commonRecycleAdapter = new CommonRecycleAdapter<EcoServiceDetail>(mContext, R.layout.item_service_eco, serviceDetailList) {
            @Override
            public void convert(final ViewHolderRecycle holder, EcoServiceDetail ecoServiceDetail) {
                TextView tv_origin_money = (TextView) holder.getView(R.id.tv_origin_money);
                TextView tv_promotions = (TextView) holder.getView(R.id.tv_promotions);
                // Prices are integers in hundredths of the displayed unit and are divided by 100
                // for display below.
                int originPrice = ecoServiceDetail.getOriginalPrice();
                int currentPrice = ecoServiceDetail.getCurrentPrice();
                int ecoMonth = ecoServiceDetail.getEcoMonth();
                // The label depends on the month count. 1200 or more gives the lifetime label.
                // From 12 to 1199 gives whole years by integer division, so 18 months shows as 1
                // year. Below 12 shows as months.
                if (ecoMonth >= 12) {
                    if (ecoMonth >= 1200) {
                        holder.setText(R.id.tv_time, "终身有效");
                    } else {
                        holder.setText(R.id.tv_time, (ecoMonth / 12) + "年");
                    }
                } else {
                    holder.setText(R.id.tv_time, ecoMonth + "个月");
                }


                // The struck-through original price and the promotion tag appear only when the two
                // prices differ. INVISIBLE rather than GONE keeps each item the same size either
                // way.
                if (originPrice != currentPrice) {
                    tv_promotions.setVisibility(View.VISIBLE);
                    tv_origin_money.setVisibility(View.VISIBLE);
                    tv_origin_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // Whole amounts are shown without a decimal part. For example, 2000 gives "20"
                    // through the int branch, while 1990 gives "19.9" through the float branch.
                    if (originPrice % 100 != 0) {
                        float v = originPrice / 100f;
                        tv_origin_money.setText(String.valueOf(v));
                    } else {
                        int v = originPrice / 100;
                        tv_origin_money.setText(String.valueOf(v));
                    }
                } else {
                    tv_origin_money.setVisibility(View.INVISIBLE);
                    tv_promotions.setVisibility(View.INVISIBLE);
                }

                // Uses the same whole-or-decimal rule for the current price: 2500 shows as "25"
                // and 2550 shows as "25.5".
                if (currentPrice % 100 != 0) {
                    float v = currentPrice / 100f;
                    holder.setText(R.id.tv_money, String.valueOf(v));
                } else {
                    int v = currentPrice / 100;
                    holder.setText(R.id.tv_money, String.valueOf(v));
                }


                // The selected state is set in both directions because holders are recycled and
                // may carry the state of an earlier item.
                if (ecoServiceDetail.isSelected()) {
                    holder.getView(R.id.ll_item).setSelected(true);
                } else {
                    holder.getView(R.id.ll_item).setSelected(false);
                }


                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single selection: records the tapped position, sets the flag only on
                        // that item, clears it on all others, and then redraws the whole list.
                        selectedIndex = holder.getAdapterPosition();
                        for (int i = 0; i < serviceDetailList.size(); i++) {
                            if (i != selectedIndex) {
                                EcoServiceDetail ecoServiceDetail1 = serviceDetailList.get(i);
                                ecoServiceDetail1.setSelected(false);
                            } else {
                                EcoServiceDetail ecoServiceDetail1 = serviceDetailList.get(i);
                                ecoServiceDetail1.setSelected(true);
                            }
                        }
                        commonRecycleAdapter.notifyDataSetChanged();
                    }
                });


            }
        };
        rcv_gd.setAdapter(commonRecycleAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        rcv_use.setLayoutManager(linearLayoutManager1);

        // Binds the three pay-later entries; unlike the fixed list, no price is shown, only the
        // percentage and the period.
        commonUseRecycleAdapter = new CommonRecycleAdapter<EcoServiceDetail>(mContext, R.layout.item_service_eco_use, useList) {
            @Override
            public void convert(final ViewHolderRecycle holder, EcoServiceDetail ecoServiceDetail) {
                TextView tv_promotions = (TextView) holder.getView(R.id.tv_promotions);

                holder.setText(R.id.tv_percent, String.valueOf(ecoServiceDetail.getPercent()));
                int ecoMonth = ecoServiceDetail.getEcoMonth();
                // Auto-recharge entries show the monthly-subscription label and the promotion tag
                // regardless of their month count; other entries use the year or month label.
                if (ecoServiceDetail.isAutoRecharge()) {
                    holder.setText(R.id.tv_time, "连续包月");
                    tv_promotions.setVisibility(View.VISIBLE);
                } else {
                    if (ecoMonth >= 12) {
                        holder.setText(R.id.tv_time, (ecoMonth / 12) + "年");
                    } else {
                        holder.setText(R.id.tv_time, ecoMonth + "个月");
                    }
                    tv_promotions.setVisibility(View.INVISIBLE);
                }
                if (ecoServiceDetail.isSelected()) {
                    holder.getView(R.id.ll_item).setSelected(true);
                } else {
                    holder.getView(R.id.ll_item).setSelected(false);
                }


                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Besides moving the selection, a tap stores the entry's percent and
                        // re-evaluates the auto-recharge tip row, which depends on the new
                        // selection.
                        selectedUseIndex = holder.getAdapterPosition();
                        payPercent = ecoServiceDetail.getPercent();
                        for (int i = 0; i < useList.size(); i++) {
                            if (i != selectedUseIndex) {
                                EcoServiceDetail ecoServiceDetail1 = useList.get(i);
                                ecoServiceDetail1.setSelected(false);
                            } else {
                                EcoServiceDetail ecoServiceDetail1 = useList.get(i);
                                ecoServiceDetail1.setSelected(true);
                            }
                        }
                        commonUseRecycleAdapter.notifyDataSetChanged();

                        if (isAutoRechargeSelected()) {
                            ll_tip_auto_recharge.setVisibility(View.VISIBLE);
                        } else {
                            ll_tip_auto_recharge.setVisibility(View.GONE);
                        }
                    }
                });

            }
        };
        rcv_use.setAdapter(commonUseRecycleAdapter);


        // 红色星号加提示文字
        RxTextToolUtil.getBuilder("")
                .append("*").setForegroundColor(getResources().getColor(R.color.red))
                .append(" 数据来自于示例平台大数据中心实验室，节能效果受冷库使用操作、出入库、以及环境温度的影响.")
                .into(tv_tip_1);


        RxTextToolUtil.getBuilder("")
                .append("*").setForegroundColor(getResources().getColor(R.color.red))
                .append(" 针对疫苗、试剂等温度极度敏感的货品不建议开启.")
                .into(tv_tip_2);


        // All of these views are handled in this class's onClick switch by view id.
        iv_close.setOnClickListener(this);
        rl_recharge_gd.setOnClickListener(this);
        rl_recharge_use.setOnClickListener(this);
        tv_tip_auto_recharge.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_eco_service.setOnClickListener(this);
        tv_auto_service.setOnClickListener(this);

        // The starting tab follows the device's current scheme. A value of 2 opens pay-later; any
        // other value opens the fixed tab.
        int ecoPayType = ecoData.getEcoPayType();
        if (ecoPayType == 2) {
            this.ecoPayType = 2;
            rl_recharge_use.setBackgroundResource(R.drawable.shape_round_top_white_big);
            tv_recharge_use.setAlpha(1.0f);
            tv_recharge_use.setTypeface(null, Typeface.BOLD);
            tv_tip.setText("根据实际节省电费量收取一定比例服务费，首次开启赠送50条短信和语音");
            tv_tip_auto_recharge.setText("每月自动续费，可取消");

            rl_recharge_gd.setBackgroundResource(R.drawable.transparent);
            tv_recharge_gd.setAlpha(0.6f);
            tv_recharge_gd.setTypeface(null, Typeface.NORMAL);

            tv_current_gd.setVisibility(View.GONE);
            tv_current_use.setVisibility(View.VISIBLE);

            // fadeOut and fadeIn do nothing for views already in the target state, so this works
            // whatever visibility the layout starts with.
            fadeOut(rcv_gd);
            fadeIn(rcv_use);

        } else {
            this.ecoPayType = 1;
            rl_recharge_gd.setBackgroundResource(R.drawable.shape_round_top_white_big);
            tv_recharge_gd.setAlpha(1.0f);
            tv_recharge_gd.setTypeface(null, Typeface.BOLD);
            tv_tip.setText("固定收费更优惠，首次开启赠送50条短信和语音");
            tv_tip_auto_recharge.setText("");

            rl_recharge_use.setBackgroundResource(R.drawable.transparent);
            tv_recharge_use.setAlpha(0.6f);
            tv_recharge_use.setTypeface(null, Typeface.NORMAL);
            // Within the fixed branch, the current-scheme badge appears only for exactly 1, so a
            // device on neither scheme shows no badge at all.
            if (ecoData.getEcoPayType() == 1) {
                tv_current_use.setVisibility(View.GONE);
                tv_current_gd.setVisibility(View.VISIBLE);
            } else {
                tv_current_use.setVisibility(View.GONE);
                tv_current_gd.setVisibility(View.GONE);
            }

            fadeOut(rcv_use);
            fadeIn(rcv_gd);
        }


    }


    /**
     * Reads the auto-recharge flag of the useList entry at selectedUseIndex. Every save path uses
     * it to choose between agreement signing and a plain save.
     */
    private boolean isAutoRechargeSelected() {
        EcoServiceDetail ecoServiceDetail = useList.get(selectedUseIndex);
        return ecoServiceDetail.isAutoRecharge();
    }

    /**
     * Asks the server whether the agreement from the last agreement() call is in place. State 2
     * marks success and runs saveDeviceEnergy; any other state leaves agreeSuccess false, so the
     * next resume asks again.
     */
    private void queryAgreementState() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(this.deviceId));
        paramsMap.put("platformAgreementNo", platformAgreementNo);
        APIAction.queryAgreementState(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                // The body is parsed twice, first as BaseResponse to read the code and then as the
                // typed response for the data.
                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                int code = baseResponse.getCode();
                if (code == 0) {
                    AliPayAgreementInfoResponse aliPayAgreementInfoResponse = JsonUtils.fromJson(result,
                            AliPayAgreementInfoResponse.class);
                    AliPayAgreementInfoDTO data = aliPayAgreementInfoResponse.getData();
                    if (data != null) {
                        int state = data.getState();
                        if (state == 2) {
                            agreeSuccess = true;
                            saveDeviceEnergy();
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 leads to a re-login; other errors just hide the loading overlay.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * Requests a payment agreement for this device with fixed parameters, dated today as
     * yyyy-MM-dd. The response either gives a start-up URI to open or reports an existing
     * agreement.
     */
    private void agreement() {

        paramsObjectMap.clear();
        paramsObjectMap.put("channel", 1);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("executeTime", DateUtils.getTodayDate("yyyy-MM-dd"));
        paramsObjectMap.put("maxSingleAmount", 100);
        paramsObjectMap.put("payType", 5);
        paramsObjectMap.put("period", 1);
        paramsObjectMap.put("periodType", 2);
        APIAction.agreement(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                int code = baseResponse.getCode();
                if (code == 0) {
                    AliPayAgreeResponse aliPayAgreeResponse = JsonUtils.fromJson(result,
                            AliPayAgreeResponse.class);
                    AliPayAgreeDTO data = aliPayAgreeResponse.getData();
                    if (data != null) {
                        aliResult = data.getAlipayStartUpUri();
                        platformAgreementNo = data.getPlatformAgreementNo();
                        // When the URI or the agreement number is missing, no new signing is
                        // started. The code falls back to the existing signAgreement, and state 2
                        // there proceeds straight to saveDeviceEnergy.
                        if (TextUtils.isEmpty(aliResult) || TextUtils.isEmpty(platformAgreementNo)) {
                            AliPayAgreementInfoDTO signAgreement = data.getSignAgreement();
                            if (signAgreement != null) {
                                int state = signAgreement.getState();
                                if (state == 2) {
                                    agreeSuccess = true;
                                    saveDeviceEnergy();
                                }
                            }
                        } else {
                            // A new signing is pending, so agreeSuccess is cleared and onResume
                            // will query the state when the user comes back.
                            agreeSuccess = false;
                            // Only URIs starting with "alipay" are launched. Otherwise nothing
                            // opens, but aliResult stays set, so the next resume still queries.
                            if (aliResult.startsWith("alipay")) {
                                try {
                                    Uri alipayUri = Uri.parse(aliResult);
                                    // startActivity throws when no installed app handles the URI.
                                    // The catch then offers a dialog that opens the client
                                    // download page in a browser.
                                    startActivity(new Intent(Intent.ACTION_VIEW, alipayUri));
                                } catch (Exception e) {
                                    new androidx.appcompat.app.AlertDialog.Builder(mContext)
                                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                                    startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                                }
                                            }).setNegativeButton("取消", null).show();
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * Writes the on-screen choice into ecoData and sends it as JSON to turn the service on. The
     * changes to ecoData remain even if the request fails.
     */
    private void saveDeviceEnergy() {


        ecoData.setEcoStatus(1);

        if (isAutoRechargeSelected()) {
            ecoData.setAutoStatus(1);
        } else {
            ecoData.setAutoStatus(0);
        }

        ecoData.setEcoPayType(ecoPayType);
        EcoServiceDetail ecoServiceDetail = useList.get(selectedUseIndex);
        // payTypeWay is 2 when the chosen pay-later entry has an ecoMonth of 3, and 1 otherwise;
        // for example, an entry with ecoMonth 1 gives 1.
        if (ecoServiceDetail.getEcoMonth() == 3) {
            ecoData.setPayTypeWay(2);
        } else {
            ecoData.setPayTypeWay(1);
        }


        String toJSONString = JSON.toJSONString(ecoData);


        APIAction.enableEnergy(mContext, mOkHttpHelper, toJSONString, new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                int code = baseResponse.getCode();
                // On success, the "ecoChange" preference is set to true and EcoSetNewActivity is
                // opened with the updated ecoData, finishing this screen.
                if (code == 0) {
                    PreferenceUtils.setPrefBoolean(mContext,
                            "ecoChange", true);
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_LONG).show();
                    Map<String, Object> map = new HashMap<>();
                    map.put("deviceId", deviceId);
                    map.put("ecoData", ecoData);

                    IntentUtil.startActivityAndFinish(mContext, EcoSetNewActivity.class, map);
                } else if (code == 2710) {

                    // For code 2710, the pay-later auto-recharge choice saves the package
                    // directly. Otherwise the server message goes into a confirmation dialog. Its
                    // OK button then also calls saveDeviceEcoPackage, because the auto-recharge
                    // test fails there too.
                    if (ecoPayType == 2 && isAutoRechargeSelected()) {
                        saveDeviceEcoPackage();
                    } else {
                        showChangeTypeDialog(baseResponse.getMessage());
                    }


                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });


    }

    /**
     * Saves only the device id, autoStatus and payTypeWay, with no loading overlay. The server
     * message is shown as a toast whatever the code.
     */
    private void saveDeviceEcoPackage() {

        paramsObjectMap.clear();

        paramsObjectMap.put("deviceId", deviceId);
        if (isAutoRechargeSelected()) {
            paramsObjectMap.put("autoStatus", 1);
        } else {
            paramsObjectMap.put("autoStatus", 0);
        }
        EcoServiceDetail ecoServiceDetail = useList.get(selectedUseIndex);
        if (ecoServiceDetail.getEcoMonth() == 3) {
            paramsObjectMap.put("payTypeWay", 2);
        } else {
            paramsObjectMap.put("payTypeWay", 1);
        }

        APIAction.saveDeviceEcoPackage(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                int code = baseResponse.getCode();
                if (code == 0) {
                    // ecoData's status decides how the screen exits: 1 opens EcoSetNewActivity
                    // with the updated data, and anything else just finishes.
                    if (ecoData.getEcoStatus() == 1) {

                        Map<String, Object> map = new HashMap<>();
                        map.put("deviceId", deviceId);
                        map.put("ecoData", ecoData);

                        IntentUtil.startActivityAndFinish(mContext, EcoSetNewActivity.class, map);
                    } else {
                        finish();
                    }
                }


            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Makes the same ecoData writes as saveDeviceEnergy, then asks the server whether the scheme
     * may be switched. Code 0 goes on to agreement signing; 2710 shows a confirmation dialog whose
     * OK button, on the pay-later auto-recharge path, also calls agreement().
     */
    private void couldSwitchEcoPayType() {
        ecoData.setEcoStatus(1);
        if (isAutoRechargeSelected()) {
            ecoData.setAutoStatus(1);
        } else {
            ecoData.setAutoStatus(0);
        }
        ecoData.setEcoPayType(ecoPayType);
        EcoServiceDetail ecoServiceDetail = useList.get(selectedUseIndex);
        if (ecoServiceDetail.getEcoMonth() == 3) {
            ecoData.setPayTypeWay(2);
        } else {
            ecoData.setPayTypeWay(1);
        }

        String toJSONString = JSON.toJSONString(ecoData);

        APIAction.couldSwitchEcoPayType(mContext, mOkHttpHelper, toJSONString, new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                int code = baseResponse.getCode();
                if (code == 0) {
                    agreement();
                } else if (code == 2710) {
                    showChangeTypeDialog(baseResponse.getMessage());
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads the fixed packages for the device power in ecoData. It runs as the screen opens and
     * shows no loading overlay.
     */
    private void selectEcoConfigByPower() {
        paramsMap.put("power", String.valueOf(ecoData.getEcoPower()));

        APIAction.selectEcoConfigByPower(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                int code = baseResponse.getCode();
                if (code == 0) {
                    serviceDetailList.clear();
                    EcoServiceResponse ecoServiceResponse = JsonUtils.fromJson(result,
                            EcoServiceResponse.class);
                    List<EcoServiceDetail> data = ecoServiceResponse.getData();
                    if (data != null && data.size() > 0) {
                        serviceDetailList.addAll(data);
                        // The first package is preselected, matching selectedIndex's starting
                        // value 0. If the list comes back empty, nothing is selected and
                        // gotoRecharge returns without opening the pay screen.
                        EcoServiceDetail ecoServiceDetail = serviceDetailList.get(0);
                        ecoServiceDetail.setSelected(true);
                    }

                    // notifyDataSetChanged is called even when nothing came back, so the cleared
                    // list is redrawn empty.
                    commonRecycleAdapter.notifyDataSetChanged();

                    // The tips follow the device's current scheme, the same value initView used to
                    // choose the starting tab.
                    int ecoPayType = ecoData.getEcoPayType();
                    if (ecoPayType == 2) {
                        tv_tip.setText("根据实际节省电费量收取一定比例服务费，首次开启赠送50条短信和语音");
                        tv_tip_auto_recharge.setText("每月自动续费，可取消");

                        // The tip row depends on the pay-later selection; with selectedUseIndex
                        // still 0, it is the first local entry that decides.
                        ll_tip_auto_recharge.setVisibility(isAutoRechargeSelected() ? View.VISIBLE : View.GONE);
                    } else {
                        tv_tip.setText("固定收费更优惠，首次开启赠送50条短信和语音");
                        ll_tip_auto_recharge.setVisibility(View.GONE);
                    }


                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Reached from OK only when the device is not currently on the fixed scheme. Any outstanding
     * bill must be paid before the choice is applied.
     */
    private void selectUnpaidBill() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectUnpaidBill(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                int code = baseResponse.getCode();
                if (code == 0) {
                    EcoUnPaidBillResponse ecoUnPaidBillResponse = JsonUtils.fromJson(result,
                            EcoUnPaidBillResponse.class);
                    EcoUnPaidBillDTO ecoUnPaidBillDTO = ecoUnPaidBillResponse.getData();
                    // A bill fee above 0 blocks the change and offers the bill detail instead.
                    // Missing data or a fee of 0 lets the flow continue.
                    if (ecoUnPaidBillDTO != null && ecoUnPaidBillDTO.getBillFee() > 0) {
                        showRechargeDialog();
                    } else {
                        // With no bill outstanding, the fixed scheme goes to the recharge screen.
                        // Pay-later with auto-recharge needs the switch check and an agreement,
                        // and other pay-later entries save directly.
                        if (ecoPayType == 1) {
                            gotoRecharge();
                        } else {
                            if (isAutoRechargeSelected()) {
                                couldSwitchEcoPayType();
                            } else {
                                saveDeviceEnergy();
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Opens the recharge screen for the chosen fixed package. If the package list is empty, the
     * size is 0, selectedIndex 0 fails the check, and the method returns with nothing opened.
     */
    private void gotoRecharge() {
        if (selectedIndex >= serviceDetailList.size()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("ecoPayType", ecoPayType);
        // totalFee uses the same integer hundredths as the list prices, and timeLength is the
        // package's month count.
        map.put("billPayType", 0);
        totalFee = serviceDetailList.get(selectedIndex).getCurrentPrice();
        timeLength = serviceDetailList.get(selectedIndex).getEcoMonth();
        map.put("totalFee", totalFee);
        map.put("timeLength", timeLength);
        map.put("ecoData", ecoData);

        map.put("closeEco", closeEco);

        // This screen is not finished here, so going back from the recharge screen returns to it.
        IntentUtil.startActivity(mContext, EcoRechargeActivity.class, map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_recharge_gd://固定
                // Choosing the fixed tab always hides the auto-recharge tip row, since that tip
                // applies only to pay-later entries.
                ecoPayType = 1;
                rl_recharge_gd.setBackgroundResource(R.drawable.shape_round_top_white_big);
                tv_recharge_gd.setAlpha(1.0f);
                tv_recharge_gd.setTypeface(null, Typeface.BOLD);
                tv_tip.setText("固定收费更优惠，首次开启赠送50条短信和语音");
                tv_tip_auto_recharge.setText("");

                rl_recharge_use.setBackgroundResource(R.drawable.transparent);
                tv_recharge_use.setAlpha(0.6f);
                tv_recharge_use.setTypeface(null, Typeface.NORMAL);

                ll_tip_auto_recharge.setVisibility(View.GONE);

                fadeOut(rcv_use);
                fadeIn(rcv_gd);

                break;
            case R.id.rl_recharge_use://先节能
                ecoPayType = 2;
                rl_recharge_use.setBackgroundResource(R.drawable.shape_round_top_white_big);
                tv_recharge_use.setAlpha(1.0f);
                tv_recharge_use.setTypeface(null, Typeface.BOLD);
                tv_tip.setText("根据实际节省电费量收取一定比例服务费，首次开启赠送50条短信和语音");
                tv_tip_auto_recharge.setText("每月自动续费，可取消");

                rl_recharge_gd.setBackgroundResource(R.drawable.transparent);
                tv_recharge_gd.setAlpha(0.6f);
                tv_recharge_gd.setTypeface(null, Typeface.NORMAL);

                // Switching back to pay-later restores the tip row if the remembered pay-later
                // entry is auto-recharge.
                if (isAutoRechargeSelected()) {
                    ll_tip_auto_recharge.setVisibility(View.VISIBLE);
                } else {
                    ll_tip_auto_recharge.setVisibility(View.GONE);
                }

                fadeOut(rcv_gd);
                fadeIn(rcv_use);
                break;
            case R.id.tv_auto_service:
                Intent authenIntent1 = new Intent(EcoSelectPayTypeActivity.this, QuestionActivityNew.class);
                authenIntent1.putExtra("title", "连续包月协议");
                authenIntent1.putExtra("url", "http://service.example/upload/html/monthlyageement.htm");
                startActivity(authenIntent1);
                break;
            case R.id.tv_eco_service:
                Intent authenIntent2 = new Intent(EcoSelectPayTypeActivity.this, QuestionActivityNew.class);
                authenIntent2.putExtra("title", "ECO²节能会员服务协议");
                authenIntent2.putExtra("url", "http://service.example/upload/html/eco%C2%B2serviceagreement.htm");
                startActivity(authenIntent2);
                break;
            // The next step depends on the device's current scheme and the on-screen choice. For
            // example, a fixed device switching to a pay-later auto-recharge entry, not expired,
            // runs couldSwitchEcoPayType, then agreement(), then the payment client, then
            // onResume, queryAgreementState and finally saveDeviceEnergy.
            case R.id.tv_ok:
                if (ecoData.getEcoPayType() == 1) {//当前为固定收费
                    if (ecoPayType == 2) {
                        // An expired device is asked to confirm the switch first; the dialog's OK
                        // button then follows the same auto-recharge branching as the lines below.
                        if (ecoData.isExpiredStatus()) {
                            showChangeTypeDialogApp();
                        } else {
                            if (isAutoRechargeSelected()) {
                                couldSwitchEcoPayType();
                            } else {
                                saveDeviceEnergy();
                            }
                        }
                    } else {
                        gotoRecharge();
                    }
                } else {
                    // Any device not on the fixed scheme goes through the unpaid-bill check, which
                    // then chooses recharge, switch check or save.
                    selectUnpaidBill();
                }
                break;
            case R.id.tv_tip_auto_recharge:
                showAutoRechargeTip();
                break;
        }
    }

    /**
     * Shows the given text in a centred dialog; the close, cancel and OK controls all only dismiss
     * it.
     */
    public void hasAgreementDialog(String content) {
        View contentViewAutoOff = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_waste_tip, null);
        TextView tv_title = contentViewAutoOff.findViewById(R.id.tv_title);
        TextView tv_content = contentViewAutoOff.findViewById(R.id.tv_content);
        tv_content.setText(content);
        final ImageView iv_close = contentViewAutoOff.findViewById(R.id.iv_close);
        final TextView tv_cancel = contentViewAutoOff.findViewById(R.id.tv_cancel);
        final TextView tv_ok = contentViewAutoOff.findViewById(R.id.tv_ok);
        tv_ok.setText("知道了");

        com.afollestad.materialdialogs.MaterialDialog materialDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentViewAutoOff,
                false).show();
        materialDialog.setCancelable(true);
        //设置背景
        materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params1 = materialDialog.getWindow().getAttributes();
        // The dialog width is 80% of the display width; for example, a 1080-pixel display gives
        // 864.
        params1.width = (int) (display.getWidth() * 0.8);  //宽度为屏幕0.8
        params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度自适应
        materialDialog.getWindow().setAttributes(params1);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
    }


    /**
     * Makes a hidden view visible and animates its alpha. A view that is already visible is left
     * alone, so its animation does not restart.
     */
    public static void fadeIn(View view, float startAlpha, float endAlpha, long duration) {
        // the view must be invisible or gone
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        view.setVisibility(View.VISIBLE);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        alphaAnimation.setDuration(duration);
        view.startAnimation(alphaAnimation);
    }

    public static void fadeIn(View view) {
        fadeIn(view, 0.0f, 1.0f, 200);
        // setEnabled(true) runs even when the overload above returned early for an already visible
        // view.
        view.setEnabled(true);
    }

    /**
     * Disables the view so it stops taking taps, starts a 200 ms alpha fade, and sets it to GONE
     * right away. A view that is not visible is left untouched.
     */
    public static void fadeOut(final View view) {
        // the view must be visible
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        view.setEnabled(false);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        view.startAnimation(alphaAnimation);
        view.setVisibility(View.GONE);
    }

    /**
     * Shows the server's message for code 2710 and asks the user to confirm; only the OK button
     * continues the flow.
     */
    public void showChangeTypeDialog(String content) {
        View contentViewAutoOff = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_change_type, null);
        final TextView tv_cancel = contentViewAutoOff.findViewById(R.id.tv_cancel);
        TextView tv_content = contentViewAutoOff.findViewById(R.id.tv_content);
        tv_content.setText(content);
        final ImageView iv_close = contentViewAutoOff.findViewById(R.id.iv_close);
        final TextView tv_ok = contentViewAutoOff.findViewById(R.id.tv_ok);
        tv_ok.setText("确定");

        com.afollestad.materialdialogs.MaterialDialog materialDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentViewAutoOff,
                false).show();
        materialDialog.setCancelable(true);
        //设置背景
        materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params1 = materialDialog.getWindow().getAttributes();
        params1.width = (int) (display.getWidth() * 0.8);  //宽度为屏幕0.8
        params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度自适应
        materialDialog.getWindow().setAttributes(params1);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                // Pay-later auto-recharge still needs a signed agreement, so it starts signing;
                // every other choice saves the package directly.
                if (ecoPayType == 2 && isAutoRechargeSelected()) {
                    agreement();
                } else {
                    saveDeviceEcoPackage();
                }
            }
        });

    }


    /**
     * Confirmation shown when a fixed device whose ecoData is marked expired switches to
     * pay-later; the text names the chosen pay-later mode.
     */
    public void showChangeTypeDialogApp() {
        View contentViewAutoOff = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_change_type_app, null);
        final TextView tv_cancel = contentViewAutoOff.findViewById(R.id.tv_cancel);
        TextView tv_content = contentViewAutoOff.findViewById(R.id.tv_content);
        // The mode label comes from the chosen entry: auto-recharge gives the monthly-subscription
        // label, ecoMonth 1 the per-month label, and any other value the per-quarter label, such
        // as 3.
        tv_content.setText("当前为固定支付，是否更改为先节能后支付：" + (isAutoRechargeSelected() ? "连续包月" : (useList.get(selectedUseIndex).getEcoMonth() == 1 ? "按月支付" : "按季支付")) + "方式？");
        final ImageView iv_close = contentViewAutoOff.findViewById(R.id.iv_close);
        final TextView tv_ok = contentViewAutoOff.findViewById(R.id.tv_ok);

        com.afollestad.materialdialogs.MaterialDialog materialDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentViewAutoOff,
                false).show();
        materialDialog.setCancelable(true);
        //设置背景
        materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params1 = materialDialog.getWindow().getAttributes();
        params1.width = (int) (display.getWidth() * 0.8);  //宽度为屏幕0.8
        params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度自适应
        materialDialog.getWindow().setAttributes(params1);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                // Confirming follows the same branching as the non-expired pay-later path in
                // onClick.
                if (isAutoRechargeSelected()) {
                    couldSwitchEcoPayType();
                } else {
                    saveDeviceEnergy();
                }
            }
        });
    }

    /**
     * Tells the user that an unpaid bill blocks the change. OK opens the bill detail screen and
     * leaves this screen open underneath it.
     */
    public void showRechargeDialog() {
        View contentViewAutoOff = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_recharge, null);
        TextView tv_title = contentViewAutoOff.findViewById(R.id.tv_title);
        TextView tv_content = contentViewAutoOff.findViewById(R.id.tv_content);
        tv_title.setText("ECO²节能账单提醒");
        tv_content.setText("您有未支付的账单，请先支付再切换支付方式");
        final ImageView iv_close = contentViewAutoOff.findViewById(R.id.iv_close);
        final TextView tv_ok = contentViewAutoOff.findViewById(R.id.tv_ok);

        com.afollestad.materialdialogs.MaterialDialog materialDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentViewAutoOff,
                false).show();
        materialDialog.setCancelable(true);
        //设置背景
        materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params1 = materialDialog.getWindow().getAttributes();
        params1.width = (int) (display.getWidth() * 0.8);  //宽度为屏幕0.8
        params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度自适应
        materialDialog.getWindow().setAttributes(params1);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                // The bill id comes from ecoData, not from the unpaid-bill response that opened
                // this dialog.
                map.put("billId", ecoData.getBillId());
                map.put("ecoData", ecoData);

                IntentUtil.startActivity(mContext, EcoBillDetailActivity.class, map);

            }
        });
    }


    /**
     * Shows the auto-recharge explanation as a full-width sheet at the bottom of the screen; its
     * OK button only dismisses it.
     */
    private void showAutoRechargeTip() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_auto_recharge_tip, null);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // The layout params are read after setContentView, which attaches the view and gives it
        // params; the inflate call with a null parent leaves it without any.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}
