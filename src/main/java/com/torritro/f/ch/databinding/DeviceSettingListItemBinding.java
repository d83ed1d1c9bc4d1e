/*
 * Wraps one inflated device_setting_list_item layout, exposing its LinearLayout root with an
 * image, an inner row layout and a name and value text pair. The inflate overloads create the tree
 * and pass it to bind. bind looks the four children up in order and throws, naming the first
 * missing id, before any object exists. Fields are final, so one instance always refers to the
 * same views.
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

public final class DeviceSettingListItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Looked up first; a layout without iv_vip_level fails on this id even if later ones are also
     * absent.
     */
    public final AppCompatImageView ivVipLevel;

    /**
     * A child row inside the root, distinct from the root that getRoot returns.
     */
    public final LinearLayout llSetting;

    public final TextView settingName;

    public final TextView settingValue;

    /**
     * Private; reached only from bind once all four views are non-null.
     */
    private DeviceSettingListItemBinding(LinearLayout rootView, AppCompatImageView ivVipLevel,
            LinearLayout llSetting, TextView settingName, TextView settingValue) {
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
    public static DeviceSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the flag; parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.device_setting_list_item, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceSettingListItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its id is reported below.
        int id;
        // The order is iv_vip_level, ll_setting, setting_name, setting_value; with only
        // setting_value missing, three lookups succeed and the fourth sets the reported id.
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

            // The root cast requires a LinearLayout; otherwise ClassCastException is thrown after
            // all lookups have succeeded.
            return new DeviceSettingListItemBinding((LinearLayout) rootView, ivVipLevel, llSetting,
                    settingName, settingValue);
        }
        // Runs only after a break, so id names the missing view; getResourceName throws
        // Resources.NotFoundException if id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
