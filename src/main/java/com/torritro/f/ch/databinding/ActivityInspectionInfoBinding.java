/*
 * Holds the views of the activity_inspection_info layout for the data binding library and offers
 * static factories that inflate that layout or bind an existing view tree. Each of the three
 * non-deprecated factories calls DataBindingUtil.getDefaultComponent and then passes a null
 * component to a deprecated overload. Those overloads hand the layout resource to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. The
 * object returned is the concrete subclass that the data binding runtime registers for this
 * layout. The constructor only stores the views it is given.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract, so instances come from the concrete subclass that the runtime creates through the
 * static factories below.
 */
public abstract class ActivityInspectionInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheckUserName;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it for observable-field
   * tracking. The view arguments are stored without null checks, so the caller must pass views
   * already found in the inflated tree.
   */
  public ActivityInspectionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llResult, NavigationBar navBar, RecyclerView recyclerView,
      TextView tvCheckUserName, TextView tvDeviceGuid, TextView tvDeviceName,
      TextView tvDeviceType, TextView tvRemark, TextView tvResult, TextView tvStatus,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llResult = llResult;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.tvCheckUserName = tvCheckUserName;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvRemark = tvRemark;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityInspectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls DataBindingUtil.getDefaultComponent() first, then delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityInspectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false. The caller must add the returned root to a container itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityInspectionInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated activity_inspection_info layout, because
    // ViewDataBinding.bind resolves the binding class from that layout resource.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding registered for
    // R.layout.activity_inspection_info.
    return (ActivityInspectionInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inspection_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInspectionInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inspection_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInspectionInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_inspection_info);
  }
}
