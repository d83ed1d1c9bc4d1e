/*
 * Declares the data-binding type for the activity_add_device layout. It exposes a button, a
 * navigation bar, a LinearLayout, two TextViews and three nested bindings for included layouts.
 * Like ActivityAddBillBinding, it is abstract. Its static inflate and bind methods reach
 * ViewDataBinding with R.layout.activity_add_device, and the library supplies the concrete
 * instance.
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
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbAdd;

  /**
   * These three fields hold binding objects, not views; each wraps an included layout, and its own
   * fields give access to that layout's children.
   */
  @NonNull
  public final LayoutAddColdChainBinding llColdChainInfo;

  @NonNull
  public final LayoutAddStorageInfoBinding llColdStorageInfo;

  @NonNull
  public final LayoutAddFreezerInfoBinding llFreezerInfo;

  @NonNull
  public final LinearLayout llScenario;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvScenario;

  /**
   * Parameters are positional and must match the order in which the concrete subclass passes them;
   * the local field count goes to ViewDataBinding unchanged.
   */
  public ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acbAdd, LayoutAddColdChainBinding llColdChainInfo,
      LayoutAddStorageInfoBinding llColdStorageInfo, LayoutAddFreezerInfoBinding llFreezerInfo,
      LinearLayout llScenario, NavigationBar navBar, TextView tvDeviceGuid, TextView tvScenario) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbAdd = acbAdd;
    this.llColdChainInfo = llColdChainInfo;
    this.llColdStorageInfo = llColdStorageInfo;
    this.llFreezerInfo = llFreezerInfo;
    this.llScenario = llScenario;
    this.navBar = navBar;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvScenario = tvScenario;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding the library
    // creates for it; attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot,
                component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating; the layout ID tells the library which
    // binding to build, and the cast narrows the result.
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
