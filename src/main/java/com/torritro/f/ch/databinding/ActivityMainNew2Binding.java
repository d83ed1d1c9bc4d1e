/*
 * Abstract data-binding holder for activity_main_new_2. This is a drawer layout that embeds two
 * included layouts, each exposed as its own nested binding next to the DrawerLayout and
 * NavigationView. The nested bindings are the ActivityMainFBinding content and the
 * LayoutLeftMenuBinding menu. All inflate overloads end in inflateInternal for the
 * activity_main_new_2 resource, and both bind overloads end in the base bind keyed by that layout
 * id. ActivityMainNew2BindingImpl fills the fields and links the nested bindings to this one.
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


public abstract class ActivityMainNew2Binding extends ViewDataBinding {
  @NonNull
  public final ActivityMainFBinding bindingActivityMainF;

  @NonNull
  public final LayoutLeftMenuBinding bindingLayoutLeftMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigation;

  /**
   * The two nested bindings come from the layout's include tags rather than plain views. The
   * subclass passes a _localFieldCount of 2 so that both nested bindings can report changes to
   * this binding.
   */
  public ActivityMainNew2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityMainFBinding bindingActivityMainF, LayoutLeftMenuBinding bindingLayoutLeftMenu,
      DrawerLayout drawerLayout, NavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingActivityMainF = bindingActivityMainF;
    this.bindingLayoutLeftMenu = bindingLayoutLeftMenu;
    this.drawerLayout = drawerLayout;
    this.navigation = navigation;
  }

  @NonNull
  public static ActivityMainNew2Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the drawer root, and attachToRoot decides whether the
    // inflated tree is added to it. The included layouts are inflated as part of the same call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_new_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the returned binding's root view is unattached
    // until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_new_2, null, false, component);
  }

  public static ActivityMainNew2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainNew2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_main_new_2, whose layout id selects
    // this binding class in the base bind.
    return (ActivityMainNew2Binding)bind(component, view, R.layout.activity_main_new_2);
  }
}
