/*
 * Binds the item_pay_service_device layout and exposes three required text views: device guid,
 * device level and device name. inflate produces the view tree, optionally attaches it to a
 * parent, then calls bind. bind resolves the three children in that order. It constructs the
 * binding only if all three are found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPayServiceDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDeviceGuid;

    @NonNull
    public final TextView tvDeviceLevel;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * Private; bind is the only caller, and it passes the three text views in guid, level, name
     * order.
     */
    private ItemPayServiceDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceLevel,
            @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.tvDeviceGuid = tvDeviceGuid;
        this.tvDeviceLevel = tvDeviceLevel;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayServiceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayServiceDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true, the addView below
        // attaches the root and fails with NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_pay_service_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayServiceDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that failed. For example,
        // if tv_device_guid is found but tv_device_level and tv_device_name are missing, the block
        // exits at the second lookup and reports tv_device_level.
        missingId: {
            id = R.id.tv_device_guid;
            TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceGuid == null) {
                break missingId;
            }

            id = R.id.tv_device_level;
            TextView tvDeviceLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceLevel == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. The three TextView
            // arguments must stay in the constructor's order, because the compiler cannot catch a
            // swap.
            return new ItemPayServiceDeviceBinding((LinearLayout) rootView, tvDeviceGuid,
                    tvDeviceLevel, tvDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
