/*
 * Binds item_config_alarm_record, rooted at a BaseLinearLayout, to a holder with five required
 * ConfigItemView rows plus alarmContainer. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each row by id and either returns a binding with every field set or
 * throws. The holder only keeps view references and shares no other state.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.nfc.widget.ConfigItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConfigAlarmRecordBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    /**
     * Not looked up by id: bind fills it by casting rootView, so it and getRoot() return the same
     * object.
     */
    @NonNull
    public final BaseLinearLayout alarmContainer;

    @NonNull
    public final ConfigItemView configButtonStop;

    @NonNull
    public final ConfigItemView configDataMode;

    @NonNull
    public final ConfigItemView configDelay;

    @NonNull
    public final ConfigItemView configInterval;

    @NonNull
    public final ConfigItemView configUnit;

    private ItemConfigAlarmRecordBinding(@NonNull BaseLinearLayout rootView,
            @NonNull BaseLinearLayout alarmContainer, @NonNull ConfigItemView configButtonStop,
            @NonNull ConfigItemView configDataMode, @NonNull ConfigItemView configDelay,
            @NonNull ConfigItemView configInterval, @NonNull ConfigItemView configUnit) {
        this.rootView = rootView;
        this.alarmContainer = alarmContainer;
        this.configButtonStop = configButtonStop;
        this.configDataMode = configDataMode;
        this.configDelay = configDelay;
        this.configInterval = configInterval;
        this.configUnit = configUnit;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached even when a parent is given, so the parent only supplies
        // layout params. Attaching happens below only when attachToParent is true, which therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_config_alarm_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigAlarmRecordBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break out of the labeled block it still
        // holds the id that was not found. The code after the block uses it to name that view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another class fails with
            // ClassCastException rather than the missing-view message.
            BaseLinearLayout alarmContainer = (BaseLinearLayout) rootView;
            id = R.id.config_button_stop;
            ConfigItemView configButtonStop = ViewBindings.findChildViewById(rootView, id);
            if (configButtonStop == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first miss. If config_button_stop
            // exists but config_data_mode does not, config_delay is never checked and the
            // exception names config_data_mode.
            id = R.id.config_data_mode;
            ConfigItemView configDataMode = ViewBindings.findChildViewById(rootView, id);
            if (configDataMode == null) {
                break missingId;
            }

            id = R.id.config_delay;
            ConfigItemView configDelay = ViewBindings.findChildViewById(rootView, id);
            if (configDelay == null) {
                break missingId;
            }

            id = R.id.config_interval;
            ConfigItemView configInterval = ViewBindings.findChildViewById(rootView, id);
            if (configInterval == null) {
                break missingId;
            }

            id = R.id.config_unit;
            ConfigItemView configUnit = ViewBindings.findChildViewById(rootView, id);
            if (configUnit == null) {
                break missingId;
            }

            return new ItemConfigAlarmRecordBinding((BaseLinearLayout) rootView, alarmContainer,
                    configButtonStop, configDataMode, configDelay, configInterval, configUnit);
        }
        // getResourceName turns the int id into a name of the form package:id/entry for the
        // message. The failure type is NullPointerException, which is what a caller must catch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
