/*
 * Lets the user edit a device's peak, flat and valley time segments and their prices, then sends
 * them either as a direct device update or as a price application. onCreate reads the device data
 * and segment list from the intent, orders the list and builds the half-hour picker labels. It
 * then calls initView, which builds the rows and the save button, and starts a city price request.
 * Each row writes picker choices and typed prices straight into its bean in allTimeList. The rows'
 * price watchers and the save button both compare valley prices with minPrice, which the city
 * request may lower at any time.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivitySetEcoPeakValleyBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.EcoExamineDTO;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.TimeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class EcoPeakValleySetActivity extends BaseActivity {

    NavigationBar nav_bar;
    RecyclerView rv_peak_valley;
    TextView tv_status;
    Button btn_save;

    /**
     * Replaced by the intent extra in onCreate, and that same list object is handed to the
     * adapter, so edits made in rows change the beans that the save button later validates and
     * serializes.
     */
    private List<TimeListResponse.DataBean> allTimeList = new ArrayList<>();
    private CommonRecycleAdapter<TimeListResponse.DataBean> commonAdapter;
    private EcoInfoResponse.DataBean ecoData;
    /**
     * Holds the 48 picker labels "00:00" through "23:30" offered for the start and end of
     * non-valley segments.
     */
    private ArrayList<String> valleyStrList = new ArrayList<>();
    /**
     * Lowest valley price in fen. It is seeded from the list only when no application is pending
     * and can be lowered by the city request. A valley price below it makes saving go through
     * applyEnergyPrice instead of a direct update.
     */
    private double minPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySetEcoPeakValleyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_eco_peak_valley);
        nav_bar = binding.navBar;
        rv_peak_valley = binding.rvPeakValley;
        tv_status = binding.tvStatus;
        btn_save = binding.btnSave;

        Intent intent = getIntent();
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        allTimeList = (List<TimeListResponse.DataBean>) intent.getSerializableExtra("allTimeList");
        // Sorting by priceType puts peak (1) rows first, then flat (2), then valley (3).
        Collections.sort(allTimeList, new Comparator<TimeListResponse.DataBean>() {
            @Override
            public int compare(TimeListResponse.DataBean o1, TimeListResponse.DataBean o2) {
                return o1.getPriceType() - o2.getPriceType();
            }
        }); //先对分段电价按照priceType进行排序
        // This pass compares start times only between entries of the same priceType and reports
        // every cross-type pair as equal.
        Collections.sort(allTimeList, new Comparator<TimeListResponse.DataBean>() {
            @Override
            public int compare(TimeListResponse.DataBean o1, TimeListResponse.DataBean o2) {
                if(o1.getPriceType() == o2.getPriceType()){
                    return o1.getStartTime().compareTo(o2.getStartTime());  //再将相同priceType的时间段按照开始时间排序
                }
                return 0;
            }
        });

        for(TimeListResponse.DataBean time:allTimeList){
            time.setDeviceId(ecoData.getDeviceId());
            // Only a device with no pending examine list seeds minPrice here. With several valley
            // entries the last one in sorted order wins.
            if(time.getPriceType() == 3 && (ecoData.getExamineList() == null || ecoData.getExamineList().size() == 0)){
                minPrice = time.getPrice();
            }
        }

        //选项数据
        for (int i=0;i<24;i++){
            // Hours below 10 get a leading zero, so i=9 adds "09:00" and "09:30" while i=10 adds
            // "10:00".
            if(i<10){
                valleyStrList.add("0"+i+":00");
                valleyStrList.add("0"+i+":30");
            }else {
                valleyStrList.add(i+":00");
                valleyStrList.add(i+":30");
            }

        }

        initView();
        selectElectricityByCity(); //获取当前城市最低谷电价

        // A non-empty examine list means an application is already pending, so the status text
        // shows and the button starts in its outlined "申请" (apply) style. Otherwise it starts in
        // its filled "保存" (save) style.
        if (ecoData.getExamineList() != null && ecoData.getExamineList().size() > 0){
            //说明有调整过电价，并已提交申请
            tv_status.setVisibility(View.VISIBLE);
            btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little_trans);
            btn_save.setTextColor(getResources().getColor(R.color.colorPrimary));
            btn_save.setText("申请");
        }else {
            tv_status.setVisibility(View.GONE);
            btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little);
            btn_save.setTextColor(getResources().getColor(R.color.white));
            btn_save.setText("保存");
        }

    }

    private void selectElectricityByCity() {
        // paramsMap is cleared first so keys left from an earlier request are not sent with
        // cityNo.
        paramsMap.clear();
        paramsMap.put("cityNo",ecoData.getCityNo());
        APIAction.selectElectricityByCity(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                AppLogger.i(TAG, "onSuccess,result->" + result);

                BaseResponse temp = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message and leaves minPrice as it is.
                if (temp.getCode()!=0){
                    //失败
                    Toast.makeText(mContext,temp.getMessage(),Toast.LENGTH_SHORT).show();
                    return;
                }
                TimeListResponse dataResponse = JsonUtils.fromJson(result, TimeListResponse.class);
                List<TimeListResponse.DataBean> dataList = dataResponse.getData();
                if (dataList!=null && dataList.size()>0){
                    for (TimeListResponse.DataBean dataBean:dataList){
                        if (dataBean.getPriceType() == 3){
                            // A minPrice of 0 means nothing was seeded in onCreate, so the first
                            // city valley price is taken. After that only a lower price replaces
                            // it, e.g. 35 then 30 leaves 30.
                            if(minPrice == 0||dataBean.getPrice()<minPrice){
                                minPrice = dataBean.getPrice(); //单位为分
                                // Rebinding rows does not re-run the button-state check, because
                                // each row's watcher is attached only after its price text is set.
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only a 401 is acted on, by logging in again. Other errors are just logged.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    private void initView() {
        nav_bar.setTitleString("调整峰谷时间段和电价");

        commonAdapter = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_peak_valley, allTimeList) {
            @Override
            public void convert(ViewHolderRecycle holder, final TimeListResponse.DataBean dataBean) {
                final TextView tv_start = holder.getView(R.id.tv_start);
                final TextView tv_end = holder.getView(R.id.tv_end);
                final EditText et_price = holder.getView(R.id.et_price);

                holder.setText(R.id.tv_start,dataBean.getStartTime());
                holder.setText(R.id.tv_end,dataBean.getEndTime());
                // Recycled rows keep the previous binding's watcher in the view tag. Removing it
                // before setting the text stops the old watcher from writing this row's formatted
                // price into another row's bean.
                Object oldWatcher = et_price.getTag(R.id.et_price);
                if (oldWatcher instanceof TextWatcher){
                    et_price.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // Stored prices are in fen and shown in yuan with two decimals, so 1234 becomes
                // "12.34".
                holder.setText(R.id.et_price,(BigDecimal.valueOf(dataBean.getPrice()/100.0)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());

                final int priceType = dataBean.getPriceType();
                if (priceType == 1){
                    holder.setText(R.id.tv_time_type,"峰电时段：");
                    tv_start.setAlpha(1.0f);
                    tv_end.setAlpha(1.0f);
                }else if (priceType == 2){
                    holder.setText(R.id.tv_time_type,"平电时段：");
                    tv_start.setAlpha(1.0f);
                    tv_end.setAlpha(1.0f);
                }else {
                    holder.setText(R.id.tv_time_type,"谷电时段：");
                    // Valley rows are dimmed and get no click listeners below, so their times
                    // cannot be picked here.
                    tv_start.setAlpha(0.5f);
                    tv_end.setAlpha(0.5f);
                }

                if (priceType != 3){
                    tv_start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PickerUtils.onSinglePicker(mActivity, tv_start, valleyStrList, new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String content) {
                                    tv_start.setText(content);
                                    dataBean.setStartTime(content);
                                }
                            });
                        }
                    });

                    tv_end.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PickerUtils.onSinglePicker(mActivity, tv_end, valleyStrList, new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String content) {
                                    // An end equal to the start is rejected with a toast and
                                    // neither the label nor the bean changes.
                                    if (content.equals(dataBean.getStartTime())){
                                        Toast.makeText(mContext,"开始时间和结束时间不能相同！",Toast.LENGTH_SHORT).show();
                                    }else {
                                        tv_end.setText(content);
                                        dataBean.setEndTime(content);
                                    }

                                }
                            });
                        }
                    });

                }

                TextWatcher priceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String inputStr = s.toString();
                        // Input that fails FormatCheckUtil.isNumber leaves the bean's price as it
                        // was.
                        if (FormatCheckUtil.isNumber(inputStr)){
                            double price = Double.parseDouble(inputStr);  //单位为元
                            // Converts yuan to whole fen, rounding half up, so typing "0.42"
                            // stores 42.
                            dataBean.setPrice((BigDecimal.valueOf(price*100)).setScale(0,BigDecimal.ROUND_HALF_UP).intValue());   //单位为分

                            if (priceType == 3){
                                // minPrice is rounded to yuan before comparing. With minPrice 30,
                                // typing "0.25" switches the button to apply mode, and typing
                                // "0.30" switches it back to save mode.
                                if(price<(BigDecimal.valueOf(minPrice/100.0)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()){
                                    tv_status.setVisibility(View.VISIBLE);
                                    btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little_trans);
                                    btn_save.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    btn_save.setText("申请");
                                }else {
                                    tv_status.setVisibility(View.GONE);
                                    btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little);
                                    btn_save.setTextColor(getResources().getColor(R.color.white));
                                    btn_save.setText("保存");
                                }

                            }
                        }
                    }
                };
                et_price.addTextChangedListener(priceWatcher);
                // Storing the watcher under the et_price id lets the next bind of this view find
                // and remove it.
                et_price.setTag(R.id.et_price, priceWatcher);


            }
        };
        rv_peak_valley.addItemDecoration(new SimpleDividerItemDecoration(mContext, null, 1));
        rv_peak_valley.setAdapter(commonAdapter);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 99999 and 0 are starting values for the running minimums and maximums, so a
                // price type with no segments never fails the ordering check below.
                int patk_price_min = 99999;
                int patk_price_avg_min = 99999;
                int patk_price_avg_max = 0;
                int ablut_price_min = 99999;
                int ablut_price_max = 0;
                int totalMinute = 0;

                List<EcoExamineDTO> examineList = new ArrayList<>();

                for (TimeListResponse.DataBean outTime:EcoPeakValleySetActivity.this.allTimeList){

                    // Every segment is checked against every other one, and the first pair that
                    // DateUtils.checkDate reports as conflicting aborts the save before any
                    // request is sent.
                    for (TimeListResponse.DataBean inTime:EcoPeakValleySetActivity.this.allTimeList){
                        if(outTime == inTime){
                            continue;
                        }
                        if (DateUtils.checkDate(outTime.getStartTime(),inTime.getStartTime(),outTime.getEndTime(),inTime.getEndTime())){
                            Toast.makeText(mContext,"时间段不能重合，请重新选择！",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Segment lengths are summed to check later that together they cover nearly
                    // the whole day.
                    int segmentLen = DateUtils.getMinuteLength(outTime.getStartTime(),outTime.getEndTime());
                    totalMinute += segmentLen;

                    // Ids are stamped onto the beans in place, so entries handled before a later
                    // check aborts keep them.
                    outTime.setProvinceNo(ecoData.getProvinceNo());
                    outTime.setCityNo(ecoData.getCityNo());
                    outTime.setDeviceId(ecoData.getDeviceId());

                    int priceType = outTime.getPriceType(); //1为峰电时段，2为平电时段，3为谷电时段
                    int segPrice = outTime.getPrice();

                    // A zero or negative price in any segment aborts the save.
                    if(segPrice<=0){
                        Toast.makeText(mContext,"电价必须大于零！",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (priceType == 1){
                        if (segPrice < patk_price_min){
                            patk_price_min = segPrice;
                        }
                    }else if (priceType == 2){
                        if (segPrice < patk_price_avg_min){
                            patk_price_avg_min = segPrice;
                        }
                        if (segPrice > patk_price_avg_max){
                            patk_price_avg_max = segPrice;
                        }
                    }else if (priceType == 3){
                        if (segPrice < ablut_price_min){
                            ablut_price_min = segPrice;
                        }
                        if (segPrice > ablut_price_max){
                            ablut_price_max = segPrice;
                        }
                    }
                    // Each segment is wrapped in its own EcoExamineDTO, which is only used if the
                    // save becomes an application.
                    EcoExamineDTO example = new EcoExamineDTO(outTime);
                    examineList.add(example);
                }

                // Every peak price must exceed every flat and valley price, and every flat price
                // must exceed every valley price. Peak 100, flat 70 and valley 30 pass, while flat
                // 30 with valley 30 fails on the last test.
                if (patk_price_min <= patk_price_avg_max||patk_price_min <= ablut_price_max||patk_price_avg_min <= ablut_price_max){
                    Toast.makeText(mContext,"电价设置要求：峰段电价>平段电价>谷段电价",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Any total of 1431 minutes or more passes. A full day of 1440 minutes passes,
                // while segments summing to 1380 minutes are refused.
                if (totalMinute < (24*60-9)){
                    Toast.makeText(mContext,"设置的时间范围错误，没有包含到全部时间！",Toast.LENGTH_SHORT).show();
                }else {
                    // A valley price below the city's lowest valley price needs an application.
                    // Otherwise the plain list is sent as a direct update. With no valley
                    // segments, ablut_price_min stays 99999 and the direct path is used unless
                    // minPrice is larger.
                    if (ablut_price_min < minPrice){
                        // fastjson serializes the examine wrappers here, while the other branch
                        // serializes the raw beans.
                        String jsonString = JSON.toJSONString(examineList);
                        applyEnergyPrice(jsonString);  //提交申请
                    }else {
                        String jsonString = JSON.toJSONString(EcoPeakValleySetActivity.this.allTimeList);
                        updateDeviceElectricityPrice(jsonString);  //直接修改设备峰谷时间和电价
                    }
                }


            }
        });
    }

    /**
     * Sends the segments as a price application and, on success, finishes with result -1, the
     * value of Activity.RESULT_OK.
     */
    private void applyEnergyPrice(String data) {
        APIAction.applyEnergyPrice(mContext, mOkHttpHelper, data, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator shown here is removed in every one of the failure, success
                // and error callbacks.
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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code, so users see the reason when an
                // application is refused.
                Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                // Only code 0 closes the screen. Any other code leaves the edited rows in place so
                // the user can retry.
                if (baseResponse.getCode() == 0){
                    //表示申请成功
                    setResult(-1);
                    finish();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 triggers a fresh login. Other error codes only clear the loading state.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * Sends the segment beans as a direct update of the device's peak and valley times and prices,
     * with the same loading and result handling as applyEnergyPrice.
     */
    private void updateDeviceElectricityPrice(String data) {
        APIAction.updateDeviceElectricityPrice(mContext, mOkHttpHelper, data, new BaseCallback<String>() {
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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The message is shown for both success and failure codes.
                Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                // Code 0 returns -1 (RESULT_OK) so the calling screen can reload. Any other code
                // keeps this screen open.
                if (baseResponse.getCode() == 0){
                    //表示上传成功
                    setResult(-1);
                    finish();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // As with the other requests, only a 401 is acted on, by logging in again.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

}
