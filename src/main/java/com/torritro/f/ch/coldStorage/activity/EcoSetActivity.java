/*
 * Lets the user edit a device's energy-saving settings: country, time zone, up to two valley time
 * windows, valley and peak start/stop temperatures, and contact details. onCreate builds the
 * half-hour time slots, binds the views and starts getDeviceEnergyInfo. When that load succeeds,
 * it fills the shared fields and then chains selectAllCountry, queryTimeZoneDict and
 * queryOnOffParam; the last of these fills the temperature boxes and only then attaches their
 * watchers. Clicks and pickers change valleySelected1, valleySelected2 and the non-valley rows in
 * unValleyStrList, which the recycler displays. Saving validates the form, posts it through
 * updateDeviceEnergy and, when goOpen is set, follows with saveDeviceEnergy, which ends in either
 * a recharge prompt or a success dialog.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torritro.f.ch.main.ServiceNewActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceOnOffParamResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.EcoCountryDTO;
import com.torritro.f.ch.network.newModel.EcoCountryListResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse.DataBean.Valley;
import com.torritro.f.ch.network.newModel.ValleyListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class EcoSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes matched in onActivityResult: results for 201 carry four temperatures in their
     * extras, and results for 202 carry a payment flag.
     */
    private static final int REQUEST_CODE_ADVANCE_SETTING = 201;
    private static final int REQUEST_CODE_PAYMENT = 202;

    /**
     * Both ids come from the launching Intent and default to 0 when absent. deviceId keys every
     * device request and is stamped on each valley and non-valley window that is saved.
     */
    private long deviceId;
    private long coldStorageId;

    /**
     * Filled by queryTimeZoneDict. The bean list holds every entry from the server, while the
     * string list holds only the non-empty labels offered in the time-zone picker; the index the
     * picker returns is read from the bean list.
     */
    private List<DictListResponse.DataBean> timeZoneBeanList = new ArrayList<>();
    private List<String> timeZoneList = new ArrayList<>();
    /**
     * Filled together by selectAllCountry, one name per bean in the same order, so a country
     * picker index maps straight to its EcoCountryDTO.
     */
    private List<EcoCountryDTO> countryBeanList = new ArrayList<>();
    private List<String> countryList = new ArrayList<>();

    private NavigationBar nav_bar;

    private TextView tv_country;
    private TextView tv_timezone;
    private LinearLayout ll_time1;
    private TextView tv_time1, tv_time1_timezone;
    private TextView tv_time1_add;
    private LinearLayout ll_time2_all;
    private LinearLayout ll_time2;
    private TextView tv_time2, tv_time2_timezone;
    private ImageView iv_time2_delete;
    private TextView tv_valley_start_reduce;
    private EditText et_valley_start;
    private TextView tv_valley_start_add;
    private TextView tv_valley_stop_reduce;
    private EditText et_valley_stop;
    private TextView tv_valley_stop_add;
    private RecyclerView rv_time_high;
    private TextView tv_peak_start_reduce;
    private EditText et_peak_start;
    private TextView tv_peak_start_add;
    private TextView tv_peak_stop_reduce;
    private EditText et_peak_stop;
    private TextView tv_peak_stop_add;
    private TextView tv_valley_start_unit;
    private TextView tv_valley_stop_unit;
    private TextView tv_peak_start_unit;
    private TextView tv_peak_stop_unit;
    private EditText et_contact_name, et_contact_email, et_contact_phone;
    private TextView tv_country_code;
    private Button btn_save;

    /**
     * Device settings loaded by getDeviceEnergyInfo. queryOnOffParam, updateDeviceEnergy,
     * saveDeviceEnergy and gotoRecharge all read it, so they must only run after that load has
     * succeeded.
     */
    private EcoInfoResponse.DataBean ecoData;

    private boolean goRecharge;//是否需要前往充值
    private boolean goOpen;//是否需要开启
    /**
     * Country code currently chosen. It is compared with EcoCountryDTO.getCountryCode, sent as
     * countryCode by selectListByCountry and sent as cityNo on save. An empty value means no
     * country is chosen yet, and that blocks saving.
     */
    private String cityNo;
    /**
     * timeZone holds the dictionary data code that gets saved. timeZoneStr holds the label cut
     * after its first ')', shown beside both valley windows and as the second text of every
     * non-valley row.
     */
    private String timeZone;
    private String timeZoneStr;

    /**
     * Bounds enforced by the temperature watchers. The values -50 and 50 apply until
     * queryOnOffParam reads the upper and lower sensor limits.
     */
    private double minTemp = -50;
    private double maxTemp = 50;
    /**
     * Working copies of the four thresholds. queryOnOffParam sets them from saved values or
     * defaults, the watchers keep them current, the steppers use them for the 1 degree gap check,
     * and btn_save reparses them from the boxes before sending.
     */
    private double valleyStartTemp;
    private double valleyStopTemp;
    private double peakStartTemp;
    private double peakStopTemp;
    /**
     * Contact details loaded from ecoData, shown by updateData and reread from the form on save.
     * phoneCode changes only through the country-code picker.
     */
    private String contact;
    private String email;
    private String phone;
    private String phoneCode;

    /**
     * Set to ℃ when the parameter unit is 1 and to ℉ otherwise; it is shown beside all four
     * temperature boxes.
     */
    private String tempUnit;//温度单位

    /**
     * Half-hour slots from 00:00 to 23:30, 48 in all, built in onCreate and used for both columns
     * of each window picker.
     */
    private ArrayList<String> valleyStrList = new ArrayList<>();
    /**
     * Rows of the recycler, each 'HH:MM - HH:MM' for a time outside the valley windows.
     * updateDeviceEnergy splits each row back into a start and an end and sends it with price type
     * 1.
     */
    private ArrayList<String> unValleyStrList = new ArrayList<>();
    private CommonRecycleAdapter<String> commonRecycleAdapter;
    /**
     * The first and the optional second valley window. The second one counts only while
     * ll_time2_all is visible. The save path and both window pickers expect valleySelected1 to be
     * set.
     */
    private Valley valleySelected1;
    private Valley valleySelected2;

    /**
     * Country calling codes from queryCountryCodeDict. The code picker opens only once this list
     * has entries.
     */
    private List<String> countryCodeList = new ArrayList<>();

    /**
     * Wires click handling and the recycler. It dereferences the view fields, so initViews must
     * run first. The right nav button opens showTipDialog.
     */
    private void initView() {
        nav_bar.setTitleString("ECO" + "\u00B2" + getString(R.string.eco_settings));
        nav_bar.setBtnRight(R.mipmap.ic_info_circle);
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipDialog();
            }
        });
        tv_country.setOnClickListener(this);
        tv_timezone.setOnClickListener(this);
        tv_valley_start_reduce.setOnClickListener(this);
        tv_valley_start_add.setOnClickListener(this);
        tv_valley_stop_reduce.setOnClickListener(this);
        tv_valley_stop_add.setOnClickListener(this);
        tv_peak_start_reduce.setOnClickListener(this);
        tv_peak_start_add.setOnClickListener(this);
        tv_peak_stop_reduce.setOnClickListener(this);
        tv_peak_stop_add.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        ll_time1.setOnClickListener(this);
        tv_time1_add.setOnClickListener(this);
        ll_time2.setOnClickListener(this);
        iv_time2_delete.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);
        // Each row shows its time range, with the current timeZoneStr as its second text. Rows
        // already bound show a new timeZoneStr only after notifyDataSetChanged.
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_eco_time, unValleyStrList) {
            @Override
            public void convert(ViewHolderRecycle holder, String item) {
                holder.setText(R.id.tv_time, item);
                holder.setText(R.id.tv_price, timeZoneStr);
            }
        };
        // 分割线 20
        SimpleDividerItemDecoration decoration = new SimpleDividerItemDecoration(mContext,
                getResources().getDrawable(R.drawable.transparent), 20);
        rv_time_high.addItemDecoration(decoration);
        rv_time_high.setAdapter(commonRecycleAdapter);
    }

    /**
     * Looks up every view by id in the layout set in onCreate; all later code assumes these fields
     * are set.
     */
    private void initViews() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        tv_country = (TextView) findViewById(R.id.tv_country);
        tv_timezone = (TextView) findViewById(R.id.tv_timezone);
        ll_time1 = (LinearLayout) findViewById(R.id.ll_time1);
        tv_time1 = (TextView) findViewById(R.id.tv_time1);
        tv_time1_timezone = (TextView) findViewById(R.id.tv_time1_timezone);
        tv_time1_add = (TextView) findViewById(R.id.tv_time1_add);
        ll_time2_all = (LinearLayout) findViewById(R.id.ll_time2_all);
        ll_time2 = (LinearLayout) findViewById(R.id.ll_time2);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        tv_time2_timezone = (TextView) findViewById(R.id.tv_time2_timezone);
        iv_time2_delete = (ImageView) findViewById(R.id.iv_time2_delete);
        tv_valley_start_reduce = (TextView) findViewById(R.id.tv_valley_start_reduce);
        et_valley_start = (EditText) findViewById(R.id.et_valley_start);
        tv_valley_start_add = (TextView) findViewById(R.id.tv_valley_start_add);
        tv_valley_stop_reduce = (TextView) findViewById(R.id.tv_valley_stop_reduce);
        et_valley_stop = (EditText) findViewById(R.id.et_valley_stop);
        tv_valley_stop_add = (TextView) findViewById(R.id.tv_valley_stop_add);
        rv_time_high = (RecyclerView) findViewById(R.id.rv_time_high);
        tv_peak_start_reduce = (TextView) findViewById(R.id.tv_peak_start_reduce);
        et_peak_start = (EditText) findViewById(R.id.et_peak_start);
        tv_peak_start_add = (TextView) findViewById(R.id.tv_peak_start_add);
        tv_peak_stop_reduce = (TextView) findViewById(R.id.tv_peak_stop_reduce);
        et_peak_stop = (EditText) findViewById(R.id.et_peak_stop);
        tv_peak_stop_add = (TextView) findViewById(R.id.tv_peak_stop_add);
        tv_valley_start_unit = (TextView) findViewById(R.id.tv_valley_start_unit);
        tv_valley_stop_unit = (TextView) findViewById(R.id.tv_valley_stop_unit);
        tv_peak_start_unit = (TextView) findViewById(R.id.tv_peak_start_unit);
        tv_peak_stop_unit = (TextView) findViewById(R.id.tv_peak_stop_unit);
        et_contact_name = (EditText) findViewById(R.id.et_contact_name);
        et_contact_email = (EditText) findViewById(R.id.et_contact_email);
        et_contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        tv_country_code = (TextView) findViewById(R.id.tv_country_code);
        btn_save = (Button) findViewById(R.id.btn_save);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_ADVANCE_SETTING) {
                // Values returned here update only the fields. The edit boxes keep their text, and
                // btn_save reparses the boxes before sending.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("valleyStartTemp")) {
                    valleyStartTemp = bundle.getDouble("valleyStartTemp");
                    valleyStopTemp = bundle.getDouble("valleyStopTemp");
                    peakStartTemp = bundle.getDouble("peakStartTemp");
                    peakStopTemp = bundle.getDouble("peakStopTemp");
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_CODE_PAYMENT) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("payResult")) {
                    boolean result = bundle.getBoolean("payResult");
                    // A true payResult reloads all settings from the server, so the screen shows
                    // the state after payment; a false one changes nothing.
                    if (result) {
                        //支付成功
                        getDeviceEnergyInfo();
                    }
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onClick(View v) {
        // Every control registered in initView lands here, dispatched by its view id.
        switch (v.getId()) {
            case R.id.tv_country:
                // The picker index addresses countryBeanList, which lines up with countryList. A
                // new valley list is requested only when cityNo was empty or the chosen code
                // differs from it, so picking the same country again keeps the windows the user
                // edited.
                PickerUtils.onSinglePicker(this, tv_country, countryList,
                        new PickerUtils.MyPickClickListener2() {
                            @Override
                            public void onPickClick(int index, String value) {
                                tv_country.setText(value);
                                EcoCountryDTO data = countryBeanList.get(index);
                                String countryCode = data.getCountryCode();
                                if (TextUtils.isEmpty(cityNo)) {
                                    cityNo = countryCode;
                                    selectListByCountry();
                                } else {
                                    if (!countryCode.equals(cityNo)) {
                                        cityNo = countryCode;
                                        selectListByCountry();
                                    }
                                }

                            }
                        });
                break;
            case R.id.tv_timezone:
                // The picker opens only after queryTimeZoneDict has filled the labels.
                if (timeZoneList.size() > 0) {
                    PickerUtils.onSinglePicker(this, tv_timezone, timeZoneList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int index, String value) {
                            tv_timezone.setText(value);
                            // The saved value is the entry's data code, while rows and window
                            // labels show the label cut after ')'. For example, a label
                            // '(UTC+08:00) City' gives '(UTC+08:00)'.
                            String code = timeZoneBeanList.get(index).getDataCode();
                            timeZone = code;
                            timeZoneStr = value.substring(0, value.indexOf(")") + 1);
                            tv_time1_timezone.setText(timeZoneStr);
                            tv_time2_timezone.setText(timeZoneStr);
                            commonRecycleAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            // Each stepper moves its box by 0.5, and an empty or sign-only box counts as 0.0. The new value is
            // written only if it keeps a 1 degree gap to the opposite field, as last set by its
            // watcher. For example, with valleyStopTemp 2.0 and start at 3.5, reducing gives 3.0,
            // and a second reduce to 2.5 is refused.
            case R.id.tv_valley_start_reduce:
                String valley_start_minus_content = et_valley_start.getText().toString();
                double valley_start_minus = isIncompleteNumber(valley_start_minus_content) ? 0.0 : Double.parseDouble(valley_start_minus_content);
                valley_start_minus -= 0.5;
                if (valley_start_minus >= valleyStopTemp + 1) {
                    et_valley_start.setText(String.valueOf(valley_start_minus));
                } else {
                    Toast.makeText(mContext, R.string.toast_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_valley_start_add:
                String valley_start_content = et_valley_start.getText().toString();
                double valley_start = isIncompleteNumber(valley_start_content) ? 0.0 : Double.parseDouble(valley_start_content);
                valley_start += 0.5;
                if (valley_start >= valleyStopTemp + 1) {
                    et_valley_start.setText(String.valueOf(valley_start));
                } else {
                    Toast.makeText(mContext, R.string.toast_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                }
                break;
            // The stop steppers check the other way: the new stop must stay at least 1 below
            // valleyStartTemp. For example, with start 5.0 and stop 3.5, adding gives 4.0, but a
            // further add to 4.5 is refused.
            case R.id.tv_valley_stop_reduce:
                String valley_stop_minus_content = et_valley_stop.getText().toString();
                double valley_stop_minus = isIncompleteNumber(valley_stop_minus_content) ? 0.0 : Double.parseDouble(valley_stop_minus_content);
                valley_stop_minus -= 0.5;
                if (valley_stop_minus <= valleyStartTemp - 1) {
                    et_valley_stop.setText(String.valueOf(valley_stop_minus));
                } else {
                    Toast.makeText(mContext, R.string.toast_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_valley_stop_add:
                String valley_stop_content = et_valley_stop.getText().toString();
                double valley_stop = isIncompleteNumber(valley_stop_content) ? 0.0 : Double.parseDouble(valley_stop_content);
                valley_stop += 0.5;
                if (valley_stop <= valleyStartTemp - 1) {
                    et_valley_stop.setText(String.valueOf(valley_stop));
                } else {
                    Toast.makeText(mContext, R.string.toast_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                }
                break;
            // The peak steppers follow the same two rules against peakStopTemp and peakStartTemp
            // and show the non-valley message. Once the watchers are attached, writing a box
            // re-enters its watcher, which stores the new value in the field.
            case R.id.tv_peak_start_reduce:
                String peak_start_minus_content = et_peak_start.getText().toString();
                double peak_start_minus = isIncompleteNumber(peak_start_minus_content) ? 0.0 : Double.parseDouble(peak_start_minus_content);
                peak_start_minus -= 0.5;
                if (peak_start_minus >= peakStopTemp + 1) {
                    et_peak_start.setText(String.valueOf(peak_start_minus));
                } else {
                    Toast.makeText(mContext, R.string.toast_un_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_peak_start_add:
                String peak_start_content = et_peak_start.getText().toString();
                double peak_start = isIncompleteNumber(peak_start_content) ? 0.0 : Double.parseDouble(peak_start_content);
                peak_start += 0.5;
                if (peak_start >= peakStopTemp + 1) {
                    et_peak_start.setText(String.valueOf(peak_start));
                } else {
                    Toast.makeText(mContext, R.string.toast_un_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_peak_stop_reduce:
                String peak_stop_minus_content = et_peak_stop.getText().toString();
                double peak_stop_minus = isIncompleteNumber(peak_stop_minus_content) ? 0.0 : Double.parseDouble(peak_stop_minus_content);
                peak_stop_minus -= 0.5;
                if (peak_stop_minus <= peakStartTemp - 1) {
                    et_peak_stop.setText(String.valueOf(peak_stop_minus));
                } else {
                    Toast.makeText(mContext, R.string.toast_un_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_peak_stop_add:
                String peak_stop_content = et_peak_stop.getText().toString();
                double peak_stop = isIncompleteNumber(peak_stop_content) ? 0.0 : Double.parseDouble(peak_stop_content);
                peak_stop += 0.5;
                if (peak_stop <= peakStartTemp - 1) {
                    et_peak_stop.setText(String.valueOf(peak_stop));
                } else {
                    Toast.makeText(mContext, R.string.toast_un_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                }
                break;
            // Removing the second window hides its row, clears valleySelected2 and rebuilds the
            // rows as the complement of window 1, written 'end - start'. For example, a window
            // 22:00 - 06:00 leaves one row, 06:00 - 22:00. valleySelected1 must be set here.
            case R.id.iv_time2_delete:
                tv_time1_add.setVisibility(View.VISIBLE);
                ll_time2_all.setVisibility(View.GONE);
                valleySelected2 = null;
                unValleyStrList.clear();
                unValleyStrList.add(valleySelected1.getEndTimeStr() + " - " + valleySelected1.getStartTimeStr());
                commonRecycleAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_time1:
                // Both columns offer the same 48 slots. Equal picks are refused, and on any
                // refusal nothing changes.
                PickerUtils.onDoublePicker(this, tv_time1, valleyStrList, valleyStrList, "-", new PickerUtils.MyPickClickListener5() {
                    @Override
                    public void onPickClick(int position, int position2) {
                        if (position == position2) {
                            Toast.makeText(mContext, R.string.toast_start_time_and_end_time_cannot_same, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String value = valleyStrList.get(position);
                        String value2 = valleyStrList.get(position2);
                        // When a second window is shown, the new first window is checked against
                        // it. The DateUtils arguments go start1, start2, end1, end2, and a true
                        // checkDate is treated as an overlap. The non-valley rows then come from
                        // getFengList with the same argument order.
                        if (ll_time2_all.getVisibility() == View.VISIBLE) {
                            String time2Start = valleySelected2.getStartTimeStr();
                            String time2End = valleySelected2.getEndTimeStr();
                            if (DateUtils.checkDate(value, time2Start, value2, time2End)) {
                                Toast.makeText(mContext, R.string.valley_time_cannot_overlap, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            unValleyStrList.clear();
                            List<String> unUnValleyList = DateUtils.getFengList(value, time2Start, value2, time2End);
                            unValleyStrList.addAll(unUnValleyList);
                            commonRecycleAdapter.notifyDataSetChanged();
                        } else {
                            unValleyStrList.clear();
                            unValleyStrList.add(value2 + " - " + value);
                            commonRecycleAdapter.notifyDataSetChanged();
                        }
                        // valleySelected1 is replaced only after the checks pass, so a refused
                        // pick keeps the old window and label.
                        valleySelected1 = new Valley();
                        valleySelected1.setStartTime(value);
                        valleySelected1.setEndTime(value2);
                        tv_time1.setText(value + " - " + value2);
                    }
                });
                break;
            case R.id.ll_time2:
            case R.id.tv_time1_add:
                // The add button and a tap on the second row both land here. The second row is
                // shown, and valleySelected2 is seeded from the current 'HH:MM - HH:MM' text of
                // tv_time2 before the picker opens, so closing the picker without a choice still
                // leaves a second window in place.
                tv_time1_add.setVisibility(View.INVISIBLE);
                ll_time2_all.setVisibility(View.VISIBLE);
                tv_time1_add.setVisibility(View.INVISIBLE);
                ll_time2_all.setVisibility(View.VISIBLE);
                String timeStr2 = tv_time2.getText().toString();
                // Spaces are stripped first, so '08:00 - 10:00' splits into '08:00' and '10:00'.
                // The text must hold a '-' between two times, since split[1] is read.
                String[] split = timeStr2.replaceAll(" ", "").split("-");
                String startTime = split[0];
                String endTime = split[1];
                valleySelected2 = new Valley();
                valleySelected2.setStartTime(startTime);
                valleySelected2.setEndTime(endTime);

                PickerUtils.onDoublePicker(this, tv_time2, valleyStrList, valleyStrList, "-", new PickerUtils.MyPickClickListener5() {
                    @Override
                    public void onPickClick(int position, int position2) {
                        if (position == position2) {
                            Toast.makeText(mContext, R.string.toast_start_time_and_end_time_cannot_same, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String value = valleyStrList.get(position);
                        String value2 = valleyStrList.get(position2);
                        String time1Start = valleySelected1.getStartTimeStr();
                        String time1End = valleySelected1.getEndTimeStr();
                        // The new second window is checked against window 1 in the same start1,
                        // start2, end1, end2 order; this time window 1's times are passed first to
                        // getFengList.
                        if (DateUtils.checkDate(value, time1Start, value2, time1End)) {
                            Toast.makeText(mContext, R.string.valley_time_cannot_overlap, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        unValleyStrList.clear();
                        List<String> unUnValleyList = DateUtils.getFengList(time1Start, value, time1End, value2);
                        unValleyStrList.addAll(unUnValleyList);
                        commonRecycleAdapter.notifyDataSetChanged();
                        valleySelected2 = new Valley();
                        valleySelected2.setStartTime(value);
                        valleySelected2.setEndTime(value2);
                        tv_time2.setText(value + " - " + value2);
                    }
                });
                break;
            case R.id.tv_country_code:
                // Only a non-empty pick replaces phoneCode.
                if (countryCodeList.size() > 0) {
                    PickerUtils.onSinglePicker(mActivity, tv_country_code, countryCodeList,
                            new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String value) {
                                    if (!TextUtils.isEmpty(value)) {
                                        phoneCode = value;
                                        tv_country_code.setText(value);
                                    }
                                }
                            });
                }
                break;
            case R.id.btn_save:
                // Validation stops at the first failure, with a toast, in this order: country,
                // window overlap, valley temperatures and their gap, peak temperatures and their
                // gap, contact name, email. The phone number is taken as typed.
                if (TextUtils.isEmpty(cityNo)) {
                    Toast.makeText(mContext, R.string.please_select_country, Toast.LENGTH_SHORT).show();
                    return;
                }

                // This recheck also covers a second window that was seeded from tv_time2 without
                // passing the picker's overlap check.
                if (ll_time2_all.getVisibility() == View.VISIBLE) {
                    String time2Start = valleySelected2.getStartTimeStr();
                    String time2End = valleySelected2.getEndTimeStr();
                    if (DateUtils.checkDate(valleySelected1.getStartTimeStr(), time2Start, valleySelected1.getEndTimeStr(), time2End)) {
                        Toast.makeText(mContext, R.string.valley_time_cannot_overlap, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The boxes are reparsed here, replacing whatever the watchers last stored, so the
                // values sent are exactly what the boxes show.
                String valleyStartStr = et_valley_start.getText().toString();
                if (isIncompleteNumber(valleyStartStr)) {
                    Toast.makeText(mContext, R.string.please_input_valley_on_temp, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    valleyStartTemp = Double.parseDouble(valleyStartStr);
                }
                String valleyStopStr = et_valley_stop.getText().toString();
                if (isIncompleteNumber(valleyStopStr)) {
                    Toast.makeText(mContext, R.string.please_input_valley_off_temp, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    valleyStopTemp = Double.parseDouble(valleyStopStr);
                }
                // Comparing in tenths keeps double rounding noise out of the check. Start 5.0 and
                // stop 4.5 give 50 - 45 = 5, which is refused; start 5.0 and stop 4.0 give 10,
                // which is accepted. The gap must be at least 1.0.
                if (Math.round(valleyStartTemp * 10) - Math.round(valleyStopTemp * 10) < 10) {
                    Toast.makeText(mContext, R.string.toast_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                    return;
                }

                String peakStartStr = et_peak_start.getText().toString();
                if (isIncompleteNumber(peakStartStr)) {
                    Toast.makeText(mContext, R.string.please_input_un_valley_on_temp, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    peakStartTemp = Double.parseDouble(peakStartStr);
                }
                String peakStopStr = et_peak_stop.getText().toString();
                if (isIncompleteNumber(peakStopStr)) {
                    Toast.makeText(mContext, R.string.please_input_un_valley_off_temp, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    peakStopTemp = Double.parseDouble(peakStopStr);
                }
                if (Math.round(peakStartTemp * 10) - Math.round(peakStopTemp * 10) < 10) {
                    Toast.makeText(mContext, R.string.toast_un_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                    return;
                }

                contact = et_contact_name.getText().toString().trim();
                // The trimmed name must be 1 to 50 characters long.
                if (TextUtils.isEmpty(contact) || contact.length() > 50) {
                    Toast.makeText(mContext, R.string.toast_please_input_contact_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                email = et_contact_email.getText().toString().trim();
                if (TextUtils.isEmpty(email) || !FormatCheckUtil.isEmail(email)) {
                    Toast.makeText(mContext, getString(R.string.toast_logger_email_invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                phone = et_contact_phone.getText().toString().trim();
                updateDeviceEnergy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_eco_advance_en);
        Intent intent = getIntent();
        coldStorageId = intent.getLongExtra("coldStorageId", 0);
        deviceId = intent.getLongExtra("deviceId", 0);
        goRecharge = intent.getBooleanExtra("goRecharge", false);
        if (getIntent().getExtras().containsKey("goOpen")) {
            goOpen = intent.getBooleanExtra("goOpen", false);
        }

        // Builds 48 half-hour slots, with a leading zero below 10. For example, i = 9 gives
        // '09:00' and '09:30', and i = 13 gives '13:00' and '13:30'.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                valleyStrList.add("0" + i + ":00");
                valleyStrList.add("0" + i + ":30");
            } else {
                valleyStrList.add("" + i + ":00");
                valleyStrList.add("" + i + ":30");
            }
        }
        // Views must be bound and wired before the loads start, because the load callbacks write
        // into them.
        initViews();
        initView();
        getDeviceEnergyInfo();
        queryCountryCodeDict();
    }

    /**
     * Loads the device's settings. The loading indicator is added before the request and removed
     * on every outcome, and a 401 response leads to relogin.
     */
    private void getDeviceEnergyInfo() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                // Only code 0 is parsed further; any other code shows the server message and
                // leaves the screen as it is.
                if (baseResponse.getCode() == 0) {
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(resultStr, EcoInfoResponse.class);
                    ecoData = ecoInfoResponse.getData();
                    cityNo = ecoData.getCityNo();
                    timeZone = ecoData.getTimeZone();
                    contact = ecoData.getContact();
                    email = ecoData.getEmail();
                    phone = ecoData.getPhone();
                    phoneCode = ecoData.getPhoneCode();

                    // The order matters. updateValleyData reads cityNo, set just above, to decide
                    // whether to fall back to the country's default windows. queryOnOffParam reads
                    // ecoData for the saved temperatures, so it must come after the assignment.
                    updateValleyData(ecoData.getValleyList());
                    updateData();
                    // Each follow-up query clears the shared paramsMap or paramsObjectMap before
                    // filling it.
                    selectAllCountry();
                    queryTimeZoneDict();
                    queryOnOffParam();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Errors are told apart by HTTP status: 401 triggers relogin, and any other status
                // only clears the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Copies the contact fields into the form. An empty phoneCode shows '1' as the calling code
     * but leaves phoneCode itself empty until the user picks one.
     */
    private void updateData() {
        et_contact_name.setText(contact);
        et_contact_email.setText(email);
        et_contact_phone.setText(phone);
        if (TextUtils.isEmpty(phoneCode)) {
            tv_country_code.setText("1");
        } else {
            tv_country_code.setText(phoneCode);
        }
    }

    /**
     * Splits a server list into up to two valley windows (price type 3) and non-valley rows (any
     * other type), then refreshes the window texts, the second row's visibility and the recycler.
     */
    private void updateValleyData(List<Valley> valleyList) {
        if (valleyList != null && valleyList.size() > 0) {
            unValleyStrList.clear();
            valleySelected1 = null;
            valleySelected2 = null;
            // The loop stops at the second valley entry, so non-valley entries after it are not
            // collected. If none were collected before it, the rows are computed from the windows
            // instead.
            for (int i = 0; i < valleyList.size(); i++) {
                Valley valley = valleyList.get(i);
                String startTime = valley.getStartTimeStr();
                String endTime = valley.getEndTimeStr();
                int priceType = valley.getPriceType();
                if (priceType == 3) {
                    if (valleySelected1 == null) {
                        valleySelected1 = valley;
                    } else if (valleySelected2 == null) {
                        valleySelected2 = valley;
                        //两个谷时都有了，则退出循环
                        break;
                    }
                } else {
                    // Non-valley rows keep the server's own start and end.
                    unValleyStrList.add(startTime + " - " + endTime);
                }
            }
            //计算除去valley中的时间， 剩余的时间范围
            if (valleySelected1 != null) {
                String startTime = valleySelected1.getStartTimeStr();
                String endTime = valleySelected1.getEndTimeStr();
                tv_time1.setText(startTime + " - " + endTime);
                //选取的valley有两个时间范围
                if (valleySelected2 != null) {
                    String startTime2 = valleySelected2.getStartTimeStr();
                    String endTime2 = valleySelected2.getEndTimeStr();
                    tv_time2.setText(startTime2 + " - " + endTime2);
                    ll_time2_all.setVisibility(View.VISIBLE);
                    tv_time1_add.setVisibility(View.INVISIBLE);
                    // Only when the server listed no non-valley entries are the rows derived from
                    // the two windows through getFengList, with arguments start1, start2, end1,
                    // end2.
                    if (unValleyStrList.size() == 0) {
                        // 刷新界面非谷值显示
                        List<String> fengList = DateUtils.getFengList(startTime, startTime2, endTime, endTime2);
                        unValleyStrList.addAll(fengList);
                    }
                } else {
                    ll_time2_all.setVisibility(View.GONE);
                    tv_time1_add.setVisibility(View.VISIBLE);
                    // With one window, the single row runs from its end to its start. For example,
                    // 23:00 - 07:00 gives 07:00 - 23:00.
                    if (unValleyStrList.size() == 0) {
                        unValleyStrList.add(endTime + " - " + startTime);
                    }
                }
            } else {
                // When a non-empty list holds no valley entry: without a country, window 1 is
                // taken from the text tv_time1 already shows, and its complement is appended after
                // any rows collected above. With a country, that country's default windows are
                // requested and applied when they arrive.
                tv_time1_add.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(cityNo)) {
                    // 选取的valley只有一个时间范围
                    String timeStr = tv_time1.getText().toString();
                    String[] timeStrs = timeStr.replaceAll(" ", "").split("-");
                    String startTime = timeStrs[0];
                    String endTime = timeStrs[1];

                    valleySelected1 = new Valley();
                    valleySelected1.setStartTime(startTime);
                    valleySelected1.setEndTime(endTime);
                    unValleyStrList.add(endTime + " - " + startTime);
                } else {
                    selectListByCountry();
                }
            }
            commonRecycleAdapter.notifyDataSetChanged();
        } else {
            // A null or empty list follows the no-valley case above, except that the rows are
            // cleared before the complement is added.
            tv_time1_add.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(cityNo)) {
                String timeStr = tv_time1.getText().toString();
                String[] timeStrs = timeStr.replaceAll(" ", "").split("-");
                String startTime = timeStrs[0];
                String endTime = timeStrs[1];
                valleySelected1 = new Valley();
                valleySelected1.setStartTime(startTime);
                valleySelected1.setEndTime(endTime);
                unValleyStrList.clear();
                unValleyStrList.add(endTime + " - " + startTime);
                commonRecycleAdapter.notifyDataSetChanged();
            } else {
                selectListByCountry();
            }
        }
    }

    /**
     * Loads the device's on/off sensor parameters to set the temperature bounds, the unit and the
     * defaults for thresholds that the saved settings lack.
     */
    private void queryOnOffParam() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.queryOnOffParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceOnOffParamResponse paramResponse = JsonUtils.fromJson(resultStr, DeviceOnOffParamResponse.class);
                    List<DeviceOnOffParamResponse.DataBean> dataBeanList = paramResponse.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (DeviceOnOffParamResponse.DataBean dataBean : dataBeanList) {
                            // The upper-sensor entry sets maxTemp and gives the default for both
                            // start thresholds. The lower-sensor entry sets minTemp and gives the
                            // default for both stops. getParamMax, getParamMin and getParamDefault
                            // must hold parseable numbers.
                            if (dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_UPPER")) {
                                maxTemp = Double.parseDouble(dataBean.getParamMax());
                                if (ecoData.getValleyStartTemp() == null) {
                                    valleyStartTemp = Double.parseDouble(dataBean.getParamDefault());
                                } else {
                                    valleyStartTemp = ecoData.getValleyStartTemp();
                                }
                                if (ecoData.getPeakStartTemp() == null) {
                                    peakStartTemp = Double.parseDouble(dataBean.getParamDefault());
                                } else {
                                    peakStartTemp = ecoData.getPeakStartTemp();
                                }
                                // Unit 1 selects ℃ and any other value selects ℉. The unit labels
                                // are rewritten after every entry, so they show the unit of the
                                // last matching entry; they stay unset until an entry matches.
                                if (dataBean.getParamUnit() == 1) {
                                    tempUnit = "℃";
                                } else {
                                    tempUnit = "℉";
                                }
                            }
                            if (dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_LOWER")) {
                                minTemp = Double.parseDouble(dataBean.getParamMin());
                                if (ecoData.getValleyStopTemp() == null) {
                                    valleyStopTemp = Double.parseDouble(dataBean.getParamDefault());
                                } else {
                                    valleyStopTemp = ecoData.getValleyStopTemp();
                                }
                                if (ecoData.getPeakStopTemp() == null) {
                                    // Peak stop defaults to the lower default plus 2. For example,
                                    // a default of -18 gives valley stop -18.0 and peak stop
                                    // -16.0.
                                    peakStopTemp = Double.parseDouble(dataBean.getParamDefault()) + 2;
                                } else {
                                    peakStopTemp = ecoData.getPeakStopTemp();
                                }
                                if (dataBean.getParamUnit() == 1) {
                                    tempUnit = "℃";
                                } else {
                                    tempUnit = "℉";
                                }
                            }
                            //更新单位显示
                            tv_valley_start_unit.setText(tempUnit);
                            tv_valley_stop_unit.setText(tempUnit);
                            tv_peak_start_unit.setText(tempUnit);
                            tv_peak_stop_unit.setText(tempUnit);
                        }
                    } else {
                        // With no parameter list, only the saved values are applied; any that are
                        // missing keep the field values, which start at 0.0.
                        if (ecoData.getValleyStartTemp() != null) {
                            valleyStartTemp = ecoData.getValleyStartTemp();
                        }
                        if (ecoData.getPeakStartTemp() != null) {
                            peakStartTemp = ecoData.getPeakStartTemp();
                        }
                        if (ecoData.getValleyStopTemp() != null) {
                            valleyStopTemp = ecoData.getValleyStopTemp();
                        }
                        if (ecoData.getPeakStopTemp() != null) {
                            peakStopTemp = ecoData.getPeakStopTemp();
                        }
                    }
                    // The boxes are filled first and the watchers attached afterwards, so loading
                    // the values runs neither the range checks nor their toasts.
                    updateSeekRangeView();
                    setTextChangedListener();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Writes the four thresholds into their boxes as Double strings; for example, 5 shows as
     * '5.0'.
     */
    private void updateSeekRangeView() {
        et_peak_start.setText(String.valueOf(peakStartTemp));
        et_peak_stop.setText(String.valueOf(peakStopTemp));
        et_valley_start.setText(String.valueOf(valleyStartTemp));
        et_valley_stop.setText(String.valueOf(valleyStopTemp));
    }

    /**
     * True for text that cannot be parsed yet but may still become a number while it is typed:
     * empty, '-' or '-.'. The steppers read such text as 0.0, and saving rejects it.
     */
    private static boolean isIncompleteNumber(String text) {
        return TextUtils.isEmpty(text) || text.equals("-") || text.equals("-.");
    }

    /**
     * Enables the energy-saving service using the settings held in ecoData as loaded. The edits
     * just saved travel through updateDeviceEnergy, not through this object.
     */
    private void saveDeviceEnergy() {
        ecoData.setEcoStatus(1);//0关闭，1开启
        ecoData.setExpiredDate(null);
        // The JSON is taken while the status is 1 and expiredDate is null. The status is then put
        // back to 0, so only the request carries the enabled state.
        String ecoBean = JSON.toJSONString(ecoData);
        ecoData.setEcoStatus(0);
        //开启节电配置
        APIAction.enableEnergy(mContext, mOkHttpHelper, ecoBean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // No indicator is added here; the one left on by updateDeviceEnergy is removed on
                // every outcome of this request.
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    // Code 0 sets the 'ecoChange' preference to true and shows the success dialog.
                    // Codes 2711, 2701 and 2702 open the recharge prompt, and any other code shows
                    // the server message.
                    PreferenceUtils.setPrefBoolean(mContext, "ecoChange", true);
                    openEcoDialog();
                } else if (baseResponse.getCode() == 2711
                        || baseResponse.getCode() == 2701
                        || baseResponse.getCode() == 2702) {
                    gotoRecharge();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Builds the full settings request from the fields and the window state. Windows are sent only
     * when valleySelected1 is set: window 1, then window 2 while its row is visible, both with
     * price type 3, then one entry per non-valley row with price type 1. Otherwise valleyList goes
     * out empty.
     */
    private void updateDeviceEnergy() {
        List<Valley> valleyList = new ArrayList<>();
        if (valleySelected1 != null) {
            valleySelected1.setPriceType(3);
            valleySelected1.setDeviceId(deviceId);
            valleyList.add(valleySelected1);
            if (ll_time2_all.getVisibility() == View.VISIBLE) {
                valleySelected2.setPriceType(3);
                valleySelected2.setDeviceId(deviceId);
                valleyList.add(valleySelected2);
            }
            for (String time : unValleyStrList) {
                // Rows split the same way as in the pickers: '06:00 - 22:00' becomes
                // '06:00-22:00', then '06:00' and '22:00'.
                String[] timeStrs = time.replaceAll(" ", "").split("-");
                String startTime = timeStrs[0];
                String endTime = timeStrs[1];
                Valley valley = new Valley(startTime, endTime, 1);
                valley.setDeviceId(deviceId);
                valleyList.add(valley);
            }
        }

        // paramsObjectMap is shared with selectListByCountry, so it is cleared before filling.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", ecoData.getId());
        paramsObjectMap.put("cityNo", cityNo);
        paramsObjectMap.put("timeZone", timeZone);
        paramsObjectMap.put("valleyStartTemp", valleyStartTemp);
        paramsObjectMap.put("valleyStopTemp", valleyStopTemp);
        paramsObjectMap.put("peakStartTemp", peakStartTemp);
        paramsObjectMap.put("peakStopTemp", peakStopTemp);
        paramsObjectMap.put("valleyList", valleyList);
        paramsObjectMap.put("contact", contact);
        paramsObjectMap.put("phone", phone);
        paramsObjectMap.put("phoneCode", phoneCode);
        paramsObjectMap.put("email", email);
        // The loading indicator is added before the request and removed on every failure path.
        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                // The server message is shown for every parsed response, whether or not it reports
                // success.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    //如果保存后需要开启，则先保存，再开启
                    if (goOpen) {
                        // The loading indicator stays on here; the callbacks of saveDeviceEnergy
                        // remove it.
                        saveDeviceEnergy();
                    } else {
                        // Without goOpen, a successful save closes the screen.
                        removeLoad();
                        finish();
                    }
                } else {
                    removeLoad();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /* 跳转充值页面 */
    private void gotoRecharge() {
        // Confirming passes deviceId, coldStorageId and ecoData to ServiceNewActivity through
        // IntentUtil.startActivityAndFinish. Cancel only dismisses the dialog, and the screen
        // stays open.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(R.string.dialog_eco_title)
                .content(R.string.dialog_eco_content_service_expire)
                .positiveText(R.string.go_recharge)
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        params.put("deviceId", deviceId);
                        params.put("coldStorageId", coldStorageId);
                        params.put("ecoData", ecoData);
                        IntentUtil.startActivityAndFinish(mContext, ServiceNewActivity.class, params);
                    }
                })
                .negativeText(R.string.label_cancel)
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows the success dialog at 80% of the display width; for example, a display 1080 px wide
     * gives 864. Both close controls dismiss it and finish the activity, which makes it the last
     * step of the enable path.
     */
    public void openEcoDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_open_success, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(view,false).show();
        // Back presses and outside taps cannot dismiss it, so the two close controls are the only
        // way out.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        dialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Fills countryCodeList with the labels of the COUNTRY_CODE dictionary. It shows no loading
     * indicator and appends without clearing. On failure the list stays empty, so the code picker
     * does not open.
     */
    public void queryCountryCodeDict() {
        paramsMap.clear();
        paramsMap.put("dataType", "COUNTRY_CODE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DictListResponse dictListResponse = JsonUtils.fromJson(resultStr, DictListResponse.class);
                    List<DictListResponse.DataBean> timezoneList = dictListResponse.getData();
                    for (DictListResponse.DataBean timezone : timezoneList) {
                        countryCodeList.add(timezone.getLabel());
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads the TIME_ZONE dictionary into the picker lists. When a saved timeZone code exists, it
     * also shows that code's label and derives timeZoneStr from it.
     */
    public void queryTimeZoneDict() {
        paramsMap.clear();
        paramsMap.put("dataType", "TIME_ZONE");
        APIAction.queryTimezoneList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DictListResponse dictListResponse = JsonUtils.fromJson(resultStr, DictListResponse.class);
                    timeZoneList.clear();
                    timeZoneBeanList.clear();
                    List<DictListResponse.DataBean> timezoneList = dictListResponse.getData();
                    timeZoneBeanList.addAll(timezoneList);
                    for (DictListResponse.DataBean timezone : timeZoneBeanList) {
                        if (!TextUtils.isEmpty(timezone.getLabel())) {
                            timeZoneList.add(timezone.getLabel());
                        }
                    }
                    // Without a saved code, the labels stay available for picking but no zone is
                    // shown.
                    if (TextUtils.isEmpty(timeZone)) {
                        return;
                    }
                    for (int i = 0; i < timeZoneBeanList.size(); i++) {
                        String code = timeZoneBeanList.get(i).getDataCode();
                        if (code.equals(timeZone)) {
                            String value = timeZoneBeanList.get(i).getLabel();
                            tv_timezone.setText(value);
                            if (!TextUtils.isEmpty(value)) {
                                // A label holding ')' is cut after it, so '(UTC+01:00) City' gives
                                // '(UTC+01:00)'; a label without one is used whole.
                                if (value.contains(")")) {
                                    timeZoneStr = value.substring(0, value.indexOf(")") + 1);
                                } else {
                                    timeZoneStr = value;
                                }
                                tv_time1_timezone.setText(timeZoneStr);
                                tv_time2_timezone.setText(timeZoneStr);
                                commonRecycleAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }

                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads all countries into the parallel country lists and, when cityNo is set, shows the
     * matching name. A null data list leaves both lists empty, so the country picker has nothing
     * to offer.
     */
    public void selectAllCountry() {
        paramsMap.clear();
        APIAction.selectAllCountry(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    EcoCountryListResponse countryListResponse = JsonUtils.fromJson(resultStr, EcoCountryListResponse.class);
                    countryList.clear();
                    countryBeanList.clear();
                    List<EcoCountryDTO> countryBeanList1 = countryListResponse.getData();
                    if (countryBeanList1 == null) {
                        return;
                    }

                    countryBeanList.addAll(countryBeanList1);
                    for (EcoCountryDTO countryBean : countryBeanList) {
                        countryList.add(countryBean.getCountryName());
                    }

                    if (TextUtils.isEmpty(cityNo)) {
                        return;
                    }

                    for (int i = 0; i < countryBeanList.size(); i++) {
                        String code = countryBeanList.get(i).getCountryCode();
                        // The first country whose code equals cityNo supplies the label; if none
                        // matches, tv_country keeps its text.
                        if (code.equals(cityNo)) {
                            String countryName = countryBeanList.get(i).getCountryName();
                            tv_country.setText(countryName);
                            break;
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Requests the valley windows (price type 3) for the country in cityNo. A non-empty reply
     * replaces the windows through updateValleyData; an empty one leaves the current windows as
     * they are.
     */
    public void selectListByCountry() {
        paramsObjectMap.clear();
        paramsObjectMap.put("countryCode", cityNo);
        paramsObjectMap.put("priceType", 3);
        APIAction.selectListByCountry(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    ValleyListResponse valleyListResponse = JsonUtils.fromJson(resultStr, ValleyListResponse.class);
                    List<Valley> valleyList = valleyListResponse.getData();
                    if (valleyList != null && valleyList.size() > 0) {
                        updateValleyData(valleyList);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Shows the info dialog, with each tip line starting with a red '*' before its text. It is
     * cancelable and spans 90% of the display width, and both close controls only dismiss it.
     */
    public void showTipDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_tip, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        Button btn_close = (Button) view.findViewById(R.id.btn_close);
        TextView tv_tip_1 = view.findViewById(R.id.tv_tip_1);
        TextView tv_tip_2 = view.findViewById(R.id.tv_tip_2);
        RxTextToolUtil.getBuilder("").append("*").setForegroundColor(getResources().getColor(R.color.red))
                .append(getString(R.string.eco_tip_1))
                .into(tv_tip_1);
        RxTextToolUtil.getBuilder("").append("*").setForegroundColor(getResources().getColor(R.color.red))
                .append(getString(R.string.eco_tip_2))
                .into(tv_tip_2);
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(view, true)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.9); //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        dialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Attaches one watcher to each temperature box; queryOnOffParam calls this after filling the
     * boxes. All four watchers normalize the text the same way, clamp it to minTemp..maxTemp,
     * store the value in their field, and warn without blocking when the 1 degree gap to the
     * opposite field is broken.
     */
    private void setTextChangedListener() {
        et_peak_start.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A minus sign, alone or followed by '.', is let through so a negative number can be
                // typed. Parsing either would throw.
                if(isIncompleteNumber(editable.toString())) {
                    return;
                }
                // Keeps at most one decimal. '12.34' has its point at index 2, so 5 - 1 - 2 = 2
                // digits follow it, and the text becomes '12.3'. The setText re-enters this
                // watcher with the shorter text, which then reaches the parse below.
                if (editable.toString().contains(".")) {
                    if (editable.length() - 1 - editable.toString().indexOf(".") > 1) {
                        CharSequence subSequence = editable.toString().subSequence(0, editable.toString().indexOf(".") + 2);
                        et_peak_start.setText(subSequence);
                        et_peak_start.setSelection(subSequence.length());
                        return;
                    }
                }

                // A lone '.' becomes '0.' with the cursor after it. '0.' then passes the other
                // checks and parses as 0.0.
                if (editable.toString().trim().equals(".")) {
                    et_peak_start.setText("0.");
                    et_peak_start.setSelection(2);
                    return;
                }
                // A leading zero may be followed only by '.', so '05' is cut back to '0'.
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1) {
                    if (editable.toString().charAt(1) != '.') {
                        et_peak_start.setText(editable.subSequence(0, 1));
                        et_peak_start.setSelection(1);
                        return;
                    }
                }
                if(TextUtils.isEmpty(editable.toString())){
                    return;
                }
                double value = Double.parseDouble(editable.toString());
                // Out-of-range input is replaced by the bound; for example, -60 with minTemp -50
                // becomes '-50.0'. That setText re-enters the watcher, which now finds the value
                // in range and stores it again.
                if (value < minTemp) {
                    peakStartTemp = minTemp;
                    et_peak_start.setText(String.valueOf(peakStartTemp));
                    et_peak_start.setSelection(String.valueOf(peakStartTemp).length());
                    Toast.makeText(mContext, getString(R.string.set_value_illegal), Toast.LENGTH_SHORT).show();
                } else if (value > maxTemp) {
                    peakStartTemp = maxTemp;
                    et_peak_start.setText(String.valueOf(peakStartTemp));
                    et_peak_start.setSelection(String.valueOf(peakStartTemp).length());
                    Toast.makeText(mContext, getString(R.string.set_value_illegal), Toast.LENGTH_SHORT).show();
                } else {
                    peakStartTemp = value;
                    // The gap warning compares against the opposite field's value. For example,
                    // peakStopTemp 3.0 makes any start below 4.0 warn, and the typed value is
                    // still kept.
                    if (peakStartTemp < peakStopTemp + 1) {
                        Toast.makeText(mContext, R.string.toast_un_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same normalization as the peak start watcher. Out-of-range input clamps peakStopTemp,
        // and a stop above peakStartTemp - 1 only warns.
        et_peak_stop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(isIncompleteNumber(editable.toString())) {
                    return;
                }
                if (editable.toString().contains(".")) {
                    if (editable.length() - 1 - editable.toString().indexOf(".") > 1) {
                        CharSequence subSequence = editable.toString().subSequence(0, editable.toString().indexOf(".") + 2);
                        et_peak_stop.setText(subSequence);
                        et_peak_stop.setSelection(subSequence.length());
                        return;
                    }
                }

                if (editable.toString().trim().equals(".")) {
                    et_peak_stop.setText("0.");
                    et_peak_stop.setSelection(2);
                    return;
                }
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1) {
                    if (editable.toString().charAt(1) != '.') {
                        et_peak_stop.setText(editable.subSequence(0, 1));
                        et_peak_stop.setSelection(1);
                        return;
                    }
                }
                if(TextUtils.isEmpty(editable.toString())){
                    return;
                }
                double value = Double.parseDouble(editable.toString());
                if (value < minTemp) {
                    peakStopTemp = minTemp;
                    et_peak_stop.setText(String.valueOf(peakStopTemp));
                    et_peak_stop.setSelection(String.valueOf(peakStopTemp).length());
                    Toast.makeText(mContext, getString(R.string.set_value_illegal), Toast.LENGTH_SHORT).show();
                } else if (value > maxTemp) {
                    peakStopTemp = maxTemp;
                    et_peak_stop.setText(String.valueOf(peakStopTemp));
                    et_peak_stop.setSelection(String.valueOf(peakStopTemp).length());
                    Toast.makeText(mContext, getString(R.string.set_value_illegal), Toast.LENGTH_SHORT).show();
                } else {
                    peakStopTemp = value;
                    if (peakStopTemp > peakStartTemp - 1) {
                        Toast.makeText(mContext, R.string.toast_un_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same rules for the valley start, checked against valleyStopTemp + 1 with the valley
        // message.
        et_valley_start.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(isIncompleteNumber(editable.toString())) {
                    return;
                }
                if (editable.toString().contains(".")) {
                    if (editable.length() - 1 - editable.toString().indexOf(".") > 1) {
                        CharSequence subSequence = editable.toString().subSequence(0, editable.toString().indexOf(".") + 2);
                        et_valley_start.setText(subSequence);
                        et_valley_start.setSelection(subSequence.length());
                        return;
                    }
                }

                if (editable.toString().trim().equals(".")) {
                    et_valley_start.setText("0.");
                    et_valley_start.setSelection(2);
                    return;
                }
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1) {
                    if (editable.toString().charAt(1) != '.') {
                        et_valley_start.setText(editable.subSequence(0, 1));
                        et_valley_start.setSelection(1);
                        return;
                    }
                }
                if(TextUtils.isEmpty(editable.toString())){
                    return;
                }
                double value = Double.parseDouble(editable.toString());
                if (value < minTemp) {
                    valleyStartTemp = minTemp;
                    et_valley_start.setText(String.valueOf(valleyStartTemp));
                    et_valley_start.setSelection(String.valueOf(valleyStartTemp).length());
                    Toast.makeText(mContext, getString(R.string.set_value_illegal), Toast.LENGTH_SHORT).show();
                } else if (value > maxTemp) {
                    valleyStartTemp = maxTemp;
                    et_valley_start.setText(String.valueOf(valleyStartTemp));
                    et_valley_start.setSelection(String.valueOf(valleyStartTemp).length());
                    Toast.makeText(mContext, getString(R.string.set_value_illegal), Toast.LENGTH_SHORT).show();
                } else {
                    valleyStartTemp = value;
                    if (valleyStartTemp < valleyStopTemp + 1) {
                        Toast.makeText(mContext, R.string.toast_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same rules for the valley stop, warning when it rises above valleyStartTemp - 1.
        et_valley_stop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(isIncompleteNumber(editable.toString())) {
                    return;
                }
                if (editable.toString().contains(".")) {
                    if (editable.length() - 1 - editable.toString().indexOf(".") > 1) {
                        CharSequence subSequence = editable.toString().subSequence(0, editable.toString().indexOf(".") + 2);
                        et_valley_stop.setText(subSequence);
                        et_valley_stop.setSelection(subSequence.length());
                        return;
                    }
                }

                if (editable.toString().trim().equals(".")) {
                    et_valley_stop.setText("0.");
                    et_valley_stop.setSelection(2);
                    return;
                }
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1) {
                    if (editable.toString().charAt(1) != '.') {
                        et_valley_stop.setText(editable.subSequence(0, 1));
                        et_valley_stop.setSelection(1);
                        return;
                    }
                }
                if(TextUtils.isEmpty(editable.toString())){
                    return;
                }
                double value = Double.parseDouble(editable.toString());
                if (value < minTemp) {
                    valleyStopTemp = minTemp;
                    et_valley_stop.setText(String.valueOf(valleyStopTemp));
                    et_valley_stop.setSelection(String.valueOf(valleyStopTemp).length());
                    Toast.makeText(mContext, getString(R.string.set_value_illegal), Toast.LENGTH_SHORT).show();
                } else if (value > maxTemp) {
                    valleyStopTemp = maxTemp;
                    et_valley_stop.setText(String.valueOf(valleyStopTemp));
                    et_valley_stop.setSelection(String.valueOf(valleyStopTemp).length());
                    Toast.makeText(mContext, getString(R.string.set_value_illegal), Toast.LENGTH_SHORT).show();
                } else {
                    valleyStopTemp = value;
                    if (valleyStopTemp > valleyStartTemp - 1) {
                        Toast.makeText(mContext, R.string.toast_valley_on_temp_must_more_than_off_temp, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
