/*
 * Base data binding for the nearby-controller layout. It exposes the layout's nine views as public
 * final fields and offers static factories that inflate or bind
 * R.layout.fragment_ble_controller_nearby. Every non-deprecated factory calls
 * DataBindingUtil.getDefaultComponent, ignores its result and forwards to a deprecated overload
 * with a null component. Only the deprecated overloads call ViewDataBinding.inflateInternal or
 * bind. A concrete subclass supplies the views through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentBleControllerNearbyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ListView lvStop;

  @NonNull
  public final LinearLayout mainActivity;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final SwitchCompat scCheck;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGetPermission;

  public FragmentBleControllerNearbyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCheck, LinearLayout llTip, ListView lvStop,
      LinearLayout mainActivity, NavigationBar navBar, SwitchCompat scCheck,
      SwipeRefreshLayout swipeContainer, TextView tvEmpty, TextView tvGetPermission) {
    // _localFieldCount sizes the parent's observable-field tracking; the subclass shown for this
    // layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCheck = llCheck;
    this.llTip = llTip;
    this.lvStop = lvStop;
    this.mainActivity = mainActivity;
    this.navBar = navBar;
    this.scCheck = scCheck;
    this.swipeContainer = swipeContainer;
    this.tvEmpty = tvEmpty;
    this.tvGetPermission = tvGetPermission;
  }

  @NonNull
  public static FragmentBleControllerNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, this resolves to the deprecated (inflater, component) overload, which
    // inflates with a null root and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentBleControllerNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBleControllerNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_controller_nearby, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBleControllerNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is not attached to anything, so the caller must add the binding's root
    // view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_controller_nearby, null, false, component);
  }

  public static FragmentBleControllerNearbyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBleControllerNearbyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so that the binding returned for
    // this layout id is of this type.
    return (FragmentBleControllerNearbyBinding)bind(component, view, R.layout.fragment_ble_controller_nearby);
  }
}
