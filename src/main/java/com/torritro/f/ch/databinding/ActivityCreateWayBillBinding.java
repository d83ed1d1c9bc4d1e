/*
 * Declares the data-binding base for the activity_create_way_bill layout. It holds public
 * references to three buttons, six text views, a navigation bar and three nested bindings for
 * included sections, and leaves dirty tracking and rebinding to a subclass. Its static inflate and
 * bind methods all route to the library's ViewDataBinding helpers with this layout's id; the
 * non-deprecated paths pass a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract: this class only stores references. The static methods obtain instances through
 * ViewDataBinding helpers and cast the result to this type.
 */
public abstract class ActivityCreateWayBillBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final Button btnSaveTemplate;

  /**
   * These are nested bindings for included layouts rather than plain views, so their own views and
   * pending bindings are reached through these objects.
   */
  @NonNull
  public final LayoutWaybillAlarmInfoBinding llAlarmInfo;

  @NonNull
  public final LayoutWaybillDeviceInfoBinding llDeviceInfo;

  @NonNull
  public final LayoutWaybillBaseInfoBinding llWaybillInfo;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvAlarmInfo;

  @NonNull
  public final TextView tvAlarmInfoTip;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceInfoTip;

  @NonNull
  public final TextView tvWayBillInfo;

  @NonNull
  public final TextView tvWayBillInfoTip;

  /**
   * _localFieldCount is the number of observed slots the base class allocates; the subclass below
   * passes 3, one per nested binding.
   */
  public ActivityCreateWayBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnPre, Button btnSaveTemplate, LayoutWaybillAlarmInfoBinding llAlarmInfo,
      LayoutWaybillDeviceInfoBinding llDeviceInfo, LayoutWaybillBaseInfoBinding llWaybillInfo,
      NavigationBar navBar, TextView tvAlarmInfo, TextView tvAlarmInfoTip, TextView tvDeviceInfo,
      TextView tvDeviceInfoTip, TextView tvWayBillInfo, TextView tvWayBillInfoTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnSaveTemplate = btnSaveTemplate;
    this.llAlarmInfo = llAlarmInfo;
    this.llDeviceInfo = llDeviceInfo;
    this.llWaybillInfo = llWaybillInfo;
    this.navBar = navBar;
    this.tvAlarmInfo = tvAlarmInfo;
    this.tvAlarmInfoTip = tvAlarmInfoTip;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceInfoTip = tvDeviceInfoTip;
    this.tvWayBillInfo = tvWayBillInfo;
    this.tvWayBillInfoTip = tvWayBillInfoTip;
  }

  @NonNull
  public static ActivityCreateWayBillBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated two-argument overload with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCreateWayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Continues to the four-argument overload with a null component; root and attachToRoot keep
    // their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding creation to the library using this layout's id; the cast
    // narrows the returned ViewDataBinding.
    return (ActivityCreateWayBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_way_bill, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCreateWayBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_way_bill, null, false, component);
  }

  public static ActivityCreateWayBillBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCreateWayBillBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree, passing this layout's id so the library treats the view
    // as activity_create_way_bill.
    return (ActivityCreateWayBillBinding)bind(component, view, R.layout.activity_create_way_bill);
  }
}
