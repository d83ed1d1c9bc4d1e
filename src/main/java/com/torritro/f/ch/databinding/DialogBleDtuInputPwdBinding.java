/*
 * Wraps one inflated dialog_ble_dtu_input_pwd layout, exposing its LinearLayout root, a
 * ClearableEditText and three text views. The inflate overloads create the tree and pass it to
 * bind. bind finds the four children in order and throws, naming the first missing id. A view with
 * id et_pwd that is not a ClearableEditText fails at assignment with ClassCastException, not with
 * the missing-view error.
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
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class DialogBleDtuInputPwdBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The project's ClearableEditText type, not a plain EditText, so the et_pwd view in the layout
     * must be of this type.
     */
    public final ClearableEditText etPwd;

    public final TextView tvBack;

    public final TextView tvJoin;

    public final TextView tvSsid;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private DialogBleDtuInputPwdBinding(LinearLayout rootView, ClearableEditText etPwd,
            TextView tvBack, TextView tvJoin, TextView tvSsid) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.tvBack = tvBack;
        this.tvJoin = tvJoin;
        this.tvSsid = tvSsid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBleDtuInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBleDtuInputPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ble_dtu_input_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBleDtuInputPwdBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its id is reported below.
        int id;
        // The order is et_pwd, tv_back, tv_join, tv_ssid; if both tv_join and tv_ssid are missing,
        // tv_join is named because it is checked first.
        missingId: {
            id = R.id.et_pwd;
            // The generic return type is inferred from the variable, so a null result means the id
            // is absent, while a wrong type throws ClassCastException here.
            ClearableEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_ssid;
            TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvSsid == null) {
                break missingId;
            }

            // Casting the root requires a LinearLayout; any other root throws ClassCastException.
            return new DialogBleDtuInputPwdBinding((LinearLayout) rootView, etPwd, tvBack, tvJoin,
                    tvSsid);
        }
        // id holds the failing lookup's value, since this runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
