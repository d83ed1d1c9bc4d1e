/*
 * Base type for a device-list layout's data binding: it exposes seven views as final fields and
 * offers static factories that create the concrete binding. The inflate overloads route to
 * inflateInternal with this layout's ID, and the bind overloads route to the library's bind by
 * layout ID. The non-deprecated overloads pass a null component. A subclass constructor supplies
 * views that are already found in the tree.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityProjectDeviceListBinding extends ViewDataBinding {
  public final Button btnSave;

  public final ClearableEditText etQuery;

  public final ImageView ivSearch;

  public final XListView lvDevice;

  public final NavigationBar navBar;

  public final AppCompatTextView nullTip;

  public final TextView tvSelectScene;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views are stored as
   * given, with no null checks.
   */
  public ActivityProjectDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ClearableEditText etQuery, ImageView ivSearch,
      XListView lvDevice, NavigationBar navBar, AppCompatTextView nullTip,
      TextView tvSelectScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etQuery = etQuery;
    this.ivSearch = ivSearch;
    this.lvDevice = lvDevice;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvSelectScene = tvSelectScene;
  }

  public static ActivityProjectDeviceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; when attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityProjectDeviceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout and returns the binding the library builds for it; the result is typed
    // as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_project_device_list, root, attachToRoot, component);
  }

  public static ActivityProjectDeviceListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityProjectDeviceListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityProjectDeviceListBinding>inflateInternal(inflater, R.layout.activity_project_device_list, null, false, component);
  }

  public static ActivityProjectDeviceListBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityProjectDeviceListBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout; the library picks the concrete class from the
    // layout ID, and the result is cast to this type.
    return (ActivityProjectDeviceListBinding)bind(component, view, R.layout.activity_project_device_list);
  }
}
