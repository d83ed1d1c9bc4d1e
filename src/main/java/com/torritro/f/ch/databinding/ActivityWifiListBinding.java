/*
 * Declares the abstract data-binding base for the Wi-Fi list layout, giving final access to its
 * list view, navigation bar and no-data text. The static inflate and bind overloads resolve
 * through ViewDataBinding, which creates the concrete subclass for activity_wifi_list. The
 * non-deprecated forms get the default component and then forward with null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * The fields are assigned once in the constructor from views the subclass has already located.
 */
public abstract class ActivityWifiListBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvWifi;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView txtNoData;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing is observed.
   */
  public ActivityWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvWifi, NavigationBar navBar, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvWifi = lvWifi;
    this.navBar = navBar;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // The fetched default component is discarded; null is forwarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return (ActivityWifiListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wifi_list, null, false, component);
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal through attachToRoot.
    return (ActivityWifiListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_wifi_list; the cast assumes ViewDataBinding
    // returns this type.
    return (ActivityWifiListBinding)bind(component, view, R.layout.activity_wifi_list);
  }
}
