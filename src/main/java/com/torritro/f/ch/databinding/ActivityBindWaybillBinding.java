/*
 * Keeps typed handles to the activity_bind_waybill layout: two clearable text fields, each paired
 * with a scan image, plus a bind button and a navigation bar. It offers static inflate and bind
 * entry points. The inflate methods route into ViewDataBinding.inflateInternal and the bind
 * methods into ViewDataBinding.bind with R.layout.activity_bind_waybill, which lets the data
 * binding library create the concrete subclass. The view fields are final and are written only by
 * the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBindWaybillBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBind;

  @NonNull
  public final ClearableEditText cetGuid;

  @NonNull
  public final ClearableEditText cetTrackNumber;

  @NonNull
  public final ImageView ivScanGuid;

  @NonNull
  public final ImageView ivScanTrackNumber;

  @NonNull
  public final NavigationBar navBar;

  /**
   * A subclass supplies views it has already found. _localFieldCount is handed to the base class
   * as the number of observed fields to track.
   */
  public ActivityBindWaybillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind, ClearableEditText cetGuid, ClearableEditText cetTrackNumber,
      ImageView ivScanGuid, ImageView ivScanTrackNumber, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.cetGuid = cetGuid;
    this.cetTrackNumber = cetTrackNumber;
    this.ivScanGuid = ivScanGuid;
    this.ivScanTrackNumber = ivScanTrackNumber;
    this.navBar = navBar;
  }

  /**
   * Attaches the new layout to root only if attachToRoot is true, and calls the four-argument
   * overload with a null component.
   */
  @NonNull
  public static ActivityBindWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBindWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindWaybillBinding>inflateInternal(inflater, R.layout.activity_bind_waybill, root, attachToRoot, component);
  }

  /**
   * Leaves the layout root unattached and without container layout params, so the caller must add
   * it to a window or parent.
   */
  @NonNull
  public static ActivityBindWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBindWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindWaybillBinding>inflateInternal(inflater, R.layout.activity_bind_waybill, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_bind_waybill rather than inflating again.
   */
  public static ActivityBindWaybillBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBindWaybillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the library builds the binding for the layout id passed, which is
    // this class's layout.
    return (ActivityBindWaybillBinding)bind(component, view, R.layout.activity_bind_waybill);
  }
}
