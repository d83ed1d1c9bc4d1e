/*
 * Declares the data binding class for the fragment_maintenance_repair_reminder_setting layout. It
 * holds a save Button, a LinearLayout and eight TextViews as final fields set by its constructor.
 * All inflate and bind overloads hand the layout id to ViewDataBinding's inflateInternal or bind.
 * The class is abstract, so each returned object is an instance of a subclass that the data
 * binding library creates for this layout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Fields are set once in the constructor. Since the class is abstract, only subclasses call that
 * constructor.
 */
public abstract class FragmentMaintenanceRepairReminderSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView buildTimeTextView;

  @NonNull
  public final LinearLayout llAlarmTime;

  @NonNull
  public final TextView tvAlarmTime1;

  @NonNull
  public final TextView tvAlarmTime2;

  @NonNull
  public final TextView tvAlarmTime3;

  @NonNull
  public final TextView tvPushCount;

  @NonNull
  public final TextView tvPushInterval;

  @NonNull
  public final TextView tvPushModelSms;

  @NonNull
  public final TextView tvPushModelWeixin;

  public FragmentMaintenanceRepairReminderSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, TextView buildTimeTextView, LinearLayout llAlarmTime,
      TextView tvAlarmTime1, TextView tvAlarmTime2, TextView tvAlarmTime3, TextView tvPushCount,
      TextView tvPushInterval, TextView tvPushModelSms, TextView tvPushModelWeixin) {
    // The binding component, root view and local field count go to ViewDataBinding before any
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.buildTimeTextView = buildTimeTextView;
    this.llAlarmTime = llAlarmTime;
    this.tvAlarmTime1 = tvAlarmTime1;
    this.tvAlarmTime2 = tvAlarmTime2;
    this.tvAlarmTime3 = tvAlarmTime3;
    this.tvPushCount = tvPushCount;
    this.tvPushInterval = tvPushInterval;
    this.tvPushModelSms = tvPushModelSms;
    this.tvPushModelWeixin = tvPushModelWeixin;
  }

  @NonNull
  public static FragmentMaintenanceRepairReminderSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the two-argument overload with a null parent, so the result is inflated unattached with
    // no parent LayoutParams.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentMaintenanceRepairReminderSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so only the parent and attach flag differ from the single-argument
    // overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMaintenanceRepairReminderSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching when attachToRoot is true, and
    // returns the library's binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_maintenance_repair_reminder_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMaintenanceRepairReminderSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_maintenance_repair_reminder_setting, null, false, component);
  }

  public static FragmentMaintenanceRepairReminderSettingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentMaintenanceRepairReminderSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view is the root of this layout; bind receives the layout id so the
    // library can match it.
    return (FragmentMaintenanceRepairReminderSettingBinding)bind(component, view, R.layout.fragment_maintenance_repair_reminder_setting);
  }
}
