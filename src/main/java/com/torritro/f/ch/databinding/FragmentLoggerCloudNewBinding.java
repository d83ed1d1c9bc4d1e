/*
 * Declares the typed view fields of a cloud logger search screen, plus the static entry points
 * that inflate or bind its layout through the data binding framework. Every public overload ends
 * in one of the deprecated ones with a null component. Those call inflateInternal or
 * ViewDataBinding.bind with the fixed layout id, and a subclass such as
 * FragmentLoggerCloudNewBindingImpl fills the fields through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public abstract class FragmentLoggerCloudNewBinding extends ViewDataBinding {
  public final ClearableEditText etQuery;

  public final ImageView ivBack;

  public final ImageView ivEndTimeDelete;

  public final ImageView ivScan;

  public final ImageView ivStartTimeDelete;

  public final XListView mListView;

  public final TextView nullTip;

  public final TextView tvEndTime;

  public final TextView tvRight;

  public final TextView tvStartTime;

  /**
   * Being abstract, the class is built through a subclass constructor. Each view argument is
   * stored in its field, and _localFieldCount tells the superclass how many observable fields to
   * track.
   */
  public FragmentLoggerCloudNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etQuery, ImageView ivBack, ImageView ivEndTimeDelete, ImageView ivScan,
      ImageView ivStartTimeDelete, XListView mListView, TextView nullTip, TextView tvEndTime,
      TextView tvRight, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.ivBack = ivBack;
    this.ivEndTimeDelete = ivEndTimeDelete;
    this.ivScan = ivScan;
    this.ivStartTimeDelete = ivStartTimeDelete;
    this.mListView = mListView;
    this.nullTip = nullTip;
    this.tvEndTime = tvEndTime;
    this.tvRight = tvRight;
    this.tvStartTime = tvStartTime;
  }

  public static FragmentLoggerCloudNewBinding inflate(LayoutInflater inflater) {
    // The default component is fetched but its value is dropped. The call goes to the (inflater,
    // Object) overload with a null component, which inflates with no parent and no attachment.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FragmentLoggerCloudNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same pattern: the component passed on is null, not the fetched default.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentLoggerCloudNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout and returns the binding for it, cast to this type.
    return ViewDataBinding.<FragmentLoggerCloudNewBinding>inflateInternal(inflater, R.layout.fragment_logger_cloud_new, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLoggerCloudNewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLoggerCloudNewBinding>inflateInternal(inflater, R.layout.fragment_logger_cloud_new, null, false, component);
  }

  public static FragmentLoggerCloudNewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLoggerCloudNewBinding bind(View view, Object component) {
    // ViewDataBinding.bind binds the existing view against this layout id, and the cast narrows
    // the result to this type.
    return (FragmentLoggerCloudNewBinding)bind(component, view, R.layout.fragment_logger_cloud_new);
  }
}
