/*
 * Holds typed references to the fridge info layout's views as public final fields and offers
 * static ways to inflate fragment_fridge_info or bind an existing view to it. The overloads
 * without a component argument call the deprecated overloads with a null component. Those
 * overloads pass the layout id to the library's bind or inflateInternal and cast the result to
 * this type. A subclass must pass every view to the constructor, in parameter order, before any
 * field is read.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract because it only stores views. The dirty-flag and rebind methods of ViewDataBinding are
 * implemented by FragmentFridgeInfoBindingImpl.
 */
public abstract class FragmentFridgeInfoBinding extends ViewDataBinding {

    /**
     * Fields are public and final and are set once in the constructor, so callers read views
     * directly without calling findViewById.
     */
    public final ImageView ivModel;
    public final ImageView ivModify;
    public final ImageView ivVip;
    public final ImageView ivWifiState;
    public final LinearLayout llBarCode;
    public final LinearLayout llCoolingPower;
    public final LinearLayout llDefrostPower;
    public final LinearLayout llFridgeVolume;
    public final LinearLayout llInstallInfo;
    public final LinearLayout llInstructions;
    public final LinearLayout llModel;
    public final LinearLayout llModelName;
    public final LinearLayout llModelVoltage;
    public final LinearLayout llScenes;
    public final LinearLayout llTemperRange;
    public final TextView tvAddress;
    public final TextView tvBarCode;
    public final TextView tvControlType;
    public final TextView tvCoolingPower;
    public final TextView tvCreateTime;
    public final TextView tvCreateUser;
    public final TextView tvDefrostPower;
    public final TextView tvDeviceGuid;
    public final TextView tvDeviceNameTitle;
    public final TextView tvDeviceState;
    public final TextView tvDeviceTimezone;
    public final TextView tvFridgeName;
    public final TextView tvFridgeVolume;
    public final TextView tvInstructionsView;
    public final TextView tvLastTime;
    public final TextView tvModelName;
    public final TextView tvModelVoltage;
    public final TextView tvScenes;
    public final TextView tvTemperRange;
    public final TextView tvVipExpire;
  /**
   * Parameters follow the field names in alphabetical order, so a subclass must pass views in that
   * order. Swapping two views of the same type still compiles but wires the wrong view.
   * _localFieldCount tells the library how many observable fields to track.
   */
  public FragmentFridgeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView ivModel, ImageView ivModify, ImageView ivVip, ImageView ivWifiState,
     LinearLayout llBarCode, LinearLayout llCoolingPower, LinearLayout llDefrostPower,
     LinearLayout llFridgeVolume, LinearLayout llInstallInfo, LinearLayout llInstructions,
     LinearLayout llModel, LinearLayout llModelName, LinearLayout llModelVoltage,
     LinearLayout llScenes, LinearLayout llTemperRange, TextView tvAddress, TextView tvBarCode,
     TextView tvControlType, TextView tvCoolingPower, TextView tvCreateTime, TextView tvCreateUser,
     TextView tvDefrostPower, TextView tvDeviceGuid, TextView tvDeviceNameTitle,
     TextView tvDeviceState, TextView tvDeviceTimezone, TextView tvFridgeName,
     TextView tvFridgeVolume, TextView tvInstructionsView, TextView tvLastTime,
     TextView tvModelName, TextView tvModelVoltage, TextView tvScenes, TextView tvTemperRange,
     TextView tvVipExpire) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivModel = ivModel;
    this.ivModify = ivModify;
    this.ivVip = ivVip;
    this.ivWifiState = ivWifiState;
    this.llBarCode = llBarCode;
    this.llCoolingPower = llCoolingPower;
    this.llDefrostPower = llDefrostPower;
    this.llFridgeVolume = llFridgeVolume;
    this.llInstallInfo = llInstallInfo;
    this.llInstructions = llInstructions;
    this.llModel = llModel;
    this.llModelName = llModelName;
    this.llModelVoltage = llModelVoltage;
    this.llScenes = llScenes;
    this.llTemperRange = llTemperRange;
    this.tvAddress = tvAddress;
    this.tvBarCode = tvBarCode;
    this.tvControlType = tvControlType;
    this.tvCoolingPower = tvCoolingPower;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDefrostPower = tvDefrostPower;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvDeviceState = tvDeviceState;
    this.tvDeviceTimezone = tvDeviceTimezone;
    this.tvFridgeName = tvFridgeName;
    this.tvFridgeVolume = tvFridgeVolume;
    this.tvInstructionsView = tvInstructionsView;
    this.tvLastTime = tvLastTime;
    this.tvModelName = tvModelName;
    this.tvModelVoltage = tvModelVoltage;
    this.tvScenes = tvScenes;
    this.tvTemperRange = tvTemperRange;
    this.tvVipExpire = tvVipExpire;
  }

  /**
   * Delegates with a null component. The view is expected to be the root of a fragment_fridge_info
   * layout.
   */
  public static FragmentFridgeInfoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFridgeInfoBinding bind(View view, Object component) {
    // Returns the binding already tagged on the view if there is one; otherwise the library builds
    // one for this layout id. The cast depends on that id resolving to this binding type.
    return (FragmentFridgeInfoBinding)bind(component, view, R.layout.fragment_fridge_info);
  }

  public static FragmentFridgeInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentFridgeInfoBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a parent.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFridgeInfoBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToRoot false, then binds the new root.
    return (FragmentFridgeInfoBinding)inflateInternal(inflater, R.layout.fragment_fridge_info, null, false, component);
  }

  @Deprecated
  public static FragmentFridgeInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the layout is added to root, and the returned binding wraps the newly
    // added layout root, not root itself.
    return (FragmentFridgeInfoBinding)inflateInternal(inflater, R.layout.fragment_fridge_info, root, attachToRoot, component);
  }
}
