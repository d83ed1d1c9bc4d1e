/*
 * Holds final, typed references to the views of R.layout.item_waybill_card: a button, seven image
 * views, thirteen layouts (one a FrameLayout), twenty text views and one untyped divider view.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and pass the root to bind. bind resolves each child by ID in a fixed order inside one labeled
 * block and leaves that block at the first ID not found, then throws. Otherwise it calls the
 * private constructor with every view. llRoot is the root itself rather than a looked-up child.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemWaybillCardBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; bind also stores this same object as llRoot.
   */
  private final LinearLayout rootView;

  /**
   * Every public view field is final, set once by the private constructor, and non-null, since
   * bind throws before constructing if any lookup fails.
   */
  public final Button btnWaybillAction;

  public final ImageView ivAlarmBell;

  public final ImageView ivLocation;

  public final ImageView ivSignal;

  public final ImageView ivTempBack;

  public final ImageView ivTempFront;

  public final ImageView ivTempReturn;

  public final ImageView ivTime;

  public final LinearLayout llAlarm;

  public final LinearLayout llAlarmRight;

  public final LinearLayout llGuid;

  public final LinearLayout llLastCommunication;

  public final LinearLayout llLocation;

  /**
   * Same object as rootView, not a separate child: bind casts the root instead of searching for it
   * by ID.
   */
  public final LinearLayout llRoot;

  public final LinearLayout llTempAlarm;

  public final LinearLayout llTempBack;

  public final LinearLayout llTempFront;

  /**
   * The only ll field typed as FrameLayout. bind casts the ll_temp_left view to FrameLayout, so
   * that view must be a FrameLayout or a subclass of it.
   */
  public final FrameLayout llTempLeft;

  public final LinearLayout llTempReturn;

  public final LinearLayout llTempRowsContainer;

  public final LinearLayout llWaybillTime;

  public final TextView tvAlarmInfo;

  public final TextView tvDeviceName;

  public final TextView tvDuration;

  public final TextView tvGuid;

  public final TextView tvGuidLabel;

  public final TextView tvLastCommunicationLabel;

  public final TextView tvLastTime;

  public final TextView tvLocation;

  public final TextView tvLocationLabel;

  public final TextView tvOnlineStatus;

  public final TextView tvStatus;

  public final TextView tvTempBack;

  public final TextView tvTempBackLabel;

  public final TextView tvTempFront;

  public final TextView tvTempFrontLabel;

  public final TextView tvTempReturn;

  public final TextView tvTempReturnLabel;

  public final TextView tvWaybillNum;

  public final TextView tvWaybillTime;

  public final TextView tvWaybillTimeLabel;

  /**
   * Typed as a plain View because bind applies no cast, so a view of any class with this ID is
   * accepted.
   */
  public final View viewDividerTempAlarm;

  /**
   * Private, so bind is the only way to build an instance; it just assigns each argument to the
   * field of the same name and checks nothing.
   */
  private ItemWaybillCardBinding(LinearLayout rootView,
      Button btnWaybillAction, ImageView ivAlarmBell,
      ImageView ivLocation, ImageView ivSignal, ImageView ivTempBack,
      ImageView ivTempFront, ImageView ivTempReturn, ImageView ivTime,
      LinearLayout llAlarm, LinearLayout llAlarmRight,
      LinearLayout llGuid, LinearLayout llLastCommunication,
      LinearLayout llLocation, LinearLayout llRoot,
      LinearLayout llTempAlarm, LinearLayout llTempBack,
      LinearLayout llTempFront, FrameLayout llTempLeft,
      LinearLayout llTempReturn, LinearLayout llTempRowsContainer,
      LinearLayout llWaybillTime, TextView tvAlarmInfo,
      TextView tvDeviceName, TextView tvDuration, TextView tvGuid,
      TextView tvGuidLabel, TextView tvLastCommunicationLabel,
      TextView tvLastTime, TextView tvLocation, TextView tvLocationLabel,
      TextView tvOnlineStatus, TextView tvStatus, TextView tvTempBack,
      TextView tvTempBackLabel, TextView tvTempFront,
      TextView tvTempFrontLabel, TextView tvTempReturn,
      TextView tvTempReturnLabel, TextView tvWaybillNum,
      TextView tvWaybillTime, TextView tvWaybillTimeLabel,
      View viewDividerTempAlarm) {
    this.rootView = rootView;
    this.btnWaybillAction = btnWaybillAction;
    this.ivAlarmBell = ivAlarmBell;
    this.ivLocation = ivLocation;
    this.ivSignal = ivSignal;
    this.ivTempBack = ivTempBack;
    this.ivTempFront = ivTempFront;
    this.ivTempReturn = ivTempReturn;
    this.ivTime = ivTime;
    this.llAlarm = llAlarm;
    this.llAlarmRight = llAlarmRight;
    this.llGuid = llGuid;
    this.llLastCommunication = llLastCommunication;
    this.llLocation = llLocation;
    this.llRoot = llRoot;
    this.llTempAlarm = llTempAlarm;
    this.llTempBack = llTempBack;
    this.llTempFront = llTempFront;
    this.llTempLeft = llTempLeft;
    this.llTempReturn = llTempReturn;
    this.llTempRowsContainer = llTempRowsContainer;
    this.llWaybillTime = llWaybillTime;
    this.tvAlarmInfo = tvAlarmInfo;
    this.tvDeviceName = tvDeviceName;
    this.tvDuration = tvDuration;
    this.tvGuid = tvGuid;
    this.tvGuidLabel = tvGuidLabel;
    this.tvLastCommunicationLabel = tvLastCommunicationLabel;
    this.tvLastTime = tvLastTime;
    this.tvLocation = tvLocation;
    this.tvLocationLabel = tvLocationLabel;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvStatus = tvStatus;
    this.tvTempBack = tvTempBack;
    this.tvTempBackLabel = tvTempBackLabel;
    this.tvTempFront = tvTempFront;
    this.tvTempFrontLabel = tvTempFrontLabel;
    this.tvTempReturn = tvTempReturn;
    this.tvTempReturnLabel = tvTempReturnLabel;
    this.tvWaybillNum = tvWaybillNum;
    this.tvWaybillTime = tvWaybillTime;
    this.tvWaybillTimeLabel = tvWaybillTimeLabel;
    this.viewDividerTempAlarm = viewDividerTempAlarm;
  }

  /**
   * Covariant override of ViewBinding.getRoot, giving callers the LinearLayout type without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a parent and must
   * be added to a hierarchy by the caller.
   */
  public static ItemWaybillCardBinding inflate(LayoutInflater inflater) {
    // Delegating with attachToParent false means addView is never called on the null parent.
    return inflate(inflater, null, false);
  }

  public static ItemWaybillCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root instead of the parent, which bind
    // needs. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_waybill_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the root's views in a fixed order with 41 ID lookups and takes llRoot from the root
   * itself. All found views go to the constructor; otherwise the first missing ID is reported by
   * an exception.
   */
  public static ItemWaybillCardBinding bind(View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.btn_waybill_action;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null if nothing matches or rootView is not a ViewGroup, and the cast throws
      // ClassCastException when the found view is not a Button.
      Button btnWaybillAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWaybillAction == null) {
        break missingId;
      }

      id = R.id.iv_alarm_bell;
      // Lookups run one after another, so only the first gap is reported: a layout lacking both
      // iv_location and tv_status fails with iv_location.
      ImageView ivAlarmBell = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmBell == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.iv_temp_back;
      ImageView ivTempBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTempBack == null) {
        break missingId;
      }

      id = R.id.iv_temp_front;
      ImageView ivTempFront = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTempFront == null) {
        break missingId;
      }

      id = R.id.iv_temp_return;
      ImageView ivTempReturn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTempReturn == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_alarm_right;
      LinearLayout llAlarmRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlarmRight == null) {
        break missingId;
      }

      id = R.id.ll_guid;
      LinearLayout llGuid = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGuid == null) {
        break missingId;
      }

      id = R.id.ll_last_communication;
      LinearLayout llLastCommunication = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLastCommunication == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById never matches the root. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout, and id stays at ll_location
      // since no lookup happens here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_temp_alarm;
      LinearLayout llTempAlarm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempAlarm == null) {
        break missingId;
      }

      id = R.id.ll_temp_back;
      LinearLayout llTempBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempBack == null) {
        break missingId;
      }

      id = R.id.ll_temp_front;
      LinearLayout llTempFront = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempFront == null) {
        break missingId;
      }

      id = R.id.ll_temp_left;
      // Cast to FrameLayout rather than LinearLayout, matching the llTempLeft field type.
      FrameLayout llTempLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempLeft == null) {
        break missingId;
      }

      id = R.id.ll_temp_return;
      LinearLayout llTempReturn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempReturn == null) {
        break missingId;
      }

      id = R.id.ll_temp_rows_container;
      // Every lookup starts from rootView, so a view is found wherever it sits in the tree, not
      // only inside the container views found earlier.
      LinearLayout llTempRowsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempRowsContainer == null) {
        break missingId;
      }

      id = R.id.ll_waybill_time;
      LinearLayout llWaybillTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWaybillTime == null) {
        break missingId;
      }

      // From here on, all lookups are TextViews. A view with one of these IDs that is an EditText
      // or a Button still passes the cast, as both extend TextView.
      id = R.id.tv_alarm_info;
      TextView tvAlarmInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_guid_label;
      TextView tvGuidLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuidLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_communication_label;
      TextView tvLastCommunicationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastCommunicationLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temp_back;
      TextView tvTempBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempBack == null) {
        break missingId;
      }

      id = R.id.tv_temp_back_label;
      TextView tvTempBackLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempBackLabel == null) {
        break missingId;
      }

      id = R.id.tv_temp_front;
      TextView tvTempFront = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempFront == null) {
        break missingId;
      }

      id = R.id.tv_temp_front_label;
      TextView tvTempFrontLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempFrontLabel == null) {
        break missingId;
      }

      id = R.id.tv_temp_return;
      TextView tvTempReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempReturn == null) {
        break missingId;
      }

      id = R.id.tv_temp_return_label;
      TextView tvTempReturnLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempReturnLabel == null) {
        break missingId;
      }

      id = R.id.tv_waybill_num;
      TextView tvWaybillNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNum == null) {
        break missingId;
      }

      id = R.id.tv_waybill_time;
      TextView tvWaybillTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillTime == null) {
        break missingId;
      }

      id = R.id.tv_waybill_time_label;
      TextView tvWaybillTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillTimeLabel == null) {
        break missingId;
      }

      id = R.id.view_divider_temp_alarm;
      // There is no cast here, so this lookup can fail only by returning null.
      View viewDividerTempAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTempAlarm == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. rootView is cast again for the
      // rootView argument, yielding the same object already passed as llRoot.
      return new ItemWaybillCardBinding((LinearLayout) rootView, btnWaybillAction, ivAlarmBell,
          ivLocation, ivSignal, ivTempBack, ivTempFront, ivTempReturn, ivTime, llAlarm,
          llAlarmRight, llGuid, llLastCommunication, llLocation, llRoot, llTempAlarm, llTempBack,
          llTempFront, llTempLeft, llTempReturn, llTempRowsContainer, llWaybillTime, tvAlarmInfo,
          tvDeviceName, tvDuration, tvGuid, tvGuidLabel, tvLastCommunicationLabel, tvLastTime,
          tvLocation, tvLocationLabel, tvOnlineStatus, tvStatus, tvTempBack, tvTempBackLabel,
          tvTempFront, tvTempFrontLabel, tvTempReturn, tvTempReturnLabel, tvWaybillNum,
          tvWaybillTime, tvWaybillTimeLabel, viewDividerTempAlarm);
    }
    // id is the ID of the failed lookup, and getResourceName renders it as package:type/entry for
    // the message. With a null rootView, the first lookup returns null and getResources itself
    // throws NullPointerException here.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name rather than
    // as a null binding, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
