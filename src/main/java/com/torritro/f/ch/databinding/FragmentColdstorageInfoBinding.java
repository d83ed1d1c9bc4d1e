/*
 * Holds final references to the views of the fragment_coldstorage_info layout (ImageViews,
 * LinearLayout sections, a RecyclerView, a SwipeRefreshLayout and text fields) and the static
 * factories that create or attach a binding for that layout. The inflate overloads create a new
 * view tree through ViewDataBinding.inflateInternal with R.layout.fragment_coldstorage_info. The
 * bind overloads wrap a tree that already exists. The abstract constructor only stores the views
 * it is given, so a concrete subclass must locate them and pass them in the declared order; after
 * that the fields never change.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Callers work through this abstract type; its thirty-eight public final fields give direct access
 * to each view once the binding has been created.
 */
public abstract class FragmentColdstorageInfoBinding extends ViewDataBinding {
  /**
   * The five ImageViews come first in the constructor's parameter list, in the same alphabetical
   * order as the fields.
   */
  @NonNull
  public final ImageView ivChangeType;

  @NonNull
  public final ImageView ivEco;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final LinearLayout llAdvanceSetting;

  @NonNull
  public final LinearLayout llChangeType;

  @NonNull
  public final LinearLayout llContactSetting;

  @NonNull
  public final LinearLayout llEcoInfo;

  @NonNull
  public final LinearLayout llInstallInfo;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final LinearLayout llQuickSetting;

  @NonNull
  public final LinearLayout llScenes;

  /**
   * recyclerView is the only list view in this binding and is stored as received, so any adapter
   * or layout manager must be set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * srlDetail shares its name with a field of the energy binding, but the two belong to different
   * layouts and refer to different views.
   */
  @NonNull
  public final SwipeRefreshLayout srlDetail;

  /**
   * The text fields from tvAddress to tvVoltage take the last twenty-three constructor parameters,
   * in the same order as declared here.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAirConditioner;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvColdStorageArea;

  @NonNull
  public final TextView tvColdStorageMac;

  @NonNull
  public final TextView tvColdStorageName;

  @NonNull
  public final TextView tvColdStorageVolume;

  @NonNull
  public final TextView tvCompressor;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDeviceTimezone;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEcoPayType;

  @NonNull
  public final TextView tvElectricControlBox;

  @NonNull
  public final TextView tvInstructionsView;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvScenes;

  @NonNull
  public final TextView tvVipExpire;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Every view arrives as a parameter; because many share the type TextView, a caller that swaps
   * two of them still compiles and silently binds a field to the wrong view.
   */
  public FragmentColdstorageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChangeType, ImageView ivEco, ImageView ivModify, ImageView ivVip, ImageView ivWifiState,
      LinearLayout llAdvanceSetting, LinearLayout llChangeType, LinearLayout llContactSetting,
      LinearLayout llEcoInfo, LinearLayout llInstallInfo, LinearLayout llInstructions, LinearLayout llQuickSetting,
      LinearLayout llScenes, RecyclerView recyclerView, SwipeRefreshLayout srlDetail, TextView tvAddress,
      TextView tvAirConditioner, TextView tvChangeType, TextView tvCity, TextView tvColdStorageArea,
      TextView tvColdStorageMac, TextView tvColdStorageName, TextView tvColdStorageVolume, TextView tvCompressor,
      TextView tvCreateTime, TextView tvCreateUser, TextView tvDeviceGuid, TextView tvDeviceState,
      TextView tvDeviceTimezone, TextView tvDeviceType, TextView tvEcoPayType, TextView tvElectricControlBox,
      TextView tvInstructionsView, TextView tvLastTime, TextView tvProvince, TextView tvScenes,
      TextView tvVipExpire, TextView tvVoltage) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; this
    // class does not read it itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangeType = ivChangeType;
    this.ivEco = ivEco;
    this.ivModify = ivModify;
    this.ivVip = ivVip;
    this.ivWifiState = ivWifiState;
    this.llAdvanceSetting = llAdvanceSetting;
    this.llChangeType = llChangeType;
    this.llContactSetting = llContactSetting;
    this.llEcoInfo = llEcoInfo;
    this.llInstallInfo = llInstallInfo;
    this.llInstructions = llInstructions;
    this.llQuickSetting = llQuickSetting;
    this.llScenes = llScenes;
    this.recyclerView = recyclerView;
    this.srlDetail = srlDetail;
    this.tvAddress = tvAddress;
    this.tvAirConditioner = tvAirConditioner;
    this.tvChangeType = tvChangeType;
    this.tvCity = tvCity;
    this.tvColdStorageArea = tvColdStorageArea;
    this.tvColdStorageMac = tvColdStorageMac;
    this.tvColdStorageName = tvColdStorageName;
    this.tvColdStorageVolume = tvColdStorageVolume;
    this.tvCompressor = tvCompressor;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceState = tvDeviceState;
    this.tvDeviceTimezone = tvDeviceTimezone;
    this.tvDeviceType = tvDeviceType;
    this.tvEcoPayType = tvEcoPayType;
    this.tvElectricControlBox = tvElectricControlBox;
    this.tvInstructionsView = tvInstructionsView;
    this.tvLastTime = tvLastTime;
    this.tvProvince = tvProvince;
    this.tvScenes = tvScenes;
    this.tvVipExpire = tvVipExpire;
    this.tvVoltage = tvVoltage;
  }

  /**
   * Inflates a new tree: with attachToRoot true it is added to root, and with false root only
   * supplies layout parameters, matching LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentColdstorageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component, so the deprecated overload receives no custom
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentColdstorageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for this layout id,
    // which must extend this type.
    return (FragmentColdstorageInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coldstorage_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the result is detached, and layout attributes on the layout's root
   * are not resolved against any parent.
   */
  @NonNull
  public static FragmentColdstorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentColdstorageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as the three-argument overload with a null root and attachToRoot false.
    return (FragmentColdstorageInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coldstorage_info, null, false, component);
  }

  /**
   * For a view already inflated from fragment_coldstorage_info, returns a binding over it rather
   * than inflating again.
   */
  public static FragmentColdstorageInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentColdstorageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (FragmentColdstorageInfoBinding)bind(component, view, R.layout.fragment_coldstorage_info);
  }
}
