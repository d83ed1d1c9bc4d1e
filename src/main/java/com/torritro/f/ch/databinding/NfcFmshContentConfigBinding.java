/*
 * Gives typed access to the views of the nfc_fmsh_content_config layout. The constructor stores
 * two rows and seven text views as public final fields, and static inflate and bind methods
 * produce an instance for that layout. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, and only those
 * forwarding targets name R.layout.nfc_fmsh_content_config.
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

public abstract class NfcFmshContentConfigBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoggerConfigTempH1;

  @NonNull
  public final LinearLayout llLoggerConfigTempL1;

  @NonNull
  public final TextView tvLoggerConfigAlarmType;

  @NonNull
  public final TextView tvLoggerConfigInterval;

  @NonNull
  public final TextView tvLoggerConfigStartDelay;

  @NonNull
  public final TextView tvLoggerConfigTimezone;

  @NonNull
  public final TextView tvLoggerConfigUnit;

  @NonNull
  public final TextView tvTempH1;

  @NonNull
  public final TextView tvTempL1;

  /**
   * Subclasses pass views already found in the inflated tree, in exactly this order. Seven of them
   * share the TextView type, so swapping two arguments compiles and silently stores the wrong view
   * in a field.
   */
  protected NfcFmshContentConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLoggerConfigTempH1, LinearLayout llLoggerConfigTempL1, TextView tvLoggerConfigAlarmType, TextView tvLoggerConfigInterval, TextView tvLoggerConfigStartDelay, TextView tvLoggerConfigTimezone, TextView tvLoggerConfigUnit, TextView tvTempH1, TextView tvTempL1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoggerConfigTempH1 = llLoggerConfigTempH1;
    this.llLoggerConfigTempL1 = llLoggerConfigTempL1;
    this.tvLoggerConfigAlarmType = tvLoggerConfigAlarmType;
    this.tvLoggerConfigInterval = tvLoggerConfigInterval;
    this.tvLoggerConfigStartDelay = tvLoggerConfigStartDelay;
    this.tvLoggerConfigTimezone = tvLoggerConfigTimezone;
    this.tvLoggerConfigUnit = tvLoggerConfigUnit;
    this.tvTempH1 = tvTempH1;
    this.tvTempL1 = tvTempL1;
  }

  /**
   * The root argument supplies layout parameters for the inflated tree and, when attachToRoot is
   * true, also receives it as a child.
   */
  @NonNull
  public static NfcFmshContentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcFmshContentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NfcFmshContentConfigBinding>inflateInternal(inflater, R.layout.nfc_fmsh_content_config, root, attachToRoot, component);
  }

  @NonNull
  public static NfcFmshContentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcFmshContentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater ignores the root element's layout_
    // attributes until the caller adds the view to a parent.
    return ViewDataBinding.<NfcFmshContentConfigBinding>inflateInternal(inflater, R.layout.nfc_fmsh_content_config, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static NfcFmshContentConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcFmshContentConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the lookup returns for this layout id to the abstract type.
    return (NfcFmshContentConfigBinding)bind(component, view, R.layout.nfc_fmsh_content_config);
  }
}
