/*
 * Binds the info screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_my_info and passes it to bind, which can also be called on a tree that is
 * already inflated. bind looks up thirteen required child views by id and hands them, with the
 * root, to the private constructor. If any of them is absent, binding ends with a
 * NullPointerException naming that id, so a caller gets either a complete binding or none. All
 * fields are final and set once, so a binding keeps pointing at the same views.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind, because the constructor is private and only stores what bind has
 * already checked for null.
 */
public final class ActivityMyInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyContractor;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llModifyPassword;

  @NonNull
  public final LinearLayout llUserIdentity;

  @NonNull
  public final LinearLayout llUserIndustry;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvUserIdentity;

  @NonNull
  public final TextView tvUserIndustry;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhoneEmail;

  @NonNull
  public final TextView tvUserPhoneEmailTitle;

  @NonNull
  public final TextView tvWalletStatus;

  private ActivityMyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyContractor, @NonNull LinearLayout llDeleteAccount,
      @NonNull LinearLayout llModifyPassword, @NonNull LinearLayout llUserIdentity,
      @NonNull LinearLayout llUserIndustry, @NonNull NavigationBar navBar,
      @NonNull TextView tvChannelId, @NonNull TextView tvUserIdentity,
      @NonNull TextView tvUserIndustry, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhoneEmail, @NonNull TextView tvUserPhoneEmailTitle,
      @NonNull TextView tvWalletStatus) {
    this.rootView = rootView;
    this.llApplyContractor = llApplyContractor;
    this.llDeleteAccount = llDeleteAccount;
    this.llModifyPassword = llModifyPassword;
    this.llUserIdentity = llUserIdentity;
    this.llUserIndustry = llUserIndustry;
    this.navBar = navBar;
    this.tvChannelId = tvChannelId;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserIndustry = tvUserIndustry;
    this.tvUserName = tvUserName;
    this.tvUserPhoneEmail = tvUserPhoneEmail;
    this.tvUserPhoneEmailTitle = tvUserPhoneEmailTitle;
    this.tvWalletStatus = tvWalletStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attachToRoot is
    // always false here, so the returned view is the layout's own top view and not the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, falling
    // through to the error code. The block never ends normally, because its last statement
    // returns.
    missingId: {
      id = R.id.ll_apply_contractor;
      // Searches the children of rootView for the id. A null result means no such child was found.
      LinearLayout llApplyContractor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llApplyContractor == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_modify_password;
      LinearLayout llModifyPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llModifyPassword == null) {
        break missingId;
      }

      id = R.id.ll_user_identity;
      LinearLayout llUserIdentity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserIdentity == null) {
        break missingId;
      }

      id = R.id.ll_user_industry;
      LinearLayout llUserIndustry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserIndustry == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_channel_id;
      TextView tvChannelId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelId == null) {
        break missingId;
      }

      id = R.id.tv_user_identity;
      TextView tvUserIdentity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tv_user_industry;
      TextView tvUserIndustry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserIndustry == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_email;
      TextView tvUserPhoneEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_email_title;
      TextView tvUserPhoneEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_status;
      TextView tvWalletStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityMyInfoBinding((LinearLayout) rootView, llApplyContractor,
          llDeleteAccount, llModifyPassword, llUserIdentity, llUserIndustry, navBar, tvChannelId,
          tvUserIdentity, tvUserIndustry, tvUserName, tvUserPhoneEmail, tvUserPhoneEmailTitle,
          tvWalletStatus);
    }
    // id still holds the last id tried, which is the one that failed. For example, if
    // tv_channel_id is absent, the six lookups before it succeed, id equals R.id.tv_channel_id,
    // and the message names that resource. When several views are absent, only the first in this
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
