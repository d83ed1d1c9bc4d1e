/*
 * Holds the four views of the activity_assets_list layout, a FrameLayout container, a
 * NavigationBar, an AppCompatTextView and a TextView. It also offers factories that inflate the
 * layout or bind an existing view. The non-deprecated overloads forward with a null component to
 * deprecated ones, which call ViewDataBinding with R.layout.activity_assets_list.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAssetsListBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final NavigationBar navBar;

  public final AppCompatTextView nullTip;

  public final TextView tvQuery;

  /**
   * The four views arrive already cast and in declaration order; ActivityAssetsListBindingImpl
   * passes them from slots 4, 1, 3 and 2.
   */
  public ActivityAssetsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, NavigationBar navBar, AppCompatTextView nullTip, TextView tvQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvQuery = tvQuery;
  }

  public static ActivityAssetsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before each non-deprecated entry point, ahead of the delegating call.
    DataBindingUtil.getDefaultComponent();
    // Delegates with root and attachToRoot unchanged, so attaching follows the caller's flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityAssetsListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The inflater-only form ends in inflateInternal with a null root and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityAssetsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAssetsListBinding>inflateInternal(inflater, R.layout.activity_assets_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAssetsListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAssetsListBinding>inflateInternal(inflater, R.layout.activity_assets_list, null, false, component);
  }

  public static ActivityAssetsListBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload, which casts the binding for view to this type.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAssetsListBinding bind(View view, Object component) {
    return (ActivityAssetsListBinding)bind(component, view, R.layout.activity_assets_list);
  }
}
