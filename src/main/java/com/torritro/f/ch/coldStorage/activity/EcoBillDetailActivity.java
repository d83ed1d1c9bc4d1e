/*
 * Shows one energy-saving bill. The bill id comes from the launching intent, and each time the
 * screen resumes, queryBillEcoInfo fetches the bill, stores it in ecoBillDetailDTO and calls
 * updateTopView to fill the text views, progress bar and line chart. The eco data and closeEco
 * flag from the intent are only forwarded, together with the fetched bill, to the recharge and
 * pay-type screens. Static accessors that take the activity read and write its private fields from
 * inside the anonymous listeners and the request callback. updateTopView reads ecoBillDetailDTO
 * directly, so it must run only after a successful fetch has set it.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.ActivityEcoBillDetailBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageEnergyReportResponse;
import com.torritro.f.ch.network.newModel.EcoBillDetailDTO;
import com.torritro.f.ch.network.newModel.EcoBillDetailResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew6;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * A: 订单详情
 */
public class EcoBillDetailActivity extends BaseActivity {
    /**
     * The view fields are assigned from the data binding in onCreate before initView attaches
     * listeners, so none of them can be used earlier.
     */
    ImageView iv_close;
    TextView tv_billFee;
    ProgressBar pb_reducePercentage;
    TextView tv_reducePercentage;
    TextView tv_topPercentage;
    TextView tv_reduceCharge;
    TextView tv_totalElectricityCharge;
    TextView tv_ecoRunningHour;
    TextView tv_payTypeWay;
    TextView tv_bill_last_time;
    TextView tv_duration;
    TextView tv_pay_type;
    TextView tv_time;
    TextView tv_money;
    LineChart lc_energy;
    TextView tv_change_pay_type;
    Button btn_recharge;
    /**
     * Holds the bill to query, or 0 when the intent carries no "billId" extra.
     */
    private long billId;
    /**
     * Holds the eco data from the intent, which is forwarded to the recharge and pay-type screens;
     * it stays null when the "ecoData" extra is absent.
     */
    private EcoInfoResponse.DataBean ecoData;

    private LineChartManagerNew6 lineChartManager;
    /**
     * Read from the intent only when "ecoData" is present, otherwise false; it is forwarded to the
     * pay-type screen.
     */
    private boolean closeEco;

