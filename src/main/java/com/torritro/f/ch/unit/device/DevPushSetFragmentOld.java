/*
 * Shows and edits a device's alarm notification settings: which alarm items push, the push
 * interval and cap, three daily status-push hours, and up to five SMS contacts and five email
 * contacts. onCreateView binds the views once, wires the add, delete, picker and save handlers,
 * and then calls getPushconfig. That response replaces the shared pushConfigVo, which initData
 * renders; for non-legacy configs the alarm-item summary is also built. Edits stay in the widgets
 * until setPushconfig runs prepareData, which checks each row and copies the widgets back into
 * pushConfigVo, parsing some values from the pickers' display text. setPushconfig then flattens
 * pushConfigVo into the shared paramsMap under an "alarmPushConfig." prefix, adds the three
 * push-bit strings and posts them, while onResume gates the page and the status-hour pickers on
 * the stored auth level.
 */
package com.torritro.f.ch.unit.device;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.Date;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.PushConfigModelOld;
import com.torritro.f.ch.unit.model.ApiAlarmPushConfigVo;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.MapUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Must be created with a DeviceBean under the "device" argument, as getInstance does. onCreate
 * reads it, and onCreateView, onResume and getPushconfig all dereference device, so a missing
 * argument fails as soon as the view is built.
 */
public class DevPushSetFragmentOld extends BaseFragment {

    /**
     * Cached root view. onCreateView inflates and wires everything only while this is null, so a
     * second call returns the same widgets with their current text and does not fetch the config
     * again.
     */
    private View view;
    private DeviceBean device;

    String username;
    String password;
    /**
     * Opened in onCreateView and read again on every onResume. Android creates the view before
     * resuming, so this is set by the time onResume uses it.
     */
    private SharedPreferences sp;
    boolean isVip;
    int vipLevel;
    /**
     * User level read from preferences in onResume and compared with the device's authority levels
     * for "REMOTE_ALARM" and "TIMING_PUSH"; the default is 0 when nothing is stored.
     */
    int authLevel;
    private LinearLayout linVipExpired;
    private TextView tv_vip_tip;
    private LinearLayout linVip;

    /**
     * The single mutable config object shared by initData, prepareData, the alarm-item dialog and
     * setPushconfig. onCreateView gives it an empty instance so handlers have an object before the
     * fetch returns. A successful fetch replaces it outright, so edits made to the old object are
     * lost.
     */
    private ApiAlarmPushConfigVo pushConfigVo;
    /**
     * Semicolon-terminated list of the selected indices in alarmAllParamNames, for example "0;2;".
     * It is rebuilt from the fetch and from the dialog, and an empty string means no item in this
     * group is selected. The Ext and Ext2 strings follow the same scheme for their own arrays.
     */
    private String alarmPushBit = "";
    private String alarmExtPushBit = "";
    private String alarmExt2PushBit = "";
    /**
     * Alarm item names as sent by the server. An entry's array position is the index written into
     * the push-bit string, and empty entries are skipped everywhere, so they never get a map key
     * or a bit.
     */
    private String[] alarmAllParamNames;
    private String[] alarmExtAllParamNames;
    private String[] alarmExt2AllParamNames;
    /**
     * Selection flags at the same indices as the name arrays. They are read only at positions
     * whose name is non-empty.
     */
    private Boolean[] alarmSelectParamValues;
    private Boolean[] alarmExtSelectParamValues;
    private Boolean[] alarmExt2SelectParamValues;
    /**
     * Name-to-index lookup for each group. The dialog returns only the chosen names, so these maps
     * turn them back into the indices that form the push-bit strings.
     */
    private Map<String, Integer> alarmMap;
    private Map<String, Integer> alarmExtMap;
    private Map<String, Integer> alarmExt2Map;
    private LinearLayout ll_alarm_item_setting;
    private TextView tv_alarm_item_setting;
    /**
     * Replaced in onCreateView by the interval resource array. The initial empty list is only a
     * placeholder.
     */
    private List<CharSequence> alarmPushIntervalList = new ArrayList<>();
    private LinearLayout ll_alarm_push_interval;
    private TextView tv_alarm_push_interval;
    private List<CharSequence> alarmPushCountList = new ArrayList<>();
    /**
     * Filled in onResume, and only when the user's level allows timing push. Until then the
     * status-hour rows have no picker.
     */
    private List<CharSequence> alarmPushTimeList = new ArrayList<>();
    private LinearLayout ll_alarm_push_number;
    private TextView tv_alarm_push_number;
    private LinearLayout ll_status_push_setting;
    private LinearLayout ll_status_push_1;
    private TextView tv_status_push_1;
    private LinearLayout ll_status_push_2;
    private TextView tv_status_push_2;
    private LinearLayout ll_status_push_3;
    private TextView tv_status_push_3;
    private LinearLayout ll_sms_setting;
    private TextView tv_sms_info;
    private Switch cb_sms_push_check;
    private EditText et_contact_name_1;
    private EditText et_contact_number_1;
    private LinearLayout ll_contact_2;
    private EditText et_contact_name_2;
    private EditText et_contact_number_2;
    private LinearLayout ll_contact_3;
    private EditText et_contact_name_3;
    private EditText et_contact_number_3;
    private LinearLayout ll_contact_4;
    private EditText et_contact_name_4;
    private EditText et_contact_number_4;
    private LinearLayout ll_contact_5;
    private EditText et_contact_name_5;
    private EditText et_contact_number_5;
    private Switch cb_email_push_check;
    private EditText et_email_name_1;
    private EditText et_email_number_1;
    private LinearLayout ll_email_2;
    private EditText et_email_name_2;
    private EditText et_email_number_2;
    private LinearLayout ll_email_3;
    private EditText et_email_name_3;
    private EditText et_email_number_3;
    private LinearLayout ll_email_4;
    private EditText et_email_name_4;
    private EditText et_email_number_4;
    private LinearLayout ll_email_5;
    private EditText et_email_name_5;
    private EditText et_email_number_5;
    /**
     * Built once in onCreateView and shown only around a save request. Each save outcome dismisses
     * it only if it is still showing.
     */
    private ProgressDialog mProgressDialog;
    private AppCompatButton acb_save;
    private TextView tv_contact_delete_1;
    private TextView tv_contact_add_1;
    private TextView tv_contact_delete_2;
    private TextView tv_contact_add_2;
    private TextView tv_contact_delete_3;
    private TextView tv_contact_add_3;
    private TextView tv_contact_delete_4;
    private TextView tv_contact_add_4;
    private TextView tv_contact_delete_5;
    private TextView tv_contact_add_5;
    private ImageView iv_status_push_level;
    private TextView tv_email_delete_1;
    private TextView tv_email_add_1;
    private TextView tv_email_delete_2;
    private TextView tv_email_add_2;
    private TextView tv_email_delete_3;
    private TextView tv_email_add_3;
    private TextView tv_email_delete_4;
    private TextView tv_email_add_4;
    private TextView tv_email_delete_5;
    private TextView tv_email_add_5;

