/*
 * Lets the user choose one service package term for a batch of expiring devices, pay for all of
 * them in one order by WeChat Pay or Alipay, and then hand the order to the matching payment
 * screen. onCreate reads the level, package, device list and optional eco data from the launching
 * intent. initView then builds the two lists and the click handlers, and selectDepositView loads
 * the available terms from the server. The chosen term (selectedIndex), the payment channel
 * (payType) and the batch total in yuan (payMoney) are shared state: the term click handler and
 * the load callback both write payMoney, and rechargeService reads all three to build the order
 * request. initView must run before selectDepositView, because the load callback refreshes the
 * adapter that initView creates.
 */
package com.torritro.f.ch.iot.device.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.alipay.AliPayEntryActivity;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivityRechargeServiceBatchBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.CreateDepositResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceDepositResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.ExpireDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.torritro.f.ch.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 套餐充值-确认支付-批量
 */
public class RechargeServiceBatchActivity extends BaseActivity {
    /**
     * View references copied out of the data binding in onCreate; they stay null until then.
     */
    NavigationBar nav_bar;
    RecyclerView rcv_set_meal;
    LinearLayout ll_pay_weichat;
    ImageView iv_select_wechat;
    LinearLayout ll_pay_ali;
    ImageView iv_select_alipay;
    Button btn_recharge;
    TextView tv_activity;
    TextView tv_device_count;
    RecyclerView rv_device;
    /**
     * Sent only in the term lookup and set to 0 when the intent has no "deviceId"; the order
     * itself uses the ids from selectDeviceList instead.
     */
    private long deviceId;
    private int levelId;
    private int packageId;
    private String levelName;
    private ProgressDialog mProgressDialog;
    private CommonRecycleAdapter<DeviceServiceDepositResponse.DataBean.LevelYearListBean> commonRecycleAdapter;
    private List<DeviceServiceDepositResponse.DataBean.LevelYearListBean> depositList = new ArrayList<>();
    /**
     * Index into depositList of the highlighted term. It starts at 0, so the first loaded term is
     * preselected, and rechargeService reads it to pick the term id, fee and activity data.
     */
    private int selectedIndex = 0;
    private Integer activityId;
    //活动开始时间
    private String activityStartTime;
    //活动结束时间
    private String activityEndTime;
    /**
     * Changed only by the two payment-row click handlers. It decides which check runs before
     * ordering and which payment payload the order callback expects.
     */
    private int payType = 4;//4 微信 5 支付宝
    //支付总金额，单位元
    private String payMoney;
    /**
     * Forwarded to the WeChat payment screen when the launching intent carried it; stays null
     * otherwise.
     */
    private EcoInfoResponse.DataBean ecoData;
    private CommonRecycleAdapter<ExpireDeviceListResponse.DataBean.ListBean> deviceRecycleAdapter;
    /**
     * Devices paid for in this batch, replaced in onCreate by the list from the intent. Its size
     * multiplies the per-device price, and its ids become deviceIdList in the order.
     */
    private List<ExpireDeviceListResponse.DataBean.ListBean> selectDeviceList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are filled first, because the title below and initView use them.
        ActivityRechargeServiceBatchBinding rootView = (ActivityRechargeServiceBatchBinding) DataBindingUtil.setContentView(this, R.layout.activity_recharge_service_batch);
        nav_bar = rootView.navBar;
        rcv_set_meal = rootView.rcvSetMeal;
        ll_pay_weichat = rootView.llPayWeichat;
        iv_select_wechat = rootView.ivSelectWechat;
        ll_pay_ali = rootView.llPayAli;
        iv_select_alipay = rootView.ivSelectAlipay;
        btn_recharge = rootView.btnRecharge;
        tv_activity = rootView.tvActivity;
        tv_device_count = rootView.tvDeviceCount;
        rv_device = rootView.rvDevice;
        Intent intent = getIntent();
        deviceId = intent.getLongExtra("deviceId",0);
        levelId = intent.getIntExtra("levelId", 0);
        packageId = intent.getIntExtra("packageId", 0);
        levelName = intent.getStringExtra("levelName");
        // initView reads this list's size straight away, so the launching intent has to supply it.
        selectDeviceList = (List<ExpireDeviceListResponse.DataBean.ListBean>) intent.getSerializableExtra("selectDeviceList");
        // Read only when the key is present, so ecoData stays null and is not forwarded otherwise.
        if (intent.getExtras().containsKey("ecoData")) {
            ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        }

