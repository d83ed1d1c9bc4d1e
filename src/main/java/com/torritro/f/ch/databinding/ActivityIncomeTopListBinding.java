/*
 * Binds the activity_income_top_list layout and exposes its navigation bar, tab strip and
 * ViewPager as final fields. The class is abstract, so instances come only from its static inflate
 * and bind methods. Each of those ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, and the forms without a component pass DataBindingUtil's default component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract class ActivityIncomeTopListBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The child views are passed in already found and are assigned once, so the fields never change
   * afterwards.
   */
  protected ActivityIncomeTopListBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigationBar navBar, XTabLayout tabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityIncomeTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomeTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomeTopListBinding>inflateInternal(inflater, R.layout.activity_income_top_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncomeTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form goes on to inflate with no parent and without attaching, so the caller must place
    // getRoot into a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomeTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomeTopListBinding>inflateInternal(inflater, R.layout.activity_income_top_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityIncomeTopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncomeTopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, using this layout's id.
    return (ActivityIncomeTopListBinding)bind(component, view, R.layout.activity_income_top_list);
  }
}
