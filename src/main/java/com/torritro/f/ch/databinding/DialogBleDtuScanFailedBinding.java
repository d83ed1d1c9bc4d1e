/*
 * Wraps one inflated dialog_ble_dtu_scan_failed layout, exposing its LinearLayout root and a
 * single btn_try_again Button. bind requires that one child and throws, naming it, if it is
 * absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class DialogBleDtuScanFailedBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as Button, so the view under btn_try_again must be a Button or a subclass, or the
     * typed lookup throws ClassCastException.
     */
    public final Button btnTryAgain;

    private DialogBleDtuScanFailedBinding(LinearLayout rootView, Button btnTryAgain) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBleDtuScanFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBleDtuScanFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes LayoutParams; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ble_dtu_scan_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBleDtuScanFailedBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its id is reported below.
        int id;
        missingId: {
            // The only required id, so any missing-view error from this binding names
            // btn_try_again.
            id = R.id.btn_try_again;
            Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogBleDtuScanFailedBinding((LinearLayout) rootView, btnTryAgain);
        }
        // Reached only when btn_try_again is absent; getResourceName throws
        // Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
