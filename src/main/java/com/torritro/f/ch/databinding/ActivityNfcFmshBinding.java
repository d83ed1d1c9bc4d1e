/*
 * Declares the data-binding holder for the activity_nfc_fmsh layout: a menu container, two images,
 * an included device-data section, the navigation bar and seven text views. The concrete subclass
 * supplies each view through the public constructor, and the static inflate and bind methods hand
 * the layout id to ViewDataBinding, which creates that subclass. The one-argument inflate and bind
 * use a null binding component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityNfcFmshBinding extends ViewDataBinding {
  public final FrameLayout flMenu;

  public final ImageView ivCloud;

  public final ImageView ivNfc;

  /**
   * Holds the binding of an included layout rather than a plain view; the views inside that
   * section are reached through its fields.
   */
  public final LayoutNfcFmshDataBinding llDeviceData;

  public final NavigationBar navBar;

  public final TextView tvCheckStatus;

  public final TextView tvConfig;

  public final TextView tvId;

  public final TextView tvRead;

  public final TextView tvState;

  public final TextView tvStop;

  public final TextView tvTemperature;

  /**
   * _localFieldCount tells the parent how many observable fields the subclass listens to; the view
   * arguments are stored as given.
   */
  public ActivityNfcFmshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMenu, ImageView ivCloud, ImageView ivNfc,
      LayoutNfcFmshDataBinding llDeviceData, NavigationBar navBar, TextView tvCheckStatus,
      TextView tvConfig, TextView tvId, TextView tvRead, TextView tvState, TextView tvStop,
      TextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMenu = flMenu;
    this.ivCloud = ivCloud;
    this.ivNfc = ivNfc;
    this.llDeviceData = llDeviceData;
    this.navBar = navBar;
    this.tvCheckStatus = tvCheckStatus;
    this.tvConfig = tvConfig;
    this.tvId = tvId;
    this.tvRead = tvRead;
    this.tvState = tvState;
    this.tvStop = tvStop;
    this.tvTemperature = tvTemperature;
  }

  /**
   * Calls the deprecated (LayoutInflater, Object) overload with null, so the view is inflated with
   * no parent and is not attached.
   */
  public static ActivityNfcFmshBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ActivityNfcFmshBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityNfcFmshBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, the layout is added to root, but the binding still wraps the
    // views inflated from this layout, not root itself.
    return (ActivityNfcFmshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_fmsh, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityNfcFmshBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityNfcFmshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_fmsh, null, false, bindingComponent);
  }

  public static ActivityNfcFmshBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityNfcFmshBinding bind(View view,
      Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind, which builds the binding for this layout id from a
    // view that is already inflated.
    return (ActivityNfcFmshBinding)bind(bindingComponent, view, R.layout.activity_nfc_fmsh);
  }
}
