/*
 * Binds the activity_findpwd_old layout to nine typed views, with the same ids and types as
 * ActivityFindpwdBinding but inflated from a different layout resource. inflate creates the tree
 * and hands it to bind. bind resolves each id in order and returns a binding only when every one
 * is found. Otherwise it throws a NullPointerException naming the first absent id, so no binding
 * with a null field can exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class ActivityFindpwdOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from the lookup with the
   * matching id.
   */
  @NonNull
  public final AppCompatButton acbSendCode;

  @NonNull
  public final AppCompatButton btnRegister;

  /**
   * Declared as ClearableEditText, like et_code and et_pwd, so a plain EditText under these ids in
   * the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final ClearableEditText etAccount;

  @NonNull
  public final ClearableEditText etCode;

  @NonNull
  public final ClearableEditText etPwd;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final ImageView ivPhoneEmail;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private ActivityFindpwdOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbSendCode, @NonNull AppCompatButton btnRegister,
      @NonNull ClearableEditText etAccount, @NonNull ClearableEditText etCode,
      @NonNull ClearableEditText etPwd, @NonNull ImageView ivPasswordEye,
      @NonNull ImageView ivPhoneEmail, @NonNull NavigationBar navBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.acbSendCode = acbSendCode;
    this.btnRegister = btnRegister;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.ivPasswordEye = ivPasswordEye;
    this.ivPhoneEmail = ivPhoneEmail;
    this.navBar = navBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindpwdOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, by delegating with a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindpwdOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens only through the addView below. A
    // non-null parent still shapes the root's layout params, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_findpwd_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindpwdOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. If both btn_register and tv_tip are
    // missing, the message names btn_register because it is checked second and tv_tip last.
    missingId: {
      id = R.id.acb_send_code;
      // The search covers the descendants of rootView but not rootView itself; null means no view
      // with this id exists there.
      AppCompatButton acbSendCode = ViewBindings.findChildViewById(rootView, id);
      if (acbSendCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearableEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearableEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearableEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.iv_phone_email;
      ImageView ivPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneEmail == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityFindpwdOldBinding((LinearLayout) rootView, acbSendCode, btnRegister,
          etAccount, etCode, etPwd, ivPasswordEye, ivPhoneEmail, navBar, tvTip);
    }
    // Resolves the id that broke the block into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
