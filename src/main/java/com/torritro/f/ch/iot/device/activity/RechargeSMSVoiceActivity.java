/*
 * Lets the user buy SMS, voice and flash SMS packages for one device, then hands the created order
 * to a WeChat or Alipay payment screen. onCreate reads the device's service info from the
 * launching intent, builds three horizontal package lists in initView and then fetches the offer,
 * which fills the lists and preselects the first SMS and voice package. Each list keeps at most
 * one selected item, recorded as an index plus a fee in whole units. Every selection change
 * rewrites the recharge button with the sum of the three fees. Pressing the button first asks the
 * server whether flash SMS is allowed when a flash package is chosen, then checks the payment
 * choice and posts the order with each fee multiplied by 100.
 */
package com.torritro.f.ch.iot.device.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.alipay.AliPayEntryActivity;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivityRechargeSmsBinding;
import com.torritro.f.ch.dialog.FlashSmsRemindDialog;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.CreateDepositResponse;
import com.torritro.f.ch.network.newModel.DeviceSMSDepositResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.newModel.FlashSmsSupportResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.wxapi.WXPayEntryActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * mContext, the two shared request parameter maps, mOkHttpHelper, TAG, darkMode and relogin are
 * used here but not declared here, so they come from BaseActivity.
 */
public class RechargeSMSVoiceActivity extends BaseActivity {
    //3.0终端默认等级套餐id
    public static final int LEVEL_ID_V3_DEFAULT = 3006;
    /**
     * Extra key under which the result intent returns the offered upgrade level id when the user
     * accepts the flash SMS upgrade prompt.
     */
    public static final String KEY_LEVEL_ID = "levelId";
    private ActivityRechargeSmsBinding binding;
    /**
     * Read once in onCreate and dereferenced in initView without a null check, so the launching
     * intent must carry it under "deviceServiceInfo".
     */
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;
    /**
     * Shown only while an order is being created, from onRequestBefore until whichever outcome
     * callback of that request runs.
     */
    private ProgressDialog mProgressDialog;
    private CommonRecycleAdapter<DeviceSMSDepositResponse.DataBean.SmsListBean> commonRecycleSMSAdapter;
    private CommonRecycleAdapter<DeviceSMSDepositResponse.DataBean.VoiceListBean> commonRecycleVoiceAdapter;
    private CommonRecycleAdapter<DeviceSMSDepositResponse.DataBean.FlashSmsMealBean> flashSmsMealAdapter;
    /**
     * These lists are shared with the adapters and refilled in place, so the adapters keep the
     * same list objects; the selected flag on each bean decides how its row is drawn.
     */
    private final List<DeviceSMSDepositResponse.DataBean.SmsListBean> smsList = new ArrayList<>();
    private final List<DeviceSMSDepositResponse.DataBean.VoiceListBean> voiceList = new ArrayList<>();
    private final List<DeviceSMSDepositResponse.DataBean.FlashSmsMealBean> flashSmsMealBeanList = new ArrayList<>();
    /**
     * Price of the selected package in each group, in whole units after the package fee is divided
     * by 100, and 0 when nothing in that group is selected. Their sum is the total shown on the
     * button, and that sum times 100 is the totalFee sent to the server.
     */
    private int smsFee = 0, voiceFee = 0, flashSmsFee = 0;
    /**
     * An index of -1 means no SMS package is chosen; it becomes -1 when the offer has none or when
     * the user taps the selected row again.
     */
    private int selectedSmsIndex = 0;//默认选择第一个套餐
    private int selectedVoiceIndex = 0;//默认选择第一个套餐
    /**
     * Flash SMS has no preselection, so flashSmsFee stays 0 until the user taps a flash package.
     */
    private int selectedFlashSmsIdx = -1;//默认不选择
    /**
     * 4 selects WeChat Pay and 5 selects Alipay, as set by the two payment rows; WeChat is the
     * default.
     */
    private int payType = 4;
    /**
     * Built on the first upgrade prompt and reused for later ones.
     */
    private FlashSmsRemindDialog remindDialog;

