/*
 * Wraps one inflated device_setting_stc1000wifi_list_item layout, exposing its LinearLayout root
 * with an image, an inner row and a name and value text pair. It uses the same four ids, order and
 * field types as DeviceSettingListItemBinding, so both bindings fit code written against either
 * field set. They differ only in the layout resource that inflate loads. bind fails fast with the
 * first missing id.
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

public final class DeviceSettingStc1000wifiListItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The first id checked, so its absence is reported ahead of any other missing view.
     */
    public final AppCompatImageView ivVipLevel;

    public final LinearLayout llSetting;

    public final TextView settingName;

    public final TextView settingValue;

    /**
     * Private; only bind constructs, after checking that every argument is non-null.
     */
    private DeviceSettingStc1000wifiListItemBinding(LinearLayout rootView,
            AppCompatImageView ivVipLevel, LinearLayout llSetting, TextView settingName,
            TextView settingValue) {
        this.rootView = rootView;
        this.ivVipLevel = ivVipLevel;
        this.llSetting = llSetting;
        this.settingName = settingName;
        this.settingValue = settingValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceSettingStc1000wifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no LayoutParams from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceSettingStc1000wifiListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides LayoutParams; attachment follows the flag below.
        View root = inflater.inflate(R.layout.device_setting_stc1000wifi_list_item, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceSettingStc1000wifiListItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its id is reported below.
        int id;
        // If a layout variant dropped ll_setting, the break fires on the second lookup and id
        // stays R.id.ll_setting.
        missingId: {
            id = R.id.iv_vip_level;
            AppCompatImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivVipLevel == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.setting_name;
            TextView settingName = ViewBindings.findChildViewById(rootView, id);
            if (settingName == null) {
                break missingId;
            }

            id = R.id.setting_value;
            TextView settingValue = ViewBindings.findChildViewById(rootView, id);
            if (settingValue == null) {
                break missingId;
            }

            // Every view is found at this point; the cast throws ClassCastException unless the
            // root is a LinearLayout.
            return new DeviceSettingStc1000wifiListItemBinding((LinearLayout) rootView, ivVipLevel,
                    llSetting, settingName, settingValue);
        }
        // id is fixed at the failing lookup, since this line runs only after a break; its name is
        // given in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
