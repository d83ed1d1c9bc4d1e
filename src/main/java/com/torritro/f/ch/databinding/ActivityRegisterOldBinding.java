/*
 * Binds the activity_register_old layout, a LinearLayout root holding a navigation bar, two
 * AppCompatButtons, a CheckBox, five ClearableEditText fields, three image views, a container and
 * two text views. The two inflate overloads both end in bind, which also accepts a tree built
 * elsewhere. bind fetches each child by ID in a fixed order, casts it to its field type, and
 * either constructs the binding with all of them or throws on the first one absent. Every field is
 * final, so a returned binding never changes which views it points to.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Every field of this binding has a concrete widget type, so each lookup in bind is cast and a
 * type mismatch in the layout surfaces as ClassCastException.
 */
public final class ActivityRegisterOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbSendCode;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ClearableEditText etAccount;

  @NonNull
  public final ClearableEditText etCode;

  @NonNull
  public final ClearableEditText etPhoneEmail;

  @NonNull
  public final ClearableEditText etPwd;

  @NonNull
  public final ClearableEditText etPwdConfirm;

  @NonNull
  public final ImageView ivConfirmPwdEye;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final ImageView ivPhoneEmail;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * nothing here validates or copies.
   */
  private ActivityRegisterOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbSendCode, @NonNull AppCompatButton btnRegister,
      @NonNull CheckBox cbAgree, @NonNull ClearableEditText etAccount,
      @NonNull ClearableEditText etCode, @NonNull ClearableEditText etPhoneEmail,
      @NonNull ClearableEditText etPwd, @NonNull ClearableEditText etPwdConfirm,
      @NonNull ImageView ivConfirmPwdEye, @NonNull ImageView ivPasswordEye,
      @NonNull ImageView ivPhoneEmail, @NonNull LinearLayout llService,
      @NonNull NavigationBar navBar, @NonNull TextView tvService, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.acbSendCode = acbSendCode;
    this.btnRegister = btnRegister;
    this.cbAgree = cbAgree;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPhoneEmail = etPhoneEmail;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivConfirmPwdEye = ivConfirmPwdEye;
    this.ivPasswordEye = ivPasswordEye;
    this.ivPhoneEmail = ivPhoneEmail;
    this.llService = llService;
    this.navBar = navBar;
    this.tvService = tvService;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no parent-based LayoutParams are applied to the root.
   */
  @NonNull
  public static ActivityRegisterOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * directly to add the root.
   */
  @NonNull
  public static ActivityRegisterOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the layout root; the
    // manual addView below gives the same attachment when requested.
    View root = inflater.inflate(R.layout.activity_register_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root; findChildViewById searches only below it, so
   * a root view carrying one of these IDs would not count.
   */
  @NonNull
  public static ActivityRegisterOldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // Example: if acb_send_code and btn_register resolve but cb_agree does not, id is
    // R.id.cb_agree at the break and et_account onward are never looked up.
    missingId: {
      id = R.id.acb_send_code;
      AppCompatButton acbSendCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbSendCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearableEditText etAccount = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearableEditText etCode = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_email;
      ClearableEditText etPhoneEmail = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearableEditText etPwd = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      ClearableEditText etPwdConfirm = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd_eye;
      ImageView ivConfirmPwdEye = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdEye == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.iv_phone_email;
      ImageView ivPhoneEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneEmail == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the LinearLayout cast here fails
      // if rootView is some other view type.
      return new ActivityRegisterOldBinding((LinearLayout) rootView, acbSendCode, btnRegister,
          cbAgree, etAccount, etCode, etPhoneEmail, etPwd, etPwdConfirm, ivConfirmPwdEye,
          ivPasswordEye, ivPhoneEmail, llService, navBar, tvService, tvTip);
    }
    // The missing ID is shown by resource name rather than by number, then thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