    /**
     * 设置数据
     */
    private void initData() {
        // Hidden here on every render. getPushconfig shows it again through initAlarmItem only for
        // non-legacy configs, after this method returns.
        ll_alarm_item_setting.setVisibility(View.GONE);
        // Null limit or count counts as 0, and the remaining figure is limit minus count. For
        // example, limit 100 and count 30 display 70 remaining of 100.
        int remainSMSLimit = 0;
        int smsConfigLimit = 0;
        if (pushConfigVo.getSmsPushLimit() != null)
            smsConfigLimit = pushConfigVo.getSmsPushLimit();
        int smsConfigCount = 0;
        if (pushConfigVo.getSmsPushCount() != null)
            smsConfigCount = pushConfigVo.getSmsPushCount();
        remainSMSLimit = smsConfigLimit - smsConfigCount;
        tv_sms_info.setText("剩余" + remainSMSLimit + "条/共" + smsConfigLimit + "条");
        // A null or zero interval falls back to 10 minutes. prepareData parses this TextView's
        // text back into minutes, so the unit strings appended here must match the ones it looks
        // for.
        int alarmPushInterval = 10;
        if (pushConfigVo.getPushInterval() != null && pushConfigVo.getPushInterval() != 0)
            alarmPushInterval = pushConfigVo.getPushInterval();
        // Under 60 the value shows in minutes. From 60 up, whole hours show as an integer (120
        // shows as 2) and other values as a float: 90 gives 90/60*10 = 15.0, then /10 = 1.5, shown
        // as 1.5 with the hour unit.
        if (alarmPushInterval < 60) {
            tv_alarm_push_interval.setText(alarmPushInterval + " " + getString(R.string.push_interval_m));
        } else {
            if (alarmPushInterval % 60 != 0)
                tv_alarm_push_interval.setText(((float) alarmPushInterval / 60 * 10) / 10 + " " + getString(R.string.push_interval_h));
            else
                tv_alarm_push_interval.setText((alarmPushInterval / 60) + " " + getString(R.string.push_interval_h));
        }
        // A null or zero limit falls back to 3. The count is shown with the time-unit string that
        // prepareData strips before parsing.
        int alarmPushNum = 3;
        if (pushConfigVo.getPushLimit() != null && pushConfigVo.getPushLimit() != 0)
            alarmPushNum = pushConfigVo.getPushLimit();
        tv_alarm_push_number.setText(alarmPushNum + " " + getString(R.string.push_interval_time));
        // -1 marks an unset hour and a null field keeps it. A stored 0 is shown as "24:00" and
        // prepareData turns 24 back into 0, so hour 0 survives a round trip. For example 0 shows
        // "24:00" and is saved as 0, while 8 shows "8:00" and is saved as 8.
        int hour1 = -1;//0-24
        int hour2 = -1;//0-24
        int hour3 = -1;//0-24
        if (pushConfigVo.getPushHour1() != null)
            hour1 = pushConfigVo.getPushHour1();
        if (hour1 < 0) {
            // The title string stands for an unset hour, and prepareData saves a value of -1 when
            // it finds this text.
            tv_status_push_1.setText(getString(R.string.push_status_title));
        } else {
            if (hour1 == 0)
                hour1 = 24;
            tv_status_push_1.setText(hour1 + ":00");
        }
        if (pushConfigVo.getPushHour2() != null)
            hour2 = pushConfigVo.getPushHour2();
        if (hour2 < 0) {
            tv_status_push_2.setText(getString(R.string.push_status_title));
        } else {
            if (hour2 == 0)
                hour2 = 24;
            tv_status_push_2.setText(hour2 + ":00");
        }
        if (pushConfigVo.getPushHour3() != null)
            hour3 = pushConfigVo.getPushHour3();
        if (hour3 < 0) {
            tv_status_push_3.setText(getString(R.string.push_status_title));
        } else {
            if (hour3 == 0)
                hour3 = 24;
            tv_status_push_3.setText(hour3 + ":00");
        }
        // The SMS switch follows the stored flag. Any click on it saves the whole form at once
        // through setPushconfig.
        cb_sms_push_check.setChecked(pushConfigVo.getPushSms());
        //第一个联系人
        et_contact_name_1.setText(pushConfigVo.getSmsUser1());
        et_contact_number_1.setText(pushConfigVo.getSmsPhone1());
        //第二个联系人
        if (!TextUtils.isEmpty(pushConfigVo.getSmsUser2()) && !TextUtils.isEmpty(pushConfigVo.getSmsPhone2())) {
            ll_contact_2.setVisibility(View.VISIBLE);
            et_contact_name_2.setText(pushConfigVo.getSmsUser2());
            et_contact_number_2.setText(pushConfigVo.getSmsPhone2());
        } else {
            ll_contact_2.setVisibility(View.GONE);
        }
        //第三个联系人
        if (!TextUtils.isEmpty(pushConfigVo.getSmsUser3()) && !TextUtils.isEmpty(pushConfigVo.getSmsPhone3())) {
            ll_contact_2.setVisibility(View.VISIBLE);
            ll_contact_3.setVisibility(View.VISIBLE);
            et_contact_name_3.setText(pushConfigVo.getSmsUser3());
            et_contact_number_3.setText(pushConfigVo.getSmsPhone3());
        } else {
            ll_contact_3.setVisibility(View.GONE);
        }
        //第四个联系人
        if (!TextUtils.isEmpty(pushConfigVo.getSmsUser4()) && !TextUtils.isEmpty(pushConfigVo.getSmsPhone4())) {
            ll_contact_2.setVisibility(View.VISIBLE);
            ll_contact_3.setVisibility(View.VISIBLE);
            ll_contact_4.setVisibility(View.VISIBLE);
            et_contact_name_4.setText(pushConfigVo.getSmsUser4());
            et_contact_number_4.setText(pushConfigVo.getSmsPhone4());
        } else {
            ll_contact_4.setVisibility(View.GONE);
        }
        //第五个联系人
        if (!TextUtils.isEmpty(pushConfigVo.getSmsUser5()) && !TextUtils.isEmpty(pushConfigVo.getSmsPhone5())) {
            ll_contact_2.setVisibility(View.VISIBLE);
            ll_contact_3.setVisibility(View.VISIBLE);
            ll_contact_4.setVisibility(View.VISIBLE);
            ll_contact_5.setVisibility(View.VISIBLE);
            et_contact_name_5.setText(pushConfigVo.getSmsUser5());
            et_contact_number_5.setText(pushConfigVo.getSmsPhone5());
        } else {
            ll_contact_5.setVisibility(View.GONE);
        }

        // The email switch and the five email rows follow the same rules as the SMS section: row 1
        // always filled, later rows shown only when both name and address are present.
        cb_email_push_check.setChecked(pushConfigVo.getPushEmail());
        //第一个contact
        et_email_name_1.setText(pushConfigVo.getEmailUser1());
        et_email_number_1.setText(pushConfigVo.getEmailAddress1());
        //第二个contact
        if (!TextUtils.isEmpty(pushConfigVo.getEmailUser2()) && !TextUtils.isEmpty(pushConfigVo.getEmailAddress2())) {
            ll_email_2.setVisibility(View.VISIBLE);
            et_email_name_2.setText(pushConfigVo.getEmailUser2());
            et_email_number_2.setText(pushConfigVo.getEmailAddress2());
        } else {
            ll_email_2.setVisibility(View.GONE);
        }
        //第三个contact
        if (!TextUtils.isEmpty(pushConfigVo.getEmailUser3()) && !TextUtils.isEmpty(pushConfigVo.getEmailAddress3())) {
            ll_email_2.setVisibility(View.VISIBLE);
            ll_email_3.setVisibility(View.VISIBLE);
            et_email_name_3.setText(pushConfigVo.getEmailUser3());
            et_email_number_3.setText(pushConfigVo.getEmailAddress3());
        } else {
            ll_email_3.setVisibility(View.GONE);
        }
        //第四个contact
        if (!TextUtils.isEmpty(pushConfigVo.getEmailUser4()) && !TextUtils.isEmpty(pushConfigVo.getEmailAddress4())) {
            ll_email_2.setVisibility(View.VISIBLE);
            ll_email_3.setVisibility(View.VISIBLE);
            ll_email_4.setVisibility(View.VISIBLE);
            et_email_name_4.setText(pushConfigVo.getEmailUser4());
            et_email_number_4.setText(pushConfigVo.getEmailAddress4());
        } else {
            ll_email_4.setVisibility(View.GONE);
        }
        //第五个contact
        if (!TextUtils.isEmpty(pushConfigVo.getEmailUser5()) && !TextUtils.isEmpty(pushConfigVo.getEmailAddress5())) {
            ll_email_2.setVisibility(View.VISIBLE);
            ll_email_3.setVisibility(View.VISIBLE);
            ll_email_4.setVisibility(View.VISIBLE);
            ll_email_5.setVisibility(View.VISIBLE);
            et_email_name_5.setText(pushConfigVo.getEmailUser5());
            et_email_number_5.setText(pushConfigVo.getEmailAddress5());
        } else {
            ll_email_5.setVisibility(View.GONE);
        }
    }

