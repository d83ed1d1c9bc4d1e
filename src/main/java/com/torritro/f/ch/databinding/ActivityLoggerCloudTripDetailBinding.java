/*
 * Declares the data-binding form of the cloud trip detail screen, with nine view fields: export
 * and print buttons, a navigation bar, tabs, four TextViews and a pager. The class is abstract;
 * construction goes through ViewDataBinding, which inflates or binds the layout resource and
 * creates the concrete binding registered for that layout. The plain inflate and bind overloads
 * forward to deprecated ones that accept a binding component, passing null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityLoggerCloudTripDetailBinding extends ViewDataBinding {
  public final Button btnExport;

  public final Button btnPrint;

  public final NavigationBar navBar;

  public final XTabLayout tabs;

  public final TextView tvEnd;

  public final TextView tvName;

  public final TextView tvSn;

  public final TextView tvStart;

  public final NoScrollViewPager viewpager;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  public ActivityLoggerCloudTripDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExport, Button btnPrint, NavigationBar navBar,
      XTabLayout tabs, TextView tvEnd, TextView tvName, TextView tvSn, TextView tvStart,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.btnPrint = btnPrint;
    this.navBar = navBar;
    this.tabs = tabs;
    this.tvEnd = tvEnd;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvStart = tvStart;
    this.viewpager = viewpager;
  }

  public static ActivityLoggerCloudTripDetailBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityLoggerCloudTripDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // This overload always inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_logger_cloud_trip_detail, null, false, component);
  }

  public static ActivityLoggerCloudTripDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static ActivityLoggerCloudTripDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Unlike the view-binding classes in this package, attaching is left to the inflate call
    // through attachToParent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_logger_cloud_trip_detail, parent, attachToParent, component);
  }

  public static ActivityLoggerCloudTripDetailBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoggerCloudTripDetailBinding bind(View view,
      Object component) {
    // The cast assumes view was inflated from this layout; the layout id decides which concrete
    // binding is created.
    return (ActivityLoggerCloudTripDetailBinding)bind(component, view, R.layout.activity_logger_cloud_trip_detail);
  }
}
