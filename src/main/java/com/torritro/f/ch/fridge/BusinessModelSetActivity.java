/*
 * Edits a business-mode settings object received in the launching intent and submits it to the
 * server. onCreate binds the views, wires the click handlers, reads the object, fills the
 * half-hour time list and the seven weekday labels, and then shows the current values;
 * updateDataView depends on weekDayList already being filled. Time and weekday choices go through
 * pickers and a multi-choice dialog. The save button validates the input, copies the view values
 * into the same object and posts it through updateFreezerBusinessByDeviceId, and a server code of
 * 0 closes the screen with RESULT_OK.
 */
package com.torritro.f.ch.fridge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityBusinessModelSetBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.BusinessModelResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class BusinessModelSetActivity extends BaseActivity implements View.OnClickListener {

    NavigationBar nav_bar;
    TextView tv_start_time;
    /**
     * Holds the 48 selectable times, from 00:00 to 23:30 in half-hour steps, built in onCreate.
     */
    private ArrayList<String> timeList = new ArrayList<>();
    /**
     * Seven weekday labels starting with Monday; position i matches the stored day number i + 1.
     */
    private ArrayList<String> weekDayList = new ArrayList<>();
    TextView tv_end_time;
    ContainsEmojiEditText et_setIncreValue;
    TextView tv_dayOfWeek;
    SwitchCompat sc_open_status;
    Button btn_save;


    /**
     * Registers this activity as click listener for the two time fields, the weekday field and the
     * save button, so it must run after the views are taken from the binding.
     */
    private void initView() {
        nav_bar.setTitleString("非营业模式设置");

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_dayOfWeek.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    /**
     * 快速访问非营业参数
     */
    private BusinessModelResponse.DataDTO businessModelData;

    /**
     * Static accessor used by the weekday dialog callback to reach the data object held by the
     * given activity.
     */
    public static BusinessModelResponse.DataDTO getBusinessModelData(BusinessModelSetActivity mOwerActivity) {
        return mOwerActivity.businessModelData;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                // Save reads the times from the labels rather than from the data object, because
                // the pickers write only to the labels.
                String tv_start_time = this.tv_start_time.getText().toString();
                String tv_end_time = this.tv_end_time.getText().toString();
                // Identical start and end times, for example 08:00 and 08:00, are rejected before
                // any other check.
                if (tv_start_time.equals(tv_end_time)) {
                    Toast.makeText(mContext, "开始时间和结束时间不能相同！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String increValue = et_setIncreValue.getText().toString();
                // The increment must pass the numeric check and lie in 0 to 10 inclusive; for
                // example "10" passes while "11" falls through to the range toast.
                if (FormatCheckUtil.isNumber(increValue) && (Integer.parseInt(increValue) >= 0 && Integer.parseInt(increValue) <= 10)) {
                    // dayOfWeek is written directly by the weekday dialog and defaulted by
                    // updateDataView, so this only checks that some day is chosen.
                    if (TextUtils.isEmpty(businessModelData.getDayOfWeek())) {
                        Toast.makeText(mContext, "请选择营业周期", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The view values are written into the same object that is then posted, so its
                    // other fields keep the values read from the intent.
                    businessModelData.setStartTime(tv_start_time);
                    businessModelData.setEndTime(tv_end_time);
                    businessModelData.setSetIncreValue(increValue);
                    businessModelData.setOpenStatus(sc_open_status.isChecked() ? 1 : 0);


                    // 通知提交参数
                    updateFreezerBusinessByDeviceId();
                } else {
                    Toast.makeText(mContext, "请重新输入设点增量，范围（0~10）", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_dayOfWeek:

                // Stored days are 1-based and comma-separated while the dialog takes 0-based
                // indices; for example "1,3" preselects indices 0 and 2. With nothing stored the
                // array is passed as null.
                Integer[] themeWeekId = null;
                if (!TextUtils.isEmpty(businessModelData.getDayOfWeek())) {
                    if (businessModelData.getDayOfWeek().contains(",")) {
                        String[] themeWeekIds = businessModelData.getDayOfWeek().split(",");
                        themeWeekId = new Integer[themeWeekIds.length];
                        for (int i = 0; i < themeWeekIds.length; i++) {
                            themeWeekId[i] = Integer.parseInt(themeWeekIds[i]) - 1;
                        }
                    } else {
                        themeWeekId = new Integer[]{Integer.parseInt(businessModelData.getDayOfWeek()) - 1};
                    }
                }


                MaterialDialog.Builder weeks = new MaterialDialog.Builder(mContext)
                        .title("营业周期")
                        .items(weekDayList)
                        .itemsCallbackMultiChoice(themeWeekId, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] integer, CharSequence[] text) {
                                StringBuilder weeks = new StringBuilder();
                                StringBuilder weeksIds = new StringBuilder();
                                // Each chosen label and each index plus one are joined with a
                                // trailing comma that is removed below; picking indices 0 and 2
                                // stores "1,3" and shows the Monday and Wednesday labels.
                                if (text != null && text.length > 0) {
                                    for (CharSequence t : text) {
                                        weeks.append(t).append(",");
                                    }
                                    for (Integer i : integer) {
                                        weeksIds.append(i + 1).append(",");
                                    }
                                    // All seven days selected show the every-day label instead of
                                    // the list.
                                    if (integer.length == 7) {
                                        tv_dayOfWeek.setText("每天");
                                    } else {
                                        tv_dayOfWeek.setText(weeks.deleteCharAt(weeks.length() - 1).toString());
                                    }
                                    BusinessModelSetActivity.getBusinessModelData(BusinessModelSetActivity.this).setDayOfWeek(weeksIds.deleteCharAt(weeksIds.length() - 1).toString());

                                } else {
                                    // An empty selection shows a toast and returns false without
                                    // changing dayOfWeek.
                                    Toast.makeText(mContext, "请选择营业周期", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                return true;
                            }
                        })
                        .positiveText(R.string.label_input_add_device_sure)
                        .negativeText(R.string.cancel);
                weeks.show();

                break;
            case R.id.tv_end_time:
                // The picker writes its choice only to the label; the data object takes it on
                // save.
                PickerUtils.onSinglePicker(mActivity, tv_end_time, timeList, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String content) {
                        tv_end_time.setText(content);
                    }
                });
                break;
            case R.id.tv_start_time:
                PickerUtils.onSinglePicker(mActivity, tv_start_time, timeList, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(final String content) {
                        tv_start_time.setText(content);
                    }
                });
                break;
        }
    }

    /**
     * Copies the non-empty fields of the data object into the views; openStatus 1 turns the switch
     * on and any other value turns it off.
     */
    private void updateDataView() {
        if (!TextUtils.isEmpty(businessModelData.getStartTime())) {
            tv_start_time.setText(businessModelData.getStartTime());
        }
        if (!TextUtils.isEmpty(businessModelData.getEndTime())) {
            tv_end_time.setText(businessModelData.getEndTime());
        }
        if (!TextUtils.isEmpty(businessModelData.getSetIncreValue())) {
            et_setIncreValue.setText(businessModelData.getSetIncreValue());
        }
        sc_open_status.setChecked(businessModelData.getOpenStatus() == 1);

        String dayOfWeek = businessModelData.getDayOfWeek();
        // A list of all seven days shows the every-day label; otherwise each number maps to
        // weekDayList at number minus one, so "2,5" appends the Tuesday and Friday labels
        // separated by a comma.
        if (!TextUtils.isEmpty(dayOfWeek) && dayOfWeek.contains(",")) {
            String[] split = dayOfWeek.split(",");
            if (split.length == 7) {
                tv_dayOfWeek.setText("每天");
            } else {
                for (int i = 0; i < split.length; i++) {
                    tv_dayOfWeek.append(weekDayList.get(Integer.parseInt(split[i]) - 1));
                    if (i != split.length - 1) {
                        tv_dayOfWeek.append(",");
                    }
                }
            }
        } else {
            // A single day such as "7" shows the Sunday label directly.
            if (!TextUtils.isEmpty(dayOfWeek)) {
                tv_dayOfWeek.setText(weekDayList.get(Integer.parseInt(dayOfWeek) - 1));
            } else {
                // No stored days default to every day, so a later save passes the non-empty check.
                tv_dayOfWeek.setText("每天");
                businessModelData.setDayOfWeek("1,2,3,4,5,6,7");
            }

        }

    }


    private void updateFreezerBusinessByDeviceId() {


        // Posts the whole data object; onRequestBefore shows the loading indicator and each
        // outcome callback removes it.
        APIAction.updateFreezerBusinessByDeviceId(mContext, mOkHttpHelper, businessModelData, new BaseCallback<String>() {


            @Override
            public void onError(Response response, int statusCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // An HTTP 401 triggers relogin; other error codes only clear the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // An HTTP-level success still needs code 0 in the response body; any other code
                // shows the server message and keeps the screen open.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusinessModelSetBinding binding = (ActivityBusinessModelSetBinding) DataBindingUtil.setContentView(this, R.layout.activity_business_model_set);
        nav_bar = binding.navBar;
        tv_start_time = binding.tvStartTime;
        tv_end_time = binding.tvEndTime;
        et_setIncreValue = binding.etSetIncreValue;
        tv_dayOfWeek = binding.tvDayOfWeek;
        sc_open_status = binding.scOpenStatus;
        btn_save = binding.btnSave;
        initView();
        // The data object comes from the intent extra "businessModelData" and is edited in place
        // by the dialog and by save.
        businessModelData = (BusinessModelResponse.DataDTO) getIntent().getSerializableExtra("businessModelData");

        /**
         * 初始化时间列表
         */
        for (int i = 0; i < 24; i++) {
            // Hours below 10 get a leading zero so every entry has the HH:mm form, e.g. 9 gives
            // 09:00 and 09:30.
            if (i < 10) {
                timeList.add("0" + i + ":00");
                timeList.add("0" + i + ":30");
            } else {
                timeList.add(i + ":00");
                timeList.add(i + ":30");
            }
        }

        /**
         * 初始化周期
         */
        weekDayList.add("周一");
        weekDayList.add("周二");
        weekDayList.add("周三");
        weekDayList.add("周四");
        weekDayList.add("周五");
        weekDayList.add("周六");
        weekDayList.add("周日");


        // Runs last because it reads weekDayList to turn day numbers into labels.
        updateDataView();
    }


}
