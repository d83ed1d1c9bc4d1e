/*
 * Wraps one inflated dialog_ble_dtu_input_ssid_pwd layout, exposing its LinearLayout root, two
 * ClearableEditText fields and two text views. It shares et_pwd, tv_back and tv_join with
 * DialogBleDtuInputPwdBinding. Here the SSID is the editable et_ssid rather than the tv_ssid text
 * view. bind checks all four children and throws, naming the first missing id.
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

public final class DialogBleDtuInputSsidPwdBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ClearableEditText etPwd;

    /**
     * The SSID input, typed as ClearableEditText; a plain EditText under this id would fail the
     * typed lookup with ClassCastException.
     */
    public final ClearableEditText etSsid;

    public final TextView tvBack;

    public final TextView tvJoin;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private DialogBleDtuInputSsidPwdBinding(LinearLayout rootView, ClearableEditText etPwd,
            ClearableEditText etSsid, TextView tvBack, TextView tvJoin) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.etSsid = etSsid;
        this.tvBack = tvBack;
        this.tvJoin = tvJoin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBleDtuInputSsidPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBleDtuInputSsidPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ble_dtu_input_ssid_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBleDtuInputSsidPwdBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its id is reported below.
        int id;
        // et_pwd is checked before et_ssid, so a layout missing both reports et_pwd.
        missingId: {
            id = R.id.et_pwd;
            ClearableEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.et_ssid;
            ClearableEditText etSsid = ViewBindings.findChildViewById(rootView, id);
            if (etSsid == null) {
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

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new DialogBleDtuInputSsidPwdBinding((LinearLayout) rootView, etPwd, etSsid,
                    tvBack, tvJoin);
        }
        // Runs only after a break; the message names the first missing id in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
