package com.torritro.f.ch.bleLogger.main.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.util.widget.DoublePicker;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;

public class SetConfigActivityNew extends BaseActivity {
    private LinearLayout ll_logger_config_alarm;

    private LinearLayout ll_logger_config_probeType;
    private LinearLayout ll_logger_config_temp_h2;
    private LinearLayout ll_logger_config_temp_h3;
    private LinearLayout ll_logger_config_temp_l2;

    private TextView tv_hum_type_h1;
    private TextView tv_hum_type_l1;
    private TextView tv_temp_type_h2;
    private TextView tv_temp_type_h3;
    private TextView tv_temp_type_l2;

    private CheckBox cb_temp_h1;
    private CheckBox cb_temp_h2;
    private CheckBox cb_temp_h3;
    private CheckBox cb_temp_l1;
    private CheckBox cb_temp_l2;
    private CheckBox cb_hum_h1;
    private CheckBox cb_hum_l1;

    private TextView tv_temp_h1;
    private TextView tv_temp_h2;
    private TextView tv_temp_h3;
    private TextView tv_temp_l1;
    private TextView tv_temp_l2;
    private TextView tv_temp_h2_name;
    private TextView tv_temp_h3_name;
    private TextView tv_hum_h1;
    private TextView tv_hum_l1;
    private TextView tv_temp_l2_name;
    private TextView tv_hum_h1_name;
    private TextView tv_hum_l1_name;
    private TextView tv_temp_delay_h2;
    private TextView tv_temp_delay_h3;
    private TextView tv_temp_delay_l2;
    private TextView tv_hum_delay_h1;
    private TextView tv_hum_delay_l1;

    private LoggerDevice device;
    private LoggerStopData loggerStopData;

    private final ArrayList<String> limitData;
    private final ArrayList<String> limitTempData;

