package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;

import unnamed.yl0;
import unnamed.za5;

/**
 * Data binding base for fragment_assets_probe_data. It holds one RecyclerView, which the subclass
 * passes in.
 */
public abstract class FragmentAssetsProbeDataBinding extends za5 {
  public final RecyclerView rcvData;

  public FragmentAssetsProbeDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
  }

  public static FragmentAssetsProbeDataBinding inflate(LayoutInflater inflater) {
    yl0.d();
    // The null matches the (LayoutInflater, Object) overload, the only two-argument inflate. It
    // inflates with no parent and no component.
    return inflate(inflater, null);
  }

  public static FragmentAssetsProbeDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    yl0.d();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Deprecated, but the three-argument inflate still reaches it with a null component.
   */
  @Deprecated
  public static FragmentAssetsProbeDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentAssetsProbeDataBinding) za5.inflateInternal(inflater, R.layout.fragment_assets_probe_data, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentAssetsProbeDataBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentAssetsProbeDataBinding) za5.inflateInternal(inflater, R.layout.fragment_assets_probe_data, null, false, component);
  }

  public static FragmentAssetsProbeDataBinding bind(View view) {
    yl0.d();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAssetsProbeDataBinding bind(View view, Object component) {
    return (FragmentAssetsProbeDataBinding) za5.bind(component, view, R.layout.fragment_assets_probe_data);
  }
}