    private void initView() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without eco data there is nothing to forward, so the tap does nothing.
                if (getEcoData(EcoBillDetailActivity.this) == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("ecoBillDetail", getEcoBillDetailDTO(EcoBillDetailActivity.this));
                map.put("ecoData", getEcoData(EcoBillDetailActivity.this));
                // The recharge screen always gets true here, while the pay-type screen gets the
                // stored flag.
                map.put("closeEco", true);

                IntentUtil.startActivity(mContext, EcoRechargeActivity.class, map);
            }
        });

        // INVISIBLE keeps the view's layout space; updateTopView switches it to GONE for bills
        // with status 1.
        tv_change_pay_type.setVisibility(View.INVISIBLE);
        tv_change_pay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("changePayType", true);
                map.put("deviceId", getEcoData(EcoBillDetailActivity.this).getDeviceId());
                map.put("ecoData", getEcoData(EcoBillDetailActivity.this));
                map.put("closeEco", isCloseEco(EcoBillDetailActivity.this));
                IntentUtil.startActivity(mContext, EcoSelectPayTypeActivity.class, map);
            }
        });
    }

    //根据账单id获取账单信息
    private void queryBillEcoInfo() {
        // paramsMap is shared through BaseActivity, so it is cleared to drop keys left by earlier
        // requests before billId is added.
        paramsMap.clear();
        paramsMap.put("billId", String.valueOf(billId));
        APIAction.queryBillEcoInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                // The body is first parsed as a BaseResponse only to read its code and message; a
                // nonzero code shows the message and leaves the current display unchanged.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // On code 0 the same body is parsed again as the full bill response.
                    EcoBillDetailResponse response1 = JsonUtils.fromJson(result, EcoBillDetailResponse.class);
                    setEcoBillDetailDTO(EcoBillDetailActivity.this, response1.getData());
                    // billFee is compared raw, before the division by 100 used for display, so any
                    // positive fee shows the button.
                    if (getEcoBillDetailDTO(EcoBillDetailActivity.this).getBillFee() > 0) {
                        btn_recharge.setVisibility(View.VISIBLE);
                    } else {
                        btn_recharge.setVisibility(View.GONE);
                    }
                    // This runs after the visibility choice so that updateTopView's status-1 rule
                    // can hide the button again.
                    refreshTopView(EcoBillDetailActivity.this);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // HTTP 401 triggers relogin; other error codes only remove the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * This accessor and the others like it take the activity explicitly and read or write its
     * private fields; the listeners and the request callback reach the fields through them.
     */
    public static boolean isCloseEco(EcoBillDetailActivity ecoBillDetailActivity) {
        return ecoBillDetailActivity.closeEco;
    }

    /**
     * Holds the last successfully fetched bill; it is null until the first fetch succeeds.
     */
    private EcoBillDetailDTO ecoBillDetailDTO;

    public static EcoBillDetailDTO getEcoBillDetailDTO(EcoBillDetailActivity ecoBillDetailActivity) {
        return ecoBillDetailActivity.ecoBillDetailDTO;
    }

    private void updateTopView() {
        // Only status 1 is handled here; other statuses keep the visibility set by initView and
        // the fetch callback.
        if (ecoBillDetailDTO.getBillStatus() == 1) {
            //账单状态为1时隐藏切换缴费方式和缴费按钮
            tv_change_pay_type.setVisibility(View.GONE);
            btn_recharge.setVisibility(View.GONE);
        }

        //节能效率
        double reducePercentage = ecoBillDetailDTO.getReducePercentage();
        // The cast truncates: a percentage of 37.8 gives progress 37, while the text shows 37.8%.
        pb_reducePercentage.setProgress((int) reducePercentage);
        tv_reducePercentage.setText("节能效率：" + reducePercentage + "%");
        //打败了***%用户
        tv_topPercentage.setText("打败了" + ecoBillDetailDTO.getTopPercentage() + "%用户");

        //累计电费
        tv_totalElectricityCharge.setText(ecoBillDetailDTO.getTotalElectricityCharge() + "元");

        //运行时长
        double ecoRunningHour = ecoBillDetailDTO.getEcoRunningHour();
        tv_ecoRunningHour.setText(DateUtils.getTimeDifferenceHour(ecoRunningHour));

        //缴费方式
        if (ecoBillDetailDTO.getPayTypeWay() == 1) {
            tv_payTypeWay.setText("按月");
        } else {
            tv_payTypeWay.setText("按季");
        }

        //账单生成日期
        String billGenerateDate = ecoBillDetailDTO.getBillGenerateDate();
        // Values longer than 10 characters are cut to their first 10; shorter or empty values are
        // shown unchanged.
        if (!TextUtils.isEmpty(billGenerateDate) && billGenerateDate.length() > 10) {
            billGenerateDate = billGenerateDate.substring(0, 10);
        }
        tv_bill_last_time.setText(billGenerateDate);
        //账单周期
        String startTime = ecoBillDetailDTO.getStartTime();
        // Non-empty start and end times are each cut to their first 10 characters and then joined
        // with "~".
        if (!TextUtils.isEmpty(startTime)) {
            startTime = startTime.substring(0, 10);
        }
        String endTime = ecoBillDetailDTO.getEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            endTime = endTime.substring(0, 10);
        }
        tv_duration.setText(startTime + "~" + endTime);
        //收费方式
        String savePercentage = ecoBillDetailDTO.getSavePercentage();
        // An empty or null rate is shown as "--" inside the fee sentence.
        if (TextUtils.isEmpty(savePercentage)) {
            savePercentage = "--";
        }
        tv_pay_type.setText("按照" + savePercentage + "%收取服务费，不节能不收费");

        // The amount is drawn bold and centered, at twice the size of the trailing 元 unit.
        RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append(String.valueOf(ecoBillDetailDTO.getReduceCharge())).setProportion(2f).append("元").into(tv_reduceCharge);
        // The fee is divided by 100 for display, so a billFee of 1500 is shown as "15.0元".
        RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append(String.valueOf(ecoBillDetailDTO.getBillFee() / 100f)).setProportion(2f).append("元").into(tv_billFee);


        //图表区
        List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> chartList = ecoBillDetailDTO.getChartList();
        // The latest point, which is the last in the list, seeds the time and amount labels; the
        // same labels are also passed to the chart manager.
        if (chartList != null && chartList.size() > 0) {
            ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart deviceEcoWeekReportChart = chartList.get(chartList.size() - 1);
            tv_time.setText(deviceEcoWeekReportChart.getXvalue());
            tv_money.setText(deviceEcoWeekReportChart.getYvalue() + "元");
            // A new manager is built on every refresh and replaces the previous one.
            lineChartManager = new LineChartManagerNew6(mContext, lc_energy, chartList, "元", tv_time, tv_money);
            lineChartManager.showLineChartNew2(chartList, getResources().getColor(R.color.linechart_legend5));
            lineChartManager.setDescription("");
        } else {
            // A null or empty list clears any earlier data and shows the no-data text.
            lc_energy.clear();
            lc_energy.setNoDataText(getString(R.string.tv_no_data));
        }
    }

    /**
     * Returns null when the launching intent had no "ecoData" extra.
     */
    public static EcoInfoResponse.DataBean getEcoData(EcoBillDetailActivity ecoBillDetailActivity) {
        return ecoBillDetailActivity.ecoData;
    }

    public static void setEcoBillDetailDTO(EcoBillDetailActivity ecoBillDetailActivity, EcoBillDetailDTO data) {
        ecoBillDetailActivity.ecoBillDetailDTO = data;
    }

    public static void refreshTopView(EcoBillDetailActivity ecoBillDetailActivity) {
        ecoBillDetailActivity.updateTopView();
    }

    /**
     * Points at the most recently created instance of this screen, typed as a plain Activity.
     */
    public static Activity instance = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEcoBillDetailBinding binding = (ActivityEcoBillDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_eco_bill_detail);
        iv_close = binding.ivClose;
        pb_reducePercentage = binding.pbReducePercentage;
        tv_reducePercentage = binding.tvReducePercentage;
        tv_topPercentage = binding.tvTopPercentage;
        tv_reduceCharge = binding.tvReduceCharge;
        tv_billFee = binding.tvBillFee;
        tv_totalElectricityCharge = binding.tvTotalElectricityCharge;
        tv_ecoRunningHour = binding.tvEcoRunningHour;
        tv_payTypeWay = binding.tvPayTypeWay;
        tv_bill_last_time = binding.tvBillLastTime;
        tv_duration = binding.tvDuration;
        tv_pay_type = binding.tvPayType;
        tv_time = binding.tvTime;
        tv_money = binding.tvMoney;
        lc_energy = binding.lcEnergy;
        tv_change_pay_type = binding.tvChangePayType;
        btn_recharge = binding.btnRecharge;
        instance = this;
        Intent intent = getIntent();
        billId = intent.getLongExtra("billId", 0);
        // closeEco is read only together with ecoData, so it stays false when there is no eco
        // data.
        if (intent.getExtras().containsKey("ecoData")) {
            ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
            closeEco = intent.getBooleanExtra("closeEco", false);
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the bill when the user returns to this screen, for
        // example from the recharge or pay-type screen.
        queryBillEcoInfo();
    }
}
