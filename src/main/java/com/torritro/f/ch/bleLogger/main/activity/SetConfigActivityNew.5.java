package com.torritro.f.ch.bleLogger.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;

import unnamed.DialogAction;

public class SetConfigActivityNew extends BaseActivity {

    /**
     * Single-character degree symbols; units written another way, such as "°C", will not match.
     */
    private static final String UNIT_CELSIUS = "\u2103";
    private static final String UNIT_FAHRENHEIT = "\u2109";

    private LoggerDevice device;
    private TextView tv_logger_config_name;
    private TextView tv_logger_config_startDelay, tv_logger_config_startDelay_name;
    private TextView tv_logger_config_password;
    private TextView tv_logger_config_probeType;
    private TextView tv_logger_config_interval;
    private TextView tv_logger_config_duration;
    private TextView tv_logger_config_minMaxType;
    private TextView tv_logger_config_alarmType;
    private TextView tv_logger_config_screenTime;
    private LinearLayout ll_logger_config_hum_h1, ll_logger_config_hum_l1;
    private View v_hum_divider;

    /**
     * Exact, case-sensitive match on the type string.
     */
    private boolean isLogEt5BSeries(String type) {
        return "0xB032".equals(type) || "0xB033".equals(type)
                || "0xB034".equals(type) || "0xB035".equals(type);
    }

    private boolean isBoundedTempDevice() {
        // A null device counts as not matching.
        return device != null && "0xD00B".equals(device.getType());
    }

    /**
     * Compares against localized resources, so the match follows the current locale. Null or empty
     * input returns false.
     */
    private boolean isScreenTimeOption(String data) {
        if (TextUtils.isEmpty(data)) return false;
        return data.equals(getString(R.string.screen_time_15s))
                || data.equals(getString(R.string.screen_time_30s))
                || data.equals(getString(R.string.screen_time_45s))
                || data.equals(getString(R.string.screen_time_60s))
                || data.equals(getString(R.string.screen_time_always));
    }

    /**
     * Values are compared as exact strings, so "85.0" or "+85" do not match. -40 is the same in
     * both scales, and 85 °C is 85 × 9/5 + 32 = 185 °F. Any unit other than these two symbols
     * returns false.
     */
    private boolean isTempBoundaryValue(String value, String tempUnit) {
        if (UNIT_CELSIUS.equals(tempUnit)) {
            return "85".equals(value) || "-40".equals(value);
        }
        if (UNIT_FAHRENHEIT.equals(tempUnit)) {
            return "185".equals(value) || "-40".equals(value);
        }
        return false;
    }

    /**
     * Changes the list in place by putting "-0" just before the first "0", giving "-1, -0, 0, 1".
     * A list without "0" is left unchanged, and each further call adds one more "-0".
     */
    private void insertNegativeZero(ArrayList<String> values) {
        int zeroIndex = values.indexOf("0");
        if (zeroIndex >= 0) {
            values.add(zeroIndex, "-0");
        }
    }

    /**
     * Returns the field as it is. A null activity throws NullPointerException.
     */
    public static TextView getNameView(SetConfigActivityNew activity){
        return activity.tv_logger_config_name;
    }

    public static TextView getStartDelayView(SetConfigActivityNew activity){
        return activity.tv_logger_config_startDelay;
    }

    public static TextView getStartDelayNameView(SetConfigActivityNew activity){
        return activity.tv_logger_config_startDelay_name;
    }

    public static TextView getPasswordView(SetConfigActivityNew activity){
        return activity.tv_logger_config_password;
    }

    public static TextView getProbeTypeView(SetConfigActivityNew activity){
        return activity.tv_logger_config_probeType;
    }

    public static TextView getIntervalView(SetConfigActivityNew activity){
        return activity.tv_logger_config_interval;
    }

    public static TextView getDurationView(SetConfigActivityNew activity){
        return activity.tv_logger_config_duration;
    }

    public static TextView getMinMaxTypeView(SetConfigActivityNew activity){
        return activity.tv_logger_config_minMaxType;
    }

    public static TextView getAlarmTypeView(SetConfigActivityNew activity){
        return activity.tv_logger_config_alarmType;
    }

    public static TextView getScreenTimeView(SetConfigActivityNew activity){
        return activity.tv_logger_config_screenTime;
    }

