/*
 * Exposes the four views of the activity_assets_device_manage layout, two buttons, a ListView and
 * a NavigationBar, together with factories that create or look up its binding. Non-deprecated
 * overloads pass a null component to deprecated ones, which reach ViewDataBinding with
 * R.layout.activity_assets_device_manage. ActivityAssetsDeviceManageBindingImpl supplies the views
 * through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAssetsDeviceManageBinding extends ViewDataBinding {
  public final Button btnReplace;

  public final Button btnUnbind;

  public final ListView lvDevice;

  public final NavigationBar navBar;

  /**
   * Parameters are taken by position; btnReplace and btnUnbind share a type, so exchanging them
   * would go unnoticed at compile and run time.
   */
  public ActivityAssetsDeviceManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReplace, Button btnUnbind, ListView lvDevice,
      NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReplace = btnReplace;
    this.btnUnbind = btnUnbind;
    this.lvDevice = lvDevice;
    this.navBar = navBar;
  }

  public static ActivityAssetsDeviceManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before each non-deprecated entry point and must stay ahead of the delegating
    // call.
    DataBindingUtil.getDefaultComponent();
    // root and attachToRoot reach inflateInternal unchanged, with
    // R.layout.activity_assets_device_manage as the layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityAssetsDeviceManageBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent given, the two-argument overload inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityAssetsDeviceManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAssetsDeviceManageBinding>inflateInternal(inflater, R.layout.activity_assets_device_manage, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAssetsDeviceManageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAssetsDeviceManageBinding>inflateInternal(inflater, R.layout.activity_assets_device_manage, null, false, component);
  }

  public static ActivityAssetsDeviceManageBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAssetsDeviceManageBinding bind(View view,
      Object component) {
    // Casts the binding found for view to this type; the component argument moves to the front in
    // this call.
    return (ActivityAssetsDeviceManageBinding)bind(component, view, R.layout.activity_assets_device_manage);
  }
}
