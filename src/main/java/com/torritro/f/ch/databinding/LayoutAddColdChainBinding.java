package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;

import unnamed.yl0;
import unnamed.za5;

/**
 * Instances come from za5.inflateInternal or za5.bind for R.layout.layout_add_cold_chain, cast to
 * this type; any other result throws ClassCastException.
 */
public abstract class LayoutAddColdChainBinding extends za5 {
  public final ClearableEditText etDeviceName;

  public final LinearLayout llColdChainInfo;

  public final TextView tvDeviceTimezone;

  public final TextView tvQuickAccess;

  public final TextView tvTrade;

  /**
   * _localFieldCount passes straight to the superclass; the five views are stored as given.
   */
  public LayoutAddColdChainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etDeviceName, LinearLayout llColdChainInfo, TextView tvDeviceTimezone,
      TextView tvQuickAccess, TextView tvTrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceName = etDeviceName;
    this.llColdChainInfo = llColdChainInfo;
    this.tvDeviceTimezone = tvDeviceTimezone;
    this.tvQuickAccess = tvQuickAccess;
    this.tvTrade = tvTrade;
  }

  public static LayoutAddColdChainBinding inflate(LayoutInflater inflater) {
    // The non-deprecated entry points call yl0.d() first; the deprecated overloads taking a
    // binding component do not.
    yl0.d();
    // Resolves to the deprecated overload with a null component, no parent and no attach.
    return inflate(inflater, null);
  }

  public static LayoutAddColdChainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    yl0.d();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutAddColdChainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (LayoutAddColdChainBinding) za5.inflateInternal(inflater, R.layout.layout_add_cold_chain, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static LayoutAddColdChainBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (LayoutAddColdChainBinding) za5.inflateInternal(inflater, R.layout.layout_add_cold_chain, null, false, bindingComponent);
  }

  public static LayoutAddColdChainBinding bind(View view) {
    yl0.d();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutAddColdChainBinding bind(View view,
      Object bindingComponent) {
    return (LayoutAddColdChainBinding) za5.bind(bindingComponent, view, R.layout.layout_add_cold_chain);
  }
}
