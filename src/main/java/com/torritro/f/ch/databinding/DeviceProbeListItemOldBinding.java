/*
 * Wraps one inflated device_probe_list_item_old layout, exposing its LinearLayout root with a
 * percent text and a probe name text. The inflate overloads create the view tree and pass it to
 * bind, which finds both children by id and throws, naming the id, if either is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class DeviceProbeListItemOldBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Found first in bind, so when both children are missing, the error names percent.
     */
    public final TextView percent;

    public final TextView probeName;

    private DeviceProbeListItemOldBinding(LinearLayout rootView, TextView percent,
            TextView probeName) {
        this.rootView = rootView;
        this.percent = percent;
        this.probeName = probeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceProbeListItemOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceProbeListItemOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens below, and attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.device_probe_list_item_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceProbeListItemOldBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its id is reported below.
        int id;
        // Only two lookups run, percent then probe_name; the first null leaves id on that view and
        // skips construction.
        missingId: {
            id = R.id.percent;
            TextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            id = R.id.probe_name;
            TextView probeName = ViewBindings.findChildViewById(rootView, id);
            if (probeName == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout's top view is a
            // LinearLayout.
            return new DeviceProbeListItemOldBinding((LinearLayout) rootView, percent, probeName);
        }
        // id is always the first missing one, since this line runs only after a break; the message
        // ends in its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