    private void showAlarmView(String probeType, String type, String tempUnit) {
        // Without stop data the logger type is unknown, so no alarm layout is applied.
        if (loggerStopData == null)
            return;

        // These two logger types skip the alarm-type switch below. They only relabel the first
        // pair and decide whether the second pair is shown.
        if ("0xD006".equals(loggerStopData.getLoggerType()) || "0xD00B".equals(loggerStopData.getLoggerType())) {
            // Only the unit symbol is swapped; the number stays as shown. If the text already has
            // tempUnit it is kept. Otherwise ℃ becomes tempUnit, else ℉ does. Example: "25.0 ℃"
            // with tempUnit "℉" becomes "25.0 ℉".
            tv_temp_l1.setText(tv_temp_l1.getText().toString().contains(tempUnit) ? tv_temp_l1
                    .getText().toString() : tv_temp_l1.getText().toString()
                    .contains("℃") ? tv_temp_l1.getText().toString()
                    .replace("℃", tempUnit)
                    : tv_temp_l1.getText().toString().replace("℉",
                    tempUnit));
            tv_temp_h1.setText(tv_temp_h1.getText().toString().contains(tempUnit) ? tv_temp_h1
                    .getText().toString() : tv_temp_h1.getText().toString()
                    .contains("℃") ? tv_temp_h1.getText().toString()
                    .replace("℃", tempUnit)
                    : tv_temp_h1.getText().toString().replace("℉",
                    tempUnit));

            if (ll_logger_config_probeType.getVisibility() == View.VISIBLE) {
                // These probes, and single-temperature devices, have no second channel. Its rows
                // are hidden and disabled rather than left checked.
                boolean hideSecondAlarm = probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_GLE)) ||
                        probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TLE))
                        || isSingleTempAlarmDevice();
                setSecondAlarmGroupVisibility(!hideSecondAlarm);
                if (hideSecondAlarm) {
                    setAlarmEnable(false, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    setAlarmEnable(false, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                } else {
                    // When the second pair is shown it starts checked and enabled, whatever state
                    // a previous probe choice left behind.
                    cb_hum_h1.setChecked(true);
                    cb_hum_l1.setChecked(true);
                    setAlarmEnable(true, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    setAlarmEnable(true, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                    if (probeType.equals(mContext.getString(R.string.probe_gsp_6_pro)) || probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TE_GLE_TH))) {
                        tv_hum_h1_name.setText(R.string.content_high_rh_alarm_limit);
                        tv_hum_l1_name.setText(R.string.content_low_rh_alarm_limit);

                        // This runs for humidity probes, where the second pair holds %RH. A
                        // temperature symbol becomes "%RH"; text with neither symbol is left as
                        // is.
                        tv_hum_l1.setText(tv_hum_l1.getText().toString().contains("℃") ? tv_hum_l1
                                .getText().toString().replace("℃", "%RH") : tv_hum_l1.getText()
                                .toString().contains("℉") ? tv_hum_l1.getText().toString().replace("℉", "%RH") : tv_hum_l1.getText().toString());
                        tv_hum_h1.setText(tv_hum_h1.getText().toString().contains("℃") ? tv_hum_h1
                                .getText().toString().replace("℃", "%RH") : tv_hum_h1
                                .getText().toString().contains("℉") ? tv_hum_h1.getText().toString().replace("℉", "%RH") : tv_hum_h1.getText().toString());

                    } else {
                        tv_hum_h1_name.setText(R.string.content_high_temp_alarm_limit);
                        tv_hum_l1_name.setText(R.string.content_low_temp_alarm_limit);
                        // The second pair here holds a temperature, so a leftover "%RH" from a
                        // humidity probe is turned back into tempUnit.
                        tv_hum_l1.setText(tv_hum_l1.getText().toString().contains(tempUnit) ? tv_hum_l1
                                .getText().toString() : tv_hum_l1.getText().toString()
                                .contains("℃") ? tv_hum_l1.getText().toString()
                                .replace("℃", tempUnit)
                                : tv_hum_l1.getText().toString().contains("%RH") ? tv_hum_l1.getText().toString().replace("%RH", tempUnit) : tv_hum_l1.getText().toString().replace("℉",
                                tempUnit));
                        tv_hum_h1.setText(tv_hum_h1.getText().toString().contains(tempUnit) ? tv_hum_h1
                                .getText().toString() : tv_hum_h1.getText().toString()
                                .contains("℃") ? tv_hum_h1.getText().toString()
                                .replace("℃", tempUnit)
                                : tv_hum_h1.getText().toString().contains("%RH") ? tv_hum_h1.getText().toString().replace("%RH", tempUnit) : tv_hum_h1.getText().toString().replace("℉",
                                tempUnit));

                    }
                }
            } else {
                boolean fiveEightSingleTemp = isSingleTempAlarmDevice();
                // With no probe-type row, the probe count decides. A null device or empty type
                // counts as a single probe, so the second pair stays hidden.
                boolean isDouble = !fiveEightSingleTemp
                        && (device != null
                        && !TextUtils.isEmpty(device.getType())
                        && LoggerTypeUtil.getDeviceProbeNum(device.getType(), device.getProbeType()) > 1);
                setSecondAlarmGroupVisibility(isDouble);
            }
        } else {
            // With no alarm, every limit is unchecked as well as hidden, so none stay active after
            // the block is gone.
            if (getString(R.string.logger_no_alarm).equals(type)) {
                ll_logger_config_alarm.setVisibility(View.GONE);
                cb_temp_h3.setChecked(false);
                cb_temp_h2.setChecked(false);
                cb_temp_h1.setChecked(false);
                cb_temp_l1.setChecked(false);
                cb_temp_l2.setChecked(false);
                cb_hum_h1.setChecked(false);
                cb_hum_l1.setChecked(false);
            } else {
                if (getString(R.string.logger_multiple_alarm).equals(type)) {
                    ll_logger_config_alarm.setVisibility(View.VISIBLE);

                    // Multiple-alarm mode starts from the first high/low pair only. The extra
                    // limits start unchecked.
                    cb_temp_h1.setChecked(true);
                    cb_temp_l1.setChecked(true);
                    cb_temp_h3.setChecked(false);
                    cb_temp_h2.setChecked(false);
                    cb_temp_l2.setChecked(false);
                    cb_hum_h1.setChecked(false);
                    cb_hum_l1.setChecked(false);
                    setAlarmEnable(false, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                    // Each second-pair row is first enabled including its checkbox, then set false
                    // on all views but the checkbox. Keep this order, as the later call is applied
                    // last to the shared views.
                    setAlarmEnable(true, cb_temp_h2, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAlarmEnable(false, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);

                    setAlarmEnable(true, cb_temp_l2, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
                    setAlarmEnable(false, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);

                    setAlarmEnable(true, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    setAlarmEnable(true, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);

                    if (ll_logger_config_probeType.getVisibility() == View.VISIBLE) {
                        // These probes measure temperature only, so the second pair is hidden and
                        // disabled.
                        boolean onlyTempProbe = probeType.equals(mContext.getString(R.string.external_gel_bottle))
                                || probeType.equals(mContext.getString(R.string.外置超低温));
                        setSecondAlarmGroupVisibility(!onlyTempProbe);
                        if (onlyTempProbe) {
                            setAlarmEnable(false, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                            setAlarmEnable(false, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);

                        } else {
                            cb_hum_h1.setChecked(true);
                            cb_hum_l1.setChecked(true);
                            setAlarmEnable(true, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                            setAlarmEnable(true, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);

                            // Only these probes feed humidity into the second pair. The others
                            // feed a second temperature, and the labels follow that.
                            if (probeType.equals(mContext.getString(R.string.external_th_probe))
                                    || probeType.equals(mContext.getString(R.string.外置一温一温湿_温湿取湿))) {
                                tv_hum_h1_name.setText(R.string.content_high_rh_alarm_limit);
                                tv_hum_l1_name.setText(R.string.content_low_rh_alarm_limit);
                            } else {
                                tv_hum_h1_name.setText(R.string.content_high_temp_alarm_limit);
                                tv_hum_l1_name.setText(R.string.content_low_temp_alarm_limit);
                            }
                        }
                    } else {
                        // The same probe-count rule applies as in the other branch: null or empty
                        // device type means a single probe.
                        boolean isDouble = device != null
                                && !TextUtils.isEmpty(device.getType())
                                && LoggerTypeUtil.getDeviceProbeNum(device.getType(), device.getProbeType()) > 1;
                        setSecondAlarmGroupVisibility(isDouble);
                    }

                    // Unit relabeling comes after the visibility changes, so hidden rows also
                    // carry the current unit when shown later.
                    tv_temp_l2.setText(tv_temp_l2.getText().toString().contains(tempUnit) ? tv_temp_l2
                            .getText().toString() : tv_temp_l2.getText().toString()
                            .contains("℃") ? tv_temp_l2.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_l2.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_l1.setText(tv_temp_l1.getText().toString().contains(tempUnit) ? tv_temp_l1
                            .getText().toString() : tv_temp_l1.getText().toString()
                            .contains("℃") ? tv_temp_l1.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_l1.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_h1.setText(tv_temp_h1.getText().toString().contains(tempUnit) ? tv_temp_h1
                            .getText().toString() : tv_temp_h1.getText().toString()
                            .contains("℃") ? tv_temp_h1.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_h1.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_h2.setText(tv_temp_h2.getText().toString().contains(tempUnit) ? tv_temp_h2
                            .getText().toString() : tv_temp_h2.getText().toString()
                            .contains("℃") ? tv_temp_h2.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_h2.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_h3.setText(tv_temp_h3.getText().toString().contains(tempUnit) ? tv_temp_h3
                            .getText().toString() : tv_temp_h3.getText().toString()
                            .contains("℃") ? tv_temp_h3.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_h3.getText().toString().replace("℉",
                            tempUnit));

                    if (ll_logger_config_probeType.getVisibility() == View.VISIBLE) {
                        // The second pair carries a temperature for these probes and %RH for the
                        // rest. This must match the label choice made above for the same
                        // probeType.
                        if (probeType.equals(mContext.getString(R.string.外置双温)) || probeType.equals(mContext.getString(R.string.外置一温一温湿_温湿取温))) {
                            tv_hum_l1.setText(tv_hum_l1.getText().toString().contains(tempUnit) ? tv_hum_l1
                                    .getText().toString() : tv_hum_l1.getText().toString()
                                    .contains("℃") ? tv_hum_l1.getText().toString()
                                    .replace("℃", tempUnit)
                                    : tv_hum_l1.getText().toString().contains("%RH") ? tv_hum_l1.getText().toString().replace("%RH", tempUnit) : tv_hum_l1.getText().toString().replace("℉",
                                    tempUnit));
                            tv_hum_h1.setText(tv_hum_h1.getText().toString().contains(tempUnit) ? tv_hum_h1
                                    .getText().toString() : tv_hum_h1.getText().toString()
                                    .contains("℃") ? tv_hum_h1.getText().toString()
                                    .replace("℃", tempUnit)
                                    : tv_hum_h1.getText().toString().contains("%RH") ? tv_hum_h1.getText().toString().replace("%RH", tempUnit) : tv_hum_h1.getText().toString().replace("℉",
                                    tempUnit));
                        } else {
                            // Text with neither ℃ nor ℉, for example already "%RH", passes through
                            // unchanged.
                            tv_hum_l1.setText(tv_hum_l1.getText().toString().contains("℃") ? tv_hum_l1
                                    .getText().toString().replace("℃", "%RH") : tv_hum_l1.getText()
                                    .toString().contains("℉") ? tv_hum_l1.getText().toString().replace("℉", "%RH") : tv_hum_l1.getText().toString());
                            tv_hum_h1.setText(tv_hum_h1.getText().toString().contains("℃") ? tv_hum_h1
                                    .getText().toString().replace("℃", "%RH") : tv_hum_h1
                                    .getText().toString().contains("℉") ? tv_hum_h1.getText().toString().replace("℉", "%RH") : tv_hum_h1.getText().toString());
                        }
                    }
                } else {
                    // Any other alarm type uses just the first high/low pair. The second and third
                    // limits and the second pair are hidden and unchecked.
                    ll_logger_config_alarm.setVisibility(View.VISIBLE);
                    ll_logger_config_temp_h3.setVisibility(View.GONE);
                    ll_logger_config_temp_h2.setVisibility(View.GONE);
                    ll_logger_config_temp_l2.setVisibility(View.GONE);
                    setSecondAlarmGroupVisibility(false);
                    cb_temp_h1.setChecked(true);
                    cb_temp_l1.setChecked(true);
                    cb_temp_h3.setChecked(false);
                    cb_temp_h2.setChecked(false);
                    cb_temp_l2.setChecked(false);
                    cb_hum_h1.setChecked(false);
                    cb_hum_l1.setChecked(false);
                    tv_temp_l1.setText(tv_temp_l1.getText().toString().contains(tempUnit) ? tv_temp_l1
                            .getText().toString() : tv_temp_l1.getText().toString()
                            .contains("℃") ? tv_temp_l1.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_l1.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_h1.setText(tv_temp_h1.getText().toString().contains(tempUnit) ? tv_temp_h1
                            .getText().toString() : tv_temp_h1.getText().toString()
                            .contains("℃") ? tv_temp_h1.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_h1.getText().toString().replace("℉",
                            tempUnit));
                }
            }
        }
    }

    private void showBoundedTempPicker(TextView tvLimit, String tempUnit) {
        ArrayList<String> secondList = new ArrayList<>();
        // These are the decimal digits 0..9 used for non-boundary integers.
        for (int i = 0; i <= 9; i++) {
            secondList.add(i + "");
        }
        ArrayList<String> secondListTest = new ArrayList<>();
        secondListTest.add("0");
        ArrayList<String> firstList = new ArrayList<>();
        // For bounded devices the integer wheel is a fixed range: -40..185 for ℉ (226 entries) or
        // -40..85 for ℃ (126 entries), before insertNegativeZero adjusts it.
        if (isBoundedTempDevice()) {
            if ("℉".equals(tempUnit)) {
                for (int i = -40; i <= 185; i++) {
                    firstList.add(i + "");
                }
            } else {
                for (int i = -40; i <= 85; i++) {
                    firstList.add(i + "");
                }
            }
            insertNegativeZero(firstList);
        } else {
            firstList.addAll(limitTempData);
        }
        // The integer wheel shows firstList, but the decimal wheel is built from limitData while
        // onPicked reads the decimal digit from getLimitData(). The index2 chosen here is what
        // indexes that list.
        final DoublePicker picker = new DoublePicker(this, firstList, limitData);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        final String originalText = tvLimit.getText().toString();
        String number = null;
        String tempUnitTmp = null;
        // The text is parsed only when it has a "." in it. Otherwise number and tempUnitTmp stay
        // null and both wheels open at index 0.
        if (!TextUtils.isEmpty(originalText) && originalText.contains(".")) {
            String value = originalText.replace(" " + tempUnit, "");
            // split takes a regex, so the dot must be escaped. An unescaped "." matches every
            // character and leaves an empty array. Example: "-12.5 ℃" with unit "℃" gives number
            // "-12" and decimal "5".
            String[] split = value.split("\\.");
            number = split[0];
            if (split.length > 1) {
                tempUnitTmp = split[1];
            }
        }
        // Where isTempBoundaryValue holds for the shown integer, the decimal wheel offers only
        // "0". This keeps the picked value from going past that integer by a fraction.
        if (number != null && isTempBoundaryValue(number, tempUnit)) {
            picker.setSecondItems(secondListTest, 0);
        } else {
            picker.setSecondItems(secondList, 0);

        }
        int firstIndex = 0;
        int secondIndex = 0;
        // If the shown integer is not in firstList, firstIndex stays 0 and the wheel opens on the
        // first entry.
        if (number != null) {
            for (int i = 0; i < firstList.size(); i++) {
                if (firstList.get(i).equals(number)) {
                    firstIndex = i;
                    break;
                }
            }
        }
        if (tempUnitTmp != null) {
            ArrayList<String> secondIndexList;
            // The decimal index must be looked up in the same list the wheel was given above.
            // Otherwise a saved digit such as "5" would select a position the boundary list does
            // not have.
            if (number != null && isTempBoundaryValue(number, tempUnit)) {
                secondIndexList = secondListTest;
            } else {
                secondIndexList = secondList;
            }
            for (int i = 0; i < secondIndexList.size(); i++) {
                if (secondIndexList.get(i).equals(tempUnitTmp)) {
                    secondIndex = i;
                    break;
                }
            }
        }
        picker.setSelectedIndex(firstIndex, secondIndex);
        picker.setFirstLabel(null, null);
        picker.setSecondLabel(".", null);
        picker.setLabelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setTextColor(getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(getResources().getColor(R.color.colorAccent));
        // The dark-mode status is read from the application context, not this activity.
        boolean dark = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
        if (dark) {
            picker.setTopBackgroundColor(getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(getResources().getColor(R.color.white));
        } else {
            picker.setTopBackgroundColor(getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(getResources().getColor(R.color.black));
        }
        picker.setOnWheelListener(new DoublePicker.OnWheelListener() {
            @Override
            public void onFirstWheeled(int index, String item) {
                // This swaps the decimal list while the integer wheel scrolls, so the boundary
                // rule holds as the user moves, not only at the value the picker opened with.
                if (checkTempBoundaryValue(SetConfigActivityNew.this, item, tempUnit)) {
                    picker.setSecondItemsKeepCurrent(secondListTest);
                } else {
                    picker.setSecondItemsKeepCurrent(secondList);

                }
            }

            @Override
            public void onSecondWheeled(int index, String item) {
            }
        });
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2) {
                String pickTemp = firstList.get(index1) + "." + getLimitData(SetConfigActivityNew.this).get(index2);
                // The shown value is compared without its unit suffix. If the pick equals it, or
                // equals it with the leading minus removed, the label is left untouched.
                String originalTemp = originalText.replace(" " + tempUnit, "").trim();
                String strP = originalTemp.startsWith("-") ? originalTemp.substring(1) : originalTemp;
                if (pickTemp.equals(originalTemp) || pickTemp.equals(strP)) {
                    return;
                }
                // The result is stored as "<int>.<digit> <unit>", which is the same shape the
                // parsing above expects when the picker opens again.
                tvLimit.setText(pickTemp + " " + tempUnit);
            }
        });
        picker.show();
    }

}
