/*
 * Holds 19 views of the layout activity_cold_storage_ai_trouble_shooting as public final fields:
 * an image view, three linear layouts, the navigation bar and fourteen text views. Views reach
 * these fields only through the constructor, which the concrete subclass calls after finding each
 * view by id. Callers obtain instances through the static factories. The non-deprecated factories
 * forward a null component to the deprecated ones. Those pass this layout's id to
 * ViewDataBinding's bind or inflateInternal and cast the returned binding to this type.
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
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityColdStorageAiTroubleShootingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvColdStorageTemp;

  @NonNull
  public final TextView tvDefrost;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvFengjiStartTime;

  @NonNull
  public final TextView tvFengjiStatus;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInstallMethod;

  @NonNull
  public final TextView tvJiaresiStartTime;

  @NonNull
  public final TextView tvJiaresiStatus;

  @NonNull
  public final TextView tvShuangduStartTime;

  @NonNull
  public final TextView tvShuangduStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatusFault;

  @NonNull
  public final TextView tvStatusOk;

  /**
   * Parameters after _localFieldCount come in alphabetical field order, not layout order. Fourteen
   * of them share the TextView type, so swapping two of them still compiles but wires a field to
   * the wrong view. Keep this list, the assignments below and the subclass's super call in step
   * with each other.
   */
  public ActivityColdStorageAiTroubleShootingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMore, LinearLayout llImg, LinearLayout llList,
      LinearLayout llTip, NavigationBar navBar, TextView tvColdStorageTemp, TextView tvDefrost,
      TextView tvElectricity, TextView tvFengjiStartTime, TextView tvFengjiStatus,
      TextView tvHistory, TextView tvInstallMethod, TextView tvJiaresiStartTime,
      TextView tvJiaresiStatus, TextView tvShuangduStartTime, TextView tvShuangduStatus,
      TextView tvStatus1, TextView tvStatusFault, TextView tvStatusOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.llImg = llImg;
    this.llList = llList;
    this.llTip = llTip;
    this.navBar = navBar;
    this.tvColdStorageTemp = tvColdStorageTemp;
    this.tvDefrost = tvDefrost;
    this.tvElectricity = tvElectricity;
    this.tvFengjiStartTime = tvFengjiStartTime;
    this.tvFengjiStatus = tvFengjiStatus;
    this.tvHistory = tvHistory;
    this.tvInstallMethod = tvInstallMethod;
    this.tvJiaresiStartTime = tvJiaresiStartTime;
    this.tvJiaresiStatus = tvJiaresiStatus;
    this.tvShuangduStartTime = tvShuangduStartTime;
    this.tvShuangduStatus = tvShuangduStatus;
    this.tvStatus1 = tvStatus1;
    this.tvStatusFault = tvStatusFault;
    this.tvStatusOk = tvStatusOk;
  }

  /**
   * Forwards to the two-argument bind with a null component. That overload passes this layout's id
   * along with view to the superclass lookup.
   */
  public static ActivityColdStorageAiTroubleShootingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ActivityColdStorageAiTroubleShootingBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * root is only a source of layout parameters unless attachToRoot is true, in which case the
   * inflated view is also added to it.
   */
  public static ActivityColdStorageAiTroubleShootingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityColdStorageAiTroubleShootingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityColdStorageAiTroubleShootingBinding)bind(component, view, R.layout.activity_cold_storage_ai_trouble_shooting);
  }

  @Deprecated
  public static ActivityColdStorageAiTroubleShootingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityColdStorageAiTroubleShootingBinding)inflateInternal(inflater, R.layout.activity_cold_storage_ai_trouble_shooting, root, attachToRoot, component);
  }

  /**
   * This matches the four-argument form with no parent and attachToRoot false, so the returned
   * root gets no layout parameters from a parent.
   */
  @Deprecated
  public static ActivityColdStorageAiTroubleShootingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityColdStorageAiTroubleShootingBinding)inflateInternal(inflater, R.layout.activity_cold_storage_ai_trouble_shooting, null, false, component);
  }
}
