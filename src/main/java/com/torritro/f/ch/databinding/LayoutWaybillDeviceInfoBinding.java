/*
 * Declares the view fields of layout_waybill_device_info and the static entry points that produce
 * a binding for it. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. A subclass fills every field once in the constructor, and
 * the fields are final afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public abstract class LayoutWaybillDeviceInfoBinding extends ViewDataBinding {
  /**
   * etIntervalAlarm through etUploadIntervalNormal are ContainsEmojiEditText from the
   * unit.device.widget package; the remaining fields are platform or AppCompat views.
   */
  @NonNull
  public final ContainsEmojiEditText etIntervalAlarm;

  @NonNull
  public final ContainsEmojiEditText etIntervalNormal;

  @NonNull
  public final ContainsEmojiEditText etStartDelay;

  @NonNull
  public final ContainsEmojiEditText etUploadIntervalAlarm;

  @NonNull
  public final ContainsEmojiEditText etUploadIntervalNormal;

  @NonNull
  public final ImageView ivScanSelect;

  @NonNull
  public final LinearLayout llAirStartTiming;

  @NonNull
  public final SwitchCompat scAirMode;

  @NonNull
  public final TextView tvAirEndTime;

  @NonNull
  public final TextView tvAirStartTime;

  @NonNull
  public final TextView tvAirStartType;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFence;

  @NonNull
  public final TextView tvTimezone;

  /**
   * Arguments must arrive in field declaration order, since each is stored straight into its
   * same-named field. _localFieldCount is the number of observable fields the subclass tracks, and
   * it goes to ViewDataBinding.
   */
  protected LayoutWaybillDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ContainsEmojiEditText etIntervalAlarm, ContainsEmojiEditText etIntervalNormal, ContainsEmojiEditText etStartDelay, ContainsEmojiEditText etUploadIntervalAlarm, ContainsEmojiEditText etUploadIntervalNormal, ImageView ivScanSelect, LinearLayout llAirStartTiming, SwitchCompat scAirMode, TextView tvAirEndTime, TextView tvAirStartTime, TextView tvAirStartType, TextView tvDeviceName, TextView tvFence, TextView tvTimezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntervalAlarm = etIntervalAlarm;
    this.etIntervalNormal = etIntervalNormal;
    this.etStartDelay = etStartDelay;
    this.etUploadIntervalAlarm = etUploadIntervalAlarm;
    this.etUploadIntervalNormal = etUploadIntervalNormal;
    this.ivScanSelect = ivScanSelect;
    this.llAirStartTiming = llAirStartTiming;
    this.scAirMode = scAirMode;
    this.tvAirEndTime = tvAirEndTime;
    this.tvAirStartTime = tvAirStartTime;
    this.tvAirStartType = tvAirStartType;
    this.tvDeviceName = tvDeviceName;
    this.tvFence = tvFence;
    this.tvTimezone = tvTimezone;
  }

  /**
   * As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true; in
   * that case the inflated view is also added to root.
   */
  @NonNull
  public static LayoutWaybillDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaybillDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWaybillDeviceInfoBinding>inflateInternal(inflater, R.layout.layout_waybill_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached to one.
   */
  @NonNull
  public static LayoutWaybillDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaybillDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWaybillDeviceInfoBinding>inflateInternal(inflater, R.layout.layout_waybill_device_info, null, false, component);
  }

  /**
   * The view must be the root of a layout_waybill_device_info hierarchy; the ViewDataBinding
   * result is cast to this type.
   */
  public static LayoutWaybillDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWaybillDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWaybillDeviceInfoBinding)bind(component, view, R.layout.layout_waybill_device_info);
  }
}
