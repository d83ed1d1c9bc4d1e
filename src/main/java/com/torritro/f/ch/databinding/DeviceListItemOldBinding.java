/*
 * Wraps one inflated device_list_item_old layout, exposing its LinearLayout root and nineteen
 * child views as final fields for list code to fill. Either inflate overload builds the view tree
 * and hands it to bind, or bind takes a tree that is already inflated. bind looks up each child by
 * id in a fixed order and builds the object only once all nineteen are found. Otherwise it throws,
 * naming the first id it failed to find. Instances are immutable after construction and hold no
 * state beyond these view references.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class DeviceListItemOldBinding implements ViewBinding {

    /**
     * The layout root, held as a LinearLayout because bind casts the view it receives; getRoot
     * returns this same object every time.
     */
    private final LinearLayout rootView;

    public final TextView alarm;

    public final TextView deviceName;

    public final AppCompatImageView ivBattery;

    public final AppCompatImageView ivServiceType;

    public final AppCompatImageView ivSim;

    public final AppCompatImageView ivSimOrWifi;

    public final LinearLayout llDevice;

    /**
     * The four llProbe rows and the four probeNValue texts are numbered 1 to 4 and reached only
     * through separate fields, so code that handles probe n must name the matching field itself.
     */
    public final LinearLayout llProbe1;

    public final LinearLayout llProbe2;

    public final LinearLayout llProbe3;

    public final LinearLayout llProbe4;

    public final LinearLayout llProbeDetail;

    public final TextView probe1Value;

    public final TextView probe2Value;

    public final TextView probe3Value;

    public final TextView probe4Value;

    public final TextView state;

    public final TextView tvCharge;

    public final TextView tvDeviceType;

    /**
     * Private, so bind is the only caller, and it passes only views it has already checked are
     * non-null.
     */
    private DeviceListItemOldBinding(LinearLayout rootView, TextView alarm, TextView deviceName, AppCompatImageView ivBattery, AppCompatImageView ivServiceType, AppCompatImageView ivSim, AppCompatImageView ivSimOrWifi, LinearLayout llDevice, LinearLayout llProbe1, LinearLayout llProbe2, LinearLayout llProbe3, LinearLayout llProbe4, LinearLayout llProbeDetail, TextView probe1Value, TextView probe2Value, TextView probe3Value, TextView probe4Value, TextView state, TextView tvCharge, TextView tvDeviceType) {
        this.rootView = rootView;
        this.alarm = alarm;
        this.deviceName = deviceName;
        this.ivBattery = ivBattery;
        this.ivServiceType = ivServiceType;
        this.ivSim = ivSim;
        this.ivSimOrWifi = ivSimOrWifi;
        this.llDevice = llDevice;
        this.llProbe1 = llProbe1;
        this.llProbe2 = llProbe2;
        this.llProbe3 = llProbe3;
        this.llProbe4 = llProbe4;
        this.llProbeDetail = llProbeDetail;
        this.probe1Value = probe1Value;
        this.probe2Value = probe2Value;
        this.probe3Value = probe3Value;
        this.probe4Value = probe4Value;
        this.state = state;
        this.tvCharge = tvCharge;
        this.tvDeviceType = tvDeviceType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceListItemOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is never
        // attached; the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceListItemOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from the parent's type while still returning the layout root rather than the parent;
        // attaching is left to the flag below.
        View root = inflater.inflate(R.layout.device_list_item_old, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so a layout that lacks any of the ids fails
        // here, at inflate time, rather than later.
        return bind(root);
    }

    @NonNull
    public static DeviceListItemOldBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its id is reported below.
        int id;
        // Lookups run from alarm through tvDeviceType in declaration order; if both alarm and
        // state were absent, id would still hold R.id.alarm at the break, so only alarm is
        // reported.
        missingId: {
            id = R.id.alarm;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id, and each null check depends on that.
            TextView alarm = ViewBindings.findChildViewById(rootView, id);
            if (alarm == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_service_type;
            AppCompatImageView ivServiceType = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceType == null) {
                break missingId;
            }

            id = R.id.iv_sim;
            AppCompatImageView ivSim = ViewBindings.findChildViewById(rootView, id);
            if (ivSim == null) {
                break missingId;
            }

            id = R.id.iv_sim_or_wifi;
            AppCompatImageView ivSimOrWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivSimOrWifi == null) {
                break missingId;
            }

            id = R.id.ll_device;
            LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
            if (llDevice == null) {
                break missingId;
            }

            id = R.id.ll_probe1;
            LinearLayout llProbe1 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe1 == null) {
                break missingId;
            }

            id = R.id.ll_probe2;
            LinearLayout llProbe2 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe2 == null) {
                break missingId;
            }

            id = R.id.ll_probe3;
            LinearLayout llProbe3 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe3 == null) {
                break missingId;
            }

            id = R.id.ll_probe4;
            LinearLayout llProbe4 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe4 == null) {
                break missingId;
            }

            id = R.id.ll_probe_detail;
            LinearLayout llProbeDetail = ViewBindings.findChildViewById(rootView, id);
            if (llProbeDetail == null) {
                break missingId;
            }

            id = R.id.probe1_value;
            TextView probe1Value = ViewBindings.findChildViewById(rootView, id);
            if (probe1Value == null) {
                break missingId;
            }

            id = R.id.probe2_value;
            TextView probe2Value = ViewBindings.findChildViewById(rootView, id);
            if (probe2Value == null) {
                break missingId;
            }

            id = R.id.probe3_value;
            TextView probe3Value = ViewBindings.findChildViewById(rootView, id);
            if (probe3Value == null) {
                break missingId;
            }

            id = R.id.probe4_value;
            TextView probe4Value = ViewBindings.findChildViewById(rootView, id);
            if (probe4Value == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.tv_charge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            id = R.id.tv_device_type;
            TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceType == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root passed in to be
            // a LinearLayout, and any other type throws ClassCastException.
            return new DeviceListItemOldBinding((LinearLayout) rootView, alarm, deviceName,
                    ivBattery, ivServiceType, ivSim, ivSimOrWifi, llDevice, llProbe1, llProbe2,
                    llProbe3, llProbe4, llProbeDetail, probe1Value, probe2Value, probe3Value,
                    probe4Value, state, tvCharge, tvDeviceType);
        }
        // Reached only through a break, so id is the one that was not found; getResourceName
        // returns the package:type/entry form, ending in id/alarm for the example above, and
        // throws Resources.NotFoundException for an id that is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message carries the resource
        // name, not as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
