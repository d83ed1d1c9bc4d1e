/*
 * Holds typed references to the six views of the activity_replace_device_list layout and offers
 * static factories that inflate that layout or bind an already inflated view. The three-argument
 * inflate, the one-argument inflate and the one-argument bind each pass a null component to a
 * deprecated overload. That overload hands the layout id to the ViewDataBinding helpers, which
 * return a concrete subclass that fills the fields through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityReplaceDeviceListBinding extends ViewDataBinding {
  public final Button btnSave;

  public final ClearableEditText etQuery;

  public final ImageView ivSearch;

  public final XListView lvDevice;

  public final NavigationBar navBar;

  public final AppCompatTextView nullTip;

  /**
   * Called by the concrete subclass once it has located each view; the fields are final, so the
   * set of views is fixed for the life of the binding.
   */
  public ActivityReplaceDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ClearableEditText etQuery, ImageView ivSearch,
      XListView lvDevice, NavigationBar navBar, AppCompatTextView nullTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etQuery = etQuery;
    this.ivSearch = ivSearch;
    this.lvDevice = lvDevice;
    this.navBar = navBar;
    this.nullTip = nullTip;
  }

  public static ActivityReplaceDeviceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityReplaceDeviceListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, null);
  }

  public static ActivityReplaceDeviceListBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityReplaceDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Returns a binding whose root is the inflated layout; with attachToRoot true the layout is
    // also added to root.
    return ViewDataBinding.<ActivityReplaceDeviceListBinding>inflateInternal(inflater, R.layout.activity_replace_device_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityReplaceDeviceListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityReplaceDeviceListBinding>inflateInternal(inflater, R.layout.activity_replace_device_list, null, false, component);
  }

  @Deprecated
  public static ActivityReplaceDeviceListBinding bind(View view, Object component) {
    // The cast assumes the binding found for R.layout.activity_replace_device_list is this type,
    // since bind picks the binding by the layout id given here.
    return (ActivityReplaceDeviceListBinding)bind(component, view, R.layout.activity_replace_device_list);
  }
}
