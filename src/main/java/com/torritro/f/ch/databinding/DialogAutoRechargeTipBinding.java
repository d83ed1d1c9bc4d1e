/*
 * Wraps one inflated dialog_auto_recharge_tip layout, exposing its LinearLayout root and a single
 * tv_ok text view. bind checks for that one child and throws, naming it, if it is absent; the
 * inflate overloads feed bind a fresh tree.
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

public final class DialogAutoRechargeTipBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The one child bind requires; the layout may hold others that this object does not expose.
     */
    public final TextView tvOk;

    private DialogAutoRechargeTipBinding(LinearLayout rootView, TextView tvOk) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoRechargeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoRechargeTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes LayoutParams; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_auto_recharge_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoRechargeTipBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its id is reported below.
        int id;
        // With a single lookup, the only id the error can name is tv_ok.
        missingId: {
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new DialogAutoRechargeTipBinding((LinearLayout) rootView, tvOk);
        }
        // Reached only when tv_ok is absent; the message ends in its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
