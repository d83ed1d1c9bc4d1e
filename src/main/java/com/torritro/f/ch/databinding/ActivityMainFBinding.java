/*
 * Abstract data-binding holder for the activity_main_f layout that exposes its TabBarViewNew and
 * FrameLayout container. The static overloads funnel into two calls. Inflation goes through
 * inflateInternal with the activity_main_f resource, and binding an existing view goes through the
 * base bind with the same layout id. Both resolve to a concrete subclass such as
 * ActivityMainFBindingImpl, which fills these fields through the public constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.TabBarViewNew;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityMainFBinding extends ViewDataBinding {
  @NonNull
  public final TabBarViewNew iotTabBarView;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass registers.
   * ActivityMainFBindingImpl passes 0 because it observes none.
   */
  public ActivityMainFBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabBarViewNew iotTabBarView, FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iotTabBarView = iotTabBarView;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static ActivityMainFBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to inflation unchanged. A non-null root supplies layout
    // params, and when attachToRoot is true the root also receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_f, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches: it passes a null root and false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_f, null, false, component);
  }

  public static ActivityMainFBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainFBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind choose the binding class for this layout. The cast holds
    // only for a view inflated from activity_main_f.
    return (ActivityMainFBinding)bind(component, view, R.layout.activity_main_f);
  }
}
