/*
 * Binds an inflated layout_map_storage_info tree to 24 public final fields: five ImageViews,
 * eleven TextViews, seven child LinearLayouts, and llInfoWindow, which is the root itself. inflate
 * builds the tree through a LayoutInflater and hands it to bind. bind looks up each of the 23
 * descendants by resource id and calls the private constructor only when every lookup succeeds.
 * The first id not found ends binding with a NullPointerException naming that id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutMapStorageInfoBinding implements ViewBinding {
    /**
     * Same object as llInfoWindow: bind casts the root once for each field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain ImageView. A layout element with this id that is not an ImageView fails with
     * ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    /**
     * ivStatus1-3, llStatus1-3 and tvStatus1-3 are three numbered sets, each resolved on separate
     * ids. bind does not check how they are nested.
     */
    @NonNull
    public final ImageView ivStatus1;

    @NonNull
    public final ImageView ivStatus2;

    @NonNull
    public final ImageView ivStatus3;

    /**
     * Not found by id. It holds the root LinearLayout, so changes made through it affect the whole
     * tree.
     */
    @NonNull
    public final LinearLayout llInfoWindow;

    @NonNull
    public final LinearLayout llProbe;

    @NonNull
    public final LinearLayout llProbeHumidity;

    @NonNull
    public final LinearLayout llProbeTemper;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final LinearLayout llStatus1;

    @NonNull
    public final LinearLayout llStatus2;

    @NonNull
    public final LinearLayout llStatus3;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDeviceGuid;

    @NonNull
    public final TextView tvHumidityUnit;

    @NonNull
    public final TextView tvHumidityValue;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvStatus1;

    @NonNull
    public final TextView tvStatus2;

    @NonNull
    public final TextView tvStatus3;

    @NonNull
    public final TextView tvTemperUnit;

    @NonNull
    public final TextView tvTemperValue;

    /**
     * Private, so instances come only from bind, after all 24 views are present. It stores the
     * references without further checks.
     */
    private LayoutMapStorageInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage1,
            @NonNull ImageView ivImage2, @NonNull ImageView ivStatus1,
            @NonNull ImageView ivStatus2, @NonNull ImageView ivStatus3,
            @NonNull LinearLayout llInfoWindow, @NonNull LinearLayout llProbe,
            @NonNull LinearLayout llProbeHumidity, @NonNull LinearLayout llProbeTemper,
            @NonNull LinearLayout llState, @NonNull LinearLayout llStatus1,
            @NonNull LinearLayout llStatus2, @NonNull LinearLayout llStatus3,
            @NonNull TextView tvAddress, @NonNull TextView tvDeviceGuid,
            @NonNull TextView tvHumidityUnit, @NonNull TextView tvHumidityValue,
            @NonNull TextView tvName, @NonNull TextView tvState,
            @NonNull TextView tvStatus1, @NonNull TextView tvStatus2,
            @NonNull TextView tvStatus3, @NonNull TextView tvTemperUnit,
            @NonNull TextView tvTemperValue) {
        this.rootView = rootView;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivStatus1 = ivStatus1;
        this.ivStatus2 = ivStatus2;
        this.ivStatus3 = ivStatus3;
        this.llInfoWindow = llInfoWindow;
        this.llProbe = llProbe;
        this.llProbeHumidity = llProbeHumidity;
        this.llProbeTemper = llProbeTemper;
        this.llState = llState;
        this.llStatus1 = llStatus1;
        this.llStatus2 = llStatus2;
        this.llStatus3 = llStatus3;
        this.tvAddress = tvAddress;
        this.tvDeviceGuid = tvDeviceGuid;
        this.tvHumidityUnit = tvHumidityUnit;
        this.tvHumidityValue = tvHumidityValue;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvStatus1 = tvStatus1;
        this.tvStatus2 = tvStatus2;
        this.tvStatus3 = tvStatus3;
        this.tvTemperUnit = tvTemperUnit;
        this.tvTemperValue = tvTemperValue;
    }

    /**
     * Returns the root typed as LinearLayout, so callers can use LinearLayout methods on it
     * directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: no layout params are generated, and the view stays detached.
     */
    @NonNull
    public static LayoutMapStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, because parent.addView is called
     * on it.
     */
    @NonNull
    public static LayoutMapStorageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so that inflate returns the layout root that bind
        // expects, not parent.
        View root = inflater.inflate(R.layout.layout_map_storage_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, addView has already run. A bind failure then leaves the
        // partly built view in parent.
        return bind(root);
    }

    /**
     * Order matters for errors: the five ImageView lookups run first, then the root cast, then the
     * LinearLayout and TextView lookups, in the order the constructor takes them.
     */
    @NonNull
    public static LayoutMapStorageInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, leaves the block with its id.
        int id;
        // id is updated before each lookup, so that after a break it names the lookup that
        // returned null.
        missingId: {
            id = R.id.iv_image_1;
            ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.iv_image_2;
            ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.iv_status1;
            ImageView ivStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus1 == null) {
                break missingId;
            }

            id = R.id.iv_status2;
            ImageView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus2 == null) {
                break missingId;
            }

            id = R.id.iv_status3;
            ImageView ivStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus3 == null) {
                break missingId;
            }

            // The cast comes only after the five ImageView lookups. A root that is not a ViewGroup
            // therefore fails as a missing iv_image_1, while a ViewGroup root of another class
            // passes those lookups and throws ClassCastException here.
            LinearLayout llInfoWindow = (LinearLayout) rootView;

            // From here on, the seven remaining LinearLayouts are looked up below the root. The
            // root itself is not among them, because findChildViewById does not match the view it
            // starts from.
            id = R.id.ll_probe;
            LinearLayout llProbe = ViewBindings.findChildViewById(rootView, id);
            if (llProbe == null) {
                break missingId;
            }

            id = R.id.ll_probe_humidity;
            LinearLayout llProbeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (llProbeHumidity == null) {
                break missingId;
            }

            id = R.id.ll_probe_temper;
            LinearLayout llProbeTemper = ViewBindings.findChildViewById(rootView, id);
            if (llProbeTemper == null) {
                break missingId;
            }

            id = R.id.ll_state;
            LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
            if (llState == null) {
                break missingId;
            }

            id = R.id.ll_status1;
            LinearLayout llStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (llStatus1 == null) {
                break missingId;
            }

            id = R.id.ll_status2;
            LinearLayout llStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (llStatus2 == null) {
                break missingId;
            }

            id = R.id.ll_status3;
            LinearLayout llStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (llStatus3 == null) {
                break missingId;
            }

            // The eleven TextView lookups follow alphabetical id order, matching the constructor
            // parameters.
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_device_guid;
            TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceGuid == null) {
                break missingId;
            }

            id = R.id.tv_humidity_unit;
            TextView tvHumidityUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityUnit == null) {
                break missingId;
            }

            id = R.id.tv_humidity_value;
            TextView tvHumidityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityValue == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_status1;
            TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus1 == null) {
                break missingId;
            }

            id = R.id.tv_status2;
            TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus2 == null) {
                break missingId;
            }

            id = R.id.tv_status3;
            TextView tvStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus3 == null) {
                break missingId;
            }

            id = R.id.tv_temper_unit;
            TextView tvTemperUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperUnit == null) {
                break missingId;
            }

            // The last id checked, so it is reported only when all 22 earlier lookups succeeded.
            id = R.id.tv_temper_value;
            TextView tvTemperValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperValue == null) {
                break missingId;
            }

            // Runs only when no lookup broke out. rootView and llInfoWindow receive the same
            // LinearLayout.
            return new LayoutMapStorageInfoBinding((LinearLayout) rootView, ivImage1, ivImage2,
                    ivStatus1, ivStatus2, ivStatus3, llInfoWindow, llProbe, llProbeHumidity,
                    llProbeTemper, llState, llStatus1, llStatus2, llStatus3, tvAddress,
                    tvDeviceGuid, tvHumidityUnit, tvHumidityValue, tvName, tvState, tvStatus1,
                    tvStatus2, tvStatus3, tvTemperUnit, tvTemperValue);
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.torritro.f.ch:id/iv_image_1".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is reached only through a break, with id holding the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
