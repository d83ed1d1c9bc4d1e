/*
 * Wraps an inflated phone-login layout with seven required views under a LinearLayout root, one
 * typed field each. inflate hands the new tree to bind. bind looks the views up by id in a fixed
 * order and either returns the binding or throws an exception naming the first id it did not find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ActivityLoginByPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etSmsCode;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCountryCode;
    @NonNull
    public final TextView tvGetCode;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ActivityLoginByPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull EditText etPhone, @NonNull EditText etSmsCode, @NonNull ImageView ivLogo,
            @NonNull TextView tvBack, @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.ivLogo = ivLogo;
        this.tvBack = tvBack;
        this.tvCountryCode = tvCountryCode;
        this.tvGetCode = tvGetCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attaching is done separately, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported
        int id;
        // Any null lookup breaks out of this block to the error path after it.
        missingId: {
            id = R.id.btn_login;
            // The result is cast to the declared type at each assignment, so a view of the wrong
            // class throws a ClassCastException instead of being reported as missing.
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_sms_code;
            EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_country_code;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new ActivityLoginByPhoneBinding((LinearLayout) rootView, btnLogin, etPhone,
                    etSmsCode, ivLogo, tvBack, tvCountryCode, tvGetCode);
        }
        // For example, if et_sms_code is missing, the btn_login and et_phone lookups have already
        // succeeded and id holds R.id.et_sms_code for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
