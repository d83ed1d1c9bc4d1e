/*
 * Declares the final, typed view references of activity_recharge_sms, including three
 * RecyclerViews and four TextViews, together with the factories that inflate or bind that layout.
 * Every overload lacking a component argument supplies DataBindingUtil's default component and
 * delegates to its @Deprecated partner. That partner asks ViewDataBinding for a binding of the
 * layout resource and casts it to this type. The protected constructor sets the fields once, and
 * they never change.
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

public abstract class ActivityRechargeSmsBinding extends ViewDataBinding {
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
  public final RecyclerView rcvFlashSmsMeal;

  @NonNull
  public final RecyclerView rcvSmsMeal;

  @NonNull
  public final RecyclerView rcvVoiceMeal;

  @NonNull
  public final TextView tvServiceExpire;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvVoiceCount;

  /**
   * The thirteen views after _localFieldCount are stored by position under the matching field
   * names, so a caller must keep this argument order. Nothing here checks their types or ids.
   */
  protected ActivityRechargeSmsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRecharge, ImageView ivSelectAlipay, ImageView ivSelectWechat, LinearLayout llPayAli, LinearLayout llPayWeichat, NavigationBar navBar, RecyclerView rcvFlashSmsMeal, RecyclerView rcvSmsMeal, RecyclerView rcvVoiceMeal, TextView tvServiceExpire, TextView tvServiceName, TextView tvSmsCount, TextView tvVoiceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.ivSelectAlipay = ivSelectAlipay;
    this.ivSelectWechat = ivSelectWechat;
    this.llPayAli = llPayAli;
    this.llPayWeichat = llPayWeichat;
    this.navBar = navBar;
    this.rcvFlashSmsMeal = rcvFlashSmsMeal;
    this.rcvSmsMeal = rcvSmsMeal;
    this.rcvVoiceMeal = rcvVoiceMeal;
    this.tvServiceExpire = tvServiceExpire;
    this.tvServiceName = tvServiceName;
    this.tvSmsCount = tvSmsCount;
    this.tvVoiceCount = tvVoiceCount;
  }

  @NonNull
  public static ActivityRechargeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the new view is added to root, otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_recharge_sms through ViewDataBinding and returns the binding for
    // that layout, cast to this type.
    return ViewDataBinding.<ActivityRechargeSmsBinding>inflateInternal(inflater, R.layout.activity_recharge_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to insert the returned root
    // view.
    return ViewDataBinding.<ActivityRechargeSmsBinding>inflateInternal(inflater, R.layout.activity_recharge_sms, null, false, component);
  }

  public static ActivityRechargeSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // This is for an existing view tree; the cast holds only if the tree was inflated from
    // activity_recharge_sms.
    return (ActivityRechargeSmsBinding)bind(component, view, R.layout.activity_recharge_sms);
  }
}
