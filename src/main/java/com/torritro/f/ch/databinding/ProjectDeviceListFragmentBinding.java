/*
 * Binds the project_device_list_fragment tree to a FrameLayout container and an AppCompatTextView,
 * both found under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves container before nullTip and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view Binding object class for the layout file {@code R.layout.project_device_list_fragment}.
 */
public final class ProjectDeviceListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Typed as AppCompatTextView, so the view with this ID must be that class or a subclass. A
     * plain TextView with this ID fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView nullTip;

    private ProjectDeviceListFragmentBinding(@NonNull LinearLayout rootView,
                                             @NonNull FrameLayout container,
                                             @NonNull AppCompatTextView nullTip) {
        this.rootView = rootView;
        this.container = container;
        this.nullTip = nullTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here. Attaching is done separately, so the
        // returned root is the layout's own.
        View root = inflater.inflate(R.layout.project_device_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectDeviceListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.nullTip;
            AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
            if (nullTip == null) {
                break missingId;
            }

            // All lookups have passed at this point; the root cast requires a LinearLayout.
            return new ProjectDeviceListFragmentBinding((LinearLayout) rootView, container,
                    nullTip);
        }
        // getResourceName gives the readable resource name for the stored int ID, so the message
        // shows the nullTip or container entry instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