    /**
     * The order of steps matters: the binding must exist before initView touches its views, and
     * the adapters created in initView must exist before the offer response notifies them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_sms);
        deviceServiceInfo = (DeviceServiceInfoResponse.DataBean) getIntent().getSerializableExtra("deviceServiceInfo");

        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在创建订单，请稍后...");
        initView();

        //获取短信、语音 套餐数据
        selectSMSDepositView();
    }

    /**
     * Fills the service summary, attaches one horizontal list per package group, and wires the
     * list, payment and recharge clicks; no network call happens here.
     */
    private void initView() {
        binding.navBar.setTitleString("语音短信购买");

        binding.tvServiceName.setText(deviceServiceInfo.getLevelName());
        // Values longer than ten characters are cut to their first ten. If the first four
        // characters form a number of 2099 or more, the lifetime label is shown instead. Shorter
        // values are shown as they are, and an empty or null value shows "--".
        String serviceExpiredDate = deviceServiceInfo.getServiceExpiredDate();
        if (TextUtils.isEmpty(serviceExpiredDate)) {
            binding.tvServiceExpire.setText("--");
        } else {
            if (serviceExpiredDate.length() > 10) {
                String year = serviceExpiredDate.substring(0, 4);
                // Checked before parseInt so that a non-numeric prefix falls back to plain
                // truncation instead of throwing.
                if (FormatCheckUtil.isNumber(year)) {
                    //2099年及以后视为终身有效
                    if (Integer.parseInt(year) >= 2099) serviceExpiredDate = "终身有效";
                    else serviceExpiredDate = serviceExpiredDate.substring(0, 10);
                } else {
                    serviceExpiredDate = serviceExpiredDate.substring(0, 10);
                }
            }
            binding.tvServiceExpire.setText(serviceExpiredDate);
        }

        binding.tvVoiceCount.setText(MessageFormat.format("剩余{0}条", deviceServiceInfo.getVoiceCount()));
        binding.tvSmsCount.setText(MessageFormat.format("剩余{0}条", deviceServiceInfo.getSmsCount()));

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // cannot be attached to two lists.
        LinearLayoutManager smsLinearLayoutManager = new LinearLayoutManager(this);
        smsLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcvSmsMeal.setLayoutManager(smsLinearLayoutManager);

        LinearLayoutManager voiceLinearLayoutManager = new LinearLayoutManager(this);
        voiceLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcvVoiceMeal.setLayoutManager(voiceLinearLayoutManager);

        LinearLayoutManager flashSmsLinearLayoutManager = new LinearLayoutManager(this);
        flashSmsLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcvFlashSmsMeal.setLayoutManager(flashSmsLinearLayoutManager);

        // The three adapters share the item layout and differ only in which list, index and fee
        // field they update.
        commonRecycleSMSAdapter = new CommonRecycleAdapter<DeviceSMSDepositResponse.DataBean.SmsListBean>(mContext, R.layout.item_sms_deposit, smsList) {

            @Override
            public void convert(ViewHolderRecycle viewHolder, DeviceSMSDepositResponse.DataBean.SmsListBean smsListBean) {
                // A discount of 100 means full price; any other value is applied as a percentage
                // in a single integer division. Example: fee 1000 with discount 80 gives
                // 1000*80/10000 = 8, and with discount 100 gives 1000/100 = 10. Fractions are
                // dropped.
                int smsPackageFee = smsListBean.getPackageFee();
                int discount = smsListBean.getDiscount();
                int money;
                if (discount != 1 * 100) money = smsPackageFee * discount / (10 * 1000);
                else money = smsPackageFee / 100;
                viewHolder.setText(R.id.tv_money, String.valueOf(money));
                viewHolder.setText(R.id.tv_content, "/" + smsListBean.getSmsCount() + "条");

                // How a row looks comes only from the bean's selected flag, so the rebind after
                // notifyDataSetChanged resets rows that the click loop deselected.
                if (smsListBean.isSelected()) {
                    viewHolder.getView(R.id.ll_item).setSelected(true);
                    viewHolder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    viewHolder.setTextColor(R.id.tv_money_unit, R.color.colorPrimary);
                    viewHolder.setTextColor(R.id.tv_money, R.color.colorPrimary);
                    viewHolder.setTextColor(R.id.tv_content, R.color.colorPrimary);
                } else {
                    viewHolder.getView(R.id.ll_item).setSelected(false);
                    viewHolder.setVisibility(R.id.iv_selected, View.INVISIBLE);
                    if (darkMode) {
                        viewHolder.setTextColor(R.id.tv_money_unit, R.color.white);
                        viewHolder.setTextColor(R.id.tv_money, R.color.white);
                        viewHolder.setTextColor(R.id.tv_content, R.color.white);
                    } else {
                        viewHolder.setTextColor(R.id.tv_money_unit, R.color.black);
                        viewHolder.setTextColor(R.id.tv_money, R.color.black);
                        viewHolder.setTextColor(R.id.tv_content, R.color.black);
                    }
                }

                // The view's selected state was set from the bean in convert, so toggling it tells
                // whether this tap selects the row or clears it. Tapping the selected row sets the
                // index to -1 and the fee to 0. Tapping another row takes its current adapter
                // position and the money computed for it when it was bound.
                viewHolder.getView(R.id.ll_item).setOnClickListener(v -> {
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        selectedSmsIndex = viewHolder.getBindingAdapterPosition();
                        smsFee = money;
                    } else {
                        //未选择
                        selectedSmsIndex = -1;
                        smsFee = 0;
                    }

                    // Only the chosen index stays marked in the model; with index -1 every bean is
                    // cleared, which leaves the group empty.
                    for (int i = 0; i < smsList.size(); i++) {
                        if (i != selectedSmsIndex) {
                            smsList.get(i).setSelected(false);
                        } else {
                            smsList.get(i).setSelected(true);
                        }
                    }

                    // A full rebind is needed so the previously selected row, whose view this
                    // handler did not touch, redraws as unselected.
                    commonRecycleSMSAdapter.notifyDataSetChanged();
                    // The label is rebuilt from all three fees, so a change in one group keeps the
                    // others in the total; SMS 8, voice 5 and flash 0 show 13.
                    RxTextToolUtil.getBuilder("")
                            .setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                            .append("立即充值").append(String.valueOf(smsFee + voiceFee + flashSmsFee))
                            .setProportion(1.5f).append("元").into(binding.btnRecharge);
                });
            }
        };
        binding.rcvSmsMeal.setAdapter(commonRecycleSMSAdapter);

