package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the view {@code R.layout.activity_modifypwd_old}.
 */
public final class ActivityModifypwdOldBinding implements ViewBinding {
  /**
   * Root of R.layout.activity_modifypwd_old. bind casts to LinearLayout, so the layout root must
   * keep that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnModify;

  @NonNull
  public final ClearableEditText etNewpwd;

  @NonNull
  public final ClearableEditText etOldpwd;

  @NonNull
  public final ClearableEditText etPwdConfirm;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Every view is non-null here, because bind calls this constructor only after all six lookups
   * succeed.
   */
  private ActivityModifypwdOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnModify, @NonNull ClearableEditText etNewpwd,
      @NonNull ClearableEditText etOldpwd, @NonNull ClearableEditText etPwdConfirm,
      @NonNull NavigationBar navBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.etNewpwd = etNewpwd;
    this.etOldpwd = etOldpwd;
    this.etPwdConfirm = etPwdConfirm;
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
  public static ActivityModifypwdOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only provides layout params; it is attached
    // afterwards on request. attachToParent true with a null parent throws.
    View view = inflater.inflate(R.layout.activity_modifypwd_old, parent, false);
    if (attachToParent) {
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
  public static ActivityModifypwdOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views of the given root view.
   *
   * @throws NullPointerException when a required view is missing.
   */
  @NonNull
  public static ActivityModifypwdOldBinding bind(@NonNull View rootView) {
    // id records the current lookup, so the exception names the first missing view in this order;
    // later views are not checked.
    int id;
    missingId: {
      // Each view is required. A missing ID ends the labeled block early and skips construction.
      id = R.id.btn_modify;
      AppCompatButton btnModify = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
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

      id = R.id.et_pwd_confirm;
      ClearableEditText etPwdConfirm = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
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

      // Arguments must follow the constructor's order. Three parameters are ClearableEditText, so
      // swapping them would still compile.
      return new ActivityModifypwdOldBinding((LinearLayout) rootView, btnModify, etNewpwd,
          etOldpwd, etPwdConfirm, navBar, tvTip);
    }
    // The failing numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
