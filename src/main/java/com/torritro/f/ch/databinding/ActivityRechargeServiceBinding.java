/*
 * Declares the final, typed references to the twenty-one views of activity_recharge_service, plus
 * the factories that create or attach a binding for that layout. Among the views are a CheckBox,
 * five LinearLayout containers, a RecyclerView and ten TextViews. Factories without a component
 * argument fetch DataBindingUtil's default component and call their @Deprecated counterparts,
 * which pass the layout resource to ViewDataBinding and cast the result. State lives only in the
 * view fields, which the constructor sets once.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public abstract class ActivityRechargeServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final CheckBox cbAgreeAuto;

  @NonNull
  public final ImageView ivSelectAlipay;

  @NonNull
  public final ImageView ivSelectWechat;

  @NonNull
  public final LinearLayout llAutoCheck;

  @NonNull
  public final LinearLayout llCurrentPackage;

  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWeichat;

  @NonNull
  public final LinearLayout llUpgradeTip;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rcvSetMeal;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAutoService;

  @NonNull
  public final TextView tvAutoTip;

  @NonNull
  public final TextView tvServiceExpire;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvUpgradeAdded;

  @NonNull
  public final TextView tvUpgradeDetail;

  @NonNull
  public final TextView tvUpgradeTitle;

  @NonNull
  public final TextView tvVoiceCount;

  /**
   * Twenty-one views follow _localFieldCount and are assigned by position to the fields of the
   * same name, so argument order must match this list. No view is checked for null or type here.
   */
  protected ActivityRechargeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRecharge, CheckBox cbAgreeAuto, ImageView ivSelectAlipay, ImageView ivSelectWechat, LinearLayout llAutoCheck, LinearLayout llCurrentPackage, LinearLayout llPayAli, LinearLayout llPayWeichat, LinearLayout llUpgradeTip, NavigationBar navBar, RecyclerView rcvSetMeal, TextView tvActivity, TextView tvAutoService, TextView tvAutoTip, TextView tvServiceExpire, TextView tvServiceName, TextView tvSmsCount, TextView tvUpgradeAdded, TextView tvUpgradeDetail, TextView tvUpgradeTitle, TextView tvVoiceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.cbAgreeAuto = cbAgreeAuto;
    this.ivSelectAlipay = ivSelectAlipay;
    this.ivSelectWechat = ivSelectWechat;
    this.llAutoCheck = llAutoCheck;
    this.llCurrentPackage = llCurrentPackage;
    this.llPayAli = llPayAli;
    this.llPayWeichat = llPayWeichat;
    this.llUpgradeTip = llUpgradeTip;
    this.navBar = navBar;
    this.rcvSetMeal = rcvSetMeal;
    this.tvActivity = tvActivity;
    this.tvAutoService = tvAutoService;
    this.tvAutoTip = tvAutoTip;
    this.tvServiceExpire = tvServiceExpire;
    this.tvServiceName = tvServiceName;
    this.tvSmsCount = tvSmsCount;
    this.tvUpgradeAdded = tvUpgradeAdded;
    this.tvUpgradeDetail = tvUpgradeDetail;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.tvVoiceCount = tvVoiceCount;
  }

  @NonNull
  public static ActivityRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view becomes a child of root; with false, root only
    // supplies layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_recharge_service with the given component and
    // returns its binding, cast to this type.
    return ViewDataBinding.<ActivityRechargeServiceBinding>inflateInternal(inflater, R.layout.activity_recharge_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for an unparented inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false are passed, so the returned root view has no parent
    // until the caller adds it.
    return ViewDataBinding.<ActivityRechargeServiceBinding>inflateInternal(inflater, R.layout.activity_recharge_service, null, false, component);
  }

  public static ActivityRechargeServiceBinding bind(@NonNull View view) {
    // Use this when the view hierarchy already exists, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view tree inflated from activity_recharge_service.
    return (ActivityRechargeServiceBinding)bind(component, view, R.layout.activity_recharge_service);
  }
}
