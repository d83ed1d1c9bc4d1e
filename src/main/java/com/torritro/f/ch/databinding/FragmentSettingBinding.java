/*
 * Binds the fragment_setting layout, a LinearLayout root with 14 required children, to typed final
 * fields. Callers get an instance only through inflate or bind, and inflate always ends in bind.
 * bind checks each child in a fixed sequence and stops at the first missing one, throwing a
 * NullPointerException with that view's resource name. Most children are of the app's own MenuItem
 * view class, which is distinct from the platform menu interface of the same simple name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.MenuItem;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two LinearLayout fields are the only containers bound here; the other twelve fields are
   * widgets.
   */
  @NonNull
  public final LinearLayout llContactWechat;

  @NonNull
  public final LinearLayout llQr;

  /**
   * MenuItem is imported from the app's view.widget package, so the layout elements with menu_ ids
   * must be that custom view class.
   */
  @NonNull
  public final MenuItem menuAbout;

  @NonNull
  public final MenuItem menuAccount;

  @NonNull
  public final MenuItem menuAq;

  @NonNull
  public final MenuItem menuContactUs;

  @NonNull
  public final MenuItem menuInstall;

  @NonNull
  public final MenuItem menuNotify;

  @NonNull
  public final MenuItem menuOrderhistory;

  @NonNull
  public final MenuItem menuSetting;

  @NonNull
  public final MenuItem menuUser;

  @NonNull
  public final MenuItem menuWallet;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnlogin;

  /**
   * Private so that the only caller is bind, after all 14 lookups have succeeded; argument order
   * must match the field assignments.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContactWechat, @NonNull LinearLayout llQr,
      @NonNull MenuItem menuAbout, @NonNull MenuItem menuAccount, @NonNull MenuItem menuAq,
      @NonNull MenuItem menuContactUs, @NonNull MenuItem menuInstall, @NonNull MenuItem menuNotify,
      @NonNull MenuItem menuOrderhistory, @NonNull MenuItem menuSetting, @NonNull MenuItem menuUser,
      @NonNull MenuItem menuWallet, @NonNull TextView tvSave, @NonNull TextView tvUnlogin) {
    this.rootView = rootView;
    this.llContactWechat = llContactWechat;
    this.llQr = llQr;
    this.menuAbout = menuAbout;
    this.menuAccount = menuAccount;
    this.menuAq = menuAq;
    this.menuContactUs = menuContactUs;
    this.menuInstall = menuInstall;
    this.menuNotify = menuNotify;
    this.menuOrderhistory = menuOrderhistory;
    this.menuSetting = menuSetting;
    this.menuUser = menuUser;
    this.menuWallet = menuWallet;
    this.tvSave = tvSave;
    this.tvUnlogin = tvUnlogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind received, unchanged for the life of the binding.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block by break keeps id set to the first id whose lookup returned null, which
    // is the only id reported.
    missingId: {
      id = R.id.ll_contact_wechat;
      LinearLayout llContactWechat = ViewBindings.findChildViewById(rootView, id);
      if (llContactWechat == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.menu_about;
      // A view with this id that is not the app's MenuItem class throws ClassCastException on
      // assignment rather than yielding null.
      MenuItem menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_account;
      MenuItem menuAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuAccount == null) {
        break missingId;
      }

      id = R.id.menu_aq;
      MenuItem menuAq = ViewBindings.findChildViewById(rootView, id);
      if (menuAq == null) {
        break missingId;
      }

      id = R.id.menu_contact_us;
      MenuItem menuContactUs = ViewBindings.findChildViewById(rootView, id);
      if (menuContactUs == null) {
        break missingId;
      }

      id = R.id.menu_install;
      MenuItem menuInstall = ViewBindings.findChildViewById(rootView, id);
      if (menuInstall == null) {
        break missingId;
      }

      id = R.id.menu_notify;
      MenuItem menuNotify = ViewBindings.findChildViewById(rootView, id);
      if (menuNotify == null) {
        break missingId;
      }

      id = R.id.menu_orderhistory;
      MenuItem menuOrderhistory = ViewBindings.findChildViewById(rootView, id);
      if (menuOrderhistory == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      MenuItem menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.menu_user;
      MenuItem menuUser = ViewBindings.findChildViewById(rootView, id);
      if (menuUser == null) {
        break missingId;
      }

      id = R.id.menu_wallet;
      MenuItem menuWallet = ViewBindings.findChildViewById(rootView, id);
      if (menuWallet == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unlogin;
      TextView tvUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlogin == null) {
        break missingId;
      }

      // Runs only when all 14 children are present; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, llContactWechat, llQr, menuAbout,
          menuAccount, menuAq, menuContactUs, menuInstall, menuNotify, menuOrderhistory,
          menuSetting, menuUser, menuWallet, tvSave, tvUnlogin);
    }
    // Example: if menu_about and the views before it are found but menu_account is missing, id
    // equals R.id.menu_account here, and the message names a resource ending in id/menu_account.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
