/*
 * Binds the device_detail_header_new layout, a LinearLayout root holding thirty required
 * descendants: TextViews, ImageViews, LinearLayouts and one RelativeLayout. Both inflate overloads
 * funnel into bind, the only caller of the private constructor. bind looks the views up one at a
 * time in a fixed order, then either builds the binding with all of them or throws for the first
 * one absent. Callers read the public final fields directly. None of them is reassigned after
 * construction, and none is null in a built instance, so no null checks are needed after bind
 * returns.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 设备头布局
 */
public final class DeviceDetailHeaderNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field below is filled by bind from the lookup with the matching ID. The declared type
     * must match the view in the layout, because bind casts each found view to it and a mismatch
     * throws ClassCastException.
     */
    @NonNull
    public final TextView dataTimeId;

    @NonNull
    public final TextView deviceAddress;

    @NonNull
    public final TextView deviceGuid;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView deviceState;

    @NonNull
    public final TextView deviceType;

    /**
     * The five ImageView fields from here to ivSimOrWifi are found in that same order in bind.
     * Moving one in the layout does not matter, as long as it stays somewhere below the root.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivDeviceImg;

    @NonNull
    public final ImageView ivServiceType;

    @NonNull
    public final ImageView ivSimOrWifi;

    /**
     * The LinearLayout fields from here to llVoice are plain references like the text and image
     * views. The binding treats containers and leaf views alike.
     */
    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llInstructions;

    @NonNull
    public final LinearLayout llScenes;

    @NonNull
    public final LinearLayout llServiceExpireTime;

    @NonNull
    public final LinearLayout llSms;

    @NonNull
    public final LinearLayout llTimezone;

    @NonNull
    public final LinearLayout llTrade;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final TextView projectCreator;

    /**
     * The only RelativeLayout in the binding. Changing this view's type in the layout requires
     * changing this declared type and the matching cast in bind together.
     */
    @NonNull
    public final RelativeLayout rlDetail;

    @NonNull
    public final TextView tvCharge;

    @NonNull
    public final TextView tvInstructionsView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvScenes;

    @NonNull
    public final TextView tvSmsCount;

    @NonNull
    public final TextView tvTimezone;

    @NonNull
    public final TextView tvTrade;

    @NonNull
    public final TextView tvVoiceCount;

    @NonNull
    public final TextView txtExpirationTime;

    /**
     * Thirty views arrive by position in field order. With many TextView and LinearLayout
     * parameters side by side, a swapped argument in bind would still compile and would put a view
     * under the wrong name.
     */
    private DeviceDetailHeaderNewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dataTimeId, @NonNull TextView deviceAddress,
            @NonNull TextView deviceGuid, @NonNull TextView deviceName,
            @NonNull TextView deviceState, @NonNull TextView deviceType, @NonNull ImageView ivArrow,
            @NonNull ImageView ivBattery, @NonNull ImageView ivDeviceImg,
            @NonNull ImageView ivServiceType, @NonNull ImageView ivSimOrWifi,
            @NonNull LinearLayout llDetail, @NonNull LinearLayout llInstructions,
            @NonNull LinearLayout llScenes, @NonNull LinearLayout llServiceExpireTime,
            @NonNull LinearLayout llSms, @NonNull LinearLayout llTimezone,
            @NonNull LinearLayout llTrade, @NonNull LinearLayout llVoice,
            @NonNull TextView projectCreator, @NonNull RelativeLayout rlDetail,
            @NonNull TextView tvCharge, @NonNull TextView tvInstructionsView,
            @NonNull TextView tvMore, @NonNull TextView tvScenes, @NonNull TextView tvSmsCount,
            @NonNull TextView tvTimezone, @NonNull TextView tvTrade, @NonNull TextView tvVoiceCount,
            @NonNull TextView txtExpirationTime) {
        this.rootView = rootView;
        this.dataTimeId = dataTimeId;
        this.deviceAddress = deviceAddress;
        this.deviceGuid = deviceGuid;
        this.deviceName = deviceName;
        this.deviceState = deviceState;
        this.deviceType = deviceType;
        this.ivArrow = ivArrow;
        this.ivBattery = ivBattery;
        this.ivDeviceImg = ivDeviceImg;
        this.ivServiceType = ivServiceType;
        this.ivSimOrWifi = ivSimOrWifi;
        this.llDetail = llDetail;
        this.llInstructions = llInstructions;
        this.llScenes = llScenes;
        this.llServiceExpireTime = llServiceExpireTime;
        this.llSms = llSms;
        this.llTimezone = llTimezone;
        this.llTrade = llTrade;
        this.llVoice = llVoice;
        this.projectCreator = projectCreator;
        this.rlDetail = rlDetail;
        this.tvCharge = tvCharge;
        this.tvInstructionsView = tvInstructionsView;
        this.tvMore = tvMore;
        this.tvScenes = tvScenes;
        this.tvSmsCount = tvSmsCount;
        this.tvTimezone = tvTimezone;
        this.tvTrade = tvTrade;
        this.tvVoiceCount = tvVoiceCount;
        this.txtExpirationTime = txtExpirationTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind cast from the view it was given. No search is involved.
        return rootView;
    }

    @NonNull
    public static DeviceDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached header: there is no parent, so the root gets no layout params
        // from a container until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the value passed to bind is always
        // the header root rather than the parent. When attachToParent is true, addView attaches
        // that root afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.device_detail_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailHeaderNewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when the labeled block is left, it names the view that
        // was not found.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first is
            // reported. For example, if both device_name and tv_more are missing, the message
            // names device_name and never mentions tv_more.
            id = R.id.data_time_id;
            TextView dataTimeId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dataTimeId == null) {
                break missingId;
            }

            id = R.id.device_address;
            TextView deviceAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceAddress == null) {
                break missingId;
            }

            id = R.id.device_guid;
            TextView deviceGuid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceGuid == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.device_state;
            TextView deviceState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceState == null) {
                break missingId;
            }

            id = R.id.device_type;
            TextView deviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceType == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            ImageView ivBattery = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_device_img;
            ImageView ivDeviceImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImg == null) {
                break missingId;
            }

            id = R.id.iv_service_type;
            ImageView ivServiceType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivServiceType == null) {
                break missingId;
            }

            id = R.id.iv_sim_or_wifi;
            ImageView ivSimOrWifi = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSimOrWifi == null) {
                break missingId;
            }

            // Eight LinearLayout lookups follow in a row. Each is reached only after every text
            // and image view above was found.
            id = R.id.ll_detail;
            LinearLayout llDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.ll_instructions;
            LinearLayout llInstructions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInstructions == null) {
                break missingId;
            }

            id = R.id.ll_scenes;
            LinearLayout llScenes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScenes == null) {
                break missingId;
            }

            id = R.id.ll_service_expire_time;
            LinearLayout llServiceExpireTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llServiceExpireTime == null) {
                break missingId;
            }

            id = R.id.ll_sms;
            LinearLayout llSms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSms == null) {
                break missingId;
            }

            id = R.id.ll_timezone;
            LinearLayout llTimezone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimezone == null) {
                break missingId;
            }

            id = R.id.ll_trade;
            LinearLayout llTrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTrade == null) {
                break missingId;
            }

            id = R.id.ll_voice;
            LinearLayout llVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.project_creator;
            TextView projectCreator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (projectCreator == null) {
                break missingId;
            }

            // The one RelativeLayout lookup. A view with this ID but of another type fails at the
            // cast with ClassCastException, not with the missing-view message.
            id = R.id.rl_detail;
            RelativeLayout rlDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDetail == null) {
                break missingId;
            }

            id = R.id.tv_charge;
            TextView tvCharge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            id = R.id.tv_instructions_view;
            TextView tvInstructionsView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInstructionsView == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_scenes;
            TextView tvScenes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScenes == null) {
                break missingId;
            }

            id = R.id.tv_sms_count;
            TextView tvSmsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCount == null) {
                break missingId;
            }

            id = R.id.tv_timezone;
            TextView tvTimezone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimezone == null) {
                break missingId;
            }

            id = R.id.tv_trade;
            TextView tvTrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrade == null) {
                break missingId;
            }

            id = R.id.tv_voice_count;
            TextView tvVoiceCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceCount == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all thirty views were found.
            id = R.id.txtExpirationTime;
            TextView txtExpirationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtExpirationTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every lookup. A missing child is
            // therefore reported before a root of the wrong type would raise ClassCastException.
            return new DeviceDetailHeaderNewBinding((LinearLayout) rootView, dataTimeId,
                    deviceAddress, deviceGuid, deviceName, deviceState, deviceType, ivArrow,
                    ivBattery, ivDeviceImg, ivServiceType, ivSimOrWifi, llDetail, llInstructions,
                    llScenes, llServiceExpireTime, llSms, llTimezone, llTrade, llVoice,
                    projectCreator, rlDetail, tvCharge, tvInstructionsView, tvMore, tvScenes,
                    tvSmsCount, tvTimezone, tvTrade, tvVoiceCount, txtExpirationTime);
        }
        // Resolves the ID left by the break into its full resource name, for example one ending in
        // :id/tv_more, and throws a NullPointerException carrying it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
