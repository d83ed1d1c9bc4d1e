/*
 * Declares typed handles to nine views of layout_left_menu (an ImageView, a LinearLayout, two
 * RecyclerViews, four TextViews and an XBanner), plus the static ways to create a binding for that
 * layout. The three plain inflate and bind overloads pass a null component into the deprecated
 * overloads. Those overloads give layout_left_menu and the component to ViewDataBinding. A
 * concrete subclass must locate the views and hand them to the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;
import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LayoutLeftMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RecyclerView rcvAppService;

  @NonNull
  public final RecyclerView rcvScenes;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvExpiredCount;

  @NonNull
  public final TextView tvOfflineCount;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final XBanner xbanner;

  /**
   * Receives the root and the views the subclass has already found. _localFieldCount is how many
   * observable fields the binding watches, and it is passed to ViewDataBinding unchanged.
   */
  public LayoutLeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llCollect, RecyclerView rcvAppService,
      RecyclerView rcvScenes, TextView tvAlarmCount, TextView tvExpiredCount,
      TextView tvOfflineCount, TextView tvOnlineCount, XBanner xbanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llCollect = llCollect;
    this.rcvAppService = rcvAppService;
    this.rcvScenes = rcvScenes;
    this.tvAlarmCount = tvAlarmCount;
    this.tvExpiredCount = tvExpiredCount;
    this.tvOfflineCount = tvOfflineCount;
    this.tvOnlineCount = tvOnlineCount;
    this.xbanner = xbanner;
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Its result is not used; the overload below is given a null component instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the deprecated (inflater, component) overload, so the
    // view is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutLeftMenuBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must already be inflated from layout_left_menu; the component passed on is null.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal itself applies attachToRoot, so nothing here calls addView by hand.
    return ViewDataBinding.<LayoutLeftMenuBinding>inflateInternal(inflater, R.layout.layout_left_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLeftMenuBinding>inflateInternal(inflater, R.layout.layout_left_menu, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLeftMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // bind receives the layout id so it can produce the matching binding; the cast assumes the
    // view came from layout_left_menu.
    return (LayoutLeftMenuBinding)bind(component, view, R.layout.layout_left_menu);
  }
}
