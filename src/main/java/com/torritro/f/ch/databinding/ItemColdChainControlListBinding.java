/*
 * Binds the item_cold_chain_control_list layout to a LinearLayout root with one inner
 * LinearLayout, the root exposed again as llRoot, and thirteen TextViews. The inflate overloads
 * create the view tree and hand it to bind. bind runs fourteen lookups in a fixed order and builds
 * the object only if all of them are found. Each field is final and non-null once construction
 * succeeds, so callers can write to any of them without checks.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemColdChainControlListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. The public llRoot field points to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlarm;

  /**
   * Not looked up by id: bind assigns the root itself, so this field always equals rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAlarmInfo;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTempBack;

  @NonNull
  public final TextView tvTempFront;

  @NonNull
  public final TextView tvTempReturn;

  @NonNull
  public final TextView tvWaybillNum;

  @NonNull
  public final TextView tvWaybillTime;

  /**
   * Takes sixteen references, and rootView and llRoot are the same object. The parameter order
   * must match the argument order in bind, because several neighbouring parameters share the
   * TextView type and a swap would still compile.
   */
  private ItemColdChainControlListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlarm, @NonNull LinearLayout llRoot, @NonNull TextView tvAlarmInfo,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDuration, @NonNull TextView tvGuid,
      @NonNull TextView tvLastTime, @NonNull TextView tvLocation, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvTempBack, @NonNull TextView tvTempFront,
      @NonNull TextView tvTempReturn, @NonNull TextView tvWaybillNum,
      @NonNull TextView tvWaybillTime) {
    this.rootView = rootView;
    this.llAlarm = llAlarm;
    this.llRoot = llRoot;
    this.tvAlarmInfo = tvAlarmInfo;
    this.tvDeviceName = tvDeviceName;
    this.tvDuration = tvDuration;
    this.tvGuid = tvGuid;
    this.tvLastTime = tvLastTime;
    this.tvLocation = tvLocation;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvStatus = tvStatus;
    this.tvTempBack = tvTempBack;
    this.tvTempFront = tvTempFront;
    this.tvTempReturn = tvTempReturn;
    this.tvWaybillNum = tvWaybillNum;
    this.tvWaybillTime = tvWaybillTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdChainControlListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdChainControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is disabled in the inflater call and done by addView below. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cold_chain_control_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdChainControlListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. The first null result breaks out of this
    // labeled block with that id still set, and no later lookups run.
    missingId: {
      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      // This cast sits between lookups. If ll_alarm is missing, the root type is never checked and
      // the missing-id error is thrown. If ll_alarm is present but the root is not a LinearLayout,
      // ClassCastException is thrown here, before any TextView lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_alarm_info;
      TextView tvAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      // Lookups continue in field order. For example, if tv_location and tv_status are both
      // missing, the message names tv_location, because tv_status is never reached.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temp_back;
      TextView tvTempBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTempBack == null) {
        break missingId;
      }

      id = R.id.tv_temp_front;
      TextView tvTempFront = ViewBindings.findChildViewById(rootView, id);
      if (tvTempFront == null) {
        break missingId;
      }

      id = R.id.tv_temp_return;
      TextView tvTempReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvTempReturn == null) {
        break missingId;
      }

      id = R.id.tv_waybill_num;
      TextView tvWaybillNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNum == null) {
        break missingId;
      }

      id = R.id.tv_waybill_time;
      TextView tvWaybillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with the cast root and llRoot
      // passed as two separate arguments that refer to the same view.
      return new ItemColdChainControlListBinding((LinearLayout) rootView, llAlarm, llRoot,
          tvAlarmInfo, tvDeviceName, tvDuration, tvGuid, tvLastTime, tvLocation, tvOnlineStatus,
          tvStatus, tvTempBack, tvTempFront, tvTempReturn, tvWaybillNum, tvWaybillTime);
    }
    // Converts the id of the first missing view into its resource name and throws, so the caller
    // gets no partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