        nav_bar.setTitleString(levelName);
        // The order request callbacks show and dismiss this dialog. Tapping outside does not close
        // it, so the user waits for the order result.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在创建订单，请稍后...");
        // initView must come before selectDepositView, because the load callback calls
        // notifyDataSetChanged on the adapter created here.
        initView();

        selectDepositView();
    }

    private void initView(){
        // The device count is fixed when the screen is built, from the list passed in.
        tv_device_count.setText("共选"+selectDeviceList.size()+"台设备");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_set_meal.setLayoutManager(linearLayoutManager);
        // Binds each term card. Fees arrive as integer cents (fen), prices are shown in whole
        // yuan, and discounts are percentages where 100 means no discount.
        commonRecycleAdapter = new CommonRecycleAdapter<DeviceServiceDepositResponse.DataBean.LevelYearListBean>(mContext, R.layout.item_service_deposit, depositList) {

            @Override
            public void convert(ViewHolderRecycle holder, DeviceServiceDepositResponse.DataBean.LevelYearListBean bean) {
                // The sum of both fees divided by 100 is the list price in yuan, truncated, e.g.
                // 9900 + 100 = 10000 fen shows as 100.
                int serviceFee = bean.getServiceFee(), dataFee = bean.getDataFee();
                String discountStr = "";
                TextView tv_origin_money = (TextView) holder.getView(R.id.tv_origin_money);
                String activityStr = "";
                int monthCount = bean.getTimeLength();
                // A non-null activity id means the term is in a promotion. preferentialType 1 is a
                // percentage discount; any other value is a bonus-month offer whose price still
                // uses the ordinary discount.
                Integer activityId1 = bean.getActivityId();
                //存在活动
                if (activityId1 != null) {
                    int preferentialType = bean.getPreferentialType();
                    //活动折扣
                    int activityDiscount = bean.getActivityDiscount();
                    int presentationMonth = bean.getPresentationMonth();
                    //打折活动
                    if (preferentialType == 1) {
                        // The discount is shown in tenths: 80 becomes "限时8折", and 85 becomes 8.5
                        // rounded to one decimal, giving "限时8.5折".
                        if (activityDiscount != 100) {
                            if (activityDiscount % 10 == 0) {
                                activityStr = "限时" + (int) (activityDiscount / 10) + "折";
                            } else {
                                activityStr = "限时" + BigDecimal.valueOf((activityDiscount / 10.0)).setScale(1, RoundingMode.HALF_UP) + "折";
                            }
                            tv_origin_money.setVisibility(View.VISIBLE);
                            tv_origin_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                            int attributePrice = serviceFee + dataFee;
                            // The discounted price in yuan uses integer division: 10000 * 80 /
                            // 10000 = 80, and 9950 * 85 / 10000 = 84, since 84.575 is truncated.
                            int payMoney = attributePrice * activityDiscount / 10000;
                            tv_origin_money.setText(String.valueOf(attributePrice / 100));
                            holder.setText(R.id.tv_money, String.valueOf(payMoney));
                        } else {
                            // With no discount the struck-through original is made INVISIBLE
                            // rather than GONE, so the card keeps its layout space.
                            tv_origin_money.setVisibility(View.INVISIBLE);
                            holder.setText(R.id.tv_money, String.valueOf((serviceFee + dataFee) / 100));
                        }
                    } else {
                        // Bonus-month offer: the tag names the extra months, and discountStr from
                        // the ordinary discount is appended to the term length further down.
                        activityStr = "限时赠送" + presentationMonth + "月";
                        int discount = bean.getDiscount();
                        if (discount != 100) {
                            tv_origin_money.setVisibility(View.VISIBLE);
                            tv_origin_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                            int attributePrice = serviceFee + dataFee;
                            int payMoney = attributePrice * discount / 10000;
                            tv_origin_money.setText(String.valueOf(attributePrice / 100));
                            //打折展示N折  不打折不展示
                            if (discount % 10 == 0) {
                                //普通折扣
                                discountStr = discount / 10 + "折";
                            } else {
                                // Discounts that are not whole tenths keep one decimal, e.g. 95
                                // gives "9.5折"; whole tenths take the branch above, e.g. 90 gives
                                // "9折".
                                discountStr = BigDecimal.valueOf((discount / 10.0)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "折";
                            }
                            holder.setText(R.id.tv_money, String.valueOf(payMoney));
                        } else {
                            tv_origin_money.setVisibility(View.INVISIBLE);
                            holder.setText(R.id.tv_money, String.valueOf((serviceFee + dataFee) / 100));
                        }
                    }
                    holder.setText(R.id.tv_activity, activityStr);
                    // The tag text is empty when a discount-type activity has a discount of 100,
                    // and in that case the tag is hidden.
                    if (TextUtils.isEmpty(activityStr)) {
                        holder.setVisibility(R.id.tv_activity, View.INVISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_activity, View.VISIBLE);
                    }
                } else {
                    // Without an activity the tag is hidden and only the ordinary discount
                    // applies, priced the same way as in the branches above.
                    holder.setVisibility(R.id.tv_activity, View.INVISIBLE);
                    int discount = bean.getDiscount();
                    if (discount != 100) {

                        tv_origin_money.setVisibility(View.VISIBLE);
                        tv_origin_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                        int attributePrice = serviceFee + dataFee;
                        int payMoney = attributePrice * discount / 10000;
                        tv_origin_money.setText(String.valueOf(attributePrice / 100));
                        //打折展示N折  不打折不展示
                        if (discount % 10 == 0) {
                            //普通折扣
                            discountStr = discount / 10 + "折";
                        } else {
                            discountStr = BigDecimal.valueOf((discount / 10.0)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "折";
                        }
                        holder.setText(R.id.tv_money, String.valueOf(payMoney));
                    } else {
                        tv_origin_money.setVisibility(View.INVISIBLE);
                        holder.setText(R.id.tv_money, String.valueOf((serviceFee + dataFee) / 100));
                    }
                }

                // Term length is in months. 1200 or more shows as lifetime, 12 or more as whole
                // years (30 gives "2年", remainder dropped), and fewer as months; the last two are
                // followed by any discount text.
                if (monthCount >= 100 * 12) {
                    holder.setText(R.id.tv_time, "终身有效");
                } else {
                    //满1年
                    if (monthCount >= 12) {
                        holder.setText(R.id.tv_time, (monthCount / 12) + "年" + discountStr);
                    } else {
                        holder.setText(R.id.tv_time, monthCount + "个月" + discountStr);
                    }
                }
                // The SIM fee note appears only when the term includes a data fee.
                if (dataFee == 0) {
                    holder.setVisibility(R.id.tv_sim_fee, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_sim_fee, View.VISIBLE);
                }
                // The highlight follows the bean's selected flag, not the holder's position. This
                // lets a rebind after a click or a reload redraw it from the data.
                if (bean.isSelected()) {
                    holder.getView(R.id.ll_item).setSelected(true);
                    holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    //设置颜色
                    holder.setTextColor(R.id.tv_money_unit, R.color.colorPrimary);
                    holder.setTextColor(R.id.tv_money, R.color.colorPrimary);
                } else {
                    holder.getView(R.id.ll_item).setSelected(false);
                    holder.setVisibility(R.id.iv_selected, View.INVISIBLE);
                    // Unselected prices use white text in dark mode and black otherwise.
                    if (darkMode) {
                        holder.setTextColor(R.id.tv_money_unit, R.color.white);
                        holder.setTextColor(R.id.tv_money, R.color.white);
                    } else {
                        holder.setTextColor(R.id.tv_money_unit, R.color.black);
                        holder.setTextColor(R.id.tv_money, R.color.black);
                    }

                }

                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The price is read back from the displayed text rather than recomputed
                        // from the bean. For example, "80" with 3 devices gives payMoney "240.0",
                        // a double string.
                        selectedIndex = holder.getAdapterPosition();
                        String s = ((TextView) holder.getView(R.id.tv_money)).getText().toString();
                        payMoney = String.valueOf(Double.parseDouble(s) * selectDeviceList.size());
                        RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                                .append("立即充值").append(payMoney).setProportion(1.5f).append("元").into(btn_recharge);
                        // Exactly one bean ends up selected, and notifyDataSetChanged then rebinds
                        // every card so the previous highlight clears.
                        for (int i = 0; i < depositList.size(); i++) {
                            if (i != selectedIndex) {
                                depositList.get(i).setSelected(false);
                            } else {
                                depositList.get(i).setSelected(true);
                            }
                        }
                        commonRecycleAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        rcv_set_meal.setAdapter(commonRecycleAdapter);


        // Shows the chosen devices with name, id and level; their rows have no click handling.
        rv_device.addItemDecoration(new SimpleDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        deviceRecycleAdapter = new CommonRecycleAdapter<ExpireDeviceListResponse.DataBean.ListBean>(mContext, R.layout.item_pay_service_device,selectDeviceList) {

            @Override
            public void convert(ViewHolderRecycle holder, ExpireDeviceListResponse.DataBean.ListBean bean) {
                holder.setText(R.id.tv_device_name, bean.getDeviceName());
                holder.setText(R.id.tv_device_guid, bean.getDeviceGuid());
                holder.setText(R.id.tv_device_level, bean.getLevelName());
            }
        };

        rv_device.setAdapter(deviceRecycleAdapter);


        // The two payment rows act as a radio pair: each one sets payType and swaps both check
        // icons.
        ll_pay_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 4;
                iv_select_wechat.setImageResource(R.mipmap.ic_selected);
                iv_select_alipay.setImageResource(R.mipmap.ic_unselected);
            }
        });
        ll_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 5;
                iv_select_alipay.setImageResource(R.mipmap.ic_selected);
                iv_select_wechat.setImageResource(R.mipmap.ic_unselected);
            }
        });

        // WeChat needs the client check to pass before an order is created, while Alipay orders go
        // straight to rechargeService.
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payType == 4) {//wechat
                    if (isWXAppInstalledAndSupported(mContext)) {
                        rechargeService();
                    } else {
                        Toast.makeText(mContext, "支付调起失败，请先安装微信客户端！", Toast.LENGTH_LONG).show();
                    }
                } else if (payType == 5) {//alipay
                    rechargeService();
                }

            }
        });
    }

    /**
     * 判断微信客户端是否支持微信支付
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        // Registers with a fixed app id and returns true only when the API level reported by the
        // WeChat client reaches a fixed minimum.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        return isPaySupported;
    }


    /**
     * Builds the batch order from the selected term and posts it. On success it launches the
     * payment screen for the chosen channel and closes this one.
     */
    private void rechargeService() {
        // There is nothing to order before the terms have loaded or when the server returned none;
        // selectedIndex would then be out of range.
        if (depositList.isEmpty()) {
            return;
        }
        List<Long> list = new ArrayList<>();
        for (ExpireDeviceListResponse.DataBean.ListBean bean : selectDeviceList) {
            list.add(bean.getId());
        }
        // The shared parameter map is cleared first so that no key from an earlier request is sent
        // again.
        paramsObjectMap.clear();
        paramsObjectMap.put("applyFlag", false);
        paramsObjectMap.put("deviceIdList", list);
        paramsObjectMap.put("levelId", levelId);
        paramsObjectMap.put("levelYearId", depositList.get(selectedIndex).getId());
        paramsObjectMap.put("payType", payType);
        paramsObjectMap.put("serviceFee", depositList.get(selectedIndex).getServiceFee());
        paramsObjectMap.put("servicePackageId", packageId);
        //totalFee 按分算
        paramsObjectMap.put("totalFee", Double.parseDouble(payMoney)/selectDeviceList.size()*100);
        paramsObjectMap.put("activityId", depositList.get(selectedIndex).getActivityId());
        paramsObjectMap.put("presentationMonth", depositList.get(selectedIndex).getPresentationMonth());
        // onRequestBefore shows the progress dialog, and each of the other callbacks dismisses it
        // if it is showing.
        APIAction.createDeviceDepositBatch(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                //关闭进度对话框
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // HTTP 401 sends the user to log in again; any other error only closes the dialog.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                //关闭进度对话框
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                //打开进度对话框
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                //关闭进度对话框
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A nonzero business code shows the server's message and leaves the user on this
                // screen to retry.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    CreateDepositResponse createDepositResponse = JsonUtils.fromJson(result, CreateDepositResponse.class);
                    CreateDepositResponse.DataBean data = createDepositResponse.getData();
                    CreateDepositResponse.DataBean.WechatResultBean wechatResult = data.getWechatResult();
                    // The payload must match the chosen channel: WeChat parameters for payType 4,
                    // or a non-empty Alipay string for 5. Anything else shows the server error
                    // toast.
                    if (payType == 4 && wechatResult != null) {
                        //微信
                        PayModel payModel = new PayModel();

                        payModel.setAppId(wechatResult.getAppid());
                        payModel.setPartnerId(wechatResult.getPartnerid());
                        payModel.setPrepayId(wechatResult.getPrepayid());
                        payModel.setNonceStr(wechatResult.getNoncestr());
                        payModel.setTimeStamp(wechatResult.getTimestamp());
                        payModel.setPackageValue(wechatResult.getPackageX());
                        payModel.setSign(wechatResult.getPaySign());
                        payModel.setExtData("app data");
                        payModel.setOrderId(createDepositResponse.getData().getOrderCode());
                        // The amount handed on is the batch total in fen after dropping any
                        // fraction of a yuan: "240.0" becomes 240, then 24000.
                        payModel.setMoney(((int) Double.parseDouble(payMoney)) * 100);
                        payModel.setOrderIdNew(createDepositResponse.getData().getOrderId());
                        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                        intent.putExtra("payModel", payModel);
                        intent.putExtra("fromNew", true);
                        if (ecoData != null) {
                            intent.putExtra("ecoData", ecoData);
                        }
                        startActivity(intent);
                        // finish() removes this screen, so going back from the payment screen does
                        // not return to the order form just used.
                        finish();
                    } else if (payType == 5 && !TextUtils.isEmpty(data.getAliResult())) {
                        //支付宝
                        Intent intent = new Intent(mContext, AliPayEntryActivity.class);
                        // This is the same fen total as the WeChat path, cast to int before
                        // multiplying by 100.
                        intent.putExtra("totalMoney", ((int) Double.parseDouble(payMoney)) * 100);
                        intent.putExtra("orderCode", data.getOrderCode());
                        intent.putExtra("orderId", data.getOrderId());
                        intent.putExtra("aliResult", data.getAliResult());
                        intent.putExtra("fromNew", true);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }


    /**
     * Loads the terms for this level, package and device. It then preselects the term at
     * selectedIndex, puts the batch total on the button and sets the activity period line.
     */
    private void selectDepositView() {
        Map<String, Object> map = new HashMap<>();
        map.put("levelId", levelId);
        map.put("packageId", packageId);
        map.put("deviceId", deviceId);
        APIAction.selectDepositView(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 triggers a fresh login. Other failures only log, so the term list stays as
                // it was and rechargeService has nothing to order.
                if (response.code() == 401) {
                    relogin();
                }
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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Cleared before refilling, so a repeated load replaces the terms instead of
                    // appending to them.
                    depositList.clear();
                    DeviceServiceDepositResponse response1 = JsonUtils.fromJson(result, DeviceServiceDepositResponse.class);
                    depositList.addAll(response1.getData().getLevelYearList());
                    // With no terms, the empty list is refreshed and the activity line is hidden.
                    // payMoney and the button text are left untouched.
                    if (depositList.isEmpty()) {
                        commonRecycleAdapter.notifyDataSetChanged();
                        tv_activity.setVisibility(View.GONE);
                        return;
                    }
                    // selectedIndex is 0 on the first load, so the first term is marked selected
                    // before the adapter redraws.
                    DeviceServiceDepositResponse.DataBean.LevelYearListBean levelYearListBean = depositList.get(selectedIndex);
                    levelYearListBean.setSelected(true);
                    commonRecycleAdapter.notifyDataSetChanged();


                    // Here the price is truncated to yuan before the discount applies: 9950 fen
                    // gives 99, then 99 * 85 / 100 = 84. The discount is chosen as in the card
                    // binding: the activity discount for preferentialType 1, the ordinary discount
                    // otherwise.
                    int money = (levelYearListBean.getServiceFee() + levelYearListBean.getDataFee()) / 100;
                    if (levelYearListBean.getActivityId() != null) {
                        if (levelYearListBean.getPreferentialType() == 1) {
                            int activityDiscount = levelYearListBean.getActivityDiscount();
                            if (activityDiscount != 100) {
                                money = money * activityDiscount / 100;
                            }
                        } else {
                            int discount = levelYearListBean.getDiscount();
                            if (discount != 100) {
                                money = money * discount / 100;
                            }
                        }
                    } else {
                        int discount = levelYearListBean.getDiscount();
                        if (discount != 100) {
                            money = money * discount / 100;
                        }
                    }

                    // The integer total as text, e.g. 80 yuan for 3 devices gives "240".
                    // rechargeService and the payment screens read this value.
                    payMoney = String.valueOf(money*selectDeviceList.size());

                    RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                            .append("立即充值").append(payMoney).setProportion(1.5f).append("元").into(btn_recharge);

                    if (depositList.size() > 0) {
                        // The activity line describes only the selected term. Each time string
                        // keeps just its first 16 characters before being joined into the period
                        // text.
                        activityId = levelYearListBean.getActivityId();
                        if (activityId != null) {
                            tv_activity.setVisibility(View.VISIBLE);
                            activityStartTime = levelYearListBean.getActivityStartTime();
                            if (!TextUtils.isEmpty(activityStartTime) && activityStartTime.length() > 16) {
                                activityStartTime = activityStartTime.substring(0, 16);
                            }
                            activityEndTime = levelYearListBean.getActivityEndTime();
                            if (!TextUtils.isEmpty(activityEndTime) && activityEndTime.length() > 16) {
                                activityEndTime = activityEndTime.substring(0, 16);
                            }
                            tv_activity.setText("活动有效期：" + activityStartTime + " 至 " + activityEndTime);
                        } else {
                            tv_activity.setVisibility(View.GONE);
                        }
                    } else {
                        tv_activity.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
}
