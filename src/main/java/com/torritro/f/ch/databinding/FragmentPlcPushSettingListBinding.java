/*
 * Holds the three views of fragment_plc_push_setting_list, a Button, a RecyclerView and a
 * TextView, as final fields on a ViewDataBinding. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind with that
 * layout id, casting the result; FragmentPlcPushSettingListBindingImpl supplies the views to the
 * constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentPlcPushSettingListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters are alphabetical (btnAdd, rvData, tvNoData) and are filled positionally by
   * FragmentPlcPushSettingListBindingImpl from slots 3, 1 and 2, so both lists must change
   * together.
   */
  public FragmentPlcPushSettingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, RecyclerView rvData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentPlcPushSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The fetched default component is discarded and null is passed on.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentPlcPushSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPlcPushSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if inflateInternal returns a binding of another class for this
    // layout id.
    return (FragmentPlcPushSettingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plc_push_setting_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlcPushSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPlcPushSettingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plc_push_setting_list, null, false, component);
  }

  public static FragmentPlcPushSettingListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps an existing view rather than inflating, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPlcPushSettingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlcPushSettingListBinding)bind(component, view, R.layout.fragment_plc_push_setting_list);
  }
}