    private void setInputDialogDeviceName(final String title, final TextView view){
        final String oldName = view.getText().toString();
        final String deviceName = this.getString(R.string.toast_logger_name_empty);
        final String enter = this.getString(R.string.dialog_logger_name_tip);
        new MaterialDialog.Builder(this)
                .O(title)
                .i(deviceName + enter)
                .r(1)
                .input(oldName, oldName,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String userInputText = input.toString();
                                // 清理空格和不可见字符
                                String trimmed = userInputText.trim().replaceAll("[\\u200B-\\u200D\\uFEFF\\u00AD]", "");
                                // Checks run in a fixed order: emoji, then length, then allowed
                                // characters. Only the first failure is reported, and dismiss is
                                // reached only when all three pass, so the dialog stays open for
                                // correction.
                                if (!ContainsEmojiEditText.containsEmoji(trimmed)) {
                                    // The limit is applied to the value from getTextLength on the
                                    // cleaned text.
                                    if(getTextLength(trimmed) > 24) {
                                        Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                    } else if(!trimmed.matches("[a-zA-Z0-9\\p{Script=Han}_\\-\\u3040-\\u309f\\u30a0-\\u30ff\\uac00-\\ud7af]+")){
                                        Toast.makeText(SetConfigActivityNew.this, R.string.名称不能包含特殊字符, Toast.LENGTH_SHORT).show();
                                    } else {
                                        view.setText(trimmed);
                                        dialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                .I(R.string.done)
                .C(R.string.label_cancel)
                .E(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancel leaves the bound TextView untouched, so its previous text stays.
                        dialog.cancel();
                    }
                })
                .a(false)
                .M();
    }

    private void setInputDialogString(final String title, final TextView view){
        final String old = view.getText().toString();
        new MaterialDialog.Builder(this)
                .O(title)
                .g(R.string.dialog_logger_content_enter_password)
                .r(2)
                .p(6, 6)
                .input(old, old,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // Only emoji are filtered here; the text is stored exactly as
                                // typed, without trimming.
                                String userInputText = input.toString();
                                if(!ContainsEmojiEditText.containsEmoji(userInputText)){
                                    view.setText(userInputText);
                                    dialog.dismiss();
                                }else{
                                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                .I(R.string.done)
                .C(R.string.label_cancel)
                .E(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .a(false)
                .M();
    }

    private void setAlarmEnable(boolean enable, TextView alarmH1, TextView alarmH2, TextView alarmL1,
                                     TextView alarmL2){
        if(enable){
            alarmH1.setEnabled(true);
            alarmH2.setEnabled(true);
            alarmL1.setEnabled(true);
            alarmL2.setEnabled(true);
            // The dark-mode check only picks the enabled text colour; disabled fields are grey in
            // both modes.
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                alarmH1.setTextColor(getResources().getColor(R.color.white));
                alarmH2.setTextColor(getResources().getColor(R.color.white));
                alarmL1.setTextColor(getResources().getColor(R.color.white));
                alarmL2.setTextColor(getResources().getColor(R.color.white));
            } else {
                alarmH1.setTextColor(getResources().getColor(R.color.black));
                alarmH2.setTextColor(getResources().getColor(R.color.black));
                alarmL1.setTextColor(getResources().getColor(R.color.black));
                alarmL2.setTextColor(getResources().getColor(R.color.black));
            }
        }else{
            alarmH1.setEnabled(false);
            alarmH1.setTextColor(getResources().getColor(R.color.gray));
            alarmH2.setEnabled(false);
            alarmH2.setTextColor(getResources().getColor(R.color.gray));
            alarmL1.setEnabled(false);
            alarmL1.setTextColor(getResources().getColor(R.color.gray));
            alarmL2.setEnabled(false);
            alarmL2.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    private void setSecondAlarmGroupVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden group takes up no layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        // Each view is null-checked, so a layout without these views is skipped rather than
        // crashing.
        if (v_hum_divider != null) {
            v_hum_divider.setVisibility(visibility);
        }
        if (ll_logger_config_hum_h1 != null) {
            ll_logger_config_hum_h1.setVisibility(visibility);
        }
        if (ll_logger_config_hum_l1 != null) {
            ll_logger_config_hum_l1.setVisibility(visibility);
        }
    }
    
}
