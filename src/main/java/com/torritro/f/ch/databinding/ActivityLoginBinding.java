/*
 * Wraps an inflated login layout and gives one typed field to each of fifteen required views under
 * its LinearLayout root. inflate builds the view tree and passes it to bind, which looks the views
 * up by id in a fixed order inside a labelled block. The first lookup that returns null breaks out
 * of the block, and the id it left behind becomes the resource name in the thrown exception. When
 * every lookup succeeds the block returns the new binding, so the code after the block runs only
 * on failure.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final AppCompatCheckBox cbSavepwd;
    @NonNull
    public final ClearableEditText etGuidOrderId;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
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
    public final LinearLayout llNewFunction;
    @NonNull
    public final TextView tvGoFindpwd;
    @NonNull
    public final TextView tvGoRegister;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull AppCompatCheckBox cbSavepwd, @NonNull ClearableEditText etGuidOrderId,
            @NonNull EditText etPassword, @NonNull EditText etUsername,
            @NonNull ImageView ivLoginPhone, @NonNull ImageView ivLoginQq,
            @NonNull ImageView ivLoginWechat, @NonNull ImageView ivLogo,
            @NonNull ImageView ivPasswordEye, @NonNull ImageView ivScan,
            @NonNull ImageView ivSearch, @NonNull LinearLayout llNewFunction,
            @NonNull TextView tvGoFindpwd, @NonNull TextView tvGoRegister) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbSavepwd = cbSavepwd;
        this.etGuidOrderId = etGuidOrderId;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivLoginPhone = ivLoginPhone;
        this.ivLoginQq = ivLoginQq;
        this.ivLoginWechat = ivLoginWechat;
        this.ivLogo = ivLogo;
        this.ivPasswordEye = ivPasswordEye;
        this.ivScan = ivScan;
        this.ivSearch = ivSearch;
        this.llNewFunction = llNewFunction;
        this.tvGoFindpwd = tvGoFindpwd;
        this.tvGoRegister = tvGoRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, because attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported
        int id;
        // The labelled block gives every missing view one exit: break jumps past the return to the
        // error path.
        missingId: {
            id = R.id.btn_login;
            // findChildViewById looks beneath rootView. Its result is cast to the declared type at
            // this assignment, so a view of the wrong class fails here instead of returning null.
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            // The lookups run in a fixed order, so when several views are missing only the first
            // one in this order is named.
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

            id = R.id.ll_new_function;
            // The new-function container must be a LinearLayout for this typed assignment to
            // succeed.
            LinearLayout llNewFunction = ViewBindings.findChildViewById(rootView, id);
            if (llNewFunction == null) {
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

            // Reached only after all fifteen lookups have succeeded. rootView must also be a
            // LinearLayout, or the cast fails.
            return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, cbSavepwd,
                    etGuidOrderId, etPassword, etUsername, ivLoginPhone, ivLoginQq, ivLoginWechat,
                    ivLogo, ivPasswordEye, ivScan, ivSearch, llNewFunction, tvGoFindpwd,
                    tvGoRegister);
        }
        // For example, if et_password is missing, id was set to R.id.et_password just before the
        // break, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
