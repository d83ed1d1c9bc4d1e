/*
 * Declares typed view references for the home service layout and the static ways to get a binding
 * for it through the data binding library. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with the layout id fragment_home_service, and the result
 * is cast to this abstract type. The concrete subclass fills the eighteen final fields through the
 * constructor.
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

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentHomeServiceBinding extends ViewDataBinding {

 @NonNull
 public final ImageView ivAdd;
 
 @NonNull
 public final LinearLayout llCollect;
 
 @NonNull
 public final TextView titleText;
 
 @NonNull
 public final TextView tvAlarmCount;
 
 @NonNull
 public final TextView tvBleLogger;
 
 @NonNull
 public final TextView tvBleThermostat;
 
 @NonNull
 public final TextView tvColdChain;
 
 @NonNull
 public final TextView tvColdControlStorage;
 
 @NonNull
 public final TextView tvColdFreezer;
 
 @NonNull
 public final TextView tvColdStorage;
 
 @NonNull
 public final TextView tvDownloadCenter;
 
 @NonNull
 public final TextView tvExpiredCount;
 
 @NonNull
 public final TextView tvMobileDetection;
 
 @NonNull
 public final TextView tvNewOrOld;
 
 @NonNull
 public final TextView tvNfcLogger;
 
 @NonNull
 public final TextView tvOfflineCount;
 
 @NonNull
 public final TextView tvOnlineCount;
 
 @NonNull
 public final TextView tvWaybill;
 
 /**
  * Hands the component, root and local field count to ViewDataBinding, then stores each view.
  * Arguments match by position, so callers must pass them in this order, which is alphabetical by
  * field name.
  */
 public FragmentHomeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd,
      LinearLayout llCollect, TextView titleText, TextView tvAlarmCount, TextView tvBleLogger,
      TextView tvBleThermostat, TextView tvColdChain, TextView tvColdControlStorage,
      TextView tvColdFreezer, TextView tvColdStorage, TextView tvDownloadCenter,
      TextView tvExpiredCount, TextView tvMobileDetection, TextView tvNewOrOld,
      TextView tvNfcLogger, TextView tvOfflineCount, TextView tvOnlineCount, TextView tvWaybill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.llCollect = llCollect;
    this.titleText = titleText;
    this.tvAlarmCount = tvAlarmCount;
    this.tvBleLogger = tvBleLogger;
    this.tvBleThermostat = tvBleThermostat;
    this.tvColdChain = tvColdChain;
    this.tvColdControlStorage = tvColdControlStorage;
    this.tvColdFreezer = tvColdFreezer;
    this.tvColdStorage = tvColdStorage;
    this.tvDownloadCenter = tvDownloadCenter;
    this.tvExpiredCount = tvExpiredCount;
    this.tvMobileDetection = tvMobileDetection;
    this.tvNewOrOld = tvNewOrOld;
    this.tvNfcLogger = tvNfcLogger;
    this.tvOfflineCount = tvOfflineCount;
    this.tvOnlineCount = tvOnlineCount;
    this.tvWaybill = tvWaybill;
  }

  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument form with no binding component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching. The cast relies on the binding the library
    // creates for this layout id being of this type.
    return (FragmentHomeServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_service, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument form with no binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true, the inflated root is attached to parent; parent also supplies
    // its layout params.
    return (FragmentHomeServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_service, parent, attachToParent, bindingComponent);
  }

  public static FragmentHomeServiceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHomeServiceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Goes through ViewDataBinding.bind with the layout id, so the view must come from
    // fragment_home_service for the cast to hold.
    return (FragmentHomeServiceBinding)bind(bindingComponent, view, R.layout.fragment_home_service);
  }
}
