/*
 * Declares the final, typed view references of activity_recharge_service_batch and the static
 * factories that build a binding for it. Each factory without a component argument looks up
 * DataBindingUtil's default component and forwards to its @Deprecated twin. That twin hands the
 * layout resource to ViewDataBinding and casts the returned binding to this type. The protected
 * constructor only stores the views it receives, so a subclass decides which view fills each
 * field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract class ActivityRechargeServiceBatchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView ivSelectAlipay;

  @NonNull
  public final ImageView ivSelectWechat;

  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWeichat;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rcvSetMeal;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvDeviceCount;

  /**
   * Views arrive by position and are stored under the matching names without any type or id check,
   * so a caller must pass them in this exact order. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityRechargeServiceBatchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRecharge, ImageView ivSelectAlipay, ImageView ivSelectWechat, LinearLayout llPayAli, LinearLayout llPayWeichat, NavigationBar navBar, RecyclerView rcvSetMeal, RecyclerView rvDevice, TextView tvActivity, TextView tvDeviceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.ivSelectAlipay = ivSelectAlipay;
    this.ivSelectWechat = ivSelectWechat;
    this.llPayAli = llPayAli;
    this.llPayWeichat = llPayWeichat;
    this.navBar = navBar;
    this.rcvSetMeal = rcvSetMeal;
    this.rvDevice = rvDevice;
    this.tvActivity = tvActivity;
    this.tvDeviceCount = tvDeviceCount;
  }

  @NonNull
  public static ActivityRechargeServiceBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeServiceBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeServiceBatchBinding>inflateInternal(inflater, R.layout.activity_recharge_service_batch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeServiceBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated unattached and the caller must place it in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeServiceBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeServiceBatchBinding>inflateInternal(inflater, R.layout.activity_recharge_service_batch, null, false, component);
  }

  public static ActivityRechargeServiceBatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeServiceBatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_recharge_service_batch.
    return (ActivityRechargeServiceBatchBinding)bind(component, view, R.layout.activity_recharge_service_batch);
  }
}