        // Same pricing and toggle logic as the SMS adapter, but it writes selectedVoiceIndex and
        // voiceFee.
        commonRecycleVoiceAdapter = new CommonRecycleAdapter<DeviceSMSDepositResponse.DataBean.VoiceListBean>(mContext, R.layout.item_sms_deposit, voiceList) {

            @Override
            public void convert(ViewHolderRecycle viewHolder, DeviceSMSDepositResponse.DataBean.VoiceListBean voiceListBean) {
                int smsPackageFee = voiceListBean.getPackageFee();
                int discount = voiceListBean.getDiscount();
                int money;
                if (discount != 1 * 100) money = smsPackageFee * discount / (10 * 1000);
                else money = smsPackageFee / 100;
                viewHolder.setText(R.id.tv_money, String.valueOf(money));
                viewHolder.setText(R.id.tv_content, "/" + voiceListBean.getSmsCount() + "条");

                if (voiceListBean.isSelected()) {
                    viewHolder.getView(R.id.ll_item).setSelected(true);
                    viewHolder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    viewHolder.setTextColor(R.id.tv_money_unit, R.color.colorPrimary);
                    viewHolder.setTextColor(R.id.tv_money, R.color.colorPrimary);
                    viewHolder.setTextColor(R.id.tv_content, R.color.colorPrimary);
                } else {
                    viewHolder.getView(R.id.ll_item).setSelected(false);
                    viewHolder.setVisibility(R.id.iv_selected, View.INVISIBLE);
                    if (darkMode) {
                        viewHolder.setTextColor(R.id.tv_money_unit, R.color.white);
                        viewHolder.setTextColor(R.id.tv_money, R.color.white);
                        viewHolder.setTextColor(R.id.tv_content, R.color.white);
                    } else {
                        viewHolder.setTextColor(R.id.tv_money_unit, R.color.black);
                        viewHolder.setTextColor(R.id.tv_money, R.color.black);
                        viewHolder.setTextColor(R.id.tv_content, R.color.black);
                    }
                }

                // Clearing a voice package leaves the SMS and flash choices as they are; only the
                // voice part of the total changes.
                viewHolder.getView(R.id.ll_item).setOnClickListener(v -> {
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        selectedVoiceIndex = viewHolder.getBindingAdapterPosition();
                        voiceFee = money;
                    } else {
                        //未选择
                        selectedVoiceIndex = -1;
                        voiceFee = 0;
                    }

                    for (int i = 0; i < voiceList.size(); i++) {
                        if (i != selectedVoiceIndex) {
                            voiceList.get(i).setSelected(false);
                        } else {
                            voiceList.get(i).setSelected(true);
                        }
                    }

                    commonRecycleVoiceAdapter.notifyDataSetChanged();
                    RxTextToolUtil.getBuilder("")
                            .setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                            .append("立即充值").append(String.valueOf(smsFee + voiceFee + flashSmsFee))
                            .setProportion(1.5f).append("元").into(binding.btnRecharge);
                });
            }
        };
        binding.rcvVoiceMeal.setAdapter(commonRecycleVoiceAdapter);

        // Flash packages use the same pricing and toggle logic, but a chosen flash package also
        // routes the recharge button through the server support check.
        flashSmsMealAdapter = new CommonRecycleAdapter<DeviceSMSDepositResponse.DataBean.FlashSmsMealBean>(mContext, R.layout.item_sms_deposit, flashSmsMealBeanList) {

            @Override
            public void convert(ViewHolderRecycle viewHolder, DeviceSMSDepositResponse.DataBean.FlashSmsMealBean flashSmsMealBean) {
                int smsPackageFee = flashSmsMealBean.getPackageFee();
                int discount = flashSmsMealBean.getDiscount();
                int money;
                if (discount != 1 * 100) money = smsPackageFee * discount / (10 * 1000);
                else money = smsPackageFee / 100;
                viewHolder.setText(R.id.tv_money, String.valueOf(money));
                viewHolder.setText(R.id.tv_content, "/" + flashSmsMealBean.getSmsCount() + "条");

                if (flashSmsMealBean.isSelected()) {
                    viewHolder.getView(R.id.ll_item).setSelected(true);
                    viewHolder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    viewHolder.setTextColor(R.id.tv_money_unit, R.color.colorPrimary);
                    viewHolder.setTextColor(R.id.tv_money, R.color.colorPrimary);
                    viewHolder.setTextColor(R.id.tv_content, R.color.colorPrimary);
                } else {
                    viewHolder.getView(R.id.ll_item).setSelected(false);
                    viewHolder.setVisibility(R.id.iv_selected, View.INVISIBLE);
                    if (darkMode) {
                        viewHolder.setTextColor(R.id.tv_money_unit, R.color.white);
                        viewHolder.setTextColor(R.id.tv_money, R.color.white);
                        viewHolder.setTextColor(R.id.tv_content, R.color.white);
                    } else {
                        viewHolder.setTextColor(R.id.tv_money_unit, R.color.black);
                        viewHolder.setTextColor(R.id.tv_money, R.color.black);
                        viewHolder.setTextColor(R.id.tv_content, R.color.black);
                    }
                }

                viewHolder.getView(R.id.ll_item).setOnClickListener(v -> {
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        selectedFlashSmsIdx = viewHolder.getBindingAdapterPosition();
                        flashSmsFee = money;
                    } else {
                        //未选择
                        selectedFlashSmsIdx = -1;
                        flashSmsFee = 0;
                    }

                    for (int i = 0; i < flashSmsMealBeanList.size(); i++) {
                        if (i != selectedFlashSmsIdx) {
                            flashSmsMealBeanList.get(i).setSelected(false);
                        } else {
                            flashSmsMealBeanList.get(i).setSelected(true);
                        }
                    }

                    flashSmsMealAdapter.notifyDataSetChanged();
                    RxTextToolUtil.getBuilder("")
                            .setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                            .append("立即充值").append(String.valueOf(smsFee + voiceFee + flashSmsFee))
                            .setProportion(1.5f).append("元").into(binding.btnRecharge);
                });
            }
        };
        binding.rcvFlashSmsMeal.setAdapter(flashSmsMealAdapter);

        // The payment rows only switch payType and the two check icons; nothing is sent until the
        // recharge button is pressed.
        binding.llPayWeichat.setOnClickListener(v -> {
            payType = 4;
            binding.ivSelectWechat.setImageResource(R.mipmap.ic_selected);
            binding.ivSelectAlipay.setImageResource(R.mipmap.ic_unselected);
        });
        binding.llPayAli.setOnClickListener(v -> {
            payType = 5;
            binding.ivSelectAlipay.setImageResource(R.mipmap.ic_selected);
            binding.ivSelectWechat.setImageResource(R.mipmap.ic_unselected);
        });
        // A chosen flash package needs server approval first; otherwise the order checks run
        // directly.
        binding.btnRecharge.setOnClickListener(v -> {
            if (selectedFlashSmsIdx != -1) {
                //选择了闪信套餐 需要检测
                checkFlashSmsSupport();
            } else {
                checkChargeMeal();
            }
        });
    }

    /**
     * Asks the server whether this device may buy flash SMS. Depending on reasonType, it goes on
     * to checkChargeMeal, offers an upgrade, or shows the server's tip.
     */
    private void checkFlashSmsSupport() {
        // The inherited parameter map is reused across requests, so it is cleared first to keep
        // entries from an earlier request out.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceServiceInfo.getDeviceId()));
        APIAction.checkFlashSmsSupport(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                // Only a 401 leads to re-login; other HTTP errors end without feedback.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                // A nonzero code is a rejection from the server, and its message is shown as it
                // is.
                FlashSmsSupportResponse baseResponse = JsonUtils.fromJson(response, FlashSmsSupportResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    //类型 0-可以购买套餐  2-提示跳转升级  其他-提示文字
                    FlashSmsSupportResponse.FlashSmsSupportBean flashSmsSupportBean = baseResponse.getData();
                    if (flashSmsSupportBean.getReasonType() == 0) {
                        //可以继续购买
                        checkChargeMeal();
                    } else if (flashSmsSupportBean.getReasonType() == 2) {
                        //提示跳转升级不支持闪信套餐的服务等级
                        if (remindDialog == null) {
                            remindDialog = new FlashSmsRemindDialog(RechargeSMSVoiceActivity.this);
                            // Accepting returns RESULT_OK with the upgrade level id under
                            // KEY_LEVEL_ID and closes this screen, leaving the caller to act on
                            // it. The listener is attached only when the dialog is first built, so
                            // it keeps the upgrade id from that first response.
                            remindDialog.setBtnClickListener(() -> {
                                Intent intent = new Intent();
                                intent.putExtra(KEY_LEVEL_ID, flashSmsSupportBean.getUpgradeLevelId());
                                setResult(RESULT_OK, intent);
                                finish();
                            });
                        }
                        remindDialog.show();
                    } else {
                        showFlashSmsTip(flashSmsSupportBean.getTipMessage());
                    }
                }
            }

        });
    }

    /**
     * Empty tips are skipped, and nothing is shown once the activity is finishing or destroyed,
     * because showing a dialog on a finished activity's window can throw.
     */
    private void showFlashSmsTip(String tipMessage) {
        if (TextUtils.isEmpty(tipMessage) || isFinishing() || isDestroyed()) {
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_sim)
                .setMessage(tipMessage)
                .setPositiveButton(R.string.is_ok, null)
                .show();
    }

    /**
     * This is the last check before ordering: at least one group must be selected, and WeChat
     * payment also requires a WeChat client that meets the API level check.
     */
    private void checkChargeMeal() {
        // Ordering stops with a hint when no SMS, voice or flash SMS package is selected.
        if (selectedSmsIndex == -1 && selectedVoiceIndex == -1 && selectedFlashSmsIdx == -1) {
            Toast.makeText(mContext, "请至少选择一种进行充值！", Toast.LENGTH_LONG).show();
        } else {
            //校验是否有微信客户端，没有不允许充值
            if (payType == 4) {
                if (isWXAppInstalledAndSupported()) {
                    rechargeSMS();
                } else {
                    Toast.makeText(mContext, "支付调起失败，请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
            } else if (payType == 5) {
                rechargeSMS();
            }
        }
    }

    /**
     * Registers with the WeChat SDK and treats the client as usable only when the API level it
     * supports is at least the fixed threshold.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Builds the order from the current selection. Package ids are added only for selected groups,
     * while every fee field is always sent, as 0 for an empty group.
     */
    private void rechargeSMS() {
        paramsObjectMap.clear();
        paramsObjectMap.put("applyFlag", false);
        paramsObjectMap.put("deviceId", deviceServiceInfo.getDeviceId());
        paramsObjectMap.put("payType", payType);
        if (selectedSmsIndex != -1) {
            paramsObjectMap.put("smsPackageId", smsList.get(selectedSmsIndex).getPackageId());
        }
        // Fees are sent multiplied by 100, back on the scale of packageFee; smsFee 8 is sent as
        // 800.
        paramsObjectMap.put("smsFee", smsFee * 100);

        if (selectedVoiceIndex != -1) {
            paramsObjectMap.put("voicePackageId", voiceList.get(selectedVoiceIndex).getPackageId());
        }
        paramsObjectMap.put("voiceFee", voiceFee * 100);

        if (selectedFlashSmsIdx != -1) {
            paramsObjectMap.put("flashSmsPackageId", flashSmsMealBeanList.get(selectedFlashSmsIdx).getPackageId());
        }
        paramsObjectMap.put("flashSmsFee", flashSmsFee * 100);

        // totalFee equals the sum of the three fee fields sent above; with SMS 8, voice 5 and no
        // flash package it is 1300.
        paramsObjectMap.put("totalFee", (smsFee + voiceFee + flashSmsFee) * 100);
        APIAction.createSmsDeposit(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The spinner is shown here and dismissed in each of the three outcome callbacks
                // below.
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "onSuccess,result->" + response);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                // The body is parsed twice: first as BaseResponse to read the code, then as
                // CreateDepositResponse only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    CreateDepositResponse createDepositResponse = JsonUtils.fromJson(response, CreateDepositResponse.class);
                    CreateDepositResponse.DataBean dataBean = createDepositResponse.getData();
                    CreateDepositResponse.DataBean.WechatResultBean wechatResultBean = dataBean.getWechatResult();
                    // The prepay fields from the server are copied into a PayModel for the WeChat
                    // payment screen, which takes over from here, so this activity finishes.
                    if (payType == 4 && wechatResultBean != null) {
                        //调起微信
                        PayModel payModel = new PayModel();
                        payModel.setAppId(wechatResultBean.getAppid());
                        payModel.setPartnerId(wechatResultBean.getPartnerid());
                        payModel.setPrepayId(wechatResultBean.getPrepayid());
                        payModel.setNonceStr(wechatResultBean.getNoncestr());
                        payModel.setTimeStamp(wechatResultBean.getTimestamp());
                        payModel.setPackageValue(wechatResultBean.getPackageX());
                        payModel.setSign(wechatResultBean.getPaySign());
                        payModel.setExtData("app data");
                        payModel.setOrderId(dataBean.getOrderCode());
                        // The amount passed on is the same total times 100 that was sent as
                        // totalFee.
                        payModel.setMoney((smsFee + voiceFee + flashSmsFee) * 100);
                        payModel.setOrderIdNew(dataBean.getOrderId());

                        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                        intent.putExtra("payModel", payModel);
                        intent.putExtra("fromNew", true);
                        startActivity(intent);

                        finish();
                    } else if (payType == 5 && !TextUtils.isEmpty(dataBean.getAliResult())) {
                        //调起支付宝
                        Intent intent = new Intent(mContext, AliPayEntryActivity.class);
                        intent.putExtra("totalMoney", (smsFee + voiceFee + flashSmsFee) * 100);
                        intent.putExtra("orderCode", dataBean.getOrderCode());
                        intent.putExtra("orderId", dataBean.getOrderId());
                        intent.putExtra("aliResult", dataBean.getAliResult());
                        intent.putExtra("fromNew", true);
                        startActivity(intent);

                        finish();
                    } else {
                        // Reached when the response has no payment data that matches the chosen
                        // payment type.
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    /**
     * 获取可购买的套餐
     */
    private void selectSMSDepositView() {
        // The offer is requested with an empty parameter map, cleared of entries left by earlier
        // requests.
        paramsObjectMap.clear();
        APIAction.selectSmsDepositView(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "onSuccess,result->" + response);
                // The code is read through BaseResponse; the package data is parsed separately
                // only after success.
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The lists are cleared and refilled rather than replaced, because the
                    // adapters hold these same list objects.
                    smsList.clear();
                    voiceList.clear();
                    flashSmsMealBeanList.clear();
                    DeviceSMSDepositResponse depositResponse = JsonUtils.fromJson(response, DeviceSMSDepositResponse.class);
                    smsList.addAll(depositResponse.getData().getSmsList());
                    // With selectedSmsIndex at 0 the first package is preselected; with no SMS
                    // package on offer none is selected.
                    if (smsList.isEmpty()) {
                        selectedSmsIndex = -1;
                    } else {
                        // selectedSmsIndex, 0 from its field default, is used as the preselected
                        // position, and its fee is stored so the button total includes it.
                        DeviceSMSDepositResponse.DataBean.SmsListBean sms = smsList.get(selectedSmsIndex);
                        sms.setSelected(true);
                        commonRecycleSMSAdapter.notifyDataSetChanged();

                        // The fee is divided by 100 first and then scaled by the discount
                        // percentage, and each step truncates. Example: fee 1000 with discount 80
                        // gives 10, then 8.
                        smsFee = sms.getPackageFee();
                        int smsDiscount = sms.getDiscount();
                        smsFee = smsFee / 100;
                        if (smsDiscount != 1 * 100) smsFee = smsFee * smsDiscount / 100;
                    }

                    voiceList.addAll(depositResponse.getData().getVoiceList());
                    // Likewise the first voice package is preselected, and none when the voice
                    // list is empty.
                    if (voiceList.isEmpty()) {
                        selectedVoiceIndex = -1;
                    } else {
                        // selectedVoiceIndex is used as the preselected position in the same way,
                        // also 0 by default.
                        DeviceSMSDepositResponse.DataBean.VoiceListBean voice = voiceList.get(selectedVoiceIndex);
                        voice.setSelected(true);
                        commonRecycleVoiceAdapter.notifyDataSetChanged();

                        // The voice fee goes through the same two truncating steps: fee 500 with
                        // discount 100 gives 5 and skips the scaling.
                        voiceFee = voice.getPackageFee();
                        int voiceDiscount = voice.getDiscount();
                        voiceFee = voiceFee / 100;
                        if (voiceDiscount != 1 * 100) voiceFee = voiceFee * voiceDiscount / 100;
                    }

                    flashSmsMealBeanList.addAll(depositResponse.getData().getFlashSmsList());
                    // Flash packages are listed without preselection, so flashSmsFee is not
                    // changed here.
                    flashSmsMealAdapter.notifyDataSetChanged();
                    // This sets the first button total from the preselected packages; SMS 8 plus
                    // voice 5 shows 13.
                    RxTextToolUtil.getBuilder("")
                            .setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                            .append("立即充值").append(String.valueOf(smsFee + voiceFee + flashSmsFee))
                            .setProportion(1.5f).append("元").into(binding.btnRecharge);
                }
            }

        });
    }

}
