/*
 * Shows a read-only energy-saving report for one bill. onCreate takes the bill id from the intent
 * and fetches the bill once through queryBillEcoInfo; on success the result is stored and
 * updateTopView fills the percentages, charges, dates and line chart. There are no payment
 * controls, and the data is not fetched again on resume. Static helpers take the activity and,
 * from inside the request callback, set its private bill field or trigger the redraw.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.ActivityEcoBillReportBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageEnergyReportResponse;
import com.torritro.f.ch.network.newModel.EcoBillDetailDTO;
import com.torritro.f.ch.network.newModel.EcoBillDetailResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew6;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * A: 账单节能报告
 */
public class EcoBillReportActivity extends BaseActivity {
    /**
     * These views are assigned from the data binding in onCreate, before initView attaches the
     * close listener.
     */
    ImageView iv_close;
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
    /**
     * Holds the last successfully fetched bill; it is null until then, and updateTopView reads it
     * without a check, so it is only called after a successful fetch.
     */
    private EcoBillDetailDTO ecoBillDetailDTO;

    private LineChartManagerNew6 lineChartManager;
    /**
     * Holds 0 when the intent has no "billId" extra.
     */
    private long billId;
    private EcoInfoResponse.DataBean ecoData;

    private void initView() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //根据账单id获取账单信息
    private void queryBillEcoInfo() {
        // The paramsMap inherited from BaseActivity is shared, so it is cleared before billId is
        // added to keep earlier keys out of this request.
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
                // A nonzero code shows the server message and leaves the views unchanged; code 0
                // goes on to the full parse.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The same body is parsed again, this time as the full bill response.
                    EcoBillDetailResponse response1 = JsonUtils.fromJson(result, EcoBillDetailResponse.class);
                    setEcoBillDetailDTO(EcoBillReportActivity.this, response1.getData());
                    refreshTopView(EcoBillReportActivity.this);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // HTTP 401 triggers relogin; any other error only removes the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * This static helper and the next one take the activity explicitly so that the anonymous
     * callback can reach its private state.
     */
    public static void setEcoBillDetailDTO(EcoBillReportActivity ecoBillDetailActivity, EcoBillDetailDTO data) {
        ecoBillDetailActivity.ecoBillDetailDTO = data;
    }

    public static void refreshTopView(EcoBillReportActivity ecoBillDetailActivity) {
        ecoBillDetailActivity.updateTopView();
    }

    /**
     * Fills every view from ecoBillDetailDTO, so it needs that field set by a successful fetch.
     */
    private void updateTopView() {
        //节能效率
        double reducePercentage = ecoBillDetailDTO.getReducePercentage();
        // The cast truncates: 37.8 gives progress 37, while the text keeps 37.8%.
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
        // Only values longer than 10 characters are cut, to their first 10; empty or shorter
        // values are shown as they are.
        if (!TextUtils.isEmpty(billGenerateDate) && billGenerateDate.length() > 10) {
            billGenerateDate = billGenerateDate.substring(0, 10);
        }
        tv_bill_last_time.setText(billGenerateDate);
        //账单周期
        String startTime = ecoBillDetailDTO.getStartTime().substring(0, 10);
        String endTime = ecoBillDetailDTO.getEndTime().substring(0, 10);
        tv_duration.setText(startTime + "~" + endTime);

        // The reduced charge is shown as received, bold and centered, at twice the size of the 元
        // unit.
        RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append(String.valueOf(ecoBillDetailDTO.getReduceCharge())).setProportion(2f).append("元").into(tv_reduceCharge);

        //图表区
        List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> chartList = ecoBillDetailDTO.getChartList();
        // The last point of the list seeds the time and amount labels, which are also handed to
        // the chart manager.
        if (chartList != null && chartList.size() > 0) {
            ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart deviceEcoWeekReportChart = chartList.get(chartList.size() - 1);
            tv_time.setText(deviceEcoWeekReportChart.getXvalue());
            tv_money.setText(deviceEcoWeekReportChart.getYvalue() + "元");
            // A new chart manager replaces any previous one each time this runs.
            lineChartManager = new LineChartManagerNew6(mContext, lc_energy, chartList, "元", tv_time, tv_money);
            lineChartManager.showLineChartNew2(chartList, getResources().getColor(R.color.linechart_legend5));
            lineChartManager.setDescription("");
        } else {
            // A null or empty list clears the chart and shows the no-data text.
            lc_energy.clear();
            lc_energy.setNoDataText(getString(R.string.tv_no_data));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEcoBillReportBinding binding = (ActivityEcoBillReportBinding) DataBindingUtil.setContentView(this, R.layout.activity_eco_bill_report);
        iv_close = binding.ivClose;
        pb_reducePercentage = binding.pbReducePercentage;
        tv_reducePercentage = binding.tvReducePercentage;
        tv_topPercentage = binding.tvTopPercentage;
        tv_reduceCharge = binding.tvReduceCharge;
        tv_totalElectricityCharge = binding.tvTotalElectricityCharge;
        tv_ecoRunningHour = binding.tvEcoRunningHour;
        tv_payTypeWay = binding.tvPayTypeWay;
        tv_bill_last_time = binding.tvBillLastTime;
        tv_duration = binding.tvDuration;
        tv_pay_type = binding.tvPayType;
        tv_time = binding.tvTime;
        tv_money = binding.tvMoney;
        lc_energy = binding.lcEnergy;
        Intent intent = getIntent();
        billId = intent.getLongExtra("billId", 0);
        // ecoData is read only when the extra exists; otherwise it stays null.
        if (intent.getExtras().containsKey("ecoData")) {
            ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        }
        initView();
        // The bill is fetched once here rather than in onResume, so coming back to this screen
        // does not refresh it.
        queryBillEcoInfo();
    }
}
