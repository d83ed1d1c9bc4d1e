/*
 * Declares the typed view references for R.layout.activity_nfc_add_device on top of the data
 * binding base class, which a concrete subclass fills in. All static entry points end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and each casts the
 * returned binding to this type. Overloads without a component argument use a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityNfcAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final QMUIProgressBar circleProgressBar;

  @NonNull
  public final ImageView ivNfcScan;

  @NonNull
  public final LinearLayout llNfcTouch;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Keeps the five views given by the subclass. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  public ActivityNfcAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIProgressBar circleProgressBar, ImageView ivNfcScan, LinearLayout llNfcTouch,
      NavigationBar navBar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.ivNfcScan = ivNfcScan;
    this.llNfcTouch = llNfcTouch;
    this.navBar = navBar;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityNfcAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the component overload with null, so there is no parent and no attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityNfcAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Same as the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityNfcAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching when attachToRoot is true. The cast assumes the
    // library built a binding of this type for the layout.
    return (ActivityNfcAddDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_add_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNfcAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNfcAddDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_add_device, null, false, component);
  }

  public static ActivityNfcAddDeviceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view tree that is already inflated, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityNfcAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_nfc_add_device for the cast to hold.
    return (ActivityNfcAddDeviceBinding)ViewDataBinding.bind(component, view, R.layout.activity_nfc_add_device);
  }
}
