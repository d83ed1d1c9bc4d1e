/*
 * Declares the nine typed view fields of the device address list layout and static factories that
 * build the binding through the data binding library. The library chooses the concrete object by
 * layout id. The deprecated overloads take an explicit component; the others delegate to them with
 * null. Fields are set once in the constructor and never change.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityDeviceAddressListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvEndDateTime;

  @NonNull
  public final AppCompatTextView actvStartDateTime;

  @NonNull
  public final Button btn12Hour;

  @NonNull
  public final Button btnHalfHour;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  public ActivityDeviceAddressListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvEndDateTime, AppCompatTextView actvStartDateTime,
      Button btn12Hour, Button btnHalfHour, Button btnQuery, Button btnToday, FrameLayout container,
      NavigationBar navBar, AppCompatTextView nullTip) {
    // The local field count is passed up unchanged; the library uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn12Hour = btn12Hour;
    this.btnHalfHour = btnHalfHour;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.container = container;
    this.navBar = navBar;
    this.nullTip = nullTip;
  }

  public static ActivityDeviceAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the binding is built without a custom
    // DataBindingComponent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityDeviceAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The library picks the concrete class for this layout id and returns it as a general
    // ViewDataBinding, hence the cast. With no parent, the root is not attached to anything.
    return (ActivityDeviceAddressListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_address_list, null, false, component);
  }

  public static ActivityDeviceAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Forwards parent and the attach flag unchanged, with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static ActivityDeviceAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both the component and the attach decision go to the library in one call, so no separate
    // addView is needed here.
    return (ActivityDeviceAddressListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_address_list, parent, attachToParent, component);
  }

  public static ActivityDeviceAddressListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that already exists, again with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDeviceAddressListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_device_address_list, because the library
    // resolves the binding by that layout id.
    return (ActivityDeviceAddressListBinding) ViewDataBinding.bind(component, view, R.layout.activity_device_address_list);
  }
}
