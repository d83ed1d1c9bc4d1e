/*
 * Holds the six views of the activity_assets_select_device layout, among them a ClearableEditText,
 * an XTabLayout and a NoScrollViewPager. It also provides factories that inflate that layout or
 * bind an existing view. Non-deprecated inflate and bind overloads forward with a null component
 * to deprecated ones. Those call ViewDataBinding with R.layout.activity_assets_select_device and
 * cast the result to this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAssetsSelectDeviceBinding extends ViewDataBinding {
  public final Button btnSave;

  public final ClearableEditText etQuery;

  public final ImageView ivSearch;

  public final NavigationBar navBar;

  public final XTabLayout tabs;

  public final NoScrollViewPager viewpager;

  /**
   * Stores each positional argument in the final field of the same name; callers supply the views
   * already cast.
   */
  public ActivityAssetsSelectDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ClearableEditText etQuery, ImageView ivSearch,
      NavigationBar navBar, XTabLayout tabs, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etQuery = etQuery;
    this.ivSearch = ivSearch;
    this.navBar = navBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  public static ActivityAssetsSelectDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before each non-deprecated entry point. Keep it ahead of the delegating call.
    DataBindingUtil.getDefaultComponent();
    // root and attachToRoot go on unchanged, with a null component, to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityAssetsSelectDeviceBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With only an inflater, inflation uses a null root and attachToRoot false, so the caller
    // attaches the view.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityAssetsSelectDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAssetsSelectDeviceBinding>inflateInternal(inflater, R.layout.activity_assets_select_device, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAssetsSelectDeviceBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityAssetsSelectDeviceBinding>inflateInternal(inflater, R.layout.activity_assets_select_device, null, false, component);
  }

  public static ActivityAssetsSelectDeviceBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAssetsSelectDeviceBinding bind(View view,
      Object component) {
    // Looks up the binding for view with the fixed layout id; the component comes first in this
    // call, the reverse of this method's parameters.
    return (ActivityAssetsSelectDeviceBinding)bind(component, view, R.layout.activity_assets_select_device);
  }
}
