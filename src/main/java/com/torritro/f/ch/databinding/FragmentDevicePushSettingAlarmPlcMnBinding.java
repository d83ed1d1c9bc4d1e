/*
 * Exposes the add and save Buttons and the ListView of an alarm push-setting layout as public
 * final fields. The subclass passes the views to the protected constructor, which stores them
 * after the base class takes the component, root and field count. The static inflate and bind
 * overloads supply DataBindingUtil's default component and resolve the layout by its id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public abstract class FragmentDevicePushSettingAlarmPlcMnBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ListView lvAlarm;

  /**
   * btnAdd and btnSave share a type, so swapping their arguments would compile and silently
   * exchange the buttons.
   */
  protected FragmentDevicePushSettingAlarmPlcMnBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAdd, Button btnSave, ListView lvAlarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnSave = btnSave;
    this.lvAlarm = lvAlarm;
  }

  @NonNull
  public static FragmentDevicePushSettingAlarmPlcMnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePushSettingAlarmPlcMnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicePushSettingAlarmPlcMnBinding>inflateInternal(inflater, R.layout.fragment_device_push_setting_alarm_plc_mn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicePushSettingAlarmPlcMnBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the parentless inflate path with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePushSettingAlarmPlcMnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller adds the root where it is needed.
    return ViewDataBinding.<FragmentDevicePushSettingAlarmPlcMnBinding>inflateInternal(inflater, R.layout.fragment_device_push_setting_alarm_plc_mn, null, false, component);
  }

  public static FragmentDevicePushSettingAlarmPlcMnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicePushSettingAlarmPlcMnBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from this layout yields a binding of this type.
    return (FragmentDevicePushSettingAlarmPlcMnBinding)bind(component, view, R.layout.fragment_device_push_setting_alarm_plc_mn);
  }
}
