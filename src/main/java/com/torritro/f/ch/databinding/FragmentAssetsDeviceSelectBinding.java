/*
 * Declares the abstract data-binding holder for layout fragment_assets_device_select, exposing a
 * CheckBox, an XListView and an AppCompatTextView as public final fields. The static inflate and
 * bind methods without a component argument forward a null component to the deprecated overloads.
 * Those overloads hand the layout ID to ViewDataBinding, which inflates or binds the view and
 * returns the concrete subclass registered for this layout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentAssetsDeviceSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final XListView lvDevice;

  @NonNull
  public final AppCompatTextView nullTip;

  /**
   * Subclasses pass the located child views plus the number of observable local fields they track;
   * the base class receives the component, root and that count.
   */
  public FragmentAssetsDeviceSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbCheckAll, XListView lvDevice, AppCompatTextView nullTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.lvDevice = lvDevice;
    this.nullTip = nullTip;
  }

  @NonNull
  public static FragmentAssetsDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentAssetsDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentAssetsDeviceSelectBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps the layout ID to its binding class, so the
    // result comes back already typed as this class.
    return ViewDataBinding.<FragmentAssetsDeviceSelectBinding>inflateInternal(inflater, R.layout.fragment_assets_device_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssetsDeviceSelectBinding>inflateInternal(inflater, R.layout.fragment_assets_device_select, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsDeviceSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type for the given layout ID, so the
    // result is cast down to this class.
    return (FragmentAssetsDeviceSelectBinding)bind(component, view, R.layout.fragment_assets_device_select);
  }
}
