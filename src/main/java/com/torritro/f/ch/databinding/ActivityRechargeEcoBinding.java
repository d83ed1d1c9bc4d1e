/*
 * Declares the typed view fields and static entry points for a recharge layout handled by the data
 * binding library rather than by plain view binding. The class is abstract. Its inflate and bind
 * overloads delegate to ViewDataBinding, which returns an instance of the concrete subclass
 * registered for this layout id. The non-deprecated overloads pass a null component and forward to
 * the deprecated ones that accept one.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityRechargeEcoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView ivLuckTip;

  @NonNull
  public final ImageView ivSelectAlipay;

  @NonNull
  public final ImageView ivSelectWechat;

  @NonNull
  public final LinearLayout llCurrentPackage;

  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWeichat;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvBillMoney;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvServiceExpire;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvVoiceCount;

  /**
   * Public so the concrete subclass can pass in the views it located. The first three arguments
   * (component, root and the count of observed local fields) go to ViewDataBinding, and the rest
   * fill the fields one to one.
   */
  public ActivityRechargeEcoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecharge, ImageView ivLuckTip, ImageView ivSelectAlipay, ImageView ivSelectWechat,
      LinearLayout llCurrentPackage, LinearLayout llPayAli, LinearLayout llPayWeichat,
      NavigationBar navBar, TextView tvBillMoney, TextView tvPayTypeName,
      TextView tvServiceExpire, TextView tvServiceName, TextView tvSmsCount, TextView tvVoiceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.ivLuckTip = ivLuckTip;
    this.ivSelectAlipay = ivSelectAlipay;
    this.ivSelectWechat = ivSelectWechat;
    this.llCurrentPackage = llCurrentPackage;
    this.llPayAli = llPayAli;
    this.llPayWeichat = llPayWeichat;
    this.navBar = navBar;
    this.tvBillMoney = tvBillMoney;
    this.tvPayTypeName = tvPayTypeName;
    this.tvServiceExpire = tvServiceExpire;
    this.tvServiceName = tvServiceName;
    this.tvSmsCount = tvSmsCount;
    this.tvVoiceCount = tvVoiceCount;
  }

  @NonNull
  public static ActivityRechargeEcoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's value is not kept; the overload below receives null as its
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeEcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_recharge_eco with no parent and without attaching, then binds the
    // resulting tree through ViewDataBinding.
    return ViewDataBinding.<ActivityRechargeEcoBinding>inflateInternal(inflater, R.layout.activity_recharge_eco, null, false, component);
  }

  @NonNull
  public static ActivityRechargeEcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeEcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so attaching is left to the library
    // rather than done here with addView.
    return ViewDataBinding.<ActivityRechargeEcoBinding>inflateInternal(inflater, R.layout.activity_recharge_eco, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated tree of this layout, passing a null component.
   */
  public static ActivityRechargeEcoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityRechargeEcoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this class.
    return (ActivityRechargeEcoBinding)bind(component, view, R.layout.activity_recharge_eco);
  }
}
