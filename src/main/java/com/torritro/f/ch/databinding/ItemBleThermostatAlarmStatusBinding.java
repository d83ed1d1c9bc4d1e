/*
 * Declares the typed binding for the item_ble_thermostat_alarm_status layout, which exposes its
 * single TextView. It also offers the ways to inflate or bind that layout. The non-deprecated
 * inflate and bind overloads pass DataBindingUtil's default component to their deprecated
 * counterparts. Those call into ViewDataBinding with this layout's resource id and cast the result
 * to this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public abstract class ItemBleThermostatAlarmStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogAlarmStatus;

  /**
   * A subclass passes in the TextView it has already found. _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected ItemBleThermostatAlarmStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLogAlarmStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogAlarmStatus = tvLogAlarmStatus;
  }

  @NonNull
  public static ItemBleThermostatAlarmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleThermostatAlarmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
    // root.
    return ViewDataBinding.<ItemBleThermostatAlarmStatusBinding>inflateInternal(inflater, R.layout.item_ble_thermostat_alarm_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBleThermostatAlarmStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleThermostatAlarmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout params and is
    // left unattached.
    return ViewDataBinding.<ItemBleThermostatAlarmStatusBinding>inflateInternal(inflater, R.layout.item_ble_thermostat_alarm_status, null, false, component);
  }

  public static ItemBleThermostatAlarmStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBleThermostatAlarmStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built for view. The cast depends on view being
    // the root of this layout.
    return (ItemBleThermostatAlarmStatusBinding)bind(component, view, R.layout.item_ble_thermostat_alarm_status);
  }
}
