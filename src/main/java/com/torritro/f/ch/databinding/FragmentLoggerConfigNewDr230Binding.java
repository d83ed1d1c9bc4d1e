/*
 * Declares the data binding holder for a DR230 logger configuration screen whose content comes
 * from two included layouts, one for base settings and one for alarm settings. The fields hold the
 * nested bindings of those includes. The static methods inflate or bind the fixed layout through
 * the data binding framework with a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public abstract class FragmentLoggerConfigNewDr230Binding extends ViewDataBinding {
  public final LoggerConfigAlarmDr230FltBinding containerAlarmConfig;

  public final LoggerConfigBaseDr230Binding containerBaseConfig;

  /**
   * The two included bindings are passed in by a subclass constructor. _localFieldCount tells the
   * superclass how many observed fields it tracks.
   */
  public FragmentLoggerConfigNewDr230Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LoggerConfigAlarmDr230FltBinding containerAlarmConfig,
      LoggerConfigBaseDr230Binding containerBaseConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAlarmConfig = containerAlarmConfig;
    this.containerBaseConfig = containerBaseConfig;
  }

  public static FragmentLoggerConfigNewDr230Binding inflate(LayoutInflater inflater) {
    // The fetched default component is not used; inflation continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FragmentLoggerConfigNewDr230Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToParent, null);
  }

  @Deprecated
  public static FragmentLoggerConfigNewDr230Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    // Returns the binding that inflateInternal creates for the fixed layout, cast to this type.
    return ViewDataBinding.<FragmentLoggerConfigNewDr230Binding>inflateInternal(inflater, R.layout.fragment_logger_config_new_dr230, root, attachToParent, component);
  }

  @Deprecated
  public static FragmentLoggerConfigNewDr230Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLoggerConfigNewDr230Binding>inflateInternal(inflater, R.layout.fragment_logger_config_new_dr230, null, false, component);
  }

  public static FragmentLoggerConfigNewDr230Binding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLoggerConfigNewDr230Binding bind(View view,
      Object component) {
    return (FragmentLoggerConfigNewDr230Binding)bind(component, view, R.layout.fragment_logger_config_new_dr230);
  }
}
