/*
 * Holds typed references to the views of activity_modify_pwd: two AppCompatButtons, five
 * ClearableEditTexts, an ImageView, a NavigationBar and a tip TextView, all under a LinearLayout
 * root. Both inflate overloads inflate without attaching, add the view to the parent themselves if
 * asked, and then call bind. bind looks up each required id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The constructor is private, so every
 * instance comes from bind with all views non-null.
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
 * A view binding class for the view {@code R.layout.activity_modify_pwd}.
 */
public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbSendCode;

  @NonNull
  public final AppCompatButton btnModify;

  @NonNull
  public final ClearableEditText etCode;

  @NonNull
  public final ClearableEditText etNewpwd;

  @NonNull
  public final ClearableEditText etOldpwd;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final ClearableEditText etPwdConfirm;

  @NonNull
  public final ImageView ivPhoneEmail;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Receives only views that bind has already checked for null.
   */
  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbSendCode, @NonNull AppCompatButton btnModify,
      @NonNull ClearableEditText etCode, @NonNull ClearableEditText etNewpwd,
      @NonNull ClearableEditText etOldpwd, @NonNull ClearableEditText etPhone,
      @NonNull ClearableEditText etPwdConfirm, @NonNull ImageView ivPhoneEmail,
      @NonNull NavigationBar navBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.acbSendCode = acbSendCode;
    this.btnModify = btnModify;
    this.etCode = etCode;
    this.etNewpwd = etNewpwd;
    this.etOldpwd = etOldpwd;
    this.etPhone = etPhone;
    this.etPwdConfirm = etPwdConfirm;
    this.ivPhoneEmail = ivPhoneEmail;
    this.navBar = navBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and also takes care of the view binding by injecting views into the layout automatically.
   *
   * @param parent an optional parent to use for the inflated view.
   * @param attachToParent inflate with or without setting the {@code parent}.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the view yet.
    View view = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates the layout and also takes care of the view binding by injecting views into the layout automatically.
   *
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views of the given root view.
   *
   * @throws NullPointerException when a required view is missing.
   */
  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so the code after the labeled block can name
    // whichever lookup failed.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      // The lookup order decides which id the error names: if both et_code and tv_tip are missing,
      // the exception names et_code, because it is checked first.
      id = R.id.acb_send_code;
      // The search covers the descendants of rootView. A view found with this id but of another
      // class causes a ClassCastException, not the NullPointerException below.
      AppCompatButton acbSendCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbSendCode == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      AppCompatButton btnModify = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearableEditText etCode = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_newpwd;
      ClearableEditText etNewpwd = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewpwd == null) {
        break missingId;
      }

      id = R.id.et_oldpwd;
      ClearableEditText etOldpwd = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOldpwd == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      ClearableEditText etPwdConfirm = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.iv_phone_email;
      ImageView ivPhoneEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneEmail == null) {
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

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityModifyPwdBinding((LinearLayout) rootView, acbSendCode, btnModify, etCode,
          etNewpwd, etOldpwd, etPhone, etPwdConfirm, ivPhoneEmail, navBar, tvTip);
    }
    // getResourceName returns the full "package:id/entry" form of the id, which becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
