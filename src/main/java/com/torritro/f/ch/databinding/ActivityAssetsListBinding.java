package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import unnamed.yl0;
import unnamed.za5;

/**
 * Holds the views of R.layout.activity_assets_list. Subclasses must pass container, navBar,
 * nullTip and tvQuery in this exact order.
 */
public abstract class ActivityAssetsListBinding extends za5 {
  public final FrameLayout container;

  public final NavigationBar navBar;

  public final AppCompatTextView nullTip;

  public final TextView tvQuery;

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
    // yl0.d() runs before each non-deprecated entry point, ahead of the delegating call.
    yl0.d();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityAssetsListBinding inflate(LayoutInflater inflater) {
    yl0.d();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityAssetsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed here. root and attachToRoot pass through unchanged.
    return za5.<ActivityAssetsListBinding>inflateInternal(inflater, R.layout.activity_assets_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAssetsListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null root and false, so the view is returned unattached.
    return za5.<ActivityAssetsListBinding>inflateInternal(inflater, R.layout.activity_assets_list, null, false, component);
  }

  /**
   * Passes a null component along with the activity_assets_list layout id.
   */
  public static ActivityAssetsListBinding bind(View view) {
    yl0.d();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAssetsListBinding bind(View view, Object component) {
    return (ActivityAssetsListBinding)bind(component, view, R.layout.activity_assets_list);
  }
}
