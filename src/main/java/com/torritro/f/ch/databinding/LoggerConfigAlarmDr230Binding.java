/*
 * Declares the views of layout logger_config_alarm_dr230 and static methods that either inflate
 * that layout or bind an existing view to this type. The fields fall into three groups: llAlarmCh1
 * and llAlarmCh2; twenty LinearLayouts named by Ch1/Ch2 and Hum/Temp item; and twenty TextViews
 * with matching names. A subclass constructor fills every field once. inflate and bind reach the
 * concrete class through ViewDataBinding, and they use DataBindingUtil's default component when
 * the caller gives none.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public abstract class LoggerConfigAlarmDr230Binding extends ViewDataBinding {
  /**
   * Every Ch1 name below has a Ch2 twin, so each channel holds the same ten items. These are
   * HumComp, HumLowerLimit, HumLowerLimitDelay, HumUpperLimit and HumUpperLimitDelay, plus the
   * same five for Temp.
   */
  @NonNull
  public final LinearLayout llAlarmCh1;

  @NonNull
  public final LinearLayout llAlarmCh2;

  /**
   * llCh1AlarmHumComp to llCh2AlarmTempUpperLimitDelay are LinearLayouts whose names pair
   * one-to-one with the tv fields that follow; for example, llCh1AlarmHumLowerLimit pairs with
   * tvCh1AlarmHumLowerLimit.
   */
  @NonNull
  public final LinearLayout llCh1AlarmHumComp;

  @NonNull
  public final LinearLayout llCh1AlarmHumLowerLimit;

  @NonNull
  public final LinearLayout llCh1AlarmHumLowerLimitDelay;

  @NonNull
  public final LinearLayout llCh1AlarmHumUpperLimit;

  @NonNull
  public final LinearLayout llCh1AlarmHumUpperLimitDelay;

  /**
   * Within each channel the Temp items repeat the Hum suffixes in the same order, so an item added
   * for one kind needs its counterpart for the other to keep the lists parallel.
   */
  @NonNull
  public final LinearLayout llCh1AlarmTempComp;

  @NonNull
  public final LinearLayout llCh1AlarmTempLowerLimit;

  @NonNull
  public final LinearLayout llCh1AlarmTempLowerLimitDelay;

  @NonNull
  public final LinearLayout llCh1AlarmTempUpperLimit;

  @NonNull
  public final LinearLayout llCh1AlarmTempUpperLimitDelay;

  @NonNull
  public final LinearLayout llCh2AlarmHumComp;

  @NonNull
  public final LinearLayout llCh2AlarmHumLowerLimit;

  @NonNull
  public final LinearLayout llCh2AlarmHumLowerLimitDelay;

  @NonNull
  public final LinearLayout llCh2AlarmHumUpperLimit;

  @NonNull
  public final LinearLayout llCh2AlarmHumUpperLimitDelay;

  @NonNull
  public final LinearLayout llCh2AlarmTempComp;

  @NonNull
  public final LinearLayout llCh2AlarmTempLowerLimit;

  @NonNull
  public final LinearLayout llCh2AlarmTempLowerLimitDelay;

  @NonNull
  public final LinearLayout llCh2AlarmTempUpperLimit;

  @NonNull
  public final LinearLayout llCh2AlarmTempUpperLimitDelay;

  /**
   * The TextViews repeat the twenty LinearLayout names in the same order: Ch1 before Ch2, Hum
   * before Temp, then Comp, LowerLimit, LowerLimitDelay, UpperLimit and UpperLimitDelay.
   */
  @NonNull
  public final TextView tvCh1AlarmHumComp;

  @NonNull
  public final TextView tvCh1AlarmHumLowerLimit;

  @NonNull
  public final TextView tvCh1AlarmHumLowerLimitDelay;

  @NonNull
  public final TextView tvCh1AlarmHumUpperLimit;

  @NonNull
  public final TextView tvCh1AlarmHumUpperLimitDelay;

  @NonNull
  public final TextView tvCh1AlarmTempComp;

  @NonNull
  public final TextView tvCh1AlarmTempLowerLimit;

  @NonNull
  public final TextView tvCh1AlarmTempLowerLimitDelay;

  @NonNull
  public final TextView tvCh1AlarmTempUpperLimit;

  @NonNull
  public final TextView tvCh1AlarmTempUpperLimitDelay;

  @NonNull
  public final TextView tvCh2AlarmHumComp;

  @NonNull
  public final TextView tvCh2AlarmHumLowerLimit;

  @NonNull
  public final TextView tvCh2AlarmHumLowerLimitDelay;

  @NonNull
  public final TextView tvCh2AlarmHumUpperLimit;

  @NonNull
  public final TextView tvCh2AlarmHumUpperLimitDelay;

  @NonNull
  public final TextView tvCh2AlarmTempComp;

  @NonNull
  public final TextView tvCh2AlarmTempLowerLimit;

  @NonNull
  public final TextView tvCh2AlarmTempLowerLimitDelay;

  @NonNull
  public final TextView tvCh2AlarmTempUpperLimit;

  @NonNull
  public final TextView tvCh2AlarmTempUpperLimitDelay;

  /**
   * The 42 view parameters after _localFieldCount map onto the fields in declaration order: 22
   * LinearLayouts, then 20 TextViews. Because neighbours share a type, swapping two arguments
   * still compiles and only shows at runtime, as the wrong view in a field.
   */
  protected LoggerConfigAlarmDr230Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAlarmCh1, LinearLayout llAlarmCh2, LinearLayout llCh1AlarmHumComp, LinearLayout llCh1AlarmHumLowerLimit, LinearLayout llCh1AlarmHumLowerLimitDelay, LinearLayout llCh1AlarmHumUpperLimit, LinearLayout llCh1AlarmHumUpperLimitDelay, LinearLayout llCh1AlarmTempComp, LinearLayout llCh1AlarmTempLowerLimit, LinearLayout llCh1AlarmTempLowerLimitDelay, LinearLayout llCh1AlarmTempUpperLimit, LinearLayout llCh1AlarmTempUpperLimitDelay, LinearLayout llCh2AlarmHumComp, LinearLayout llCh2AlarmHumLowerLimit, LinearLayout llCh2AlarmHumLowerLimitDelay, LinearLayout llCh2AlarmHumUpperLimit, LinearLayout llCh2AlarmHumUpperLimitDelay, LinearLayout llCh2AlarmTempComp, LinearLayout llCh2AlarmTempLowerLimit, LinearLayout llCh2AlarmTempLowerLimitDelay, LinearLayout llCh2AlarmTempUpperLimit, LinearLayout llCh2AlarmTempUpperLimitDelay, TextView tvCh1AlarmHumComp, TextView tvCh1AlarmHumLowerLimit, TextView tvCh1AlarmHumLowerLimitDelay, TextView tvCh1AlarmHumUpperLimit, TextView tvCh1AlarmHumUpperLimitDelay, TextView tvCh1AlarmTempComp, TextView tvCh1AlarmTempLowerLimit, TextView tvCh1AlarmTempLowerLimitDelay, TextView tvCh1AlarmTempUpperLimit, TextView tvCh1AlarmTempUpperLimitDelay, TextView tvCh2AlarmHumComp, TextView tvCh2AlarmHumLowerLimit, TextView tvCh2AlarmHumLowerLimitDelay, TextView tvCh2AlarmHumUpperLimit, TextView tvCh2AlarmHumUpperLimitDelay, TextView tvCh2AlarmTempComp, TextView tvCh2AlarmTempLowerLimit, TextView tvCh2AlarmTempLowerLimitDelay, TextView tvCh2AlarmTempUpperLimit, TextView tvCh2AlarmTempUpperLimitDelay) {
    // ViewDataBinding keeps the root and the count of observable local fields; the view fields
    // below are plain assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlarmCh1 = llAlarmCh1;
    this.llAlarmCh2 = llAlarmCh2;
    this.llCh1AlarmHumComp = llCh1AlarmHumComp;
    this.llCh1AlarmHumLowerLimit = llCh1AlarmHumLowerLimit;
    this.llCh1AlarmHumLowerLimitDelay = llCh1AlarmHumLowerLimitDelay;
    this.llCh1AlarmHumUpperLimit = llCh1AlarmHumUpperLimit;
    this.llCh1AlarmHumUpperLimitDelay = llCh1AlarmHumUpperLimitDelay;
    this.llCh1AlarmTempComp = llCh1AlarmTempComp;
    this.llCh1AlarmTempLowerLimit = llCh1AlarmTempLowerLimit;
    this.llCh1AlarmTempLowerLimitDelay = llCh1AlarmTempLowerLimitDelay;
    this.llCh1AlarmTempUpperLimit = llCh1AlarmTempUpperLimit;
    this.llCh1AlarmTempUpperLimitDelay = llCh1AlarmTempUpperLimitDelay;
    this.llCh2AlarmHumComp = llCh2AlarmHumComp;
    this.llCh2AlarmHumLowerLimit = llCh2AlarmHumLowerLimit;
    this.llCh2AlarmHumLowerLimitDelay = llCh2AlarmHumLowerLimitDelay;
    this.llCh2AlarmHumUpperLimit = llCh2AlarmHumUpperLimit;
    this.llCh2AlarmHumUpperLimitDelay = llCh2AlarmHumUpperLimitDelay;
    this.llCh2AlarmTempComp = llCh2AlarmTempComp;
    this.llCh2AlarmTempLowerLimit = llCh2AlarmTempLowerLimit;
    this.llCh2AlarmTempLowerLimitDelay = llCh2AlarmTempLowerLimitDelay;
    this.llCh2AlarmTempUpperLimit = llCh2AlarmTempUpperLimit;
    this.llCh2AlarmTempUpperLimitDelay = llCh2AlarmTempUpperLimitDelay;
    this.tvCh1AlarmHumComp = tvCh1AlarmHumComp;
    this.tvCh1AlarmHumLowerLimit = tvCh1AlarmHumLowerLimit;
    this.tvCh1AlarmHumLowerLimitDelay = tvCh1AlarmHumLowerLimitDelay;
    this.tvCh1AlarmHumUpperLimit = tvCh1AlarmHumUpperLimit;
    this.tvCh1AlarmHumUpperLimitDelay = tvCh1AlarmHumUpperLimitDelay;
    this.tvCh1AlarmTempComp = tvCh1AlarmTempComp;
    this.tvCh1AlarmTempLowerLimit = tvCh1AlarmTempLowerLimit;
    this.tvCh1AlarmTempLowerLimitDelay = tvCh1AlarmTempLowerLimitDelay;
    this.tvCh1AlarmTempUpperLimit = tvCh1AlarmTempUpperLimit;
    this.tvCh1AlarmTempUpperLimitDelay = tvCh1AlarmTempUpperLimitDelay;
    this.tvCh2AlarmHumComp = tvCh2AlarmHumComp;
    this.tvCh2AlarmHumLowerLimit = tvCh2AlarmHumLowerLimit;
    this.tvCh2AlarmHumLowerLimitDelay = tvCh2AlarmHumLowerLimitDelay;
    this.tvCh2AlarmHumUpperLimit = tvCh2AlarmHumUpperLimit;
    this.tvCh2AlarmHumUpperLimitDelay = tvCh2AlarmHumUpperLimitDelay;
    this.tvCh2AlarmTempComp = tvCh2AlarmTempComp;
    this.tvCh2AlarmTempLowerLimit = tvCh2AlarmTempLowerLimit;
    this.tvCh2AlarmTempLowerLimitDelay = tvCh2AlarmTempLowerLimitDelay;
    this.tvCh2AlarmTempUpperLimit = tvCh2AlarmTempUpperLimit;
    this.tvCh2AlarmTempUpperLimitDelay = tvCh2AlarmTempUpperLimitDelay;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component has been
   * set.
   */
  @NonNull
  public static LoggerConfigAlarmDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.logger_config_alarm_dr230 and returns the binding created
   * for it. The view is added to root when attachToRoot is true; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static LoggerConfigAlarmDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoggerConfigAlarmDr230Binding>inflateInternal(inflater, R.layout.logger_config_alarm_dr230, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the binding's root view to a
   * container.
   */
  @NonNull
  public static LoggerConfigAlarmDr230Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoggerConfigAlarmDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null root and attachToRoot set to false.
    return ViewDataBinding.<LoggerConfigAlarmDr230Binding>inflateInternal(inflater, R.layout.logger_config_alarm_dr230, null, false, component);
  }

  /**
   * Wraps a view already inflated from logger_config_alarm_dr230 instead of inflating a new one.
   */
  public static LoggerConfigAlarmDr230Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoggerConfigAlarmDr230Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding; the cast assumes the binding found
    // for the view is of this layout's type.
    return (LoggerConfigAlarmDr230Binding)bind(component, view, R.layout.logger_config_alarm_dr230);
  }
}
