/*
 * Binds the six views of fragment_device_push_setting_old, whose root is a LinearLayout, using
 * plain view binding. inflate creates the tree and calls bind. bind checks the ids in order, and
 * either builds the binding from all six views or throws a NullPointerException naming the first
 * id it could not find.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind, so every field refers to a view that was found in the tree.
 */
public final class FragmentDevicePushSettingOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbSave;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LinearLayout linVipExpired;

  @NonNull
  public final LinearLayout llEmailSetting;

  @NonNull
  public final LinearLayout llSmsSetting;

  @NonNull
  public final TextView tvVipTip;

  private FragmentDevicePushSettingOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbSave, @NonNull LinearLayout linVip,
      @NonNull LinearLayout linVipExpired, @NonNull LinearLayout llEmailSetting,
      @NonNull LinearLayout llSmsSetting, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.acbSave = acbSave;
    this.linVip = linVip;
    this.linVipExpired = linVipExpired;
    this.llEmailSetting = llEmailSetting;
    this.llSmsSetting = llSmsSetting;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePushSettingOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePushSettingOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and added to parent afterwards when asked, so parent
    // must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_push_setting_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePushSettingOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id is reported. If acb_save and linVip are both absent, the error
      // names acb_save.
      id = R.id.acb_save;
      // The cast assumes the view with this id is an AppCompatButton. A view of another type
      // causes a ClassCastException here.
      AppCompatButton acbSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbSave == null) {
        break missingId;
      }

      id = R.id.linVip;
      LinearLayout linVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.linVipExpired;
      LinearLayout linVipExpired = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linVipExpired == null) {
        break missingId;
      }

      id = R.id.ll_email_setting;
      LinearLayout llEmailSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmailSetting == null) {
        break missingId;
      }

      id = R.id.ll_sms_setting;
      LinearLayout llSmsSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSmsSetting == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null, and it casts rootView to LinearLayout.
      return new FragmentDevicePushSettingOldBinding((LinearLayout) rootView, acbSave, linVip,
          linVipExpired, llEmailSetting, llSmsSetting, tvVipTip);
    }
    // id still holds the id that failed, because each step assigns id before its lookup and the
    // break happens straight after.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
