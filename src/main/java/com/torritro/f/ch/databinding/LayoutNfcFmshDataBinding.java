/*
 * Holds direct references to the views of the layout_nfc_fmsh_data layout: two buttons, a tab bar,
 * several text views, the root LinearLayout and three included sub-bindings. It also offers static
 * factories that return one. The inflate overloads build a new view tree and bind wraps a tree
 * that already exists, and both routes end in ViewDataBinding calls keyed by the same layout
 * resource. The constructor stores whatever references a subclass passes in.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.widget.LoggerDetailBarViewNew;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LayoutNfcFmshDataBinding extends ViewDataBinding {
  public final Button btnStart;

  public final Button btnStop;

  /**
   * Included sub-layouts are held as their own binding objects, not as views, so their children
   * are reached through these fields.
   */
  public final NfcFmshContentConfigBinding llConfig;

  public final NfcFmshContentDataBinding llData;

  public final LinearLayout llDeviceData;

  public final NfcFmshContentGraphBinding llGraph;

  public final LoggerDetailBarViewNew tabBarView;

  public final TextView tvDeviceName;

  public final TextView tvDeviceStatus;

  public final TextView tvLoggingCount;

  public final TextView tvMaxTemp;

  public final TextView tvMinTemp;

  public final TextView tvStartTime;

  public final TextView tvTemperatureDetail;

  /**
   * _localFieldCount goes to the superclass unchanged; the implementation passes 3, one for each
   * included binding it tracks as field ids 0 to 2.
   */
  public LayoutNfcFmshDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, Button btnStop, NfcFmshContentConfigBinding llConfig,
      NfcFmshContentDataBinding llData, LinearLayout llDeviceData, NfcFmshContentGraphBinding llGraph,
      LoggerDetailBarViewNew tabBarView, TextView tvDeviceName, TextView tvDeviceStatus,
      TextView tvLoggingCount, TextView tvMaxTemp, TextView tvMinTemp, TextView tvStartTime,
      TextView tvTemperatureDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.llConfig = llConfig;
    this.llData = llData;
    this.llDeviceData = llDeviceData;
    this.llGraph = llGraph;
    this.tabBarView = tabBarView;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLoggingCount = tvLoggingCount;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvStartTime = tvStartTime;
    this.tvTemperatureDetail = tvTemperatureDetail;
  }

  public static LayoutNfcFmshDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The returned default component is not used, and the overload called next receives null as
    // the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutNfcFmshDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding; attachToRoot
    // decides whether the new tree is added to root.
    return ViewDataBinding.<LayoutNfcFmshDataBinding>inflateInternal(inflater, R.layout.layout_nfc_fmsh_data, root, attachToRoot, component);
  }

  public static LayoutNfcFmshDataBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutNfcFmshDataBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutNfcFmshDataBinding>inflateInternal(inflater, R.layout.layout_nfc_fmsh_data, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from layout_nfc_fmsh_data; the cast below relies on the
   * superclass returning a binding of this type for that layout.
   */
  public static LayoutNfcFmshDataBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutNfcFmshDataBinding bind(View view, Object component) {
    return (LayoutNfcFmshDataBinding)bind(component, view, R.layout.layout_nfc_fmsh_data);
  }
}
