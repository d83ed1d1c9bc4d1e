/*
 * Holds typed references to the views of the activity_add_device_mc layout and offers static
 * factories that create or attach a binding for it. A subclass fills every field once through the
 * constructor. Each inflate and bind overload passes the layout resource to ViewDataBinding and
 * casts the result to this type. The overloads without a component argument call
 * DataBindingUtil.getDefaultComponent and then delegate with a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAddDeviceMcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbAdd;

  @NonNull
  public final ClearableEditText etDeviceAddressDetail;

  @NonNull
  public final ClearableEditText etDeviceName;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final LinearLayout llMachineInfo;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvControlType;

  @NonNull
  public final TextView tvCoolingPower;

  @NonNull
  public final TextView tvDefrostPower;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelVolume;

  @NonNull
  public final TextView tvQuickAccess;

  @NonNull
  public final TextView tvScenario;

  @NonNull
  public final TextView tvSelectLocation;

  @NonNull
  public final TextView tvTemperRange;

  /**
   * _localFieldCount goes to the superclass, which uses it to size its tracking of observed
   * fields; the remaining arguments are stored unchanged.
   */
  public ActivityAddDeviceMcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acbAdd, ClearableEditText etDeviceAddressDetail,
      ClearableEditText etDeviceName, ImageView ivModel, LinearLayout llMachineInfo,
      NavigationBar navBar, TextView tvControlType, TextView tvCoolingPower,
      TextView tvDefrostPower, TextView tvDeviceGuid, TextView tvLocation, TextView tvModelName,
      TextView tvModelVolume, TextView tvQuickAccess, TextView tvScenario, TextView tvSelectLocation,
      TextView tvTemperRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbAdd = acbAdd;
    this.etDeviceAddressDetail = etDeviceAddressDetail;
    this.etDeviceName = etDeviceName;
    this.ivModel = ivModel;
    this.llMachineInfo = llMachineInfo;
    this.navBar = navBar;
    this.tvControlType = tvControlType;
    this.tvCoolingPower = tvCoolingPower;
    this.tvDefrostPower = tvDefrostPower;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvLocation = tvLocation;
    this.tvModelName = tvModelName;
    this.tvModelVolume = tvModelVolume;
    this.tvQuickAccess = tvQuickAccess;
    this.tvScenario = tvScenario;
    this.tvSelectLocation = tvSelectLocation;
    this.tvTemperRange = tvTemperRange;
  }

  @NonNull
  public static ActivityAddDeviceMcBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads call DataBindingUtil.getDefaultComponent() and pass a null binding component. The deprecated
    // ones skip that call.
    DataBindingUtil.getDefaultComponent();
    // Same as calling the two-argument overload with no parent, so the layout is not attached to
    // anything.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root's layout parameters from XML are not
    // resolved against a container.
    return (ActivityAddDeviceMcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_device_mc, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAddDeviceMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the binding created for activity_add_device_mc is an instance of this
    // class.
    return (ActivityAddDeviceMcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_device_mc, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddDeviceMcBinding bind(@NonNull View view) {
    // The returned component is not used; a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceMcBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated; the view must come from activity_add_device_mc for
    // the lookup and the cast to work.
    return (ActivityAddDeviceMcBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_device_mc);
  }
}
