/*
 * Abstract data-binding holder for the activity_main_f_old layout. It exposes a TabBarView (the
 * older widget, not TabBarViewNew) and the FrameLayout container. Every inflate overload ends in
 * inflateInternal with the activity_main_f_old resource, and both bind overloads end in the base
 * bind keyed by that layout id. The concrete subclass ActivityMainFOldBindingImpl fills the fields
 * through the public constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.TabBarView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityMainFOldBinding extends ViewDataBinding {
  @NonNull
  public final TabBarView iotTabBarView;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * _localFieldCount is the number of observed objects the subclass registers.
   * ActivityMainFOldBindingImpl passes 0.
   */
  public ActivityMainFOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabBarView iotTabBarView, FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iotTabBarView = iotTabBarView;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static ActivityMainFOldBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainFOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainFOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated layout its layout params, and attachToRoot decides
    // whether the layout is also added to that root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_f_old, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainFOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes a null root and false, so the result is never attached and the caller
    // must place the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_f_old, null, false, component);
  }

  public static ActivityMainFOldBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainFOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_main_f_old. The base bind
    // chooses the binding class from that layout id.
    return (ActivityMainFOldBinding)bind(component, view, R.layout.activity_main_f_old);
  }
}
