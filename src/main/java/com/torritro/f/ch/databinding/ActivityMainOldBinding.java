/*
 * Abstract data-binding holder for activity_main_old. This is a drawer layout that embeds the
 * activity_main_f_old content and the left menu as nested bindings next to the DrawerLayout and
 * NavigationView. It matches ActivityMainNew2Binding except that its content binding is
 * ActivityMainFOldBinding, which exposes the older TabBarView. Inflation goes through
 * inflateInternal with the activity_main_old resource, and binding goes through the base bind with
 * that layout id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityMainOldBinding extends ViewDataBinding {
  @NonNull
  public final ActivityMainFOldBinding bindingActivityMainFOld;

  @NonNull
  public final LayoutLeftMenuBinding bindingLayoutLeftMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigation;

  /**
   * The nested bindings are created from the layout's includes and passed in by the concrete
   * subclass, which also sets _localFieldCount to cover the observed objects it registers.
   */
  public ActivityMainOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityMainFOldBinding bindingActivityMainFOld,
      LayoutLeftMenuBinding bindingLayoutLeftMenu, DrawerLayout drawerLayout,
      NavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingActivityMainFOld = bindingActivityMainFOld;
    this.bindingLayoutLeftMenu = bindingLayoutLeftMenu;
    this.drawerLayout = drawerLayout;
    this.navigation = navigation;
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the drawer its layout params, and attachToRoot controls whether the
    // inflated tree is added to it. Both included layouts are inflated in the same call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_old, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the caller receives an unattached root view and
    // must add it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_old, null, false, component);
  }

  public static ActivityMainOldBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the activity_main_old layout id to select the binding class. The cast
    // holds only for a view inflated from that layout.
    return (ActivityMainOldBinding)bind(component, view, R.layout.activity_main_old);
  }
}
