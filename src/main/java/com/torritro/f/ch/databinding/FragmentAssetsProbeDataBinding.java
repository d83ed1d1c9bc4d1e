/*
 * Declares the binding type for the probe data layout, exposing its single RecyclerView along with
 * the static entry points that create it. Every inflate and bind path ends in the data-binding
 * library's inflateInternal or bind, called with this layout's id. The library returns the
 * concrete subclass, which is cast to this type here.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentAssetsProbeDataBinding extends ViewDataBinding {
  public final RecyclerView rcvData;

  public FragmentAssetsProbeDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvData) {
    // _localFieldCount sizes the superclass's per-field observer storage, and the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
  }

  public static FragmentAssetsProbeDataBinding inflate(LayoutInflater inflater) {
    // The default component is fetched and discarded, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    // A bare null matches the (inflater, Object) overload, so the view is created with no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  public static FragmentAssetsProbeDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentAssetsProbeDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentAssetsProbeDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_assets_probe_data, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentAssetsProbeDataBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentAssetsProbeDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_assets_probe_data, null, false, component);
  }

  public static FragmentAssetsProbeDataBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds over an already inflated view, which must be this layout's root.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAssetsProbeDataBinding bind(View view, Object component) {
    return (FragmentAssetsProbeDataBinding) ViewDataBinding.bind(component, view, R.layout.fragment_assets_probe_data);
  }
}
