/*
 * Inflates or wraps the device_detail_header_old layout and exposes each required child view as a
 * typed final field. Both inflate overloads end in bind, which looks up every child id in a fixed
 * sequence and calls the private constructor only when all of them are found, so a returned
 * instance never holds a null field. A root that is not a LinearLayout, or a hierarchy lacking any
 * listed id, makes bind throw instead of yielding a partial binding. The instance keeps no other
 * state; callers read the fields and getRoot directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

/**
 * Holds one reference per required view of the layout. Every field is assigned once in the private
 * constructor and never changes, so the object can be kept for as long as its view tree is in use.
 */
public final class DeviceDetailHeaderOldBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and reached through getRoot; it is the same object
   * as deviceDetailId.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTimeId;

  @NonNull
  public final TextView deviceAddress;

  /**
   * Not filled by a child lookup: bind casts the root view into it, so it always refers to the
   * same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout deviceDetailId;

  @NonNull
  public final TextView deviceGuid;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceProject;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final ImageView imgInstall;

  @NonNull
  public final ImageView ivConfigWifi;

  @NonNull
  public final ImageView ivDeviceModify;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivSimTip;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout linShow;

  @NonNull
  public final LinearLayout linSim;

  @NonNull
  public final LinearLayout llCallPush;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final LinearLayout llTimezone;

  @NonNull
  public final TextView projectCreator;

  @NonNull
  public final TextView tvCallTotal;

  @NonNull
  public final TextView tvInstructionsView;

  @NonNull
  public final TextView tvSimTime;

  @NonNull
  public final TextView tvSmsTotal;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView txtExpirationTime;

  @NonNull
  public final TextView txtServiceType;

  private DeviceDetailHeaderOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataTimeId, @NonNull TextView deviceAddress,
      @NonNull LinearLayout deviceDetailId, @NonNull TextView deviceGuid,
      @NonNull TextView deviceName, @NonNull TextView deviceProject, @NonNull TextView deviceState,
      @NonNull TextView deviceType, @NonNull ImageView imgInstall, @NonNull ImageView ivConfigWifi,
      @NonNull ImageView ivDeviceModify, @NonNull ImageView ivMore, @NonNull ImageView ivRecharge,
      @NonNull ImageView ivSimTip, @NonNull ImageView ivUp, @NonNull LinearLayout linShow,
      @NonNull LinearLayout linSim, @NonNull LinearLayout llCallPush,
      @NonNull LinearLayout llInstructions, @NonNull LinearLayout llService,
      @NonNull LinearLayout llSms, @NonNull LinearLayout llTimezone,
      @NonNull TextView projectCreator, @NonNull TextView tvCallTotal,
      @NonNull TextView tvInstructionsView, @NonNull TextView tvSimTime,
      @NonNull TextView tvSmsTotal, @NonNull TextView tvTimezone,
      @NonNull TextView txtExpirationTime, @NonNull TextView txtServiceType) {
    this.rootView = rootView;
    this.dataTimeId = dataTimeId;
    this.deviceAddress = deviceAddress;
    this.deviceDetailId = deviceDetailId;
    this.deviceGuid = deviceGuid;
    this.deviceName = deviceName;
    this.deviceProject = deviceProject;
    this.deviceState = deviceState;
    this.deviceType = deviceType;
    this.imgInstall = imgInstall;
    this.ivConfigWifi = ivConfigWifi;
    this.ivDeviceModify = ivDeviceModify;
    this.ivMore = ivMore;
    this.ivRecharge = ivRecharge;
    this.ivSimTip = ivSimTip;
    this.ivUp = ivUp;
    this.linShow = linShow;
    this.linSim = linSim;
    this.llCallPush = llCallPush;
    this.llInstructions = llInstructions;
    this.llService = llService;
    this.llSms = llSms;
    this.llTimezone = llTimezone;
    this.projectCreator = projectCreator;
    this.tvCallTotal = tvCallTotal;
    this.tvInstructionsView = tvInstructionsView;
    this.tvSimTime = tvSimTime;
    this.tvSmsTotal = tvSmsTotal;
    this.tvTimezone = tvTimezone;
    this.txtExpirationTime = txtExpirationTime;
    this.txtServiceType = txtServiceType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build
   * LayoutParams from, and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static DeviceDetailHeaderOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws a NullPointerException;
   * nothing here checks it.
   */
  @NonNull
  public static DeviceDetailHeaderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for parent while still
    // returning the layout's own root. Passing true would return parent instead, and bind would
    // then search for children under the wrong view.
    View root = inflater.inflate(R.layout.device_detail_header_old, parent, false);
    // Attaching by hand after inflation means the view given to bind is the layout root whichever
    // flag the caller chose.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from the same layout. rootView must be a LinearLayout
   * or the casts below throw ClassCastException.
   */
  @NonNull
  public static DeviceDetailHeaderOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block is the single exit for failures: a missing view breaks to the code after
    // the block, while success returns from inside it, so the exception is reached only on
    // failure.
    missingId: {
      // id is reassigned before each lookup so that on a break it still holds the id that was not
      // found. For example, if device_address is absent, the first lookup succeeds, id becomes
      // R.id.device_address, and that name is reported.
      id = R.id.data_time_id;
      // When several ids are absent, only the first in this sequence is reported; later ones are
      // never searched.
      TextView dataTimeId = ViewBindings.findChildViewById(rootView, id);
      if (dataTimeId == null) {
        break missingId;
      }

      id = R.id.device_address;
      TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddress == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because the lookup searches beneath
      // rootView; no null check is needed here.
      LinearLayout deviceDetailId = (LinearLayout) rootView;

      id = R.id.device_guid;
      TextView deviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (deviceGuid == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_project;
      TextView deviceProject = ViewBindings.findChildViewById(rootView, id);
      if (deviceProject == null) {
        break missingId;
      }

      id = R.id.device_state;
      TextView deviceState = ViewBindings.findChildViewById(rootView, id);
      if (deviceState == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.imgInstall;
      ImageView imgInstall = ViewBindings.findChildViewById(rootView, id);
      if (imgInstall == null) {
        break missingId;
      }

      id = R.id.iv_config_wifi;
      ImageView ivConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigWifi == null) {
        break missingId;
      }

      id = R.id.iv_device_modify;
      ImageView ivDeviceModify = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceModify == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.iv_sim_tip;
      ImageView ivSimTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSimTip == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.linShow;
      LinearLayout linShow = ViewBindings.findChildViewById(rootView, id);
      if (linShow == null) {
        break missingId;
      }

      id = R.id.linSim;
      LinearLayout linSim = ViewBindings.findChildViewById(rootView, id);
      if (linSim == null) {
        break missingId;
      }

      id = R.id.ll_call_push;
      LinearLayout llCallPush = ViewBindings.findChildViewById(rootView, id);
      if (llCallPush == null) {
        break missingId;
      }

      id = R.id.ll_instructions;
      LinearLayout llInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.ll_timezone;
      LinearLayout llTimezone = ViewBindings.findChildViewById(rootView, id);
      if (llTimezone == null) {
        break missingId;
      }

      id = R.id.project_creator;
      TextView projectCreator = ViewBindings.findChildViewById(rootView, id);
      if (projectCreator == null) {
        break missingId;
      }

      id = R.id.tv_call_total;
      TextView tvCallTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTotal == null) {
        break missingId;
      }

      id = R.id.tv_instructions_view;
      TextView tvInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsView == null) {
        break missingId;
      }

      id = R.id.tv_sim_time;
      TextView tvSimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSimTime == null) {
        break missingId;
      }

      id = R.id.tv_sms_total;
      TextView tvSmsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTotal == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.txtExpirationTime;
      TextView txtExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExpirationTime == null) {
        break missingId;
      }

      id = R.id.txtServiceType;
      TextView txtServiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceType == null) {
        break missingId;
      }

      // The same rootView object is passed both as the root and as deviceDetailId, so the two
      // fields alias one view.
      return new DeviceDetailHeaderOldBinding((LinearLayout) rootView, dataTimeId, deviceAddress,
          deviceDetailId, deviceGuid, deviceName, deviceProject, deviceState, deviceType,
          imgInstall, ivConfigWifi, ivDeviceModify, ivMore, ivRecharge, ivSimTip, ivUp, linShow,
          linSim, llCallPush, llInstructions, llService, llSms, llTimezone, projectCreator,
          tvCallTotal, tvInstructionsView, tvSimTime, tvSmsTotal, tvTimezone, txtExpirationTime,
          txtServiceType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract for bind and for both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
