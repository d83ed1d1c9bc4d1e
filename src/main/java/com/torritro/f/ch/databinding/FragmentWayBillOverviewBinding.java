/*
 * Declares the typed view holder for the waybill overview layout: one final field per named view,
 * a swipe-refresh container and eighteen text views, all filled once through the constructor by a
 * concrete subclass. Every static inflate and bind method ends in ViewDataBinding, which inflates
 * or binds R.layout.fragment_way_bill_overview and returns the binding object it creates for that
 * layout. The cast to this abstract type holds only while that layout maps to a subclass of this
 * class. The three non-deprecated entry points pass a null component, so ordinary callers never
 * supply a binding component themselves.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentWayBillOverviewBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenerateReport;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureState;

  @NonNull
  public final TextView tvWayBillInfo;

  @NonNull
  public final TextView tvWayBillStateAction;

  @NonNull
  public final TextView tvWaybillNum;

  @NonNull
  public final TextView tvWaybillState;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields the
   * binding tracks. The views must arrive in exactly this parameter order: nearly all share the
   * TextView type, so a swapped argument would still compile but wire the wrong view to a field.
   */
  public FragmentWayBillOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout srlDetail, TextView tvAlarmCount, TextView tvDeviceState, TextView tvDuration,
      TextView tvGenerateReport, TextView tvGoodsName, TextView tvLastTime, TextView tvLight, TextView tvMax,
      TextView tvMin, TextView tvOrderNum, TextView tvRange, TextView tvStartTime, TextView tvTemperature,
      TextView tvTemperatureState, TextView tvWayBillInfo, TextView tvWayBillStateAction, TextView tvWaybillNum,
      TextView tvWaybillState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlDetail = srlDetail;
    this.tvAlarmCount = tvAlarmCount;
    this.tvDeviceState = tvDeviceState;
    this.tvDuration = tvDuration;
    this.tvGenerateReport = tvGenerateReport;
    this.tvGoodsName = tvGoodsName;
    this.tvLastTime = tvLastTime;
    this.tvLight = tvLight;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvOrderNum = tvOrderNum;
    this.tvRange = tvRange;
    this.tvStartTime = tvStartTime;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureState = tvTemperatureState;
    this.tvWayBillInfo = tvWayBillInfo;
    this.tvWayBillStateAction = tvWayBillStateAction;
    this.tvWaybillNum = tvWaybillNum;
    this.tvWaybillState = tvWaybillState;
  }

  @NonNull
  public static FragmentWayBillOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with a null component, so inflation uses the given
    // parent and attach flag and no custom component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentWayBillOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload taking a component, so the layout is inflated with no
    // parent, is not attached, and gets no layout params from a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentWayBillOverviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects a view that was inflated from fragment_way_bill_overview.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentWayBillOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and picks the binding class registered for this layout
    // id; the result is cast back to this abstract type.
    return (FragmentWayBillOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_way_bill_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWayBillOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWayBillOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_way_bill_overview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWayBillOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first and the layout id last, the reverse of this
    // method's parameter order.
    return (FragmentWayBillOverviewBinding)bind(component, view, R.layout.fragment_way_bill_overview);
  }
}
