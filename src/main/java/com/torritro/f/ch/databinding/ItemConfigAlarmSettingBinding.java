/*
 * Binds item_config_alarm_setting, under a BaseLinearLayout root, to four required ConfigItemView
 * rows, the BaseTextView tv_alarm_name and alarmContainer. Both inflate overloads funnel into
 * bind. bind either returns a binding whose fields are all non-null or throws, so callers never
 * need to null-check the fields.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;
import com.torritro.f.ch.nfc.widget.ConfigItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConfigAlarmSettingBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    /**
     * The same object as the root: bind sets it by casting rootView, not through an id lookup.
     */
    @NonNull
    public final BaseLinearLayout alarmContainer;

    @NonNull
    public final ConfigItemView configAlarmSwitch;

    @NonNull
    public final ConfigItemView configAlarmThreshold;

    @NonNull
    public final ConfigItemView configAlarmTime;

    @NonNull
    public final ConfigItemView configAlarmType;

    @NonNull
    public final BaseTextView tvAlarmName;

    private ItemConfigAlarmSettingBinding(@NonNull BaseLinearLayout rootView,
            @NonNull BaseLinearLayout alarmContainer, @NonNull ConfigItemView configAlarmSwitch,
            @NonNull ConfigItemView configAlarmThreshold, @NonNull ConfigItemView configAlarmTime,
            @NonNull ConfigItemView configAlarmType, @NonNull BaseTextView tvAlarmName) {
        this.rootView = rootView;
        this.alarmContainer = alarmContainer;
        this.configAlarmSwitch = configAlarmSwitch;
        this.configAlarmThreshold = configAlarmThreshold;
        this.configAlarmTime = configAlarmTime;
        this.configAlarmType = configAlarmType;
        this.tvAlarmName = tvAlarmName;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent shape the layout params without
        // attaching. The explicit addView then attaches only on request, and throws
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.item_config_alarm_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigAlarmSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because the cast precedes every lookup, a root that is not a BaseLinearLayout fails
            // with ClassCastException before any id is checked.
            BaseLinearLayout alarmContainer = (BaseLinearLayout) rootView;
            // Assigning id before each search is what lets the code after the block report exactly
            // which view was missing.
            id = R.id.config_alarm_switch;
            ConfigItemView configAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
            if (configAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.config_alarm_threshold;
            ConfigItemView configAlarmThreshold = ViewBindings.findChildViewById(rootView, id);
            if (configAlarmThreshold == null) {
                break missingId;
            }

            id = R.id.config_alarm_time;
            ConfigItemView configAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (configAlarmTime == null) {
                break missingId;
            }

            id = R.id.config_alarm_type;
            ConfigItemView configAlarmType = ViewBindings.findChildViewById(rootView, id);
            if (configAlarmType == null) {
                break missingId;
            }

            // tv_alarm_name is checked last. If it and a config row are both absent, the message
            // names the config row, for example config_alarm_time, because the block is left at
            // the first null.
            id = R.id.tv_alarm_name;
            BaseTextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmName == null) {
                break missingId;
            }

            return new ItemConfigAlarmSettingBinding((BaseLinearLayout) rootView, alarmContainer,
                    configAlarmSwitch, configAlarmThreshold, configAlarmTime, configAlarmType,
                    tvAlarmName);
        }
        // The missing id becomes a name of the form package:id/entry, and it is appended to a
        // fixed prefix in a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
