/*
 * Defines the data-binding base type for the service item list layout, which exposes a single
 * ListView. Its static overloads match the device service binding's: those without a component
 * read the default component and forward with null. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_device_service_item_list layout id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentDeviceServiceItemListBinding extends ViewDataBinding {

  public final ListView lvServiceItem;

  /**
   * lvServiceItem is the only view field. The other three arguments go unchanged to
   * ViewDataBinding.
   */
  public FragmentDeviceServiceItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvServiceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvServiceItem = lvServiceItem;
  }

  /**
   * With no (LayoutInflater, ViewGroup) overload, inflate(inflater, null) resolves to the
   * deprecated component overload below, so the layout is inflated with no parent.
   */
  @NonNull
  public static FragmentDeviceServiceItemListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Forwards the parent and attach flag unchanged, with a null component.
   */
  @NonNull
  public static FragmentDeviceServiceItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Delegates to inflateInternal with the fixed layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceServiceItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceServiceItemListBinding>inflateInternal(inflater, R.layout.fragment_device_service_item_list, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload, with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceServiceItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceServiceItemListBinding>inflateInternal(inflater, R.layout.fragment_device_service_item_list, null, false, component);
  }

  /**
   * Binds an already inflated view with a null component.
   */
  public static FragmentDeviceServiceItemListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Calls ViewDataBinding's static bind with (component, view, layout id) and casts the result to
   * this type.
   */
  @Deprecated
  public static FragmentDeviceServiceItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeviceServiceItemListBinding)bind(component, view, R.layout.fragment_device_service_item_list);
  }
}
