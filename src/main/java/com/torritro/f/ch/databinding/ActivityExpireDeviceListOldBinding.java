/*
 * Declares the abstract data-binding type for the older expiring-device list layout, which has a
 * container, type and day search rows with their labels, an empty-state tip and a navigation bar.
 * The static factories resolve to ViewDataBinding helpers that create the concrete binding for
 * this layout and cast it to this type. The overloads without a component first call
 * getDefaultComponent, then pass null to the deprecated variants.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityExpireDeviceListOldBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llSearchDay;

  @NonNull
  public final LinearLayout llSearchType;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvType;

  /**
   * The concrete subclass supplies each view; the parent constructor receives the component, the
   * root and the count of observable fields.
   */
  public ActivityExpireDeviceListOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LinearLayout llSearchDay,
      LinearLayout llSearchType, NavigationBar navBar, AppCompatTextView nullTip, TextView tvDay,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llSearchDay = llSearchDay;
    this.llSearchType = llSearchType;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvDay = tvDay;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityExpireDeviceListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's value goes unused; null is what reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityExpireDeviceListOldBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityExpireDeviceListOldBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must belong to this layout resource; otherwise the cast in the component overload
    // fails.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityExpireDeviceListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, applying root and attachToRoot
    // with their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityExpireDeviceListOldBinding>inflateInternal(inflater, R.layout.activity_expire_device_list_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExpireDeviceListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpireDeviceListOldBinding>inflateInternal(inflater, R.layout.activity_expire_device_list_old, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExpireDeviceListOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind helper returns a ViewDataBinding, which is cast to this layout's binding type.
    return (ActivityExpireDeviceListOldBinding)bind(component, view, R.layout.activity_expire_device_list_old);
  }
}
