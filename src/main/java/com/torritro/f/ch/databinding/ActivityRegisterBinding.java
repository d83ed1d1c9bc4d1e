/*
 * Binds the activity_register layout, a LinearLayout root holding a navigation bar, two
 * AppCompatButtons, six ClearableEditText fields, three image views, a text view and a container
 * with a divider. inflate builds the tree and always funnels into bind. bind resolves each child
 * by ID and type and hands the full set to a private constructor, or throws naming the first ID it
 * cannot find. Callers therefore get either a fully populated, unchanging set of references or an
 * exception, never a binding with null fields.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every public field is final and non-null once bind returns, so callers can read the fields
 * without null checks.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbSendCode;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final ClearableEditText etAccount;

  @NonNull
  public final ClearableEditText etCode;

  @NonNull
  public final ClearableEditText etCompany;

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
  public final LinearLayout llCompany;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Declared as plain View, so it is the only lookup in bind without a cast, and any view type
   * under v_company_line is accepted.
   */
  @NonNull
  public final View vCompanyLine;

  /**
   * Reachable only through bind, which checks each argument for null first; the body just stores
   * them.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbSendCode, @NonNull AppCompatButton btnRegister,
      @NonNull ClearableEditText etAccount, @NonNull ClearableEditText etCode,
      @NonNull ClearableEditText etCompany, @NonNull ClearableEditText etPhoneEmail,
      @NonNull ClearableEditText etPwd, @NonNull ClearableEditText etPwdConfirm,
      @NonNull ImageView ivConfirmPwdEye, @NonNull ImageView ivPasswordEye,
      @NonNull ImageView ivPhoneEmail, @NonNull LinearLayout llCompany,
      @NonNull NavigationBar navBar, @NonNull TextView tvTip, @NonNull View vCompanyLine) {
    this.rootView = rootView;
    this.acbSendCode = acbSendCode;
    this.btnRegister = btnRegister;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etCompany = etCompany;
    this.etPhoneEmail = etPhoneEmail;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivConfirmPwdEye = ivConfirmPwdEye;
    this.ivPasswordEye = ivPasswordEye;
    this.ivPhoneEmail = ivPhoneEmail;
    this.llCompany = llCompany;
    this.navBar = navBar;
    this.tvTip = tvTip;
    this.vCompanyLine = vCompanyLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so no parent-derived LayoutParams
   * are applied to the root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the attach step calls addView on it
   * unconditionally.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held at false so the returned view is the layout root, which bind requires;
    // attachment, if asked for, follows by hand.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if acb_send_code resolves but btn_register does not, id still equals
    // R.id.btn_register after the break, so that ID is reported, and et_account and the later
    // lookups are skipped.
    missingId: {
      id = R.id.acb_send_code;
      // A view found under this ID but not of this type throws ClassCastException here rather than
      // being reported as missing.
      AppCompatButton acbSendCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbSendCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.et_company;
      ClearableEditText etCompany = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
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

      id = R.id.ll_company;
      LinearLayout llCompany = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_company_line;
      View vCompanyLine = ViewBindings.findChildViewById(rootView, id);
      if (vCompanyLine == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if bind was given a root of
      // another type.
      return new ActivityRegisterBinding((LinearLayout) rootView, acbSendCode, btnRegister,
          etAccount, etCode, etCompany, etPhoneEmail, etPwd, etPwdConfirm, ivConfirmPwdEye,
          ivPasswordEye, ivPhoneEmail, llCompany, navBar, tvTip, vCompanyLine);
    }
    // The numeric ID is turned into its resource name so the NullPointerException message names
    // the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
