/*
 * Exposes eleven views of the activity_service_unagreement layout as final fields on a
 * data-binding base: a button, an image, two LinearLayouts, the navigation bar and six text views.
 * The abstract class only stores the views; the concrete subclass finds them and passes them into
 * the constructor in alphabetical field order. Public inflate and bind overloads resolve to
 * deprecated ones with a null component. Those call ViewDataBinding to inflate or bind against the
 * layout id and return the library-built subclass as this type.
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


public abstract class ActivityServiceUnagreementBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancelAuto;

  @NonNull
  public final ImageView ivLuckTip;

  @NonNull
  public final LinearLayout llCancelTip;

  @NonNull
  public final LinearLayout llCurrentPackage;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRenewalTime;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvVoiceCount;

  /**
   * Parameter order matches field order, not slot order in the subclass's bindings array; swapping
   * two same-typed arguments, such as two TextViews, would still compile but bind the wrong views
   * to the fields.
   */
  public ActivityServiceUnagreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelAuto, ImageView ivLuckTip, LinearLayout llCancelTip,
      LinearLayout llCurrentPackage, NavigationBar navBar, TextView tvActivity, TextView tvMoney,
      TextView tvRenewalTime, TextView tvServiceName, TextView tvSmsCount, TextView tvVoiceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelAuto = btnCancelAuto;
    this.ivLuckTip = ivLuckTip;
    this.llCancelTip = llCancelTip;
    this.llCurrentPackage = llCurrentPackage;
    this.navBar = navBar;
    this.tvActivity = tvActivity;
    this.tvMoney = tvMoney;
    this.tvRenewalTime = tvRenewalTime;
    this.tvServiceName = tvServiceName;
    this.tvSmsCount = tvSmsCount;
    this.tvVoiceCount = tvVoiceCount;
  }

  /**
   * root may be null only when attachToRoot is false; inflation goes through the null-component
   * overload below.
   */
  @NonNull
  public static ActivityServiceUnagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityServiceUnagreementBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityServiceUnagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_service_unagreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityServiceUnagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_service_unagreement, null, false, component);
  }

  /**
   * Binds an already inflated view, which must have come from activity_service_unagreement for the
   * base bind to return this type.
   */
  public static ActivityServiceUnagreementBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityServiceUnagreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base result to this abstract type.
    return (ActivityServiceUnagreementBinding)bind(component, view, R.layout.activity_service_unagreement);
  }
}
