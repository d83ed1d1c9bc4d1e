/*
 * Gives typed access to the views of the item_device_probe_param layout. These are a modify icon,
 * an on/off switch, and name and value text views for an upper and a lower limit, each with its
 * own delay row. Both inflate overloads expand the layout detached and hand its root to bind. bind
 * looks up all eleven child ids in a fixed order and builds the binding only when each is present.
 * A missing view ends the process with a NullPointerException naming that view's id. The object
 * keeps no state besides these final view references and the root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemDeviceProbeParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the rest. No click handling is set here, so callers attach any listener
   * themselves.
   */
  @NonNull
  public final ImageView ivModify;

  /**
   * llAlarmLowerDelay holds a container, while tvAlarmLowerDelay holds a text view found
   * separately. Both ids must exist in the layout even when the caller only ever hides or shows
   * the container.
   */
  @NonNull
  public final LinearLayout llAlarmLowerDelay;

  @NonNull
  public final LinearLayout llAlarmUpperDelay;

  /**
   * Typed as androidx.appcompat.widget.SwitchCompat. A platform android.widget.Switch under
   * sc_on_off is a different class and would make the lookup throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat scOnOff;

  @NonNull
  public final TextView tvAlarmLowerDelay;

  @NonNull
  public final TextView tvAlarmUpperDelay;

  /**
   * tvLowLimitName, tvLowLimitValue, tvUpLimitName and tvUpLimitValue are four independent
   * lookups. Renaming any of their ids in the layout without updating this class makes bind throw.
   */
  @NonNull
  public final TextView tvLowLimitName;

  @NonNull
  public final TextView tvLowLimitValue;

  @NonNull
  public final TextView tvProbeName;

  @NonNull
  public final TextView tvUpLimitName;

  @NonNull
  public final TextView tvUpLimitValue;

  /**
   * Private, so the only instances are those bind builds after its null checks on all eleven
   * views.
   */
  private ItemDeviceProbeParamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivModify,
      @NonNull LinearLayout llAlarmLowerDelay, @NonNull LinearLayout llAlarmUpperDelay,
      @NonNull SwitchCompat scOnOff, @NonNull TextView tvAlarmLowerDelay,
      @NonNull TextView tvAlarmUpperDelay, @NonNull TextView tvLowLimitName,
      @NonNull TextView tvLowLimitValue, @NonNull TextView tvProbeName,
      @NonNull TextView tvUpLimitName, @NonNull TextView tvUpLimitValue) {
    this.rootView = rootView;
    this.ivModify = ivModify;
    this.llAlarmLowerDelay = llAlarmLowerDelay;
    this.llAlarmUpperDelay = llAlarmUpperDelay;
    this.scOnOff = scOnOff;
    this.tvAlarmLowerDelay = tvAlarmLowerDelay;
    this.tvAlarmUpperDelay = tvAlarmUpperDelay;
    this.tvLowLimitName = tvLowLimitName;
    this.tvLowLimitValue = tvLowLimitValue;
    this.tvProbeName = tvProbeName;
    this.tvUpLimitName = tvUpLimitName;
    this.tvUpLimitValue = tvUpLimitValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceProbeParamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-specific LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceProbeParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams; attaching here would make inflate return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_device_probe_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceProbeParamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, from iv_modify to tv_up_limit_value. If both ll_alarmUpperDelay
    // and tv_probe_name were missing, only ll_alarmUpperDelay would be reported, since the block
    // is left at the first gap.
    missingId: {
      id = R.id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.ll_alarmLowerDelay;
      LinearLayout llAlarmLowerDelay = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmLowerDelay == null) {
        break missingId;
      }

      id = R.id.ll_alarmUpperDelay;
      LinearLayout llAlarmUpperDelay = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmUpperDelay == null) {
        break missingId;
      }

      id = R.id.sc_on_off;
      SwitchCompat scOnOff = ViewBindings.findChildViewById(rootView, id);
      if (scOnOff == null) {
        break missingId;
      }

      id = R.id.tv_alarmLowerDelay;
      TextView tvAlarmLowerDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLowerDelay == null) {
        break missingId;
      }

      id = R.id.tv_alarmUpperDelay;
      TextView tvAlarmUpperDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmUpperDelay == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_name;
      TextView tvLowLimitName = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitName == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_value;
      TextView tvLowLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_probe_name;
      TextView tvProbeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProbeName == null) {
        break missingId;
      }

      id = R.id.tv_up_limit_name;
      TextView tvUpLimitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLimitName == null) {
        break missingId;
      }

      id = R.id.tv_up_limit_value;
      TextView tvUpLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLimitValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ItemDeviceProbeParamBinding((LinearLayout) rootView, ivModify, llAlarmLowerDelay,
          llAlarmUpperDelay, scOnOff, tvAlarmLowerDelay, tvAlarmUpperDelay, tvLowLimitName,
          tvLowLimitValue, tvProbeName, tvUpLimitName, tvUpLimitValue);
    }
    // Converts the failing id into its "package:id/entry" name, such as one ending
    // ":id/sc_on_off", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
