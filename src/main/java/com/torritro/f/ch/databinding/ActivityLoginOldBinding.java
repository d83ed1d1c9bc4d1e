/*
 * Wraps an inflated login layout with twenty-two required views under a LinearLayout root, one
 * typed final field each. inflate creates the view tree and hands it to bind. bind looks every
 * view up by id in a fixed order inside a labelled block, breaks out at the first null result and
 * throws an exception naming that id. Otherwise it returns a binding built from all the views. The
 * fields are set once in the constructor and do not change afterwards.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class ActivityLoginOldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox cbPolicy;
    @NonNull
    public final AppCompatCheckBox cbSavepwd;
    @NonNull
    public final ClearableEditText etGuidOrderId;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView ivConfigWifi;
    @NonNull
    public final ImageView ivLoginPhone;
    @NonNull
    public final ImageView ivLoginQq;
    @NonNull
    public final ImageView ivLoginWechat;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivPasswordEye;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llPolicy;
    @NonNull
    public final LinearLayout llQuickLogin;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvBindWaybill;
    @NonNull
    public final TextView tvColdStorageExperience;
    @NonNull
    public final TextView tvGoFindpwd;
    @NonNull
    public final TextView tvGoRegister;
    @NonNull
    public final TextView tvPolicy;

    /**
     * The arguments are positional, and many share a type. Swapping two ImageViews or TextViews in
     * the call from bind would still compile but would put views in the wrong fields.
     */
    private ActivityLoginOldBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull CheckBox cbPolicy, @NonNull AppCompatCheckBox cbSavepwd,
            @NonNull ClearableEditText etGuidOrderId, @NonNull EditText etPassword,
            @NonNull EditText etUsername, @NonNull ImageView ivConfigWifi,
            @NonNull ImageView ivLoginPhone, @NonNull ImageView ivLoginQq,
            @NonNull ImageView ivLoginWechat, @NonNull ImageView ivLogo,
            @NonNull ImageView ivPasswordEye, @NonNull ImageView ivScan,
            @NonNull ImageView ivSearch, @NonNull LinearLayout llPolicy,
            @NonNull LinearLayout llQuickLogin, @NonNull TextView tvAgreement,
            @NonNull TextView tvBindWaybill, @NonNull TextView tvColdStorageExperience,
            @NonNull TextView tvGoFindpwd, @NonNull TextView tvGoRegister,
            @NonNull TextView tvPolicy) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbPolicy = cbPolicy;
        this.cbSavepwd = cbSavepwd;
        this.etGuidOrderId = etGuidOrderId;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivConfigWifi = ivConfigWifi;
        this.ivLoginPhone = ivLoginPhone;
        this.ivLoginQq = ivLoginQq;
        this.ivLoginWechat = ivLoginWechat;
        this.ivLogo = ivLogo;
        this.ivPasswordEye = ivPasswordEye;
        this.ivScan = ivScan;
        this.ivSearch = ivSearch;
        this.llPolicy = llPolicy;
        this.llQuickLogin = llQuickLogin;
        this.tvAgreement = tvAgreement;
        this.tvBindWaybill = tvBindWaybill;
        this.tvColdStorageExperience = tvColdStorageExperience;
        this.tvGoFindpwd = tvGoFindpwd;
        this.tvGoRegister = tvGoRegister;
        this.tvPolicy = tvPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attaching happens below.
        View root = inflater.inflate(R.layout.activity_login_old, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginOldBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported
        int id;
        // The labelled block has one success exit, the return at its end. Every break lands on the
        // error path after it.
        missingId: {
            id = R.id.btn_login;
            // Each lookup searches beneath rootView and casts to the declared type on assignment,
            // so a view of the wrong class throws a ClassCastException instead of being reported
            // as missing.
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cb_policy;
            CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cbPolicy == null) {
                break missingId;
            }

            id = R.id.cb_savepwd;
            AppCompatCheckBox cbSavepwd = ViewBindings.findChildViewById(rootView, id);
            if (cbSavepwd == null) {
                break missingId;
            }

            id = R.id.et_guid_orderId;
            ClearableEditText etGuidOrderId = ViewBindings.findChildViewById(rootView, id);
            if (etGuidOrderId == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_username;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            // The lookups run in field order. When several views are missing, only the first one
            // in this sequence is reported.
            id = R.id.iv_config_wifi;
            ImageView ivConfigWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivConfigWifi == null) {
                break missingId;
            }

            id = R.id.iv_login_phone;
            ImageView ivLoginPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginPhone == null) {
                break missingId;
            }

            id = R.id.iv_login_qq;
            ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginQq == null) {
                break missingId;
            }

            id = R.id.iv_login_wechat;
            ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginWechat == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_password_eye;
            ImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordEye == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_policy;
            LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llPolicy == null) {
                break missingId;
            }

            id = R.id.ll_quick_login;
            LinearLayout llQuickLogin = ViewBindings.findChildViewById(rootView, id);
            if (llQuickLogin == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_bind_waybill;
            TextView tvBindWaybill = ViewBindings.findChildViewById(rootView, id);
            if (tvBindWaybill == null) {
                break missingId;
            }

            // The id spelling has to match the layout exactly. The field name is the only name the
            // caller sees.
            id = R.id.tv_coldStorage_experience;
            TextView tvColdStorageExperience = ViewBindings.findChildViewById(rootView, id);
            if (tvColdStorageExperience == null) {
                break missingId;
            }

            id = R.id.tv_go_findpwd;
            TextView tvGoFindpwd = ViewBindings.findChildViewById(rootView, id);
            if (tvGoFindpwd == null) {
                break missingId;
            }

            id = R.id.tv_go_register;
            TextView tvGoRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvGoRegister == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups have succeeded. rootView must be a
            // LinearLayout, or this cast fails.
            return new ActivityLoginOldBinding((LinearLayout) rootView, btnLogin, cbPolicy,
                    cbSavepwd, etGuidOrderId, etPassword, etUsername, ivConfigWifi, ivLoginPhone,
                    ivLoginQq, ivLoginWechat, ivLogo, ivPasswordEye, ivScan, ivSearch, llPolicy,
                    llQuickLogin, tvAgreement, tvBindWaybill, tvColdStorageExperience, tvGoFindpwd,
                    tvGoRegister, tvPolicy);
        }
        // For example, if every view up to tv_agreement is present but tv_bind_waybill is absent,
        // id holds R.id.tv_bind_waybill and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
