/*
 * Declares the data-binding type for the expiring-device list screen, exposing its buttons, filter
 * labels, container, empty-state tip and navigation bar as public fields. The type is abstract:
 * the static inflate and bind methods delegate to ViewDataBinding helpers, which create the
 * concrete instance for the layout resource and cast it to this type. The non-deprecated overloads
 * fetch the default binding component and then pass null, which routes them into the deprecated
 * overloads that accept an explicit component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityExpireDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBatchPay;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalScrollView hsvTitle;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvExperienceExpired;

  @NonNull
  public final TextView tvMonthExpire;

  @NonNull
  public final TextView tvMonthExpired;

  @NonNull
  public final TextView tvWeekExpire;

  /**
   * Takes the views already resolved by the concrete subclass; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  public ActivityExpireDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBatchPay, Button btnCancel, Button btnOk,
      FrameLayout container, HorizontalScrollView hsvTitle, NavigationBar navBar,
      AppCompatTextView nullTip, TextView tvExperienceExpired, TextView tvMonthExpire,
      TextView tvMonthExpired, TextView tvWeekExpire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatchPay = btnBatchPay;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.container = container;
    this.hsvTitle = hsvTitle;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvExperienceExpired = tvExperienceExpired;
    this.tvMonthExpire = tvMonthExpire;
    this.tvMonthExpired = tvMonthExpired;
    this.tvWeekExpire = tvWeekExpire;
  }

  @NonNull
  public static ActivityExpireDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded; the null passed next is the component used for
    // the inflation.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityExpireDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the two-argument overload with a null component, which inflates without a parent and
    // without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityExpireDeviceListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; the view must come from this layout resource for the cast
    // in the overload below to succeed.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityExpireDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding object in one step, honoring root
    // and attachToRoot as LayoutInflater does.
    return ViewDataBinding.<ActivityExpireDeviceListBinding>inflateInternal(inflater, R.layout.activity_expire_device_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExpireDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpireDeviceListBinding>inflateInternal(inflater, R.layout.activity_expire_device_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExpireDeviceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding bind helper returns the base type, so the result is cast to this
    // layout's binding type.
    return (ActivityExpireDeviceListBinding)bind(component, view, R.layout.activity_expire_device_list);
  }
}
