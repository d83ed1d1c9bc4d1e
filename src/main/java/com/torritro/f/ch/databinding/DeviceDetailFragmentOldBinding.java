/*
 * Binds the device_detail_fragment_old layout. The LinearLayout root doubles as deviceDetailId,
 * and bind finds a TextView with ID probe_count and an XListView with ID xl_probe_data beneath it.
 * Both inflate overloads end in bind, the sole caller of the private constructor, so every
 * instance carries both found views.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DeviceDetailFragmentOldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final LinearLayout deviceDetailId;

    @NonNull
    public final TextView probeCount;

    @NonNull
    public final XListView xlProbeData;

    private DeviceDetailFragmentOldBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout deviceDetailId, @NonNull TextView probeCount,
            @NonNull XListView xlProbeData) {
        this.rootView = rootView;
        this.deviceDetailId = deviceDetailId;
        this.probeCount = probeCount;
        this.xlProbeData = xlProbeData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the result is the layout root, with the parent, when given, only
        // shaping its layout params. addView then attaches the root, which fails if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.device_detail_fragment_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailFragmentOldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when both children are present.
            LinearLayout deviceDetailId = (LinearLayout) rootView;

            id = R.id.probe_count;
            TextView probeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (probeCount == null) {
                break missingId;
            }

            // Reached only once probe_count was found. If both views are missing, only probe_count
            // appears in the message.
            id = R.id.xl_probe_data;
            XListView xlProbeData = (XListView) ViewBindings.findChildViewById(rootView, id);
            if (xlProbeData == null) {
                break missingId;
            }

            return new DeviceDetailFragmentOldBinding((LinearLayout) rootView, deviceDetailId,
                    probeCount, xlProbeData);
        }
        // id still holds the ID whose lookup returned null, because every break directly follows
        // its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
