/*
 * Declares seven views of a data-binding layout as public final fields: a save button, query
 * field, search icon, list, navigation bar, empty tip and selection text. It also provides static
 * factories for the binding. The plain inflate and bind overloads pass a null component to the
 * deprecated ones. Those hand R.layout.activity_backup_device_list to ViewDataBinding, which
 * inflates or binds the views and returns the binding for that layout, and a subclass passes the
 * views into the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBackupDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ClearableEditText etQuery;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final XListView lvDevice;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvSelected;

  /**
   * Subclasses pass the views in the order declared here; _localFieldCount tells the base class
   * how many observed slots to track.
   */
  public ActivityBackupDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ClearableEditText etQuery, ImageView ivSearch,
      XListView lvDevice, NavigationBar navBar, AppCompatTextView nullTip, TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etQuery = etQuery;
    this.ivSearch = ivSearch;
    this.lvDevice = lvDevice;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvSelected = tvSelected;
  }

  @NonNull
  public static ActivityBackupDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload, so the layout gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBackupDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityBackupDeviceListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding made for that layout
    // id; attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityBackupDeviceListBinding>inflateInternal(inflater, R.layout.activity_backup_device_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with no parent and attachToRoot false, so the
    // caller adds the root view itself.
    return ViewDataBinding.<ActivityBackupDeviceListBinding>inflateInternal(inflater, R.layout.activity_backup_device_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupDeviceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_backup_device_list, and the cast assumes the binding
    // made for that layout is of this type.
    return (ActivityBackupDeviceListBinding)bind(component, view, R.layout.activity_backup_device_list);
  }
}
