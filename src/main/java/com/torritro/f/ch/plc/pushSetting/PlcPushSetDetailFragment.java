/*
 * Loads one device's alarm push settings from the server, shows them in an editable form, and
 * sends each change back. selectDevicePushSetting stores the response in dataBean, and
 * updateTopView and updatePushUserView then draw it; until dataBean is set, updateDevicePush and
 * saveUserList send nothing. Single-setting edits go through updateDevicePush, and only when the
 * server answers with code 0 does it update the matching label and the cached state
 * (pushModeIndex, the three level delays). Recipient rows are plain views held in ll_single_user
 * or inside the level blocks of ll_alarm_push_level; they are read back only when save is pressed
 * and sent as one list through insertListUser. The handlers attached to the form and to the rows
 * and level blocks refuse edits with a permission toast unless setStatus is 1.
 */
package com.torritro.f.ch.plc.pushSetting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.activity.RechargeSMSVoiceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePushSettingResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.okhttp.Response;
import com.afollestad.materialdialogs.DialogAction;

/**
 * A fragment whose onClick is the one listener for the form's fixed controls. Rows and level
 * blocks built at runtime get their own anonymous listeners instead.
 */
public class PlcPushSetDetailFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Choices for the push count picker, filled once in onCreateView with the counts 1 to 5, each
     * followed by the count suffix.
     */
    private List<String> alarmPushCountList = new ArrayList<>();
    /**
     * Replaced in onCreateView by a fixed-size list from the alarm_push_interval_new array. It is
     * shared by the interval picker, the new-alarm delay picker and every level's delay picker,
     * whose handlers parse the chosen text back into minutes.
     */
    private List<String> alarmPushIntervalList = new ArrayList<>();
    /**
     * Start and end hour choices for the push time range: hours 0 to 24 inclusive, 25 entries,
     * each followed by the hour suffix.
     */
    private List<String> alarmPushTimeList = new ArrayList<>();
    /**
     * Hourly push choices: "--" at index 0, then hours 0 to 23. Picker index i therefore means
     * hour i - 1, and index 0 means unset.
     */
    private List<String> alarmPushTimeList2 = new ArrayList<>();
    /**
     * Read from the fragment arguments and sent with every request, either as a parameter or
     * inside each recipient item.
     */
    private long deviceId;
    /**
     * Null until queryDeviceServiceInfo succeeds. While it is null, tapping tv_charge does
     * nothing.
     */
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;
    /**
     * Server copy of the push settings. Its id is attached to every update and every saved
     * recipient, and while it is null no setting can be sent. Locally, only hourPushEnable is ever
     * changed on it.
     */
    private DevicePushSettingResponse.DataBean dataBean;
    /**
     * Only the value 1 keeps the SMS and voice counters and the charge link visible; any other
     * value hides them in onCreateView.
     */
    private int nodeType;
    @BindView(R.id.btn_add_level)
    public Button btn_add_level;
    @BindView(R.id.btn_delete_level)
    public Button btn_delete_level;
    @BindView(R.id.btn_save)
    public Button btn_save;
    @BindView(R.id.btn_use_all)
    public Button btn_use_all;
    @BindView(R.id.ll_alarm_push_level)
    public LinearLayout ll_alarm_push_level;
    @BindView(R.id.ll_alarm_push_multi)
    public LinearLayout ll_alarm_push_multi;
    @BindView(R.id.ll_alarm_push_single)
    public LinearLayout ll_alarm_push_single;
    @BindView(R.id.ll_alarm_time)
    public LinearLayout ll_alarm_time;
    @BindView(R.id.ll_alarm_time_range)
    public LinearLayout ll_alarm_time_range;
    @BindView(R.id.ll_single_user)
    public LinearLayout ll_single_user;
    private ProgressDialog mProgressDialog;
    /**
     * Cached delays in minutes for levels 1 to 3. They are seeded from dataBean and overwritten
     * only when the server accepts a new value. The level pickers check ordering against these
     * fields, so they must always hold the accepted values.
     */
    private int pushLevel1DelayMinute;
    private int pushLevel2DelayMinute;
    private int pushLevel3DelayMinute;
    // 0: single push, 1: multi-level push, 2: no push
    private int pushModeIndex = 2;
    /**
     * A value of 1 makes the form editable. Any other value turns every edit handler into a
     * permission toast.
     */
    private int setStatus;
    @BindView(R.id.tv_add_contact)
    public TextView tv_add_contact;
    @BindView(R.id.tv_alarm_push_end)
    public TextView tv_alarm_push_end;
    @BindView(R.id.tv_alarm_push_level)
    public TextView tv_alarm_push_level;
    @BindView(R.id.tv_alarm_push_start)
    public TextView tv_alarm_push_start;
    @BindView(R.id.tv_alarm_time_1)
    public TextView tv_alarm_time_1;
    @BindView(R.id.tv_alarm_time_2)
    public TextView tv_alarm_time_2;
    @BindView(R.id.tv_alarm_time_3)
    public TextView tv_alarm_time_3;
    @BindView(R.id.tv_charge)
    public TextView tv_charge;
    @BindView(R.id.tv_new_alarm_push_delay)
    public TextView tv_new_alarm_push_delay;
    @BindView(R.id.tv_push_count)
    public TextView tv_push_count;
    @BindView(R.id.tv_push_interval)
    public TextView tv_push_interval;
    @BindView(R.id.tv_push_model_email)
    public TextView tv_push_model_email;
    @BindView(R.id.tv_push_model_sms)
    public TextView tv_push_model_sms;
    @BindView(R.id.tv_push_model_voice)
    public TextView tv_push_model_voice;
    @BindView(R.id.tv_push_model_weixin)
    public TextView tv_push_model_weixin;
    @BindView(R.id.tv_sms)
    public TextView tv_sms;
    @BindView(R.id.tv_voice)
    public TextView tv_voice;
    /**
     * Cached root view. onCreateView inflates and binds only while this is null, so a re-created
     * view hierarchy reuses the same tree, listeners and picker lists.
     */
    private View view;

    /**
     * Adds one recipient row to the ll_multi_user list inside the given level block. The row is
     * prefilled from itemsBean when it is non-null and left blank otherwise. It serves both for
     * loading saved recipients and for each level's add-contact link.
     */
    private void addLevelUserView(final View view, DevicePushSettingResponse.DataBean.ItemsBean itemsBean) {
        final View userView = LayoutInflater.from(getContext()).inflate(R.layout.item_device_alarm_push_user, null);
        final LinearLayout ll_multi_user = view.findViewById(R.id.ll_multi_user);
        // Each level takes at most five rows. A sixth attempt shows a toast and the freshly
        // inflated row is dropped without being added.
        if (ll_multi_user.getChildCount() >= 5) {
            Toast.makeText(this.mContext, R.string.toast_add_5_recipients_most, Toast.LENGTH_SHORT).show();
            return;
        }
        if (itemsBean != null) {
            ((SwitchCompat) userView.findViewById(R.id.sc_contact)).setChecked(itemsBean.isPushStatus());
            ((ContainsEmojiEditText) userView.findViewById(R.id.et_contact_name)).setText(itemsBean.getName());
            // The country code is turned into decimal text only to learn how many digits to strip
            // from the phone number below.
            String phone = itemsBean.getPhone();
            String countryCode = String.valueOf(itemsBean.getCountryCode());
            // strip the "+<country code>" prefix from the stored number
            if (!TextUtils.isEmpty(phone) && phone.contains("+")) {
                // Drops one character for the plus sign and as many characters as the country code
                // has digits. For example, phone "+8612345" with country code 86 loses three
                // characters and shows "12345".
                phone = phone.substring(countryCode.length() + 1);
            }
            ((EditText) userView.findViewById(R.id.et_contact_phone)).setText(phone);
            ((EditText) userView.findViewById(R.id.et_contact_email)).setText(itemsBean.getEmail());
        }
        // The listener captures this row and this level's list, so a confirmed delete removes
        // exactly this row from its own level.
        userView.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlcPushSetDetailFragment.this.setStatus == 1) {
                    // A level keeps at least one row: with a single row the tap does nothing, and
                    // no dialog or toast appears.
                    if (ll_multi_user.getChildCount() > 1) {
                        new MaterialDialog.Builder(PlcPushSetDetailFragment.this.mContext).title(R.string.dialog_tip).content(R.string.content_delete_receiver).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                                ll_multi_user.removeView(userView);
                            }
                        }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } else {
                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Checked before addView, so only a row added to an empty list loses its delete icon.
        // INVISIBLE keeps the icon's space, which keeps rows aligned.
        if (ll_multi_user.getChildCount() == 0) {
            userView.findViewById(R.id.iv_contact_delete).setVisibility(View.INVISIBLE);
        }
        // Rows are appended in call order. saveUserList reads them back in the same order and
        // numbers its error toasts by that position.
        ll_multi_user.addView(userView);
    }

    /**
     * Appends one level block (title, delay label, recipient list, add-contact link) to
     * ll_alarm_push_level, at most three blocks. A non-empty list fills the block's recipients; a
     * null or empty list gives one blank row.
     */
    private void addLevelView(List<DevicePushSettingResponse.DataBean.ItemsBean> list) {
        // The cap of three matches the three delay fields pushLevel1DelayMinute to
        // pushLevel3DelayMinute.
        if (this.ll_alarm_push_level.getChildCount() >= 3) {
            Toast.makeText(this.mContext, R.string.toast_add_3_level_most, Toast.LENGTH_SHORT).show();
            return;
        }
        final View levelView = LayoutInflater.from(getContext()).inflate(R.layout.item_device_alarm_push_level, null);
        ((TextView) levelView.findViewById(R.id.tv_level)).setText(String.format(getString(R.string.push_level_title), new Object[]{Integer.valueOf(this.ll_alarm_push_level.getChildCount() + 1)}));
        int delayMinute;
        final TextView tv_alarm_push_continue = levelView.findViewById(R.id.tv_alarm_push_continue);
        // The current child count is the new block's zero-based position. The first block shows
        // the level 1 delay, the second the level 2 delay, and any later one the level 3 delay.
        if (this.ll_alarm_push_level.getChildCount() == 0) {
            delayMinute = this.pushLevel1DelayMinute;
        } else if (this.ll_alarm_push_level.getChildCount() == 1) {
            delayMinute = this.pushLevel2DelayMinute;
        } else {
            delayMinute = this.pushLevel3DelayMinute;
        }

        String delayText;
        // Delays under 60 show in minutes, whole multiples of 60 show as whole hours, and the rest
        // show as float hours. For example, 45 gives "45" plus the minute suffix, 120 gives "2"
        // plus the hour suffix, and 90 gives "1.5" plus the hour suffix. The same rule is repeated
        // in updateDevicePush, updatePushUserView and updateTopView.
        if (delayMinute >= 60) {
            if (delayMinute % 60 != 0) {
                float minutes = (float) delayMinute;
                delayText = (minutes / 60.0f) * 10.0f / 10.0f + getString(R.string.push_interval_h);
            } else {
                delayText = (delayMinute / 60) + getString(R.string.push_interval_h);
            }
        } else {
            delayText = delayMinute + getString(R.string.push_interval_m);
        }
        tv_alarm_push_continue.setText(getString(R.string.alarm_continue) + " " + delayText);
        // The tag is the 1-based level number, fixed when the block is created. The picker handler
        // uses it to choose which delay key to send and which ordering checks to apply. Blocks are
        // only appended at the end and removed from the end, so tags stay equal to positions.
        tv_alarm_push_continue.setTag(Integer.valueOf(this.ll_alarm_push_level.getChildCount() + 1));
        tv_alarm_push_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlcPushSetDetailFragment.this.setStatus == 1) {
                    // The options come from alarmPushIntervalList. The chosen text is parsed back
                    // into minutes below, and the hour form is checked first.
                    PickerUtils.onSinglePicker(PlcPushSetDetailFragment.this.getActivity(), tv_alarm_push_continue, PlcPushSetDetailFragment.this.alarmPushIntervalList, new PickerUtils.MyPickClickListener() {
                        @Override
                        public void onPickClick(String value) {
                            if (!TextUtils.isEmpty(value) && value.contains(PlcPushSetDetailFragment.this.getString(R.string.push_interval_h))) {
                                String hours = value.replace(PlcPushSetDetailFragment.this.getString(R.string.push_interval_h), "").trim();
                                // Hour text is parsed as a float and multiplied by 60, with
                                // truncation to int. For example, "1.5" plus the hour suffix
                                // becomes 90 minutes.
                                float hoursValue = Float.valueOf(hours).floatValue();
                                int minutes = (int) (hoursValue * 60.0f);
                                HashMap params = new HashMap();
                                // Level 1 must be strictly below every other level that currently
                                // exists. For example, with three levels, L2 = 60 and L3 = 120,
                                // picking 45 is sent while 60 is refused with a toast.
                                if (tv_alarm_push_continue.getTag().equals(Integer.valueOf(1))) {
                                    // The child count is read at pick time, so the checks compare
                                    // only against levels present on screen, not against delays
                                    // cached for levels that were deleted.
                                    if (PlcPushSetDetailFragment.this.ll_alarm_push_level.getChildCount() == 3) {
                                        if (minutes >= PlcPushSetDetailFragment.this.pushLevel2DelayMinute || minutes >= PlcPushSetDetailFragment.this.pushLevel3DelayMinute) {
                                            Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                        } else {
                                            params.put("pushLevel1DelayMinute", Integer.valueOf(minutes));
                                            // Only the request is sent here. The cached
                                            // pushLevel1DelayMinute and the label change in
                                            // updateDevicePush's success branch, so a refused save
                                            // leaves the old value for later checks.
                                            PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                        }
                                    } else if (PlcPushSetDetailFragment.this.ll_alarm_push_level.getChildCount() == 2) {
                                        if (minutes >= PlcPushSetDetailFragment.this.pushLevel2DelayMinute) {
                                            Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                        } else {
                                            params.put("pushLevel1DelayMinute", Integer.valueOf(minutes));
                                            PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                        }
                                    } else {
                                        params.put("pushLevel1DelayMinute", Integer.valueOf(minutes));
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                    }
                                } else if (tv_alarm_push_continue.getTag().equals(Integer.valueOf(2))) {
                                    // Level 2 must be strictly above L1, and with three levels
                                    // also strictly below L3. For example, with L1 = 30 and L3 =
                                    // 120, picking 90 is sent, while 30 or 120 is refused.
                                    if (PlcPushSetDetailFragment.this.ll_alarm_push_level.getChildCount() == 3) {
                                        if (minutes <= PlcPushSetDetailFragment.this.pushLevel1DelayMinute || minutes >= PlcPushSetDetailFragment.this.pushLevel3DelayMinute) {
                                            Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                        } else {
                                            params.put("pushLevel2DelayMinute", Integer.valueOf(minutes));
                                            PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                        }
                                    } else if (minutes <= PlcPushSetDetailFragment.this.pushLevel1DelayMinute) {
                                        Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    } else {
                                        params.put("pushLevel2DelayMinute", Integer.valueOf(minutes));
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                    }
                                } else if (tv_alarm_push_continue.getTag().equals(Integer.valueOf(3))) {
                                    // Level 3 must be strictly greater than both lower delays. For
                                    // example, with L1 = 30 and L2 = 60, picking 60 is refused and
                                    // 90 is sent.
                                    if (minutes > PlcPushSetDetailFragment.this.pushLevel1DelayMinute && minutes > PlcPushSetDetailFragment.this.pushLevel2DelayMinute) {
                                        params.put("pushLevel3DelayMinute", Integer.valueOf(minutes));
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (!TextUtils.isEmpty(value) && value.contains(PlcPushSetDetailFragment.this.getString(R.string.push_interval_m))) {
                                // Minute text is parsed as an integer, for example "30" plus the
                                // minute suffix becomes 30. The same per-level ordering rules as
                                // in the hour branch above then apply.
                                int minutes = Integer.parseInt(value.replace(PlcPushSetDetailFragment.this.getString(R.string.push_interval_m), "").trim());
                                HashMap params = new HashMap();
                                if (tv_alarm_push_continue.getTag().equals(Integer.valueOf(1))) {
                                    if (PlcPushSetDetailFragment.this.ll_alarm_push_level.getChildCount() == 3) {
                                        if (minutes >= PlcPushSetDetailFragment.this.pushLevel2DelayMinute || minutes >= PlcPushSetDetailFragment.this.pushLevel3DelayMinute) {
                                            Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                        } else {
                                            params.put("pushLevel1DelayMinute", Integer.valueOf(minutes));
                                            PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                        }
                                    } else if (PlcPushSetDetailFragment.this.ll_alarm_push_level.getChildCount() == 2) {
                                        if (minutes >= PlcPushSetDetailFragment.this.pushLevel2DelayMinute) {
                                            Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                        } else {
                                            params.put("pushLevel1DelayMinute", Integer.valueOf(minutes));
                                            PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                        }
                                    } else {
                                        params.put("pushLevel1DelayMinute", Integer.valueOf(minutes));
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                    }
                                } else if (tv_alarm_push_continue.getTag().equals(Integer.valueOf(2))) {
                                    if (PlcPushSetDetailFragment.this.ll_alarm_push_level.getChildCount() == 3) {
                                        if (minutes <= PlcPushSetDetailFragment.this.pushLevel1DelayMinute || minutes >= PlcPushSetDetailFragment.this.pushLevel3DelayMinute) {
                                            Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                        } else {
                                            params.put("pushLevel2DelayMinute", Integer.valueOf(minutes));
                                            PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                        }
                                    } else if (minutes <= PlcPushSetDetailFragment.this.pushLevel1DelayMinute) {
                                        Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    } else {
                                        params.put("pushLevel2DelayMinute", Integer.valueOf(minutes));
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                    }
                                } else if (tv_alarm_push_continue.getTag().equals(Integer.valueOf(3))) {
                                    if (minutes > PlcPushSetDetailFragment.this.pushLevel1DelayMinute && minutes > PlcPushSetDetailFragment.this.pushLevel2DelayMinute) {
                                        params.put("pushLevel3DelayMinute", Integer.valueOf(minutes));
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // Read-only mode: the delay picker never opens.
                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each level's own add-contact link. It adds a blank row to this block only and is limited
        // by addLevelUserView's five-row cap.
        levelView.findViewById(R.id.tv_add_contact_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlcPushSetDetailFragment.this.setStatus == 1) {
                    PlcPushSetDetailFragment.this.addLevelUserView(levelView, null);
                } else {
                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only blocks after the first get new WRAP_CONTENT layout params with a 30-pixel top
        // margin (setMargins takes pixels). The first block keeps its default params.
        if (this.ll_alarm_push_level.getChildCount() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 30, 0, 0);
            levelView.setLayoutParams(layoutParams);
        }
        // Inserting at index getChildCount() appends the block, so block order always matches the
        // level numbers in the tags.
        this.ll_alarm_push_level.addView(levelView, this.ll_alarm_push_level.getChildCount());
        // A level never appears without a row: an empty or null list still gets one blank
        // recipient row.
        if (list == null || list.size() <= 0) {
            addLevelUserView(levelView, null);
            return;
        }
        // Saved recipients are added in list order. Any beyond the fifth hit addLevelUserView's
        // cap and are dropped with a toast.
        for (DevicePushSettingResponse.DataBean.ItemsBean itemsBean : list) {
            addLevelUserView(levelView, itemsBean);
        }
    }

    /**
     * Adds one recipient row to the single-mode list ll_single_user, prefilled from itemsBean when
     * it is non-null. It follows the same rules as addLevelUserView: five rows at most, the first
     * row cannot be deleted, and deletes need confirmation.
     */
    private void addUserView(DevicePushSettingResponse.DataBean.ItemsBean itemsBean) {
        // Unlike addLevelUserView, the cap is checked before inflating, so no view is created when
        // the list is full.
        if (this.ll_single_user.getChildCount() >= 5) {
            Toast.makeText(this.mContext, R.string.toast_add_5_recipients_most, Toast.LENGTH_SHORT).show();
            return;
        }
        final View userView = LayoutInflater.from(getContext()).inflate(R.layout.item_device_alarm_push_user, null);
        if (itemsBean != null) {
            ((SwitchCompat) userView.findViewById(R.id.sc_contact)).setChecked(itemsBean.isPushStatus());
            ((ContainsEmojiEditText) userView.findViewById(R.id.et_contact_name)).setText(itemsBean.getName());
            String phone = itemsBean.getPhone();
            String countryCode = String.valueOf(itemsBean.getCountryCode());
            // strip the "+<country code>" prefix from the stored number
            if (!TextUtils.isEmpty(phone) && phone.contains("+")) {
                phone = phone.substring(countryCode.length() + 1);
            }
            ((EditText) userView.findViewById(R.id.et_contact_phone)).setText(phone);
            ((EditText) userView.findViewById(R.id.et_contact_email)).setText(itemsBean.getEmail());
        }
        userView.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlcPushSetDetailFragment.this.setStatus == 1) {
                    // The single list keeps at least one row. With one row left the delete tap
                    // does nothing.
                    if (PlcPushSetDetailFragment.this.ll_single_user.getChildCount() > 1) {
                        new MaterialDialog.Builder(PlcPushSetDetailFragment.this.mContext).title(R.string.dialog_tip).content(R.string.content_delete_receiver).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                                PlcPushSetDetailFragment.this.ll_single_user.removeView(userView);
                            }
                        }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } else {
                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only a row added to an empty list hides its delete icon, so the first row always stays.
        if (this.ll_single_user.getChildCount() == 0) {
            userView.findViewById(R.id.iv_contact_delete).setVisibility(View.INVISIBLE);
        }
        this.ll_single_user.addView(userView);
    }

    /**
     * Posts only deviceId to APIAction.applyAllDevice and shows the server's message. Nothing on
     * screen changes afterwards.
     */
    private void applyAllDevice() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", this.deviceId);
        APIAction.applyAllDevice(this.mContext, this.mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                // Each outcome dismisses the dialog that onRequestBefore showed. The isShowing
                // check makes the dismiss harmless if it is already gone.
                if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                    PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                }
                // A 401 sends the user through relogin. Other error codes only close the progress
                // dialog, with no message.
                if (response.code() == 401) {
                    PlcPushSetDetailFragment.this.relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                    PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                PlcPushSetDetailFragment.this.mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                    PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                }
                // The server's message is shown whatever its code is. No field or view is
                // refreshed.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(PlcPushSetDetailFragment.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * After confirmation, removes the last level block. With only one block the method does
     * nothing, so level 1 cannot be removed.
     */
    private void deleteLevelView() {
        if (this.ll_alarm_push_level.getChildCount() > 1) {
            // The message is formatted with the current block count, which is the number of the
            // level about to go. With three blocks, the dialog names level 3.
            String message = String.format(getString(R.string.delete_alarm_push_level), new Object[]{Integer.valueOf(this.ll_alarm_push_level.getChildCount())});
            new MaterialDialog.Builder(this.mContext).title(R.string.dialog_tip).content(message).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                    // Always the last block, so the remaining blocks keep tags 1..n that match
                    // their positions, and saveUserList's level numbering stays correct. Only
                    // views change; nothing is sent until save.
                    PlcPushSetDetailFragment.this.ll_alarm_push_level.removeViewAt(PlcPushSetDetailFragment.this.ll_alarm_push_level.getChildCount() - 1);
                    // The delete button is dimmed once one level remains. Adding a level sets it
                    // back to full opacity.
                    if (PlcPushSetDetailFragment.this.ll_alarm_push_level.getChildCount() <= 1) {
                        PlcPushSetDetailFragment.this.btn_delete_level.setAlpha(0.3f);
                    } else {
                        PlcPushSetDetailFragment.this.btn_delete_level.setAlpha(1.0f);
                    }
                }
            }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Factory that stores deviceId, setStatus and nodeType in the argument Bundle, which onCreate
     * reads back. The Bundle lets the values survive when Android re-creates the fragment.
     */
    public static PlcPushSetDetailFragment getInstance(long deviceId, int setStatus, int nodeType) {
        PlcPushSetDetailFragment plcPushSetDetailFragment = new PlcPushSetDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("setStatus", setStatus);
        bundle.putInt("nodeType", nodeType);
        plcPushSetDetailFragment.setArguments(bundle);
        return plcPushSetDetailFragment;
    }

    /**
     * Runs on every resume. It fills deviceServiceInfo and the SMS and voice counters. Apart from
     * a 401 relogin, errors and network failures are ignored without any message.
     */
    private void queryDeviceServiceInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", this.deviceId);
        APIAction.selectDeviceServiceInfo(this.mContext, this.mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                if (response.code() == 401) {
                    PlcPushSetDetailFragment.this.relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, String result) {
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as BaseResponse for code and message, then as
                // the full type only when the code is 0.
                if (baseResponse.getCode() == 0) {
                    DeviceServiceInfoResponse deviceServiceInfoResponse = JsonUtils.fromJson(result, DeviceServiceInfoResponse.class);
                    PlcPushSetDetailFragment.this.deviceServiceInfo = deviceServiceInfoResponse.getData();
                    // The counters are filled even when nodeType hid them, so deviceServiceInfo is
                    // still set for the charge link.
                    PlcPushSetDetailFragment.this.tv_sms.setText("短信：" + PlcPushSetDetailFragment.this.deviceServiceInfo.getSmsCount());
                    PlcPushSetDetailFragment.this.tv_voice.setText("语音：" + PlcPushSetDetailFragment.this.deviceServiceInfo.getVoiceCount());
                    return;
                }
                Toast.makeText(PlcPushSetDetailFragment.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Collects recipient rows for the current mode and sends them with insertListUser. Nothing is
     * sent until dataBean is loaded, since every item carries dataBean.getId().
     */
    private void saveUserList() {
        if (this.dataBean == null) {
            return;
        }
        // The branch follows pushModeIndex, which is set on load and after each mode change the
        // server accepts, not by the dialog's radio mark.
        if (this.pushModeIndex == 0) {
            List<DevicePushSettingResponse.DataBean.ItemsBean> items = new ArrayList<>();
            int userCount = this.ll_single_user.getChildCount();
            for (int i = 0; i < userCount; i++) {
                DevicePushSettingResponse.DataBean.ItemsBean itemsBean = new DevicePushSettingResponse.DataBean.ItemsBean();
                itemsBean.setDeviceId(this.deviceId);
                LinearLayout userRow = (LinearLayout) this.ll_single_user.getChildAt(i);
                boolean isChecked = ((SwitchCompat) userRow.findViewById(R.id.sc_contact)).isChecked();
                // Every row is sent with country code 86, and its phone number is checked with
                // FormatCheckUtil.isMobileNO.
                itemsBean.setCountryCode(86);
                itemsBean.setPushStatus(isChecked);
                String name = ((ContainsEmojiEditText) userRow.findViewById(R.id.et_contact_name)).getText().toString();
                // Checks run per row in this order: name (only when the row's switch is on), phone
                // format (whenever a phone is filled in), email format (whenever an email is
                // filled in), then at least one contact when the switch is on. The first failing
                // row stops the whole save, and nothing is sent. For example, row 2 switched on
                // with a name but no phone or email shows the toast for row 2.
                if (isChecked && TextUtils.isEmpty(name)) {
                    Toast.makeText(this.mContext, String.format(getString(R.string.toast_push_receiver_name_empty), new Object[]{Integer.valueOf(i + 1)}), Toast.LENGTH_SHORT).show();
                    return;
                }
                itemsBean.setName(name);
                String phone = ((EditText) userRow.findViewById(R.id.et_contact_phone)).getText().toString();
                // A switched-off row may be left blank, but a filled-in phone or email must still
                // be valid, or the save stops.
                if (!TextUtils.isEmpty(phone)) {
                    if (FormatCheckUtil.isMobileNO(phone)) {
                        itemsBean.setPhone(phone);
                    } else {
                        Toast.makeText(this.mContext, String.format(getString(R.string.toast_push_receiver_phone_illegal), new Object[]{Integer.valueOf(i + 1)}), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String email = ((EditText) userRow.findViewById(R.id.et_contact_email)).getText().toString();
                if (!TextUtils.isEmpty(email)) {
                    if (FormatCheckUtil.isEmail(email)) {
                        itemsBean.setEmail(email);
                    } else {
                        Toast.makeText(this.mContext, String.format(getString(R.string.toast_push_receiver_email_illegal), new Object[]{Integer.valueOf(i + 1)}), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (isChecked && TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                    Toast.makeText(this.mContext, String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), new Object[]{Integer.valueOf(i + 1)}), Toast.LENGTH_SHORT).show();
                    return;
                }
                itemsBean.setPushSettingId(this.dataBean.getId());
                items.add(itemsBean);
            }
            // An empty list is never sent. A bare item carrying only pushSettingId and deviceId
            // takes its place, so the request still names the setting.
            if (items.size() == 0) {
                DevicePushSettingResponse.DataBean.ItemsBean placeholder = new DevicePushSettingResponse.DataBean.ItemsBean();
                placeholder.setPushSettingId(this.dataBean.getId());
                placeholder.setDeviceId(this.deviceId);
                items.add(placeholder);
            }
            insertListUser(items);
        } else if (this.pushModeIndex == 1) {
            List<DevicePushSettingResponse.DataBean.ItemsBean> items = new ArrayList<>();
            int levelCount = this.ll_alarm_push_level.getChildCount();
            // Each block's position plus one becomes pushLevel, so the first block's rows are sent
            // as level 1, and so on.
            for (int level = 0; level < levelCount; level++) {
                LinearLayout levelView = (LinearLayout) this.ll_alarm_push_level.getChildAt(level);
                // The block's second child is taken as its row container. A block with one child
                // or fewer adds nothing.
                if (levelView.getChildCount() > 1) {
                    LinearLayout multiUserLayout = (LinearLayout) levelView.getChildAt(1);
                    int userCount = multiUserLayout.getChildCount();
                    for (int j = 0; j < userCount; j++) {
                        DevicePushSettingResponse.DataBean.ItemsBean itemsBean = new DevicePushSettingResponse.DataBean.ItemsBean();
                        itemsBean.setPushLevel(level + 1);
                        itemsBean.setDeviceId(this.deviceId);
                        LinearLayout userRow = (LinearLayout) multiUserLayout.getChildAt(j);
                        boolean isChecked = ((SwitchCompat) userRow.findViewById(R.id.sc_contact)).isChecked();
                        itemsBean.setCountryCode(86);
                        itemsBean.setPushStatus(isChecked);
                        String name = ((ContainsEmojiEditText) userRow.findViewById(R.id.et_contact_name)).getText().toString();
                        if (isChecked && TextUtils.isEmpty(name)) {
                            // j + 1 is the row's position within its level, so the same number in
                            // a toast can refer to different levels.
                            Toast.makeText(this.mContext, String.format(getString(R.string.toast_push_receiver_name_empty), new Object[]{Integer.valueOf(j + 1)}), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        itemsBean.setName(name);
                        String phone = ((EditText) userRow.findViewById(R.id.et_contact_phone)).getText().toString();
                        if (!TextUtils.isEmpty(phone)) {
                            if (FormatCheckUtil.isMobileNO(phone)) {
                                itemsBean.setPhone(phone);
                            } else {
                                Toast.makeText(this.mContext, String.format(getString(R.string.toast_push_receiver_phone_illegal), new Object[]{Integer.valueOf(j + 1)}), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        String email = ((EditText) userRow.findViewById(R.id.et_contact_email)).getText().toString();
                        if (!TextUtils.isEmpty(email)) {
                            if (FormatCheckUtil.isEmail(email)) {
                                itemsBean.setEmail(email);
                            } else {
                                Toast.makeText(this.mContext, String.format(getString(R.string.toast_push_receiver_email_illegal), new Object[]{Integer.valueOf(j + 1)}), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (isChecked && TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                            Toast.makeText(this.mContext, String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), new Object[]{Integer.valueOf(j + 1)}), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        itemsBean.setPushSettingId(this.dataBean.getId());
                        items.add(itemsBean);
                    }
                }
            }
            // Same placeholder as in single mode when no level holds any row.
            if (items.size() == 0) {
                DevicePushSettingResponse.DataBean.ItemsBean placeholder = new DevicePushSettingResponse.DataBean.ItemsBean();
                placeholder.setPushSettingId(this.dataBean.getId());
                placeholder.setDeviceId(this.deviceId);
                items.add(placeholder);
            }
            insertListUser(items);
        } else {
            // With no push mode, only the placeholder is sent. Any rows still on screen are
            // ignored.
            List<DevicePushSettingResponse.DataBean.ItemsBean> items = new ArrayList<>();
            DevicePushSettingResponse.DataBean.ItemsBean placeholder = new DevicePushSettingResponse.DataBean.ItemsBean();
            placeholder.setPushSettingId(this.dataBean.getId());
            placeholder.setDeviceId(this.deviceId);
            items.add(placeholder);
            insertListUser(items);
        }
    }

    /**
     * Called from every onCreateView. It loads the settings into dataBean and redraws the whole
     * form from them.
     */
    private void selectDevicePushSetting() {
        // The inherited paramsMap is shared, so it is cleared first to keep keys from an earlier
        // request out of this one.
        this.paramsMap.clear();
        this.paramsMap.put("deviceId", String.valueOf(this.deviceId));
        APIAction.selectDevicePushSetting(this.mContext, this.mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                // Each end of the request calls removeLoad, pairing with the addLoad in
                // onRequestBefore.
                PlcPushSetDetailFragment.this.removeLoad();
                if (response.code() == 401) {
                    PlcPushSetDetailFragment.this.relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                PlcPushSetDetailFragment.this.removeLoad();
            }

            @Override
            public void onRequestBefore() {
                PlcPushSetDetailFragment.this.addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                PlcPushSetDetailFragment.this.removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DevicePushSettingResponse devicePushSettingResponse = JsonUtils.fromJson(result, DevicePushSettingResponse.class);
                    PlcPushSetDetailFragment.this.dataBean = devicePushSettingResponse.getData();
                    // dataBean is stored even if the fragment has been detached, but drawing
                    // happens only while it is attached. getString on a detached fragment throws
                    // IllegalStateException.
                    if (PlcPushSetDetailFragment.this.isAdded() && PlcPushSetDetailFragment.this.dataBean != null) {
                        PlcPushSetDetailFragment.this.updateTopView();
                        PlcPushSetDetailFragment.this.updatePushUserView();
                        return;
                    }
                    return;
                }
                Toast.makeText(PlcPushSetDetailFragment.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a single-choice dialog whose three entries, in order, match the pushModeIndex values
     * 0, 1 and 2.
     */
    private void selectPushLevel() {
        final String[] items = new String[]{getString(R.string.push_alarm_single), getString(R.string.push_alarm_multi_level), getString(R.string.alarm_level_no)};
        // The current mode is preselected. alwaysCallSingleChoiceCallback makes every tap call
        // onSelection right away, so each tap sends a request; the set and cancel buttons only
        // close the dialog.
        new MaterialDialog.Builder(this.mContext).title(R.string.alarm_level_selection).items(items).itemsColorRes(R.color.colorPrimary).alwaysCallSingleChoiceCallback().itemsCallbackSingleChoice(this.pushModeIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                Map params = new HashMap();
                // 0 sends pushEnable=true alone, 1 sends gradePushEnable=true alone, and 2 sends
                // both as false. The label and panels change in updateDevicePush's success branch.
                if (which == 0) {
                    params.put("pushEnable", Boolean.TRUE);
                    PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_alarm_push_level);
                } else if (which == 1) {
                    params.put("gradePushEnable", Boolean.TRUE);
                    PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_alarm_push_level);
                } else {
                    params.put("pushEnable", Boolean.FALSE);
                    params.put("gradePushEnable", Boolean.FALSE);
                    PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_alarm_push_level);
                }
                // Returning false keeps the dialog's radio mark in place. The visible mode follows
                // only the server's answer.
                return false;
            }
        }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).show();
    }

    /**
     * Builds the push mode string from the four toggles after one has just been flipped, then
     * sends it as pushMode.
     */
    private void selectPushModel() {
        StringBuilder stringBuilder = new StringBuilder();
        // Codes are appended in fixed order: 1 for SMS, 2 for weixin, 3 for email, 4 for voice,
        // matching updateTopView's parsing. With SMS and email selected, the builder holds "1,3,".
        if (this.tv_push_model_sms.isSelected()) {
            stringBuilder.append("1");
            stringBuilder.append(",");
        }
        if (this.tv_push_model_weixin.isSelected()) {
            stringBuilder.append("2");
            stringBuilder.append(",");
        }
        if (this.tv_push_model_email.isSelected()) {
            stringBuilder.append("3");
            stringBuilder.append(",");
        }
        if (this.tv_push_model_voice.isSelected()) {
            stringBuilder.append("4");
            stringBuilder.append(",");
        }
        String pushMode = stringBuilder.toString();
        // The trailing comma is trimmed, so "1,3," becomes "1,3". With nothing selected, an empty
        // pushMode is sent.
        if (!TextUtils.isEmpty(pushMode) && pushMode.lastIndexOf(",") == pushMode.length() - 1) {
            pushMode = pushMode.substring(0, pushMode.length() - 1);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pushMode", pushMode);
        // No label is passed: the toggles already show the new state, and the success branch has
        // no pushMode case.
        updateDevicePush(params, null);
    }

    /**
     * Shared sender for single-setting changes. The caller's map holds one setting key; on code 0
     * the success branch updates textView and the cached fields that match that key.
     */
    private void updateDevicePush(Map<String, Object> map, TextView textView) {
        // Without loaded settings the change is dropped with no request and no message, though the
        // caller may already have changed the view.
        if (this.dataBean != null) {
            // These two keys are written into the caller's own map, which is then read again in
            // onSuccess to decide which label to refresh.
            map.put("deviceId", this.deviceId);
            map.put("id", this.dataBean.getId());
            // deviceId and id are added to the caller's map before sending; the existing comment
            // above covers why.
            APIAction.updateDevicePushSetting(this.mContext, this.mOkHttpHelper, map, new BaseCallback<String>() {
                @Override
                public void onError(Response response, int code, Exception e) {
                    if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                        PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                    }
                    if (response.code() == 401) {
                        PlcPushSetDetailFragment.this.relogin();
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                        PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onRequestBefore() {
                    // Assumes mProgressDialog exists, which holds once onCreateView has run. Every
                    // edit path starts from a view created there.
                    PlcPushSetDetailFragment.this.mProgressDialog.show();
                }

                @Override
                public void onSuccess(Response response, String result) {
                    String delayText;
                    if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                        PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                    }
                    BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    // The server's message is shown on every reply. Labels and cached values
                    // change only when the code is 0.
                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    if (baseResponse.getCode() == 0) {
                        // Only the first matching key in this chain is applied, so each caller's
                        // map carries one setting key besides deviceId and id. Maps sent with a
                        // null textView (pushMode, hourPush*) hold none of these keys, so
                        // textView is never touched for them.
                        if (map.containsKey("pushCount")) {
                            String pushCount = map.get("pushCount").toString();
                            textView.setText(pushCount + PlcPushSetDetailFragment.this.getString(R.string.push_interval_time));
                        } else if (map.containsKey("pushIntervalMinute")) {
                            // Values are read through toString because callers may store either
                            // Integer or String.
                            int intervalMinutes = Integer.parseInt(map.get("pushIntervalMinute").toString());
                            if (intervalMinutes < 60) {
                                textView.setText(intervalMinutes + PlcPushSetDetailFragment.this.getString(R.string.push_interval_m));
                            } else if (intervalMinutes % 60 != 0) {
                                float minutes = (float) intervalMinutes;
                                textView.setText(minutes / 60.0f * 10.0f / 10.0f + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h));
                            } else {
                                textView.setText((intervalMinutes / 60) + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h));
                            }
                        } else if (map.containsKey("pushTimeStart")) {
                            String pushTimeStart = map.get("pushTimeStart").toString();
                            textView.setText(pushTimeStart + PlcPushSetDetailFragment.this.getString(R.string.hour));
                            Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.toast_please_set_end_time, Toast.LENGTH_SHORT).show();
                            // Once a start hour is accepted, the end-hour picker opens right away
                            // on tv_alarm_push_end. Picking an end hour sends pushTimeEnd through
                            // this same method, so start and end are saved as two requests in that
                            // order.
                            PickerUtils.onSinglePicker(PlcPushSetDetailFragment.this.getActivity(), PlcPushSetDetailFragment.this.tv_alarm_push_end, PlcPushSetDetailFragment.this.alarmPushTimeList, PlcPushSetDetailFragment.this.getString(R.string.content_logger_end), new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String value) {
                                    if (!TextUtils.isEmpty(value) && value.contains(PlcPushSetDetailFragment.this.getString(R.string.hour))) {
                                        String hour = value.replace(PlcPushSetDetailFragment.this.getString(R.string.hour), "").trim();
                                        Map params = new HashMap();
                                        params.put("pushTimeEnd", hour);
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_alarm_push_end);
                                    }
                                }
                            });
                        } else if (map.containsKey("pushTimeEnd")) {
                            String pushTimeEnd = map.get("pushTimeEnd").toString();
                            textView.setText(pushTimeEnd + PlcPushSetDetailFragment.this.getString(R.string.hour));
                        } else if (map.containsKey("gradePushEnable") || map.containsKey("pushEnable")) {
                            // pushEnable=true selects single mode (index 0), gradePushEnable=true
                            // selects multi-level (index 1), and anything else selects none (index
                            // 2). The matching panel is shown and the other hidden.
                            if (map.containsKey("pushEnable") && ((Boolean) map.get("pushEnable")).booleanValue()) {
                                PlcPushSetDetailFragment.this.pushModeIndex = 0;
                                textView.setText(R.string.push_alarm_single);
                                PlcPushSetDetailFragment.this.ll_alarm_push_single.setVisibility(View.VISIBLE);
                                PlcPushSetDetailFragment.this.ll_alarm_push_multi.setVisibility(View.GONE);
                            } else if (map.containsKey("gradePushEnable") && ((Boolean) map.get("gradePushEnable")).booleanValue()) {
                                PlcPushSetDetailFragment.this.pushModeIndex = 1;
                                textView.setText(R.string.push_alarm_multi_level);
                                PlcPushSetDetailFragment.this.ll_alarm_push_single.setVisibility(View.GONE);
                                PlcPushSetDetailFragment.this.ll_alarm_push_multi.setVisibility(View.VISIBLE);
                            } else {
                                PlcPushSetDetailFragment.this.pushModeIndex = 2;
                                textView.setText(R.string.alarm_level_no);
                                PlcPushSetDetailFragment.this.ll_alarm_push_single.setVisibility(View.GONE);
                                PlcPushSetDetailFragment.this.ll_alarm_push_multi.setVisibility(View.GONE);
                            }
                        } else if (map.containsKey("pushDelayMinute")) {
                            // pushDelayMinute comes as an Integer from the hour branch or as a
                            // String from the minute branch; toString and parseInt handle both.
                            // For example, Integer 90 shows "1.5" plus the hour suffix, and "45"
                            // shows "45" plus the minute suffix.
                            delayText = map.get("pushDelayMinute").toString();
                            if (Integer.parseInt(delayText) >= 60) {
                                int delayMinutes = Integer.parseInt(delayText);
                                if (delayMinutes % 60 != 0) {
                                    float minutes = (float) delayMinutes;
                                    delayText = (minutes / 60.0f) * 10.0f / 10.0f + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h);
                                } else {
                                    delayText = (delayMinutes / 60) + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h);
                                }
                            } else {
                                delayText = delayText + PlcPushSetDetailFragment.this.getString(R.string.push_interval_m);
                            }
                            textView.setText(PlcPushSetDetailFragment.this.getString(R.string.push_delay_new_alarm_single) + " " + delayText);
                        } else if (map.containsKey("pushLevel1DelayMinute")) {
                            delayText = map.get("pushLevel1DelayMinute").toString();
                            // The cache is updated only here, on success, so the ordering checks
                            // in addLevelView's picker always compare against accepted values.
                            PlcPushSetDetailFragment.this.pushLevel1DelayMinute = Integer.parseInt(delayText);
                            if (PlcPushSetDetailFragment.this.pushLevel1DelayMinute >= 60) {
                                if (PlcPushSetDetailFragment.this.pushLevel1DelayMinute % 60 != 0) {
                                    delayText = ((float) PlcPushSetDetailFragment.this.pushLevel1DelayMinute) / 60.0f * 10.0f / 10.0f + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h);
                                } else {
                                    delayText = (PlcPushSetDetailFragment.this.pushLevel1DelayMinute / 60) + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h);
                                }
                            } else {
                                delayText = PlcPushSetDetailFragment.this.pushLevel1DelayMinute + PlcPushSetDetailFragment.this.getString(R.string.push_interval_m);
                            }
                            textView.setText(PlcPushSetDetailFragment.this.getString(R.string.alarm_continue) + " " + delayText);
                        } else if (map.containsKey("pushLevel2DelayMinute")) {
                            delayText = map.get("pushLevel2DelayMinute").toString();
                            PlcPushSetDetailFragment.this.pushLevel2DelayMinute = Integer.parseInt(delayText);
                            if (PlcPushSetDetailFragment.this.pushLevel2DelayMinute >= 60) {
                                if (PlcPushSetDetailFragment.this.pushLevel2DelayMinute % 60 != 0) {
                                    delayText = ((float) PlcPushSetDetailFragment.this.pushLevel2DelayMinute) / 60.0f * 10.0f / 10.0f + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h);
                                } else {
                                    delayText = (PlcPushSetDetailFragment.this.pushLevel2DelayMinute / 60) + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h);
                                }
                            } else {
                                delayText = PlcPushSetDetailFragment.this.pushLevel2DelayMinute + PlcPushSetDetailFragment.this.getString(R.string.push_interval_m);
                            }
                            textView.setText(PlcPushSetDetailFragment.this.getString(R.string.alarm_continue) + " " + delayText);
                        } else if (map.containsKey("pushLevel3DelayMinute")) {
                            delayText = map.get("pushLevel3DelayMinute").toString();
                            PlcPushSetDetailFragment.this.pushLevel3DelayMinute = Integer.parseInt(delayText);
                            if (PlcPushSetDetailFragment.this.pushLevel3DelayMinute >= 60) {
                                if (PlcPushSetDetailFragment.this.pushLevel3DelayMinute % 60 != 0) {
                                    delayText = ((float) PlcPushSetDetailFragment.this.pushLevel3DelayMinute) / 60.0f * 10.0f / 10.0f + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h);
                                } else {
                                    delayText = (PlcPushSetDetailFragment.this.pushLevel3DelayMinute / 60) + PlcPushSetDetailFragment.this.getString(R.string.push_interval_h);
                                }
                            } else {
                                delayText = PlcPushSetDetailFragment.this.pushLevel3DelayMinute + PlcPushSetDetailFragment.this.getString(R.string.push_interval_m);
                            }
                            textView.setText(PlcPushSetDetailFragment.this.getString(R.string.alarm_continue) + " " + delayText);
                        }
                    }
                }
            });
        }
    }

    /**
     * Draws the push mode, the new-alarm delay, the single-mode recipients and the level blocks
     * from dataBean. It must run only after dataBean is set.
     */
    private void updatePushUserView() {
        // pushEnable selects single mode first. The gradePushEnable check further down runs later,
        // so when both flags are true, multi-level mode is what remains.
        if (this.dataBean.isPushEnable()) {
            this.tv_alarm_push_level.setText(R.string.push_alarm_single);
            this.ll_alarm_push_single.setVisibility(View.VISIBLE);
            this.ll_alarm_push_multi.setVisibility(View.GONE);
            this.pushModeIndex = 0;
        }
        String delayText;
        StringBuilder stringBuilder;
        // Same minute-or-hour formatting as in addLevelView. For example, 120 gives "2" plus the
        // hour suffix.
        if (this.dataBean.getPushDelayMinute() >= 60) {
            if (this.dataBean.getPushDelayMinute() % 60 != 0) {
                float pushDelayMinute = (float) this.dataBean.getPushDelayMinute();
                delayText = (pushDelayMinute / 60.0f) * 10.0f / 10.0f + getString(R.string.push_interval_h);
            } else {
                delayText = (this.dataBean.getPushDelayMinute() / 60) + getString(R.string.push_interval_h);
            }
        } else {
            delayText = this.dataBean.getPushDelayMinute() + getString(R.string.push_interval_m);
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.push_delay_new_alarm_single));
        stringBuilder.append(" ");
        stringBuilder.append(delayText);
        this.tv_new_alarm_push_delay.setText(stringBuilder.toString());
        // Cleared before refilling, so a reload does not duplicate rows.
        this.ll_single_user.removeAllViews();
        List<DevicePushSettingResponse.DataBean.ItemsBean> items = this.dataBean.getItems();
        if (items != null && items.size() > 0) {
            for (DevicePushSettingResponse.DataBean.ItemsBean itemsBean : items) {
                // Items without a pushLevel belong to single mode.
                if (itemsBean.getPushLevel() == null) {
                    addUserView(itemsBean);
                }
            }
        } else {
            // With no items at all, the single list still gets one blank row.
            addUserView(null);
        }
        // The caches must be set before the addLevelView calls below, because addLevelView reads
        // them to label each block's delay.
        this.pushLevel1DelayMinute = this.dataBean.getPushLevel1DelayMinute();
        this.pushLevel2DelayMinute = this.dataBean.getPushLevel2DelayMinute();
        this.pushLevel3DelayMinute = this.dataBean.getPushLevel3DelayMinute();
        if (this.dataBean.isGradePushEnable()) {
            this.tv_alarm_push_level.setText(R.string.push_alarm_multi_level);
            this.ll_alarm_push_multi.setVisibility(View.VISIBLE);
            this.ll_alarm_push_single.setVisibility(View.GONE);
            this.pushModeIndex = 1;
        }
        // Level blocks are rebuilt from scratch on every load.
        this.ll_alarm_push_level.removeAllViews();
        List<DevicePushSettingResponse.DataBean.ItemsBean> items2 = this.dataBean.getItems();
        List<DevicePushSettingResponse.DataBean.ItemsBean> level1Items = new ArrayList<>();
        List<DevicePushSettingResponse.DataBean.ItemsBean> level2Items = new ArrayList<>();
        List<DevicePushSettingResponse.DataBean.ItemsBean> level3Items = new ArrayList<>();
        // Items are grouped by pushLevel 1, 2 or 3. Any other level value is ignored.
        if (items2 != null && items2.size() > 0) {
            for (DevicePushSettingResponse.DataBean.ItemsBean itemsBean : items2) {
                if (itemsBean.getPushLevel() != null) {
                    if (itemsBean.getPushLevel().intValue() == 1) {
                        level1Items.add(itemsBean);
                    } else if (itemsBean.getPushLevel().intValue() == 2) {
                        level2Items.add(itemsBean);
                    } else if (itemsBean.getPushLevel().intValue() == 3) {
                        level3Items.add(itemsBean);
                    }
                }
            }
        }
        // The level 1 block is always created, with one blank row when it has no saved recipients.
        if (level1Items.size() > 0) {
            addLevelView(level1Items);
        } else {
            addLevelView(null);
        }
        // A level 2 block is created only when level 2 has recipients. The delete button's opacity
        // follows whether a second block exists.
        if (level2Items.size() > 0) {
            addLevelView(level2Items);
            this.btn_delete_level.setAlpha(1.0f);
        } else {
            this.btn_delete_level.setAlpha(0.3f);
        }
        // A level 3 block is created only when level 3 has saved recipients.
        if (level3Items.size() > 0) {
            addLevelView(level3Items);
        }
        // With both flags off, neither panel is shown, which overrides any visibility set above.
        if (!this.dataBean.isPushEnable() && !this.dataBean.isGradePushEnable()) {
            this.ll_alarm_push_multi.setVisibility(View.GONE);
            this.ll_alarm_push_single.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the upper part of the form from dataBean: push mode toggles, push count, interval,
     * time range and hourly push times.
     */
    private void updateTopView() {
        String pushMode = this.dataBean.getPushMode();
        if (!TextUtils.isEmpty(pushMode)) {
            // A comma-separated value selects each listed code. For example, "1,3" selects SMS and
            // email, and unknown codes are skipped. Toggles are only ever selected here, never
            // cleared.
            if (pushMode.contains(",")) {
                for (String mode : pushMode.split(",")) {
                    switch (mode) {
                        case "1":
                            this.tv_push_model_sms.setSelected(true);
                            break;
                        case "2":
                            this.tv_push_model_weixin.setSelected(true);
                            break;
                        case "3":
                            this.tv_push_model_email.setSelected(true);
                            break;
                        case "4":
                            this.tv_push_model_voice.setSelected(true);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                switch (pushMode) {
                    case "1":
                        this.tv_push_model_sms.setSelected(true);
                        break;
                    case "2":
                        this.tv_push_model_weixin.setSelected(true);
                        break;
                    case "3":
                        this.tv_push_model_email.setSelected(true);
                        break;
                    case "4":
                        this.tv_push_model_voice.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        }
        // The count is shown followed by the count suffix, matching the strings in
        // alarmPushCountList.
        this.tv_push_count.setText(this.dataBean.getPushCount() + getString(R.string.push_interval_time));
        int pushIntervalMinute = this.dataBean.getPushIntervalMinute();
        // Same formatting as the delay labels: 45 shows minutes, 120 shows "2" hours, and 90 shows
        // "1.5" hours.
        if (pushIntervalMinute < 60) {
            this.tv_push_interval.setText(pushIntervalMinute + getString(R.string.push_interval_m));
        } else if (pushIntervalMinute % 60 != 0) {
            this.tv_push_interval.setText((((float) pushIntervalMinute) / 60.0f) * 10.0f / 10.0f + getString(R.string.push_interval_h));
        } else {
            this.tv_push_interval.setText((pushIntervalMinute / 60) + getString(R.string.push_interval_h));
        }
        this.tv_alarm_push_start.setText(this.dataBean.getPushTimeStart() + getString(R.string.hour));
        this.tv_alarm_push_end.setText(this.dataBean.getPushTimeEnd() + getString(R.string.hour));
        // index 0 of alarmPushTimeList2 is "--", so hours are shifted by one
        this.tv_alarm_time_1.setText(this.alarmPushTimeList2.get(this.dataBean.getHourPush1Int() + 1));
        // Shifted by one like the line above. A stored -1 maps to index 0 ("--"), and a stored 8
        // maps to index 9, the 8 o'clock entry.
        this.tv_alarm_time_2.setText(this.alarmPushTimeList2.get(this.dataBean.getHourPush2Int() + 1));
        this.tv_alarm_time_3.setText(this.alarmPushTimeList2.get(this.dataBean.getHourPush3Int() + 1));
        // A disabled hourly push is only dimmed. The row stays clickable, so the picker can turn
        // it back on.
        if (this.dataBean.isHourPushEnable()) {
            this.ll_alarm_time.setAlpha(1.0f);
        } else {
            this.ll_alarm_time.setAlpha(0.5f);
        }
    }

    /**
     * Handles every fixed control of the form. The second switch under default covers the
     * remaining ids, and any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        // Read-only mode blocks every control here and falls through to the permission toast at
        // the end.
        if (this.setStatus == 1) {
            switch (view.getId()) {
                // Full opacity is set even when addLevelView refuses a fourth level.
                case R.id.btn_add_level:
                    addLevelView(null);
                    this.btn_delete_level.setAlpha(1.0f);
                    break;
                case R.id.btn_delete_level:
                    deleteLevelView();
                    break;
                case R.id.btn_save:
                    saveUserList();
                    break;
                case R.id.btn_use_all:
                    applyAllDevice();
                    break;
                case R.id.ll_alarm_time:
                    // The hourly picker needs dataBean because it reads and writes hourPushEnable.
                    // Without it the tap does nothing.
                    if (this.dataBean != null) {
                        // The picker reports three indexes into alarmPushTimeList2, where 0 means
                        // unset.
                        PickerUtils.onTriplePicker(getActivity(), this.tv_alarm_time_1, this.tv_alarm_time_2, this.tv_alarm_time_3, this.alarmPushTimeList2, "", getString(R.string.hourly_push), this.dataBean.isHourPushEnable(), new PickerUtils.MyPickClickListener3() {
                            @Override
                            public void onPickClick(boolean enabled, int hour1, int hour2, int hour3) {
                                // index 0 means "--" (not set); set hours must differ
                                if (hour1 == 0 && hour2 != 0 && hour2 == hour3) {
                                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Hour 2 unset, with hours 1 and 3 set to the same value.
                                if (hour2 == 0 && hour1 != 0 && hour1 == hour3) {
                                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Hour 3 unset, with hours 1 and 2 set to the same value.
                                if (hour3 == 0 && hour1 != 0 && hour1 == hour2) {
                                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // When all three are set they must be pairwise different. Two or
                                // three unset entries always pass. For example, (0,0,7) is sent,
                                // while (0,7,7) and (3,5,3) are refused.
                                if (hour1 != 0 && hour2 != 0 && hour3 != 0 && (hour1 == hour2 || hour1 == hour3 || hour2 == hour3)) {
                                    Toast.makeText(PlcPushSetDetailFragment.this.mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The enabled flag updates dataBean and the row's opacity at once,
                                // before the server replies, unlike the other settings here.
                                Map params = new HashMap();
                                params.put("hourPushEnable", enabled);
                                if (enabled) {
                                    PlcPushSetDetailFragment.this.ll_alarm_time.setAlpha(1.0f);
                                    PlcPushSetDetailFragment.this.dataBean.setHourPushEnable(true);
                                } else {
                                    PlcPushSetDetailFragment.this.ll_alarm_time.setAlpha(0.5f);
                                    PlcPushSetDetailFragment.this.dataBean.setHourPushEnable(false);
                                }
                                // Index minus one gives the hour sent. Index 9 sends 8, and index
                                // 0 sends -1 for unset. Labels are set from the same indexes at
                                // once.
                                params.put("hourPush1", hour1 - 1);
                                PlcPushSetDetailFragment.this.tv_alarm_time_1.setText(PlcPushSetDetailFragment.this.alarmPushTimeList2.get(hour1));
                                params.put("hourPush2", hour2 - 1);
                                PlcPushSetDetailFragment.this.tv_alarm_time_2.setText(PlcPushSetDetailFragment.this.alarmPushTimeList2.get(hour2));
                                params.put("hourPush3", hour3 - 1);
                                PlcPushSetDetailFragment.this.tv_alarm_time_3.setText(PlcPushSetDetailFragment.this.alarmPushTimeList2.get(hour3));
                                // No label is passed, since the labels were already set above and
                                // the success branch has no hourPush case.
                                PlcPushSetDetailFragment.this.updateDevicePush(params, null);
                            }
                        });
                        break;
                    }
                    // Reached only when dataBean is null: the tap is ignored.
                    return;
                case R.id.ll_alarm_time_range:
                    // Opens the start-hour picker. The end-hour picker follows from
                    // updateDevicePush once the start hour is accepted.
                    PickerUtils.onSinglePicker(getActivity(), this.tv_alarm_push_start, this.alarmPushTimeList, getString(R.string.content_logger_started), new PickerUtils.MyPickClickListener() {
                        @Override
                        public void onPickClick(String value) {
                            if (!TextUtils.isEmpty(value) && value.contains(PlcPushSetDetailFragment.this.getString(R.string.hour))) {
                                String hour = value.replace(PlcPushSetDetailFragment.this.getString(R.string.hour), "").trim();
                                Map params = new HashMap();
                                params.put("pushTimeStart", hour);
                                PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_alarm_push_start);
                            }
                        }
                    });
                    break;
                case R.id.tv_add_contact:
                    addUserView(null);
                    break;
                case R.id.tv_alarm_push_level:
                    selectPushLevel();
                    break;
                case R.id.tv_charge:
                    // Opens RechargeSMSVoiceActivity with deviceServiceInfo as an extra, but only
                    // after queryDeviceServiceInfo has filled it.
                    if (this.deviceServiceInfo != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put("deviceServiceInfo", this.deviceServiceInfo);
                        IntentUtil.startActivity(this.mContext, RechargeSMSVoiceActivity.class, extras);
                        break;
                    }
                    return;
                case R.id.tv_new_alarm_push_delay:
                    // Delay for a new alarm. Hour choices are sent as Integer minutes and minute
                    // choices as the raw String. updateDevicePush's pushDelayMinute case accepts
                    // both.
                    PickerUtils.onSinglePicker(getActivity(), this.tv_new_alarm_push_delay, this.alarmPushIntervalList, new PickerUtils.MyPickClickListener() {
                        @Override
                        public void onPickClick(String value) {
                            if (!TextUtils.isEmpty(value) && value.contains(PlcPushSetDetailFragment.this.getString(R.string.push_interval_h))) {
                                String hours = value.replace(PlcPushSetDetailFragment.this.getString(R.string.push_interval_h), "").trim();
                                float hoursValue = Float.valueOf(hours).floatValue();
                                // Hours times 60, truncated. For example, "1.5" becomes 90.
                                int minutes = (int) (hoursValue * 60.0f);
                                Map params = new HashMap();
                                params.put("pushDelayMinute", Integer.valueOf(minutes));
                                PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_new_alarm_push_delay);
                            } else if (!TextUtils.isEmpty(value) && value.contains(PlcPushSetDetailFragment.this.getString(R.string.push_interval_m))) {
                                String minutes = value.replace(PlcPushSetDetailFragment.this.getString(R.string.push_interval_m), "").trim();
                                Map params = new HashMap();
                                params.put("pushDelayMinute", minutes);
                                PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_new_alarm_push_delay);
                            }
                        }
                    });
                    break;
                default:
                    switch (view.getId()) {
                        case R.id.tv_push_count:
                            // The count picker: the row holding it is hidden in onCreateView, but
                            // the handler is still wired.
                            PickerUtils.onSinglePicker(getActivity(), this.tv_push_count, this.alarmPushCountList, new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String value) {
                                    if (!TextUtils.isEmpty(value)) {
                                        // Strips the count suffix and sends the number as text,
                                        // for example "3".
                                        String count = value.replace(PlcPushSetDetailFragment.this.getString(R.string.push_interval_time), "").trim();
                                        Map params = new HashMap();
                                        params.put("pushCount", count);
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_push_count);
                                    }
                                }
                            });
                            break;
                        case R.id.tv_push_interval:
                            // The interval picker: its row is also hidden in onCreateView.
                            PickerUtils.onSinglePicker(getActivity(), this.tv_push_interval, this.alarmPushIntervalList, new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String value) {
                                    Map params;
                                    if (!TextUtils.isEmpty(value) && value.contains(PlcPushSetDetailFragment.this.getString(R.string.push_interval_h))) {
                                        // Same hour parsing as the delay pickers. For example, "2"
                                        // plus the hour suffix becomes 120.
                                        int minutes = (int) (Float.valueOf(value.replace(PlcPushSetDetailFragment.this.getString(R.string.push_interval_h), "").trim()).floatValue() * 60.0f);
                                        params = new HashMap();
                                        params.put("pushIntervalMinute", Integer.valueOf(minutes));
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_push_interval);
                                    } else if (!TextUtils.isEmpty(value) && value.contains(PlcPushSetDetailFragment.this.getString(R.string.push_interval_m))) {
                                        int minutes = Integer.valueOf(value.replace(PlcPushSetDetailFragment.this.getString(R.string.push_interval_m), "").trim()).intValue();
                                        params = new HashMap();
                                        params.put("pushIntervalMinute", Integer.valueOf(minutes));
                                        PlcPushSetDetailFragment.this.updateDevicePush(params, PlcPushSetDetailFragment.this.tv_push_interval);
                                    }
                                }
                            });
                            break;
                        // Each toggle flips locally first, then selectPushModel sends the whole
                        // set. The success branch has no pushMode case, so the toggles are not
                        // touched again.
                        case R.id.tv_push_model_email:
                            this.tv_push_model_email.setSelected(!this.tv_push_model_email.isSelected());
                            selectPushModel();
                            break;
                        case R.id.tv_push_model_sms:
                            this.tv_push_model_sms.setSelected(!this.tv_push_model_sms.isSelected());
                            selectPushModel();
                            break;
                        case R.id.tv_push_model_voice:
                            this.tv_push_model_voice.setSelected(!this.tv_push_model_voice.isSelected());
                            selectPushModel();
                            break;
                        case R.id.tv_push_model_weixin:
                            this.tv_push_model_weixin.setSelected(!this.tv_push_model_weixin.isSelected());
                            selectPushModel();
                            break;
                    }
                    return;
            }
            return;
        }
        // Shown for any tap on a fixed control while the form is read-only.
        Toast.makeText(this.mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the three values put there by getInstance. Creating the fragment without those
     * arguments leaves getArguments() null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.deviceId = getArguments().getLong("deviceId");
        this.setStatus = getArguments().getInt("setStatus");
        this.nodeType = getArguments().getInt("nodeType");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // One-time setup: binding, listeners, the progress dialog and the picker lists run only on
        // the first view creation.
        if (this.view == null) {
            this.view = layoutInflater.inflate(R.layout.fragment_device_push_setting, null);
            ButterKnife.bind(this, this.view);
            // The hourly push, push count and push interval rows are always hidden, though their
            // click handlers are still wired below.
            this.view.findViewById(R.id.ll_push_on_hour).setVisibility(View.GONE);
            this.view.findViewById(R.id.ll_alarm_push_count).setVisibility(View.GONE);
            this.view.findViewById(R.id.ll_alarm_push_interval).setVisibility(View.GONE);
            this.tv_push_model_sms.setOnClickListener(this);
            this.tv_push_model_email.setOnClickListener(this);
            this.tv_push_model_weixin.setOnClickListener(this);
            // The weixin toggle gets a centred two-line label whose second line is scaled to 0.6
            // and drawn gray. The voice toggle below is built the same way.
            RxTextToolUtil.getBuilder("").setAlign(Layout.Alignment.ALIGN_CENTER).append(getString(R.string.wechat_public_account)).append("\n").append(getString(R.string.push_mode_focus_wechat_public_account)).setProportion(0.6f).setForegroundColor(getResources().getColor(R.color.gray)).into(this.tv_push_model_weixin);
            this.tv_push_model_voice.setOnClickListener(this);
            RxTextToolUtil.getBuilder("").setAlign(Layout.Alignment.ALIGN_CENTER).append(getString(R.string.voice)).append("\n").append(getString(R.string.push_mode_only_alarm)).setProportion(0.6f).setForegroundColor(getResources().getColor(R.color.gray)).into(this.tv_push_model_voice);
            this.tv_push_count.setOnClickListener(this);
            this.tv_push_interval.setOnClickListener(this);
            this.ll_alarm_time_range.setOnClickListener(this);
            this.ll_alarm_time.setOnClickListener(this);
            this.tv_alarm_push_level.setOnClickListener(this);
            this.tv_new_alarm_push_delay.setOnClickListener(this);
            this.tv_add_contact.setOnClickListener(this);
            this.btn_add_level.setOnClickListener(this);
            this.btn_delete_level.setOnClickListener(this);
            this.btn_use_all.setOnClickListener(this);
            this.btn_save.setOnClickListener(this);
            this.tv_charge.setOnClickListener(this);
            this.mProgressDialog = new ProgressDialog(this.mContext);
            this.mProgressDialog.setCanceledOnTouchOutside(false);
            // Style 0 is ProgressDialog.STYLE_SPINNER.
            this.mProgressDialog.setProgressStyle(0);
            this.mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
            // Count choices 1 to 5, matching the format that updateTopView and the count picker's
            // parser use.
            for (int count = 1; count <= 5; count++) {
                this.alarmPushCountList.add(count + getString(R.string.push_interval_time));
            }
            // Arrays.asList returns a fixed-size list. It is only read afterwards, never appended
            // to.
            this.alarmPushIntervalList = Arrays.asList(getResources().getStringArray(R.array.alarm_push_interval_new));
            // Hours 0 through 24 inclusive.
            for (int hour = 0; hour <= 24; hour++) {
                this.alarmPushTimeList.add(hour + getString(R.string.hour));
            }
            // "--" goes first so that index 0 means unset and index i means hour i - 1.
            this.alarmPushTimeList2.add("--");
            for (int hour = 0; hour <= 23; hour++) {
                this.alarmPushTimeList2.add(hour + getString(R.string.hour));
            }
            // The SMS and voice counters and the charge link show only when nodeType is 1.
            if (this.nodeType != 1) {
                this.tv_sms.setVisibility(View.GONE);
                this.tv_voice.setVisibility(View.GONE);
                this.tv_charge.setVisibility(View.GONE);
            }
        }
        // Runs on every onCreateView, even with the cached view, so returning to the fragment
        // reloads the settings and rebuilds the recipient rows.
        selectDevicePushSetting();
        return this.view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, under the same fixed page name.
        MobclickAgent.onPageEnd("推送设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("推送设置");
        // Refreshed on each resume, so the counters update after returning from the recharge
        // screen.
        queryDeviceServiceInfo();
    }

    /**
     * Sends the full recipient list built by saveUserList and shows the server's reply, with the
     * progress dialog up while the request runs.
     */
    private void insertListUser(List<DevicePushSettingResponse.DataBean.ItemsBean> list) {
        APIAction.insertListUser(this.mContext, this.mOkHttpHelper, list, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                    PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                }
                if (response.code() == 401) {
                    PlcPushSetDetailFragment.this.relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                    PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                PlcPushSetDetailFragment.this.mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                if (PlcPushSetDetailFragment.this.mProgressDialog != null && PlcPushSetDetailFragment.this.mProgressDialog.isShowing()) {
                    PlcPushSetDetailFragment.this.mProgressDialog.dismiss();
                }
                // The message is shown whatever the code is. dataBean is not reloaded, so the rows
                // on screen stay as the user entered them.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(PlcPushSetDetailFragment.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
