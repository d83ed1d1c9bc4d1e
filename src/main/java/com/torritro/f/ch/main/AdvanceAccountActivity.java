/*
 * Lists premium account services with their prices, lets the user tick services and pick a
 * purchase duration, totals the price, then creates an order and hands the returned WeChat pay
 * parameters to WXPayEntryActivity; it also lets the user claim a free trial of a service. Loading
 * is chained: onCreate builds the views, then selectPresentation fetches the services already
 * trialled and, on success, calls getBasePremiumMembership, which fills serviceList and the
 * duration lists. Setting the duration label fires a TextWatcher that runs showPrice, which
 * recomputes orderFee and serviceTypeSet; rechargeService reads those fields. A successful trial
 * claim, or a payment result with the payResult preference set, reruns the whole chain.
 */
package com.torritro.f.ch.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppConstant;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivityAdvanceAccountChargeBinding;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.network.newModel.AdvanceServiceListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.CreateDepositResponse;
import com.torritro.f.ch.network.newModel.PremiumRecordSaveRequest;
import com.torritro.f.ch.network.newModel.PresentationServiceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.torritro.f.ch.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/*
 * 充值页面，增值服务购买及领取免费体验
 */
public class AdvanceAccountActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult when opening WXPayEntryActivity, and checked
     * in onActivityResult so that only that screen's result triggers a reload.
     */
    private static final int REQUEST_CODE_RECHARGE = 200;

    NavigationBar nav_bar;
    RecyclerView rv_service;
    LinearLayout ll_select_time;
    TextView tv_select_time;
    TextView tv_service_count;
    TextView tv_total_fee;
    TextView tv_save_fee;
    TextView tv_charge;
    TextView tv_service_agreement;
    private ProgressDialog mProgressDialog;
    /**
     * Count and unit of the chosen duration, copied from serviceCountList and serviceUnitList at
     * index timeWhich and sent in the premium record save request.
     */
    private int serviceCount;
    private int serviceUnit;
    /**
     * Totals recomputed by showPrice from the selected services, in hundredths of the displayed
     * currency unit, since every display divides them by 100; orderFee is also sent as the order
     * fee.
     */
    private int orderFee;
    private int saveFee;

    private CommonRecycleAdapter<AdvanceServiceListResponse.DataBean> serviceAdapter;
    private List<AdvanceServiceListResponse.DataBean> serviceList = new ArrayList<>();
    /**
     * One entry is appended per package of the first service when the list loads; timeList holds
     * the matching labels shown in the duration picker.
     */
    private List<Integer> serviceCountList = new ArrayList<>();
    private List<Integer> serviceUnitList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    /**
     * Index of the chosen duration; showPrice also uses it to index each selected service's own
     * package list, so every selected service needs at least timeWhich + 1 packages.
     */
    private int timeWhich;
    /**
     * Taken from the first package of the first service and sent unchanged in the save request.
     */
    private int priceUnit = 1; //价格单位

    private int orderType = 5; //订单类型
    /**
     * Service types of the ticked rows, rebuilt by showPrice and sent as the order's service set.
     */
    private List<Integer> serviceTypeSet = new ArrayList<>(); //服务列表
    /**
     * Replaced by the selectPresentation result; a service whose type appears here is flagged as
     * already trialled.
     */
    private List<PresentationServiceListResponse.DataBean> presentationType = new ArrayList<>();
    /**
     * At -1 every service except type 1 starts ticked; otherwise only the service with this type
     * starts ticked.
     */
    private int selectServiceType = -1; //进入页面时默认选中的服务类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAdvanceAccountChargeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_advance_account_charge);
        nav_bar = binding.navBar;
        rv_service = binding.rvService;
        ll_select_time = binding.llSelectTime;
        tv_select_time = binding.tvSelectTime;
        tv_service_count = binding.tvServiceCount;
        tv_total_fee = binding.tvTotalFee;
        tv_save_fee = binding.tvSaveFee;
        tv_charge = binding.tvCharge;
        tv_service_agreement = binding.tvServiceAgreement;

        Intent intent = getIntent();
        // The preselected type is read only when the extra is present, so opening the screen
        // without it keeps the default of -1.
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("serviceType")) {
                selectServiceType = intent.getIntExtra("serviceType", -1);
            }
        }

        // Spinner shown only while the order is being created; it is not cancelable by touching
        // outside.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在创建订单，请稍后...");

        // initView must run first, because the loading chain started next calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        selectPresentation();
    }

    //获取增值服务列表和价格
    private void getBasePremiumMembership() {
        APIAction.getBasePremiumMembership(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                // Closes the loading indicator opened by selectPresentation's onRequestBefore,
                // since this request opens none of its own.
                removeLoad();
                AppLogger.i(TAG, "result->" + result);
                // The response is parsed once as BaseResponse to read the code, and a second time
                // as the typed list response only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AdvanceServiceListResponse listResponse = JsonUtils.fromJson(result, AdvanceServiceListResponse.class);
                    List<AdvanceServiceListResponse.DataBean> serviceNewList = listResponse.getData();
                    // An empty or missing list leaves the previous rows and duration state
                    // untouched.
                    if (serviceNewList != null && serviceNewList.size() > 0) {
                        serviceList.clear();
                        for (AdvanceServiceListResponse.DataBean dataBean : serviceNewList) {
                            // Example: with selectServiceType 2, only the service of type 2 is
                            // ticked; with -1, types 2, 3 and 4 are ticked and type 1 is not.
                            if (selectServiceType == -1) {
                                if (dataBean.getServiceType() == 1) {
                                    dataBean.setSelected(false);
                                } else {
                                    dataBean.setSelected(true);
                                }
                            } else {
                                if (dataBean.getServiceType() == selectServiceType) {
                                    dataBean.setSelected(true);
                                } else {
                                    dataBean.setSelected(false);
                                }
                            }
                            //标记已经体验过的服务
                            if (presentationType.size() > 0) {
                                for (PresentationServiceListResponse.DataBean presentationBean : presentationType) {
                                    if (presentationBean.getServiceType() == dataBean.getServiceType()) {
                                        dataBean.setPresentation(true);
                                        break;
                                    }
                                }
                            }
                            serviceList.add(dataBean);
                        }
                        serviceAdapter.notifyDataSetChanged();
                        timeList.clear();
                        // Durations come only from the first service, so the picker assumes all
                        // services list their packages in the same order.
                        List<AdvanceServiceListResponse.DataBean.PremiumDetailListBean> packageList = serviceList.get(0).getPremiumDetailList();
                        if (packageList != null && packageList.size() > 0) {
                            priceUnit = packageList.get(0).getPriceUnit();
                            for (AdvanceServiceListResponse.DataBean.PremiumDetailListBean detailListBean : packageList) {
                                serviceUnitList.add(detailListBean.getServiceUnit());
                                serviceCountList.add(detailListBean.getServiceCount());
                                // Unit 1 labels the count in years, unit 2 in months, any other
                                // unit in days; for example, count 3 with unit 2 gives "3月".
                                if (detailListBean.getServiceUnit() == 1) {
                                    timeList.add(detailListBean.getServiceCount() + "年");
                                } else if (detailListBean.getServiceUnit() == 2) {
                                    timeList.add(detailListBean.getServiceCount() + "月");
                                } else {
                                    timeList.add(detailListBean.getServiceCount() + "日");
                                }
                            }
                            // Defaults to the first duration; setting the label text fires the
                            // TextWatcher registered in initView, which runs showPrice to fill in
                            // the totals.
                            if (timeList.size() > 0) {
                                timeWhich = 0;
                                serviceCount = serviceCountList.get(timeWhich);
                                serviceUnit = serviceUnitList.get(timeWhich);
                                tv_select_time.setText(timeList.get(timeWhich));
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // A 401 status sends the user through relogin; other errors only close the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    private void initView() {
        nav_bar.setTitleString("高级账户服务项");

        serviceAdapter = new CommonRecycleAdapter<AdvanceServiceListResponse.DataBean>(mContext, R.layout.item_advance_service, serviceList) {
            @Override
            public void convert(ViewHolderRecycle holder, AdvanceServiceListResponse.DataBean item) {
                holder.setText(R.id.tv_name, item.getName());
                // State 0 is shown as not opened and hides the expiry row, 1 as opened with a gray
                // expiry time, and 2 as expired with a red expiry time.
                int state = item.getState();
                if (state == 0) {
                    holder.setText(R.id.tv_state, "未开通");
                    holder.setTextColor(R.id.tv_state, R.color.red);
                    holder.setBackgroundResource(R.id.tv_state, R.drawable.shape_red_light_radius_big);
                    holder.setVisibility(R.id.ll_expire_time, View.INVISIBLE);
                } else if (state == 1) {
                    holder.setText(R.id.tv_state, "已开通");
                    holder.setTextColor(R.id.tv_state, R.color.green);
                    holder.setBackgroundResource(R.id.tv_state, R.drawable.shape_green_light_radius_big);
                    holder.setText(R.id.tv_expire_time, item.getExpiredTime());
                    holder.setTextColor(R.id.tv_expire_time, R.color.gray);
                    holder.setVisibility(R.id.ll_expire_time, View.VISIBLE);
                } else if (state == 2) {
                    holder.setText(R.id.tv_state, "已过期");
                    holder.setTextColor(R.id.tv_state, R.color.red);
                    holder.setBackgroundResource(R.id.tv_state, R.drawable.shape_red_light_radius_big);
                    holder.setText(R.id.tv_expire_time, item.getExpiredTime());
                    holder.setTextColor(R.id.tv_expire_time, R.color.red);
                    holder.setVisibility(R.id.ll_expire_time, View.VISIBLE);
                }

                // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                // trial button shows.
                if (item.isPresentation()) {
                    holder.setVisibility(R.id.tv_presentation, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_presentation, View.VISIBLE);
                }

                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                List<AdvanceServiceListResponse.DataBean.PremiumDetailListBean> packageList = item.getPremiumDetailList();
                // The row shows the real price of the one-year package, meaning unit 1 and count
                // 1, or 0 when no such package exists; for example, a real price of 9900 is shown
                // as ¥99.00/年.
                double money = 0;
                if (packageList != null && packageList.size() > 0) {
                    for (AdvanceServiceListResponse.DataBean.PremiumDetailListBean detailListBean : packageList) {
                        if (detailListBean.getServiceUnit() == 1 && detailListBean.getServiceCount() == 1) {
                            money = detailListBean.getRealPrice();
                            break;
                        }
                    }
                }
                // money / 100 is a double division, and the BigDecimal rounding then fixes the
                // text to two decimals.
                String price = BigDecimal.valueOf(money / 100).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                RxTextToolUtil.getBuilder("")
                        .append("¥")
                        .append(price)
                        .setProportion(2.0f)
                        .setBold()
                        .append("/年")
                        .into(tv_money);

                if (item.isSelected()) {
                    holder.setImageResource(R.id.iv_select, R.mipmap.ic_selected_blue);
                } else {
                    holder.setImageResource(R.id.iv_select, R.mipmap.ic_unselect_dark_gray);
                }
                // Tapping the tick flips this row's selection, redraws the list and reruns
                // showPrice so the totals follow.
                holder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setSelected(!item.isSelected());
                        serviceAdapter.notifyDataSetChanged();
                        showPrice();
                    }
                });

                // Type 3 has no detail page, so its link is hidden.
                if (item.getServiceType() == 3) { //服务无查看链接
                    holder.setVisibility(R.id.tv_detail, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_detail, View.VISIBLE);
                }
                holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("title", item.getName());
                        // Types 1, 2 and 4 open QuestionActivityNew with their own page URL and
                        // the service name as title; any other type does nothing on click.
                        switch (item.getServiceType()) {
                            case 1:
                                params.put("url", AppConstant.SERVICE_LARGE_SCREEN);
                                IntentUtil.startActivity(mContext, QuestionActivityNew.class, params);
                                break;
                            case 2:
                                params.put("url", AppConstant.SERVICE_BACKUPS);
                                IntentUtil.startActivity(mContext, QuestionActivityNew.class, params);
                                break;
                            case 4:
                                params.put("url", AppConstant.SERVICE_ASSETS);
                                IntentUtil.startActivity(mContext, QuestionActivityNew.class, params);
                                break;
                        }
                    }
                });
                // The trial click goes through a confirmation dialog before any request is sent.
                holder.getView(R.id.tv_presentation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //领取免费体验
                        showActionDialog(item);
                    }
                });
            }
        };
        // Spaces the rows with a transparent divider of size 30.
        rv_service.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rv_service.setAdapter(serviceAdapter);

        ll_select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only after durations are loaded; it preselects the current
                // index.
                if (timeList.size() > 0) {
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                            .title("选择购买时长")
                            .items(timeList)
                            .itemsCallbackSingleChoice(timeWhich, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // Changing the label triggers the TextWatcher, so the totals
                                    // are recomputed for the new duration.
                                    timeWhich = which;
                                    serviceCount = serviceCountList.get(timeWhich);
                                    serviceUnit = serviceUnitList.get(timeWhich);
                                    tv_select_time.setText(timeList.get(timeWhich));
                                    return true;
                                }
                            })
                            .show();
                }
            }
        });

        // Only afterTextChanged is used: every change of the duration label, the initial one
        // included, recalculates the price.
        tv_select_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showPrice();
            }
        });

        tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order is created only when the WeChat client check passes; otherwise the user
                // is asked to install it.
                if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
                    rechargeService();
                } else {
                    Toast.makeText(mContext, "支付调起失败，请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
            }
        });

        tv_service_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, QuestionActivityNew.class)
                        .putExtra("title", getString(R.string.terms_of_service))
                        .putExtra("url", "http://www.service.example/upload/html/user_service.html"));
            }
        });
    }

    //领取服务的免费体验
    private void presentationService(AdvanceServiceListResponse.DataBean dataBean) {
        // The shared parameter map is cleared so no keys from an earlier request are sent along.
        paramsMap.clear();
        paramsMap.put("serviceType", String.valueOf(dataBean.getServiceType()));
        APIAction.presentationService(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whether the claim succeeded or not.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // On success the whole load chain reruns, so the claimed service comes back
                    // flagged as trialled and its button is hidden.
                    selectPresentation();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status sends the user through relogin.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Opens the loading indicator that one of the callbacks above closes.
                addLoad();
            }
        });
    }

    private void rechargeService() {
        // Built from the state last computed by showPrice; the charge button is disabled while no
        // service is ticked, so serviceTypeSet is not empty when this is reached.
        PremiumRecordSaveRequest saveRequest = new PremiumRecordSaveRequest();
        saveRequest.setPriceUnit(priceUnit);
        saveRequest.setServiceTypeSet(serviceTypeSet);
        saveRequest.setAutomaticRenewal(false);
        saveRequest.setServiceCount(serviceCount);
        saveRequest.setServiceUnit(serviceUnit);
        // The order map carries fixed values for applyFlag, orderType and payType, and nests the
        // save request under premiumRecordSaveRequest.
        paramsObjectMap.clear();
        paramsObjectMap.put("applyFlag", false);
        paramsObjectMap.put("orderFee", orderFee);
        paramsObjectMap.put("orderType", orderType);
        paramsObjectMap.put("payType", 4);
        paramsObjectMap.put("premiumRecordSaveRequest", saveRequest);
        APIAction.createPremiumMemberOrder(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                //结果含支付签名，不写入日志
                AppLogger.i(TAG, "onSuccess called!");
                // The spinner is dismissed first on every outcome: success, error and failure.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    CreateDepositResponse depositResponse = JsonUtils.fromJson(result, CreateDepositResponse.class);
                    CreateDepositResponse.DataBean.WechatResultBean wechatResult = depositResponse.getData().getWechatResult();
                    // Without WeChat parameters in the response, no payment screen is opened and a
                    // server error toast is shown.
                    if (wechatResult != null) {
                        PayModel payModel = new PayModel();
                        payModel.setAppId(wechatResult.getAppid());
                        payModel.setPartnerId(wechatResult.getPartnerid());
                        payModel.setPrepayId(wechatResult.getPrepayid());
                        payModel.setNonceStr(wechatResult.getNoncestr());
                        payModel.setTimeStamp(wechatResult.getTimestamp());
                        payModel.setPackageValue(wechatResult.getPackageX());
                        payModel.setSign(wechatResult.getPaySign());
                        // Each WeChat field is copied one to one; the order code, the order id and
                        // orderFee are added so the payment screen has the order details.
                        payModel.setExtData("app data");
                        payModel.setOrderId(depositResponse.getData().getOrderCode());
                        payModel.setMoney(orderFee);
                        payModel.setOrderIdNew(depositResponse.getData().getOrderId());
                        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                        intent.putExtra("payModel", payModel);
                        intent.putExtra("fromNew", true);
                        // The result returns to onActivityResult under REQUEST_CODE_RECHARGE.
                        startActivityForResult(intent, REQUEST_CODE_RECHARGE);
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A 401 status sends the user through relogin.
                if (response.code() == 401) {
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
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shown just before the request is sent, and only if it is not already visible.
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        });
    }

    //获取已经体验过的服务
    private void selectPresentation() {
        // No parameters are sent; the map is only cleared of earlier keys.
        paramsMap.clear();
        APIAction.selectPresentation(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // The indicator is closed here only on a nonzero code, because on success
                    // getBasePremiumMembership closes it.
                    removeLoad();
                } else {
                    PresentationServiceListResponse listResponse = JsonUtils.fromJson(result, PresentationServiceListResponse.class);
                    // Stored before the service list is requested, so the trial flags are applied
                    // while that list is built.
                    presentationType = listResponse.getData();
                    getBasePremiumMembership();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // A 401 status sends the user through relogin.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Opens the indicator that stays up across both chained requests.
                addLoad();
            }
        });
    }

    private void showPrice() {
        // Totals and the service set are reset, then rebuilt from scratch on every call, so
        // repeated calls never double count.
        orderFee = 0;
        saveFee = 0;
        serviceTypeSet.clear();
        List<AdvanceServiceListResponse.DataBean.PremiumDetailListBean> packageList = new ArrayList<>();
        for (AdvanceServiceListResponse.DataBean dataBean : serviceList) {
            if (dataBean.isSelected()) {
                serviceTypeSet.add(dataBean.getServiceType());
                packageList = dataBean.getPremiumDetailList();
                // Each ticked service contributes the package at the shared duration index; for
                // example, real prices 9900 and 4900 with retail prices 12000 and 6000 give
                // orderFee 14800 and saveFee 3200.
                AdvanceServiceListResponse.DataBean.PremiumDetailListBean detailListBean = packageList.get(timeWhich);
                int realPrice = detailListBean.getRealPrice();
                int retailPrice = detailListBean.getRetailPrice();
                orderFee += realPrice;
                saveFee += retailPrice - realPrice;
            }
        }
        tv_service_count.setText(String.valueOf(serviceTypeSet.size()));
        String totalFee;
        // Whole amounts drop the decimals: 14800 shows as "148" and 3200 as "省32元", while 9950
        // goes through BigDecimal and shows as "99.50".
        if (orderFee % 100 == 0) {
            totalFee = String.valueOf(orderFee / 100);
        } else {
            totalFee = BigDecimal.valueOf(orderFee / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        tv_total_fee.setText(totalFee);

        String strSave;
        if (saveFee % 100 == 0) {
            strSave = String.valueOf(saveFee / 100);
        } else {
            strSave = BigDecimal.valueOf(saveFee / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        tv_save_fee.setText("省" + strSave + "元");
        // With nothing ticked, the charge button is disabled and grayed out, so an empty order
        // cannot be created.
        if (serviceTypeSet.size() < 1) {
            tv_charge.setEnabled(false);
            tv_charge.setBackgroundResource(R.drawable.shape_gray);
        } else {
            tv_charge.setEnabled(true);
            tv_charge.setBackgroundResource(R.drawable.login_btn_selector);
        }
    }

    //领取免费体验需要二次确认
    public void showActionDialog(AdvanceServiceListResponse.DataBean dataBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // The title is the service name followed by the trial label; cancel only closes the
        // dialog.
        tv_title.setText(dataBean.getName() + "领取体验");
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        dialog.setCancelable(true);
        // The window background is set after show(), once the dialog's window exists.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is 80% of the display width and as tall as its content.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the claim request starts; its result is reported by a
                // toast from presentationService.
                dialog.dismiss();
                presentationService(dataBean);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");

        if (requestCode == REQUEST_CODE_RECHARGE) {
            // The page reloads only when the stored payResult flag is true; otherwise it stays as
            // it was.
            boolean hasCharges = PreferenceUtils.getPrefBoolean(this, "payResult", false);
            if (hasCharges) {
                // Rerunning the chain refreshes the service states and expiry times after a
                // payment.
                selectPresentation();
            }
        }
    }
}
