/*
 * Base type for the data-binding class of R.layout.layout_add_cold_chain, exposing a
 * ClearableEditText, a LinearLayout and three text views as final fields. Its static factories all
 * route to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the instance. The
 * non-deprecated overloads forward with a null binding component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.layout_add_cold_chain, cast to
 * this type; any other result throws ClassCastException.
 */
public abstract class LayoutAddColdChainBinding extends ViewDataBinding {
  public final ClearableEditText etDeviceName;

  public final LinearLayout llColdChainInfo;

  public final TextView tvDeviceTimezone;

  public final TextView tvQuickAccess;

  public final TextView tvTrade;

  /**
   * Public so subclasses can call it. _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding before the view fields are assigned, and no argument is checked here.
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
    // The non-deprecated entry points call DataBindingUtil.getDefaultComponent() first; the deprecated overloads taking a
    // binding component do not.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (LayoutInflater, Object) overload with a null component, which
    // inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  public static LayoutAddColdChainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot goes straight to inflateInternal rather than being applied here with addView.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutAddColdChainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (LayoutAddColdChainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_cold_chain, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static LayoutAddColdChainBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (LayoutAddColdChainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_cold_chain, null, false, bindingComponent);
  }

  public static LayoutAddColdChainBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutAddColdChainBinding bind(View view,
      Object bindingComponent) {
    // Unlike inflateInternal, this call takes the binding component first and the view before the
    // layout ID.
    return (LayoutAddColdChainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_add_cold_chain);
  }
}
