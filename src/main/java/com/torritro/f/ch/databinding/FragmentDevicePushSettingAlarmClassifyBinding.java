/*
 * Exposes six views of the alarm-classify push-setting layout as public final fields: a ListView,
 * a RecyclerView, two SwitchCompat toggles and two TextViews. The protected constructor stores the
 * views passed by the subclass after the base class sets up the root. The static inflate and bind
 * overloads add the default component and route through the layout id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;

public abstract class FragmentDevicePushSettingAlarmClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvWarnRule;

  @NonNull
  public final RecyclerView rcRule;

  @NonNull
  public final SwitchCompat scAlarmClassify;

  @NonNull
  public final SwitchCompat scWarnPush;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView txtNoData;

  /**
   * The two SwitchCompat and two TextView parameters share types, so only their order keeps
   * scAlarmClassify apart from scWarnPush and tvAddMore apart from txtNoData.
   */
  protected FragmentDevicePushSettingAlarmClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView lvWarnRule, RecyclerView rcRule, SwitchCompat scAlarmClassify, SwitchCompat scWarnPush, TextView tvAddMore, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvWarnRule = lvWarnRule;
    this.rcRule = rcRule;
    this.scAlarmClassify = scAlarmClassify;
    this.scWarnPush = scWarnPush;
    this.tvAddMore = tvAddMore;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static FragmentDevicePushSettingAlarmClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app sets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePushSettingAlarmClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicePushSettingAlarmClassifyBinding>inflateInternal(inflater, R.layout.fragment_device_push_setting_alarm_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicePushSettingAlarmClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePushSettingAlarmClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the tree stands alone until the caller adds it.
    return ViewDataBinding.<FragmentDevicePushSettingAlarmClassifyBinding>inflateInternal(inflater, R.layout.fragment_device_push_setting_alarm_classify, null, false, component);
  }

  public static FragmentDevicePushSettingAlarmClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicePushSettingAlarmClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from this layout.
    return (FragmentDevicePushSettingAlarmClassifyBinding)bind(component, view, R.layout.fragment_device_push_setting_alarm_classify);
  }
}
