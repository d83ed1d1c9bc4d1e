/*
 * Binds the device_detail_fragment layout by finding a MyListView and a SwipeRefreshLayout below a
 * LinearLayout root, and keeps both with that root. Both inflate overloads go through bind, the
 * only caller of the private constructor, which either returns a binding with both views set or
 * throws naming the first missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.MyListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DeviceDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyListView lvProbeData;

    @NonNull
    public final SwipeRefreshLayout srlDetail;

    private DeviceDetailFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull MyListView lvProbeData, @NonNull SwipeRefreshLayout srlDetail) {
        this.rootView = rootView;
        this.lvProbeData = lvProbeData;
        this.srlDetail = srlDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the returned view the layout root, with the parent only supplying
        // layout params. Attaching happens in addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.device_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides what is reported. If both views are missing, the message names
            // lv_probe_data, because the block is left at the first null.
            id = R.id.lv_probe_data;
            MyListView lvProbeData = (MyListView) ViewBindings.findChildViewById(rootView, id);
            if (lvProbeData == null) {
                break missingId;
            }

            id = R.id.srl_detail;
            SwipeRefreshLayout srlDetail = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlDetail == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed. A missing child is therefore
            // reported before a root of the wrong type would raise ClassCastException.
            return new DeviceDetailFragmentBinding((LinearLayout) rootView, lvProbeData, srlDetail);
        }
        // id still holds the ID whose lookup returned null, because every break directly follows
        // its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