    /**
     * 准备要提交的数据
     */
    private boolean prepareData() {

        // Returns false at the first bad row, after showing a toast that names the row number.
        // Rows already accepted have been written into pushConfigVo and stay written, while the
        // rows after the failure, the switches, the interval, the limit and the hours stay as they
        // were. SMS rows 1 to 5 are checked first, then email rows 1 to 5.
        StringBuilder smsBuilder = new StringBuilder();
        //第一个联系人
        String mSmsUser1 = et_contact_name_1.getText().toString();
        String mSmsPhone1 = et_contact_number_1.getText().toString();
        // Both fields empty means the slot is cleared, so "" is stored rather than the previous
        // value. Rows removed by their delete buttons, which clear the text first, end up here.
        if (TextUtils.isEmpty(mSmsUser1) && TextUtils.isEmpty(mSmsPhone1)) {
            pushConfigVo.setSmsUser1("");
            pushConfigVo.setSmsPhone1("");
        } else {
            // A half-filled row is rejected. The row number is passed as the format argument of
            // the toast string.
            if (TextUtils.isEmpty(mSmsUser1)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_name_empty_1, "1"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //手机号验证
            if (TextUtils.isEmpty(mSmsPhone1)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_empty_1, "1"), Toast.LENGTH_SHORT).show();
                return false;
            }
            // The number format test is left to FormatCheckUtil.isMobileNO, and a number it
            // rejects stops the whole save.
            if (!FormatCheckUtil.isMobileNO(mSmsPhone1)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_illegal_1, "1"), Toast.LENGTH_SHORT).show();
                return false;
            }
            // smsBuilder holds each accepted phone followed by ";". The test matches the new
            // number anywhere inside that joined text, and for row 1 the builder is still empty,
            // so row 1 never matches.
            if (smsBuilder.toString().contains(mSmsPhone1)) {
                Toast.makeText(mContext, R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }
            // Only a row that passed every check is written and added to the builder, so later
            // rows are compared only against numbers that were accepted.
            pushConfigVo.setSmsUser1(mSmsUser1);
            pushConfigVo.setSmsPhone1(mSmsPhone1);
            smsBuilder.append(mSmsPhone1).append(";");
        }


        //第二个联系人
        String mSmsUser2 = et_contact_name_2.getText().toString();
        String mSmsPhone2 = et_contact_number_2.getText().toString();
        if (TextUtils.isEmpty(mSmsUser2) && TextUtils.isEmpty(mSmsPhone2)) {
            pushConfigVo.setSmsUser2("");
            pushConfigVo.setSmsPhone2("");
        } else {
            if (TextUtils.isEmpty(mSmsUser2)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_name_empty_1, "2"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //手机号验证
            if (TextUtils.isEmpty(mSmsPhone2)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_empty_1, "2"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!FormatCheckUtil.isMobileNO(mSmsPhone2)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_illegal_1, "2"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (smsBuilder.toString().contains(mSmsPhone2)) {
                Toast.makeText(mContext, R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }
            pushConfigVo.setSmsUser2(mSmsUser2);
            pushConfigVo.setSmsPhone2(mSmsPhone2);
            smsBuilder.append(mSmsPhone2).append(";");
        }

        //第三个联系人
        String mSmsUser3 = et_contact_name_3.getText().toString();
        String mSmsPhone3 = et_contact_number_3.getText().toString();
        if (TextUtils.isEmpty(mSmsUser3) && TextUtils.isEmpty(mSmsPhone3)) {
            pushConfigVo.setSmsUser3("");
            pushConfigVo.setSmsPhone3("");
        } else {
            if (TextUtils.isEmpty(mSmsUser3)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_name_empty_1, "3"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //手机号验证
            if (TextUtils.isEmpty(mSmsPhone3)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_empty_1, "3"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!FormatCheckUtil.isMobileNO(mSmsPhone3)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_illegal_1, "3"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (smsBuilder.toString().contains(mSmsPhone3)) {
                Toast.makeText(mContext, R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }
            pushConfigVo.setSmsUser3(mSmsUser3);
            pushConfigVo.setSmsPhone3(mSmsPhone3);
            smsBuilder.append(mSmsPhone3).append(";");
        }

        //第四个联系人
        String mSmsUser4 = et_contact_name_4.getText().toString();
        String mSmsPhone4 = et_contact_number_4.getText().toString();
        if (TextUtils.isEmpty(mSmsUser4) && TextUtils.isEmpty(mSmsPhone4)) {
            pushConfigVo.setSmsUser4("");
            pushConfigVo.setSmsPhone4("");
        } else {
            if (TextUtils.isEmpty(mSmsUser4)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_name_empty_1, "4"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //手机号验证
            if (TextUtils.isEmpty(mSmsPhone4)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_empty_1, "4"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!FormatCheckUtil.isMobileNO(mSmsPhone4)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_illegal_1, "4"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (smsBuilder.toString().contains(mSmsPhone4)) {
                Toast.makeText(mContext, R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }
            pushConfigVo.setSmsUser4(mSmsUser4);
            pushConfigVo.setSmsPhone4(mSmsPhone4);
            smsBuilder.append(mSmsPhone4).append(";");
        }

        //第五个联系人
        String mSmsUser5 = et_contact_name_5.getText().toString();
        String mSmsPhone5 = et_contact_number_5.getText().toString();
        if (TextUtils.isEmpty(mSmsUser5) && TextUtils.isEmpty(mSmsPhone5)) {
            pushConfigVo.setSmsUser5("");
            pushConfigVo.setSmsPhone5("");
        } else {
            if (TextUtils.isEmpty(mSmsUser5)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_name_empty_1, "5"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //手机号验证
            if (TextUtils.isEmpty(mSmsPhone5)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_empty_1, "5"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!FormatCheckUtil.isMobileNO(mSmsPhone5)) {
                Toast.makeText(mContext, getString(R.string.toast_contact_number_illegal_1, "5"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (smsBuilder.toString().contains(mSmsPhone5)) {
                Toast.makeText(mContext, R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }
            pushConfigVo.setSmsUser5(mSmsUser5);
            pushConfigVo.setSmsPhone5(mSmsPhone5);
            smsBuilder.append(mSmsPhone5).append(";");
        }


        // A separate builder for email addresses, so an address is compared only with earlier
        // addresses, never with phone numbers.
        StringBuilder emailBuilder = new StringBuilder();
        //第一个邮箱
        String mEmailUser1 = et_email_name_1.getText().toString();
        String mEmailAddress1 = et_email_number_1.getText().toString();
        if (TextUtils.isEmpty(mEmailUser1) && TextUtils.isEmpty(mEmailAddress1)) {
            pushConfigVo.setEmailUser1("");
            pushConfigVo.setEmailAddress1("");
        } else {
            //邮箱名验证
            if (TextUtils.isEmpty(mEmailUser1)) {
                Toast.makeText(mContext, getString(R.string.toast_email_name_empty_1, "1"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //邮箱地址验证
            if (TextUtils.isEmpty(mEmailAddress1)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_empty_1, "1"), Toast.LENGTH_SHORT).show();
                return false;
            }
            // The address format test is left to FormatCheckUtil.isEmail.
            if (!FormatCheckUtil.isEmail(mEmailAddress1)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_illegal_1, "1"), Toast.LENGTH_SHORT).show();
                return false;
            }
            // Matches the address anywhere in the ";"-joined list of accepted addresses. The empty
            // builder for row 1 never matches.
            if (emailBuilder.toString().contains(mEmailAddress1)) {
                Toast.makeText(mContext, R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }

            pushConfigVo.setEmailUser1(mEmailUser1);
            pushConfigVo.setEmailAddress1(mEmailAddress1);
            emailBuilder.append(mEmailAddress1).append(";");
        }


        //第二个邮箱
        String mEmailUser2 = et_email_name_2.getText().toString();
        String mEmailAddress2 = et_email_number_2.getText().toString();
        if (TextUtils.isEmpty(mEmailUser2) && TextUtils.isEmpty(mEmailAddress2)) {
            pushConfigVo.setEmailUser2("");
            pushConfigVo.setEmailAddress2("");
        } else {
            //邮箱名验证
            if (TextUtils.isEmpty(mEmailUser2)) {
                Toast.makeText(mContext, getString(R.string.toast_email_name_empty_1, "2"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //邮箱地址验证
            if (TextUtils.isEmpty(mEmailAddress2)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_empty_1, "2"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!FormatCheckUtil.isEmail(mEmailAddress2)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_illegal_1, "2"), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (emailBuilder.toString().contains(mEmailAddress2)) {
                Toast.makeText(mContext, R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }

            pushConfigVo.setEmailUser2(mEmailUser2);
            pushConfigVo.setEmailAddress2(mEmailAddress2);
            emailBuilder.append(mEmailAddress2).append(";");
        }


        //第三个邮箱
        String mEmailUser3 = et_email_name_3.getText().toString();
        String mEmailAddress3 = et_email_number_3.getText().toString();
        if (TextUtils.isEmpty(mEmailUser3) && TextUtils.isEmpty(mEmailAddress3)) {
            pushConfigVo.setEmailUser3("");
            pushConfigVo.setEmailAddress3("");
        } else {
            //邮箱名验证
            if (TextUtils.isEmpty(mEmailUser3)) {
                Toast.makeText(mContext, getString(R.string.toast_email_name_empty_1, "3"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //邮箱地址验证
            if (TextUtils.isEmpty(mEmailAddress3)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_empty_1, "3"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!FormatCheckUtil.isEmail(mEmailAddress3)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_illegal_1, "3"), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (emailBuilder.toString().contains(mEmailAddress3)) {
                Toast.makeText(mContext, R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }

            pushConfigVo.setEmailUser3(mEmailUser3);
            pushConfigVo.setEmailAddress3(mEmailAddress3);
            emailBuilder.append(mEmailAddress3).append(";");
        }


        //第四个邮箱
        String mEmailUser4 = et_email_name_4.getText().toString();
        String mEmailAddress4 = et_email_number_4.getText().toString();
        if (TextUtils.isEmpty(mEmailUser4) && TextUtils.isEmpty(mEmailAddress4)) {
            pushConfigVo.setEmailUser4("");
            pushConfigVo.setEmailAddress4("");
        } else {
            //邮箱名验证
            if (TextUtils.isEmpty(mEmailUser4)) {
                Toast.makeText(mContext, getString(R.string.toast_email_name_empty_1, "4"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //邮箱地址验证
            if (TextUtils.isEmpty(mEmailAddress4)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_empty_1, "4"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!FormatCheckUtil.isEmail(mEmailAddress4)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_illegal_1, "4"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (emailBuilder.toString().contains(mEmailAddress4)) {
                Toast.makeText(mContext, R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }

            pushConfigVo.setEmailUser4(mEmailUser4);
            pushConfigVo.setEmailAddress4(mEmailAddress4);
            emailBuilder.append(mEmailAddress4).append(";");
        }


        //第五个邮箱
        String mEmailUser5 = et_email_name_5.getText().toString();
        String mEmailAddress5 = et_email_number_5.getText().toString();
        if (TextUtils.isEmpty(mEmailUser5) && TextUtils.isEmpty(mEmailAddress5)) {
            pushConfigVo.setEmailUser5("");
            pushConfigVo.setEmailAddress5("");
        } else {
            //邮箱名验证
            if (TextUtils.isEmpty(mEmailUser5)) {
                Toast.makeText(mContext, getString(R.string.toast_email_name_empty_1, "5"), Toast.LENGTH_SHORT).show();
                return false;
            }
            //邮箱地址验证
            if (TextUtils.isEmpty(mEmailAddress5)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_empty_1, "5"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!FormatCheckUtil.isEmail(mEmailAddress5)) {
                Toast.makeText(mContext, getString(R.string.toast_email_number_illegal_1, "5"), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (emailBuilder.toString().contains(mEmailAddress5)) {
                Toast.makeText(mContext, R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
                return false;
            }

            pushConfigVo.setEmailUser5(mEmailUser5);
            pushConfigVo.setEmailAddress5(mEmailAddress5);
            emailBuilder.append(mEmailAddress5).append(";");
        }

        // The switches are copied only after every contact and email row has passed.
        pushConfigVo.setPushSms(cb_sms_push_check.isChecked());
        pushConfigVo.setPushEmail(cb_email_push_check.isChecked());
        //警报推送间隔 以分钟为单位
        String pushInterval = tv_alarm_push_interval.getText().toString();
        if (!TextUtils.isEmpty(pushInterval) && pushInterval.contains(getString(R.string.push_interval_h))) {
            int alarmPushInterval = (int) (Float.parseFloat(pushInterval.replace(getString(R.string.push_interval_h), "").trim()) * 60);
            pushConfigVo.setPushInterval(alarmPushInterval);
        } else if (!TextUtils.isEmpty(pushInterval) && pushInterval.contains(getString(R.string.push_interval_m))) {
            // Minute text must be a whole number once the unit is removed and trimmed, for example
            // "45" gives 45.
            int alarmPushInterval = Integer.parseInt(pushInterval.replace(getString(R.string.push_interval_m), "").trim());
            pushConfigVo.setPushInterval(alarmPushInterval);
        }
        //推送次数上限
        String pushLimit = tv_alarm_push_number.getText().toString();
        if (!TextUtils.isEmpty(pushLimit) && pushLimit.contains(getString(R.string.push_interval_time))) {
            int alarmPushLimit = Integer.parseInt(pushLimit.replace(getString(R.string.push_interval_time), "").trim());
            pushConfigVo.setPushLimit(alarmPushLimit);
        }

        //推送时间段1 0-24
        String pushHour1 = tv_status_push_1.getText().toString();
        // "24:00" maps to 0, the reverse of initData; "8:00" maps to 8. The title string maps to
        // -1, and any other text leaves the stored hour unchanged. The same rules apply to hours 2
        // and 3 below.
        if (!TextUtils.isEmpty(pushHour1) && pushHour1.contains(":00")) {
            Integer statusPushHour1 = Integer.valueOf(pushHour1.replace(":00", ""));
            if (statusPushHour1 == 24)
                pushConfigVo.setPushHour1(0);
            else
                pushConfigVo.setPushHour1(statusPushHour1);
        } else if (!TextUtils.isEmpty(pushHour1) && pushHour1.contains(getString(R.string.push_status_title))) {
            pushConfigVo.setPushHour1(-1);
        }

        //推送时间段2 0-24
        String pushHour2 = tv_status_push_2.getText().toString();
        if (!TextUtils.isEmpty(pushHour2) && pushHour2.contains(":00")) {
            Integer statusPushHour2 = Integer.valueOf(pushHour2.replace(":00", ""));
            if (statusPushHour2 == 24)
                pushConfigVo.setPushHour2(0);
            else
                pushConfigVo.setPushHour2(statusPushHour2);
        } else if (!TextUtils.isEmpty(pushHour2) && pushHour2.contains(getString(R.string.push_status_title))) {
            pushConfigVo.setPushHour2(-1);
        }

        //推送时间段3 0-24
        String pushHour3 = tv_status_push_3.getText().toString();
        if (!TextUtils.isEmpty(pushHour3) && pushHour3.contains(":00")) {
            Integer statusPushHour3 = Integer.valueOf(pushHour3.replace(":00", ""));
            if (statusPushHour3 == 24)
                pushConfigVo.setPushHour3(0);
            else
                pushConfigVo.setPushHour3(statusPushHour3);
        } else if (!TextUtils.isEmpty(pushHour3) && pushHour3.contains(getString(R.string.push_status_title))) {
            pushConfigVo.setPushHour3(-1);
        }

        // Reached only when every row passed, and pushConfigVo now reflects the whole form.
        return true;
    }

    /**
     * 获取推送配置
     */
    public void getPushconfig() {

        // paramsMap is shared with setPushconfig, so it is cleared before the fetch keys are
        // added. The same map is cleared again before each save.
        final String guid = device.getGuid();
        final String subuid = String.valueOf(device.getSubuid());
        paramsMap.clear();
        paramsMap.put("device.guid", guid);
        paramsMap.put("device.subuid", subuid);

        // Each of the three end callbacks calls removeLoad, matching the single addLoad in
        // onRequestBefore.
        APIActionOld.getPushConfig(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                addLoad();
                AppLogger.i(TAG, "onRequestBefore called!");
            }


            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The generic envelope is parsed first. On failure only a String result is
                // handled: "login" calls relogin, and an empty or other tag shows the server-error
                // toast. A non-String failure result shows nothing.
                BaseResponseModelOld responseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!responseModel.isSuccess()) {
                    if (responseModel.getResult() instanceof String) {
                        String tag = (String) responseModel.getResult();
                        if (TextUtils.isEmpty(tag)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(tag)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The response can arrive after the fragment is detached. getString and the
                    // view updates below need an attached fragment, so a late response is ignored.
                    if (isAdded()) {
                        // The same JSON is parsed again as the config model. Its inner config
                        // replaces pushConfigVo, and initData renders it before the alarm-item
                        // summary is built.
                        PushConfigModelOld pushConfig = JsonUtils.fromJson(result, PushConfigModelOld.class);
                        pushConfigVo = pushConfig.getApiAlarmPushConfigVo();
                        initData();
                        StringBuilder alarmItemBuilder = new StringBuilder();
                        // For legacy configs the alarm-item row stays hidden, as initData left it,
                        // and the name arrays, maps and push bits keep their previous values.
                        if (!pushConfig.isLegacy()) {
                            // Online and offline lead the summary, matching their order in the
                            // dialog list.
                            if (pushConfigVo.getPushOnline())
                                alarmItemBuilder.append(getString(R.string.alarm_online)).append("; ");
                            if (pushConfigVo.getPushOffline())
                                alarmItemBuilder.append(getString(R.string.alarm_offline)).append("; ");
                            try {
                                // When the server sends a non-empty selection list it is used as
                                // is; otherwise every non-empty name starts selected. For example,
                                // names ["A","","C"] with no selection list give flags
                                // [true,null,true].
                                alarmAllParamNames = new String[pushConfig.getAlarmAllParamNames().size()];
                                pushConfig.getAlarmAllParamNames().toArray(alarmAllParamNames);
                                if (alarmAllParamNames != null) {
                                    if (pushConfig.getAlarmSelectParamValues() != null && pushConfig.getAlarmSelectParamValues().size() >= 1) {
                                        alarmSelectParamValues = new Boolean[pushConfig.getAlarmSelectParamValues().size()];
                                        pushConfig.getAlarmSelectParamValues().toArray(alarmSelectParamValues);
                                    } else {
                                        alarmSelectParamValues = new Boolean[alarmAllParamNames.length];
                                        for (int i = 0; i < alarmAllParamNames.length; i++) {
                                            if (!TextUtils.isEmpty(alarmAllParamNames[i]))
                                                alarmSelectParamValues[i] = true;
                                        }
                                    }
                                }
                                //alarmExtAllParamNames
                                alarmExtAllParamNames = new String[pushConfig.getAlarmExtAllParamNames().size()];
                                pushConfig.getAlarmExtAllParamNames().toArray(alarmExtAllParamNames);
                                if (alarmExtAllParamNames != null) {
                                    if (pushConfig.getAlarmExtSelectParamValues() != null && pushConfig.getAlarmExtSelectParamValues().size() >= 1) {
                                        alarmExtSelectParamValues = new Boolean[pushConfig.getAlarmExtSelectParamValues().size()];
                                        pushConfig.getAlarmExtSelectParamValues().toArray(alarmExtSelectParamValues);
                                    } else {
                                        alarmExtSelectParamValues = new Boolean[alarmExtAllParamNames.length];
                                        for (int i = 0; i < alarmExtAllParamNames.length; i++) {
                                            if (!TextUtils.isEmpty(alarmExtAllParamNames[i]))
                                                alarmExtSelectParamValues[i] = true;
                                        }
                                    }
                                }
                                //alarmExt2AllParamNames
                                alarmExt2AllParamNames = new String[pushConfig.getAlarmExt2AllParamNames().size()];
                                pushConfig.getAlarmExt2AllParamNames().toArray(alarmExt2AllParamNames);
                                if (alarmExt2AllParamNames != null) {
                                    if (pushConfig.getAlarmExt2SelectParamValues() != null && pushConfig.getAlarmExt2SelectParamValues().size() >= 1) {
                                        alarmExt2SelectParamValues = new Boolean[pushConfig.getAlarmExt2SelectParamValues().size()];
                                        pushConfig.getAlarmExt2SelectParamValues().toArray(alarmExt2SelectParamValues);
                                    } else {
                                        alarmExt2SelectParamValues = new Boolean[alarmExt2AllParamNames.length];
                                        for (int i = 0; i < alarmExt2AllParamNames.length; i++) {
                                            if (!TextUtils.isEmpty(alarmExt2AllParamNames[i]))
                                                alarmExt2SelectParamValues[i] = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.e("getPushconfig", e.toString());
                            }
                            // Builds the name-to-index map, the summary and the push bits
                            // together. For example, names ["Temp","","Hum"] with flags
                            // [true,false,true] give map {Temp=0, Hum=2}, summary "Temp; Hum; "
                            // and bits "0;2;".
                            if (alarmAllParamNames != null) {
                                alarmMap = new HashMap<>();
                                StringBuilder pushBitBuilder = new StringBuilder();
                                for (int i = 0; i < alarmAllParamNames.length; i++) {
                                    String item = alarmAllParamNames[i];
                                    if (!TextUtils.isEmpty(item)) {
                                        // The index is stored for every non-empty name, selected
                                        // or not, so the dialog can offer and encode every item.
                                        alarmMap.put(item, i);
                                        if (alarmSelectParamValues[i]) {
                                            alarmItemBuilder.append(item).append("; ");
                                            pushBitBuilder.append(i).append(";");
                                        }
                                    }
                                }
                                alarmPushBit = pushBitBuilder.toString();
                            }
                            // The Ext group builds its own map and bit string; its names join the
                            // same shared summary.
                            if (alarmExtAllParamNames != null) {
                                alarmExtMap = new HashMap<>();
                                StringBuilder pushBitBuilder = new StringBuilder();
                                for (int i = 0; i < alarmExtAllParamNames.length; i++) {
                                    String item = alarmExtAllParamNames[i];
                                    if (!TextUtils.isEmpty(item)) {
                                        alarmExtMap.put(item, i);
                                        if (alarmExtSelectParamValues[i]) {
                                            alarmItemBuilder.append(item).append("; ");
                                            pushBitBuilder.append(i).append(";");
                                        }
                                    }
                                }
                                alarmExtPushBit = pushBitBuilder.toString();
                            }
                            // The Ext2 group follows the same pattern and also appends to the
                            // shared summary.
                            if (alarmExt2AllParamNames != null) {
                                alarmExt2Map = new HashMap<>();
                                StringBuilder pushBitBuilder = new StringBuilder();
                                for (int i = 0; i < alarmExt2AllParamNames.length; i++) {
                                    String item = alarmExt2AllParamNames[i];
                                    if (!TextUtils.isEmpty(item)) {
                                        alarmExt2Map.put(item, i);
                                        if (alarmExt2SelectParamValues[i]) {
                                            alarmItemBuilder.append(item).append("; ");
                                            pushBitBuilder.append(i).append(";");
                                        }
                                    }
                                }
                                alarmExt2PushBit = pushBitBuilder.toString();
                            }
                            // The summary always ends in "; " when non-empty. The dialog splits
                            // this text on "; " to decide which items start checked.
                            initAlarmItem(alarmItemBuilder.toString());
                        }
                    }
                }
            }
        });

    }

    /**
     * Makes the alarm-item row visible and sets its summary. This text is later the only source
     * the dialog uses for its preselection.
     */
    private void initAlarmItem(String text) {
        ll_alarm_item_setting.setVisibility(View.VISIBLE);
        tv_alarm_item_setting.setText(text);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the device stored by getInstance. onCreateView and onResume use it without a null
        // check.
        device = (DeviceBean) getArguments().getSerializable("device");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflated without a parent, and happens only once because of the null check above.
            view = inflater.inflate(R.layout.fragment_device_push_setting_old, null);
            // Username and password are read here, and the VIP fields are read in onResume.
            sp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            username = sp.getString("username", "");
            password = sp.getString("password", "");
            linVipExpired = view.findViewById(R.id.linVipExpired);
            tv_vip_tip = view.findViewById(R.id.tv_vip_tip);
            linVip = view.findViewById(R.id.linVip);

            pushConfigVo = new ApiAlarmPushConfigVo();

            // One dialog instance is reused for every save request.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

            ll_alarm_item_setting = view.findViewById(R.id.ll_alarm_item_setting);
            tv_alarm_item_setting = view.findViewById(R.id.tv_alarm_item_setting);
            ll_alarm_push_interval = view.findViewById(R.id.ll_alarm_push_interval);
            tv_alarm_push_interval = view.findViewById(R.id.tv_alarm_push_interval);
            ll_alarm_push_number = view.findViewById(R.id.ll_alarm_push_number);
            tv_alarm_push_number = view.findViewById(R.id.tv_alarm_push_number);
            ll_status_push_setting = view.findViewById(R.id.ll_status_push_setting);
            iv_status_push_level = view.findViewById(R.id.iv_status_push_level);
            // The device's "TIMING_PUSH" level picks the badge on the status-push row: 3, 2 and 1
            // each show their own icon, and any other level hides it.
            int timePushLevel = (Integer) device.getAuthorityMap().get("TIMING_PUSH");
            if (timePushLevel == 3) {
                iv_status_push_level.setVisibility(View.VISIBLE);
                iv_status_push_level.setImageResource(R.mipmap.ic_svip);
            } else if (timePushLevel == 2) {
                iv_status_push_level.setVisibility(View.VISIBLE);
                iv_status_push_level.setImageResource(R.mipmap.ic_v2);
            } else if (timePushLevel == 1) {
                iv_status_push_level.setVisibility(View.VISIBLE);
                iv_status_push_level.setImageResource(R.mipmap.ic_v1);
            } else {
                iv_status_push_level.setVisibility(View.GONE);
            }
            ll_status_push_1 = view.findViewById(R.id.ll_status_push_1);
            tv_status_push_1 = view.findViewById(R.id.tv_status_push_1);
            ll_status_push_2 = view.findViewById(R.id.ll_status_push_2);
            tv_status_push_2 = view.findViewById(R.id.tv_status_push_2);
            ll_status_push_3 = view.findViewById(R.id.ll_status_push_3);
            tv_status_push_3 = view.findViewById(R.id.tv_status_push_3);
            ll_sms_setting = view.findViewById(R.id.ll_sms_setting);
            tv_sms_info = view.findViewById(R.id.tv_sms_info);
            cb_sms_push_check = view.findViewById(R.id.cb_sms_push_check);
            // Clicking the switch saves at once. If prepareData rejects a row, the switch keeps
            // its new state on screen but nothing is sent.
            cb_sms_push_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPushconfig();
                }
            });
            et_contact_name_1 = view.findViewById(R.id.et_contact_name_1);
            et_contact_number_1 = view.findViewById(R.id.et_contact_number_1);
            et_contact_name_2 = view.findViewById(R.id.et_contact_name_2);
            et_contact_number_2 = view.findViewById(R.id.et_contact_number_2);
            et_contact_name_3 = view.findViewById(R.id.et_contact_name_3);
            et_contact_number_3 = view.findViewById(R.id.et_contact_number_3);
            et_contact_name_4 = view.findViewById(R.id.et_contact_name_4);
            et_contact_number_4 = view.findViewById(R.id.et_contact_number_4);
            et_contact_name_5 = view.findViewById(R.id.et_contact_name_5);
            et_contact_number_5 = view.findViewById(R.id.et_contact_number_5);
            cb_email_push_check = view.findViewById(R.id.cb_email_push_check);
            cb_email_push_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPushconfig();
                }
            });
            et_email_name_1 = view.findViewById(R.id.et_email_name_1);
            // The email address inputs are bound to the et_email_number_* fields, which
            // prepareData reads as addresses.
            et_email_number_1 = view.findViewById(R.id.et_email_address_1);
            et_email_name_2 = view.findViewById(R.id.et_email_name_2);
            et_email_number_2 = view.findViewById(R.id.et_email_address_2);
            et_email_name_3 = view.findViewById(R.id.et_email_name_3);
            et_email_number_3 = view.findViewById(R.id.et_email_address_3);
            et_email_name_4 = view.findViewById(R.id.et_email_name_4);
            et_email_number_4 = view.findViewById(R.id.et_email_address_4);
            et_email_name_5 = view.findViewById(R.id.et_email_name_5);
            et_email_number_5 = view.findViewById(R.id.et_email_address_5);
            acb_save = view.findViewById(R.id.acb_save);

            // Builds the multi-choice list at click time from the current maps, so it reflects the
            // latest fetch.
            ll_alarm_item_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The capacity is the 2 fixed items plus every map's size; it only presizes
                    // the list.
                    int alarmNum = 2;
                    if (alarmMap != null && !alarmMap.isEmpty())
                        alarmNum += alarmMap.size();
                    if (alarmExtMap != null && !alarmExtMap.isEmpty())
                        alarmNum += alarmExtMap.size();
                    if (alarmExt2Map != null && !alarmExt2Map.isEmpty())
                        alarmNum += alarmExt2Map.size();
                    List<String> alarmItems = new ArrayList<>(alarmNum);
                    alarmItems.add(getString(R.string.alarm_online));
                    alarmItems.add(getString(R.string.alarm_offline));
                    // Names are added in HashMap key order, not index order, so the list position
                    // of an item is unrelated to its push-bit index.
                    if (alarmMap != null && !alarmMap.isEmpty()) {
                        Set<String> alarmParams = alarmMap.keySet();
                        for (String alarmParam : alarmParams) {
                            alarmItems.add(alarmParam);
                        }
                    }
                    if (alarmExtMap != null && !alarmExtMap.isEmpty()) {
                        Set<String> alarmParams = alarmExtMap.keySet();
                        for (String alarmParam : alarmParams) {
                            alarmItems.add(alarmParam);
                        }
                    }
                    if (alarmExt2Map != null && !alarmExt2Map.isEmpty()) {
                        Set<String> alarmParams = alarmExt2Map.keySet();
                        for (String alarmParam : alarmParams) {
                            alarmItems.add(alarmParam);
                        }
                    }
                    String[] alarmItemArray = alarmItems.toArray(new String[alarmItems.size()]);
                    List<Integer> alarmSelectItemsList = new ArrayList<>();
                    // The preselection comes from the summary text, not the flag arrays. Each list
                    // position whose label equals a "; "-separated piece is checked. The contains
                    // test passes for any non-empty summary because it always ends in "; ".
                    String selected = tv_alarm_item_setting.getText().toString();
                    if (!TextUtils.isEmpty(selected) && selected.contains("; ")) {
                        String[] alarmSelectItems = selected.split("; ");
                        for (int i = 0; i < alarmItemArray.length; i++) {
                            String alarmItem = alarmItemArray[i];
                            for (int j = 0; j < alarmSelectItems.length; j++) {
                                if (alarmItem.equals(alarmSelectItems[j])) {
                                    //bit 位设置为 selected
                                    alarmSelectItemsList.add(i);
                                }
                            }
                        }
                    }
                    Integer[] alarmSelectItems = alarmSelectItemsList.toArray(new Integer[alarmSelectItemsList.size()]);
                    // The dialog opens with the computed preselection, and its callback rewrites
                    // the flags, bits and summary from the chosen labels.
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.alarm_items)
                            .items(alarmItemArray)
                            .itemsColorRes(R.color.colorPrimary)
                            .itemsCallbackMultiChoice(alarmSelectItems, new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                    // text holds the labels of the chosen items, and every result
                                    // is derived from these labels rather than from the which
                                    // indices.
                                    StringBuilder builder = new StringBuilder();
                                    if (text != null && text.length > 0) {
                                        for (CharSequence key : text) {
                                            builder.append(key).append("; ");
                                        }
                                        String result = builder.toString();
                                        // The online and offline flags follow whether their label
                                        // appears in the joined text of chosen labels.
                                        if (result.contains(getString(R.string.alarm_online)))
                                            pushConfigVo.setPushOnline(true);
                                        else
                                            pushConfigVo.setPushOnline(false);
                                        if (result.contains(getString(R.string.alarm_offline)))
                                            pushConfigVo.setPushOffline(true);
                                        else
                                            pushConfigVo.setPushOffline(false);
                                        // Each map key whose label matches a chosen label
                                        // contributes its stored index. For example, map {Temp=0,
                                        // Hum=2} with only Hum chosen gives "2;".
                                        if (alarmMap != null && !alarmMap.isEmpty()) {
                                            StringBuilder pushBitBuilder = new StringBuilder();
                                            Set<String> alarmParams = alarmMap.keySet();
                                            for (String alarmParam : alarmParams) {
                                                for (CharSequence alarmSellectItem : text) {
                                                    if (alarmParam.equals(alarmSellectItem))
                                                        pushBitBuilder.append(alarmMap.get(alarmParam)).append(";");
                                                }
                                            }
                                            alarmPushBit = pushBitBuilder.toString();
                                        }
                                        if (alarmExtMap != null && !alarmExtMap.isEmpty()) {
                                            StringBuilder pushBitBuilder = new StringBuilder();
                                            Set<String> alarmParams = alarmExtMap.keySet();
                                            for (String alarmParam : alarmParams) {
                                                for (CharSequence alarmSellectItem : text) {
                                                    if (alarmParam.equals(alarmSellectItem))
                                                        pushBitBuilder.append(alarmExtMap.get(alarmParam)).append(";");
                                                }
                                            }
                                            alarmExtPushBit = pushBitBuilder.toString();
                                        }
                                        if (alarmExt2Map != null && !alarmExt2Map.isEmpty()) {
                                            StringBuilder pushBitBuilder = new StringBuilder();
                                            Set<String> alarmParams = alarmExt2Map.keySet();
                                            for (String alarmParam : alarmParams) {
                                                for (CharSequence alarmSellectItem : text) {
                                                    if (alarmParam.equals(alarmSellectItem))
                                                        pushBitBuilder.append(alarmExt2Map.get(alarmParam)).append(";");
                                                }
                                            }
                                            alarmExt2PushBit = pushBitBuilder.toString();
                                        }
                                    } else {
                                        // With nothing chosen, both flags and all three bit
                                        // strings are cleared.
                                        pushConfigVo.setPushOnline(false);
                                        pushConfigVo.setPushOffline(false);
                                        alarmPushBit = "";
                                        alarmExtPushBit = "";
                                        alarmExt2PushBit = "";
                                    }
                                    // The new summary becomes the next preselection source.
                                    // Nothing is sent until setPushconfig runs.
                                    tv_alarm_item_setting.setText(builder.toString());
                                    return true;
                                }
                            })
                            .positiveText(R.string.label_input_add_device_sure)
                            .negativeText(R.string.cancel)
                            .show();
                }
            });
            // The picker writes the chosen entry into the TextView, and prepareData parses that
            // text later. Entries therefore need the minute or hour unit strings to be saved.
            alarmPushIntervalList = Arrays.asList(getResources().getTextArray(R.array.alarm_push_interval));
            ll_alarm_push_interval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onSinglePicker(getActivity(), tv_alarm_push_interval, alarmPushIntervalList);
                }
            });
            // Count entries need the time-unit string that prepareData strips before parsing them.
            alarmPushCountList = Arrays.asList(getResources().getTextArray(R.array.alarm_push_number));
            ll_alarm_push_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onSinglePicker(getActivity(), tv_alarm_push_number, alarmPushCountList);
                }
            });
            // The save button, the two switches and nothing else trigger setPushconfig.
            acb_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPushconfig();
                }
            });
            // Row 1 is never hidden. Deleting only clears it, which prepareData saves as an empty
            // slot.
            tv_contact_delete_1 = view.findViewById(R.id.tv_contact_delete_1);
            tv_contact_delete_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_contact_name_1.setText("");
                    et_contact_number_1.setText("");
                }
            });
            tv_contact_add_1 = view.findViewById(R.id.tv_contact_add_1);
            // Each add button reveals only the next row, so rows are opened one at a time.
            tv_contact_add_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_contact_2.setVisibility(View.VISIBLE);
                }
            });
            // The row field is assigned after the add listener above uses it. That works because
            // listeners read the field only when clicked.
            ll_contact_2 = view.findViewById(R.id.ll_contact_2);
            tv_contact_delete_2 = view.findViewById(R.id.tv_contact_delete_2);
            tv_contact_delete_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_contact_name_2.setText("");
                    et_contact_number_2.setText("");
                    // Clearing before hiding sends the hidden row down prepareData's empty path,
                    // so the slot is stored as "".
                    ll_contact_2.setVisibility(View.GONE);
                }
            });
            tv_contact_add_2 = view.findViewById(R.id.tv_contact_add_2);
            tv_contact_add_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_contact_3.setVisibility(View.VISIBLE);
                }
            });
            ll_contact_3 = view.findViewById(R.id.ll_contact_3);
            tv_contact_delete_3 = view.findViewById(R.id.tv_contact_delete_3);
            tv_contact_delete_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_contact_name_3.setText("");
                    et_contact_number_3.setText("");
                    ll_contact_3.setVisibility(View.GONE);
                }
            });
            tv_contact_add_3 = view.findViewById(R.id.tv_contact_add_3);
            tv_contact_add_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_contact_4.setVisibility(View.VISIBLE);
                }
            });
            ll_contact_4 = view.findViewById(R.id.ll_contact_4);
            tv_contact_delete_4 = view.findViewById(R.id.tv_contact_delete_4);
            tv_contact_delete_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_contact_name_4.setText("");
                    et_contact_number_4.setText("");
                    ll_contact_4.setVisibility(View.GONE);
                }
            });
            tv_contact_add_4 = view.findViewById(R.id.tv_contact_add_4);
            tv_contact_add_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_contact_5.setVisibility(View.VISIBLE);
                }
            });
            ll_contact_5 = view.findViewById(R.id.ll_contact_5);
            tv_contact_delete_5 = view.findViewById(R.id.tv_contact_delete_5);
            tv_contact_delete_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_contact_name_5.setText("");
                    et_contact_number_5.setText("");
                    ll_contact_5.setVisibility(View.GONE);
                }
            });

            // The email rows repeat the contact pattern: row 1 only clears, and rows 2 to 5 clear
            // and hide.
            tv_email_delete_1 = view.findViewById(R.id.tv_email_delete_1);
            tv_email_delete_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_email_name_1.setText("");
                    et_email_number_1.setText("");
                }
            });
            tv_email_add_1 = view.findViewById(R.id.tv_email_add_1);
            tv_email_add_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_email_2.setVisibility(View.VISIBLE);
                }
            });
            ll_email_2 = view.findViewById(R.id.ll_email_2);
            tv_email_delete_2 = view.findViewById(R.id.tv_email_delete_2);
            tv_email_delete_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_email_name_2.setText("");
                    et_email_number_2.setText("");
                    ll_email_2.setVisibility(View.GONE);
                }
            });
            tv_email_add_2 = view.findViewById(R.id.tv_email_add_2);
            tv_email_add_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_email_3.setVisibility(View.VISIBLE);
                }
            });
            ll_email_3 = view.findViewById(R.id.ll_email_3);
            tv_email_delete_3 = view.findViewById(R.id.tv_email_delete_3);
            tv_email_delete_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_email_name_3.setText("");
                    et_email_number_3.setText("");
                    ll_email_3.setVisibility(View.GONE);
                }
            });
            tv_email_add_3 = view.findViewById(R.id.tv_email_add_3);
            tv_email_add_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_email_4.setVisibility(View.VISIBLE);
                }
            });
            ll_email_4 = view.findViewById(R.id.ll_email_4);
            tv_email_delete_4 = view.findViewById(R.id.tv_email_delete_4);
            tv_email_delete_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_email_name_4.setText("");
                    et_email_number_4.setText("");
                    ll_email_4.setVisibility(View.GONE);
                }
            });
            tv_email_add_4 = view.findViewById(R.id.tv_email_add_4);
            tv_email_add_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_email_5.setVisibility(View.VISIBLE);
                }
            });
            ll_email_5 = view.findViewById(R.id.ll_email_5);
            tv_email_delete_5 = view.findViewById(R.id.tv_email_delete_5);
            tv_email_delete_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_email_name_5.setText("");
                    et_email_number_5.setText("");
                    ll_email_5.setVisibility(View.GONE);
                }
            });

            // Runs last so every view field is bound before the asynchronous response calls
            // initData and initAlarmItem.
            getPushconfig();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing begun in onResume under the same label.
        MobclickAgent.onPageEnd("推送配置");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("推送配置");
        // Re-read on every resume, so a level change elsewhere takes effect when the page returns.
        isVip = sp.getBoolean("isVip", false);
        vipLevel = sp.getInt("vipLevel", 0);
        authLevel = sp.getInt("authLevel", 0);
        // The device's "REMOTE_ALARM" level is the minimum. A lower user level swaps the main
        // panel for the expired panel; level 3 gets its own tip, and other levels fill the tip
        // format, for example 2.
        Integer minLevel = (Integer) device.getAuthorityMap().get("REMOTE_ALARM");
        if (authLevel < minLevel) {
            linVipExpired.setVisibility(View.VISIBLE);
            linVip.setVisibility(View.GONE);
            if (minLevel == 3)
                tv_vip_tip.setText(R.string.auth_tip_svip);
            else
                tv_vip_tip.setText(String.format(getString(R.string.auth_tip), minLevel));
        } else {
            //权限足够
            linVipExpired.setVisibility(View.GONE);
            linVip.setVisibility(View.VISIBLE);
        }
        // The "TIMING_PUSH" level gates the status hours. Without it, clicking the container shows
        // the same kind of tip; otherwise each hour row opens a picker. The listeners are set
        // again on every resume.
        final Integer timePushLevel = (Integer) device.getAuthorityMap().get("TIMING_PUSH");
        if (authLevel < timePushLevel) {
            ll_status_push_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timePushLevel == 3)
                        Toast.makeText(getActivity(), R.string.auth_tip_svip, Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getActivity(), String.format(getString(R.string.auth_tip), timePushLevel), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            //状态推送时间
            alarmPushTimeList = Arrays.asList(getResources().getTextArray(R.array.status_push));
            ll_status_push_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onSinglePicker(getActivity(), tv_status_push_1, alarmPushTimeList);
                }
            });
            ll_status_push_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onSinglePicker(getActivity(), tv_status_push_2, alarmPushTimeList);
                }
            });
            ll_status_push_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onSinglePicker(getActivity(), tv_status_push_3, alarmPushTimeList);
                }
            });
        }
    }

    /**
     * Stores the device under the "device" key that onCreate reads. The bean must be Serializable
     * to go into the Bundle.
     */
    public static DevPushSetFragmentOld getInstance(DeviceBean deviceBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", deviceBean);
        DevPushSetFragmentOld fragment = new DevPushSetFragmentOld();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 提交推送配置
     */
    public void setPushconfig() {
        // Nothing is sent when prepareData fails, since it has already shown the reason.
        if (prepareData()) {
            // The map is shared with the fetch, so it is cleared first and the guid and subuid
            // keys are dropped.
            paramsMap.clear();
            HashMap<String, Object> request = new HashMap<String, Object>();

            // Every entry of the bean map is sent under "alarmPushConfig." plus its key, except
            // the cases below.
            Map<String, Object> map = MapUtils.object2Map(pushConfigVo);
            // One formatter, fixed to GMT+8, serves all the date cases in this loop.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            for (String key : map.keySet()) {
                // These counter and tip keys, taken from the fetched config, are left out of the
                // request.
                switch (key) {
                    case "smsPushLatestTime":
                    case "smsPushCount":
                    case "smsPushLimit":
                    case "smsPushTips":
                    case "smsPushTipsDone":
                    case "callPushDailyCount":
                    case "callPushLatestTime":
                    case "callPushCount":
                    case "callPushLimit":
                    case "callPushTips":
                        continue;
                    case "pushTime":
                        // Date fields are sent as "yyyy-MM-dd HH:mm:ss" in GMT+8, built from the
                        // bean's epoch milliseconds. A null date is not in the map, so not sent.
                        String pushTime = null;
                        Date pushTimeDate = pushConfigVo.getPushTime();
                        if (pushTimeDate != null)
                            pushTime = format.format(new java.util.Date(pushTimeDate.time));
                        paramsMap.put("alarmPushConfig." + key, pushTime);
                        break;
                    // The pushed-hour, sensor-fault and power-down dates use the same formatting
                    // as pushTime.
                    case "pushedHour1":
                        String pushedHour1 = null;
                        Date pushedHour1Date = pushConfigVo.getPushedHour1();
                        if (pushedHour1Date != null)
                            pushedHour1 = format.format(new java.util.Date(pushedHour1Date.time));
                        paramsMap.put("alarmPushConfig." + key, pushedHour1);
                        break;
                    case "pushedHour2":
                        String pushedHour2 = null;
                        Date pushedHour2Date = pushConfigVo.getPushedHour2();
                        if (pushedHour2Date != null)
                            pushedHour2 = format.format(new java.util.Date(pushedHour2Date.time));
                        paramsMap.put("alarmPushConfig." + key, pushedHour2);
                        break;
                    case "pushedHour3":
                        String pushedHour3 = null;
                        Date pushedHour3Date = pushConfigVo.getPushedHour3();
                        if (pushedHour3Date != null)
                            pushedHour3 = format.format(new java.util.Date(pushedHour3Date.time));
                        paramsMap.put("alarmPushConfig." + key, pushedHour3);
                        break;
                    case "sensorFaultPushTime":
                        String sensorFaultPushTime = null;
                        Date sensorFaultPushTimeDate = pushConfigVo.getSensorFaultPushTime();
                        if (sensorFaultPushTimeDate != null)
                            sensorFaultPushTime = format.format(new java.util.Date(sensorFaultPushTimeDate.time));
                        paramsMap.put("alarmPushConfig." + key, sensorFaultPushTime);
                        break;
                    case "powerDownPushTime":
                        String powerDownPushTime = null;
                        Date powerDownPushTimeDate = pushConfigVo.getPowerDownPushTime();
                        if (powerDownPushTimeDate != null)
                            powerDownPushTime = format.format(new java.util.Date(powerDownPushTimeDate.time));
                        paramsMap.put("alarmPushConfig." + key, powerDownPushTime);
                        break;
                    default:
                        Object item = map.get(key);
                        // Numbers that arrive as Double are sent without a fraction: 10.0 becomes
                        // "10". Every other value goes through String.valueOf; null fields are
                        // not in the map.
                        if (item instanceof Double) {
                            paramsMap.put("alarmPushConfig." + key, "" + ((Double) item).intValue());
                        } else {
                            paramsMap.put("alarmPushConfig." + key, String.valueOf(item));
                        }
                        break;
                }
            }
            // TextUtils.isEmpty is also true for null, so a bit field that is null becomes "".
            if (TextUtils.isEmpty(alarmPushBit)) {
                alarmPushBit = "";
            }
            if (TextUtils.isEmpty(alarmExtPushBit)) {
                alarmExtPushBit = "";
            }
            if (TextUtils.isEmpty(alarmExt2PushBit)) {
                alarmExt2PushBit = "";
            }
            // The push bits go out as top-level keys without the prefix, for example
            // alarmPushBit="0;2;".
            paramsMap.put("alarmPushBit", alarmPushBit);
            paramsMap.put("alarmExtPushBit", alarmExtPushBit);
            paramsMap.put("alarmExt2PushBit", alarmExt2PushBit);

            APIActionOld.setPushConfig(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                    // The progress dialog appears before the request and is dismissed in each of
                    // the three outcomes.
                    mProgressDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    AppLogger.i(TAG, "onError called!");
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(Response response, String result) {
                    AppLogger.i(TAG, "onSuccess,result->" + result);
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Failure handling: a String result of "login" calls relogin; an empty one
                    // shows the server message, or the generic error if the message is empty; any
                    // other String shows the generic error. A non-String result shows the message
                    // or the generic error.
                    BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                    if (!baseResponseModel.isSuccess()) {
                        if (baseResponseModel.getResult() instanceof String) {
                            String tag = (String) baseResponseModel.getResult();
                            if (TextUtils.isEmpty(tag)) {
                                String msg = baseResponseModel.getMsg();
                                if (TextUtils.isEmpty(msg)) {
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                }
                            } else if ("login".equals(tag)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            String msg = baseResponseModel.getMsg();
                            if (TextUtils.isEmpty(msg)) {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

}
