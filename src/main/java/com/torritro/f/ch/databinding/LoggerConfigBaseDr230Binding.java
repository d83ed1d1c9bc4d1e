/*
 * Declares the typed data-binding class for the logger_config_base_dr230 layout: twelve final
 * fields, six LinearLayout rows and six TextViews, plus static factories. The class is abstract,
 * so the factories never construct it; they route through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id, and the data-binding library returns the concrete
 * binding, whose constructor passes the looked-up views in here. Every entry point without a
 * component argument forwards to a deprecated overload with a null component, so all calls
 * converge on those two library methods.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LoggerConfigBaseDr230Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoggerConfigAlarmSound;

  @NonNull
  public final LinearLayout llLoggerConfigAlarmSoundInterval;

  @NonNull
  public final LinearLayout llLoggerConfigInterval;

  @NonNull
  public final LinearLayout llLoggerConfigProbeType;

  @NonNull
  public final LinearLayout llLoggerConfigTimeZone;

  @NonNull
  public final LinearLayout llLoggerConfigUnit;

  @NonNull
  public final TextView tvLoggerConfigAlarmSound;

  @NonNull
  public final TextView tvLoggerConfigAlarmSoundInterval;

  @NonNull
  public final TextView tvLoggerConfigInterval;

  @NonNull
  public final TextView tvLoggerConfigProbeType;

  @NonNull
  public final TextView tvLoggerConfigTimeZone;

  @NonNull
  public final TextView tvLoggerConfigUnit;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observed
   * fields from it; the view arguments are stored exactly as given.
   */
  public LoggerConfigBaseDr230Binding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout llLoggerConfigAlarmSound,
      @NonNull LinearLayout llLoggerConfigAlarmSoundInterval,
      @NonNull LinearLayout llLoggerConfigInterval, @NonNull LinearLayout llLoggerConfigProbeType,
      @NonNull LinearLayout llLoggerConfigTimeZone, @NonNull LinearLayout llLoggerConfigUnit,
      @NonNull TextView tvLoggerConfigAlarmSound,
      @NonNull TextView tvLoggerConfigAlarmSoundInterval,
      @NonNull TextView tvLoggerConfigInterval, @NonNull TextView tvLoggerConfigProbeType,
      @NonNull TextView tvLoggerConfigTimeZone, @NonNull TextView tvLoggerConfigUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoggerConfigAlarmSound = llLoggerConfigAlarmSound;
    this.llLoggerConfigAlarmSoundInterval = llLoggerConfigAlarmSoundInterval;
    this.llLoggerConfigInterval = llLoggerConfigInterval;
    this.llLoggerConfigProbeType = llLoggerConfigProbeType;
    this.llLoggerConfigTimeZone = llLoggerConfigTimeZone;
    this.llLoggerConfigUnit = llLoggerConfigUnit;
    this.tvLoggerConfigAlarmSound = tvLoggerConfigAlarmSound;
    this.tvLoggerConfigAlarmSoundInterval = tvLoggerConfigAlarmSoundInterval;
    this.tvLoggerConfigInterval = tvLoggerConfigInterval;
    this.tvLoggerConfigProbeType = tvLoggerConfigProbeType;
    this.tvLoggerConfigTimeZone = tvLoggerConfigTimeZone;
    this.tvLoggerConfigUnit = tvLoggerConfigUnit;
  }

  @NonNull
  public static LoggerConfigBaseDr230Binding inflate(@NonNull LayoutInflater inflater) {
    // The returned default component is unused; the call below resolves to the (LayoutInflater,
    // Object) overload with a null component, so there is no parent and nothing is attached.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static LoggerConfigBaseDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Keeps the caller's root and attach flag and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LoggerConfigBaseDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding library and returns the binding
    // made for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.logger_config_base_dr230, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoggerConfigBaseDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.logger_config_base_dr230, null, false, component);
  }

  public static LoggerConfigBaseDr230Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LoggerConfigBaseDr230Binding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the layout id to its binding class; the cast assumes view was inflated from
    // logger_config_base_dr230.
    return (LoggerConfigBaseDr230Binding)bind(component, view, R.layout.logger_config_base_dr230);
  }
}
