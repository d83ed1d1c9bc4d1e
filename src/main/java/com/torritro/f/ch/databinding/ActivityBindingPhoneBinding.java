/*
 * Gives plain view binding for activity_binding_phone. It inflates or accepts a layout whose root
 * is a LinearLayout, finds nine required children by id, and keeps them as final typed fields.
 * Unlike the data binding classes beside it, it keeps no dirty state and schedules nothing, so
 * once bind returns the fields are fixed references into that view tree. Both inflate overloads
 * end in bind, so a layout that lacks a required id fails the same way whether it was inflated
 * here or handed in.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityBindingPhoneBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. Every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ClearableEditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * was found.
   */
  private ActivityBindingPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ClearableEditText etPassword, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPasswordEye, @NonNull TextView tvBack,
      @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivLogo = ivLogo;
    this.ivPasswordEye = ivPasswordEye;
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
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. Inflating with attach set to
    // true would return the parent rather than this layout's root, and bind needs the root. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break here skips the return and jumps to the error code after the block, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.btn_login;
      // Searches the root's descendants, not the root itself. A view of the wrong class under this
      // id causes a ClassCastException rather than the missing-view error.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearableEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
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

      // This cast requires the layout root to be a LinearLayout.
      return new ActivityBindingPhoneBinding((LinearLayout) rootView, btnLogin, etPassword, etPhone,
          etSmsCode, ivLogo, ivPasswordEye, tvBack, tvCountryCode, tvGetCode);
    }
    // Converts the numeric id to its full resource name for the message. For example, a missing
    // et_phone is reported by a name ending in :id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
