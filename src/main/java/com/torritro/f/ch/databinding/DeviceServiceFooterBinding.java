/*
 * Wraps one inflated device_service_footer layout whose only exposed view is its own LinearLayout
 * root. bind does no child lookup, so any view of that type is accepted.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torritro.f.ch.R;

public final class DeviceServiceFooterBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The same object as rootView, exposed a second time under the layout's id name; it is not a
     * child.
     */
    public final LinearLayout deviceDetailId;

    private DeviceServiceFooterBinding(LinearLayout rootView, LinearLayout deviceDetailId) {
        this.rootView = rootView;
        this.deviceDetailId = deviceDetailId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceServiceFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceServiceFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes LayoutParams; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.device_service_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceServiceFooterBinding bind(@NonNull View rootView) {
        // The only check bind makes, so a null root fails with the message rootView rather than at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a LinearLayout, before any object is
        // built.
        LinearLayout deviceDetailId = (LinearLayout) rootView;

        return new DeviceServiceFooterBinding((LinearLayout) rootView, deviceDetailId);
    }
}
