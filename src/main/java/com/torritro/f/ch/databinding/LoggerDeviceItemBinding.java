/*
 * Binds the device item layout, whose root is a RelativeLayout, to twenty-five required children:
 * three ImageViews, a CheckBox, seven layout containers and fourteen TextViews. The inflate
 * overloads build the hierarchy and hand it to bind. bind resolves each child beneath the root in
 * a fixed order and either returns a holder exposing all of them as final public fields or throws
 * a NullPointerException naming the first id it could not find. A holder is created only after
 * every lookup has succeeded, so no field is ever null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LoggerDeviceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivRssi;

  /**
   * The binding holds only the reference; no listener or checked state is set here.
   */
  @NonNull
  public final CheckBox listviewSelectCb;

  @NonNull
  public final LinearLayout llCh2;

  @NonNull
  public final LinearLayout llDevice;

  /**
   * Declared as RelativeLayout, so the ll_left view in the layout must be a RelativeLayout or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final LinearLayout llMax;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llMin;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvCh1;

  @NonNull
  public final TextView tvCh2;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvHumidity;

  /**
   * tvHumidity2 and tvTemperature2 are views distinct from tvHumidity and tvTemperature, and bind
   * requires all four to exist.
   */
  @NonNull
  public final TextView tvHumidity2;

  @NonNull
  public final TextView tvLoggingCount;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvStemp;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperature2;

  /**
   * Private. The argument order in bind must match this parameter list exactly: many parameters
   * share a type, so a swapped pair would still compile and bind the wrong views.
   */
  private LoggerDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivBattery, @NonNull ImageView ivRssi,
      @NonNull CheckBox listviewSelectCb, @NonNull LinearLayout llCh2,
      @NonNull LinearLayout llDevice, @NonNull RelativeLayout llLeft, @NonNull LinearLayout llMax,
      @NonNull LinearLayout llMiddle, @NonNull LinearLayout llMin, @NonNull LinearLayout llRight,
      @NonNull TextView tvBatteryValue, @NonNull TextView tvCh1, @NonNull TextView tvCh2,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvHumidity,
      @NonNull TextView tvHumidity2, @NonNull TextView tvLoggingCount,
      @NonNull TextView tvMaxTemp, @NonNull TextView tvMinTemp, @NonNull TextView tvStemp,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperature2) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivBattery = ivBattery;
    this.ivRssi = ivRssi;
    this.listviewSelectCb = listviewSelectCb;
    this.llCh2 = llCh2;
    this.llDevice = llDevice;
    this.llLeft = llLeft;
    this.llMax = llMax;
    this.llMiddle = llMiddle;
    this.llMin = llMin;
    this.llRight = llRight;
    this.tvBatteryValue = tvBatteryValue;
    this.tvCh1 = tvCh1;
    this.tvCh2 = tvCh2;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvHumidity = tvHumidity;
    this.tvHumidity2 = tvHumidity2;
    this.tvLoggingCount = tvLoggingCount;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvStemp = tvStemp;
    this.tvTemperature = tvTemperature;
    this.tvTemperature2 = tvTemperature2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggerDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent here means the root's layout attributes are not turned into layout
    // parameters. Use the three-argument overload when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggerDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout parameters for the root. Attachment happens below
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.logger_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggerDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id set to that view's id. Example: with iv_alarm present and iv_battery absent, the error
    // names iv_battery and the remaining twenty-three lookups are skipped.
    missingId: {
      id = R.id.iv_alarm;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A view that is present but hidden or gone still satisfies the lookup.
      ImageView ivAlarm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      ImageView ivRssi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.listview_select_cb;
      CheckBox listviewSelectCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (listviewSelectCb == null) {
        break missingId;
      }

      id = R.id.ll_ch2;
      LinearLayout llCh2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCh2 == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_left;
      // Cast to RelativeLayout to match the llLeft field. A view of another type under this id
      // throws ClassCastException here instead of reaching the missing-view error.
      RelativeLayout llLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_max;
      LinearLayout llMax = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMax == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_min;
      LinearLayout llMin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMin == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView tvBatteryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_ch1;
      TextView tvCh1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCh1 == null) {
        break missingId;
      }

      id = R.id.tv_ch2;
      TextView tvCh2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCh2 == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity2;
      TextView tvHumidity2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity2 == null) {
        break missingId;
      }

      id = R.id.tv_logging_count;
      TextView tvLoggingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggingCount == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_stemp;
      TextView tvStemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStemp == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature2;
      TextView tvTemperature2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The root cast fails
      // with ClassCastException if bind is handed a view that is not a RelativeLayout.
      return new LoggerDeviceItemBinding((RelativeLayout) rootView, ivAlarm, ivBattery, ivRssi,
          listviewSelectCb, llCh2, llDevice, llLeft, llMax, llMiddle, llMin, llRight, tvBatteryValue,
          tvCh1, tvCh2, tvDeviceName, tvDeviceSn, tvDeviceStatus, tvHumidity, tvHumidity2,
          tvLoggingCount, tvMaxTemp, tvMinTemp, tvStemp, tvTemperature, tvTemperature2);
    }
    // getResourceName turns the stored integer id into its readable resource name for the message.
    // This point is reached only through a break, so id always refers to a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
