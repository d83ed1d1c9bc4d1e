/*
 * Holds typed references to the 34 views of the device push settings screen and builds them from
 * R.layout.fragment_device_push_setting through the Android data binding library. The class is
 * abstract: the static inflate and bind methods hand the layout id to ViewDataBinding, which
 * returns a concrete subclass whose constructor has already resolved every view and passed it up.
 * Callers therefore get a ready object in one call and then read the public final fields directly.
 * The fields are never reassigned, so they stay tied to the one view tree they were built from.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Any view added to the layout needs a field here, a matching constructor parameter, and a
 * matching slot in the subclass's bindings array. All three lists must keep the same order.
 */
public abstract class FragmentDevicePushSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddLevel;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeleteLevel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUseAll;

  @NonNull
  public final LinearLayout llAlarmPushClear;

  @NonNull
  public final LinearLayout llAlarmPushCount;

  @NonNull
  public final LinearLayout llAlarmPushInterval;

  @NonNull
  public final LinearLayout llAlarmPushLevel;

  /**
   * Neither this row nor llPushOnHour has an id entry in the subclass's id table, so mapBindings
   * finds both through layout tags (slots 4 and 1).
   */
  @NonNull
  public final LinearLayout llAlarmPushMulti;

  @NonNull
  public final LinearLayout llAlarmPushSingle;

  @NonNull
  public final LinearLayout llAlarmTime;

  @NonNull
  public final LinearLayout llAlarmTimeRange;

  @NonNull
  public final LinearLayout llPushOnHour;

  @NonNull
  public final LinearLayout llSingleUser;

  @NonNull
  public final SwitchCompat scPushClear;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvAlarmPushClearTip;

  @NonNull
  public final TextView tvAlarmPushEnd;

  @NonNull
  public final TextView tvAlarmPushLevel;

  @NonNull
  public final TextView tvAlarmPushStart;

  @NonNull
  public final TextView tvAlarmTime1;

  @NonNull
  public final TextView tvAlarmTime2;

  @NonNull
  public final TextView tvAlarmTime3;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvNewAlarmPushDelay;

  @NonNull
  public final TextView tvPushCount;

  @NonNull
  public final TextView tvPushInterval;

  @NonNull
  public final TextView tvPushModelEmail;

  @NonNull
  public final TextView tvPushModelSms;

  @NonNull
  public final TextView tvPushModelVoice;

  @NonNull
  public final TextView tvPushModelWeixin;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvVoice;

  /**
   * Parameters follow field order exactly, because the subclass passes positional values from its
   * bindings array. Swapping two parameters of the same type would still compile but would wire
   * the wrong view to a field. _localFieldCount is passed straight to ViewDataBinding. The
   * subclass passes 0, so there are no observable fields to track.
   */
  public FragmentDevicePushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddLevel, Button btnCancel, Button btnDeleteLevel, Button btnSave,
      Button btnUseAll, LinearLayout llAlarmPushClear, LinearLayout llAlarmPushCount,
      LinearLayout llAlarmPushInterval, LinearLayout llAlarmPushLevel,
      LinearLayout llAlarmPushMulti, LinearLayout llAlarmPushSingle, LinearLayout llAlarmTime,
      LinearLayout llAlarmTimeRange, LinearLayout llPushOnHour, LinearLayout llSingleUser,
      SwitchCompat scPushClear, TextView tvAddContact, TextView tvAlarmPushClearTip,
      TextView tvAlarmPushEnd, TextView tvAlarmPushLevel, TextView tvAlarmPushStart,
      TextView tvAlarmTime1, TextView tvAlarmTime2, TextView tvAlarmTime3, TextView tvCharge,
      TextView tvNewAlarmPushDelay, TextView tvPushCount, TextView tvPushInterval,
      TextView tvPushModelEmail, TextView tvPushModelSms, TextView tvPushModelVoice,
      TextView tvPushModelWeixin, TextView tvSms, TextView tvVoice) {
    // Java requires this call first; it gives ViewDataBinding the root view and component before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddLevel = btnAddLevel;
    this.btnCancel = btnCancel;
    this.btnDeleteLevel = btnDeleteLevel;
    this.btnSave = btnSave;
    this.btnUseAll = btnUseAll;
    this.llAlarmPushClear = llAlarmPushClear;
    this.llAlarmPushCount = llAlarmPushCount;
    this.llAlarmPushInterval = llAlarmPushInterval;
    this.llAlarmPushLevel = llAlarmPushLevel;
    this.llAlarmPushMulti = llAlarmPushMulti;
    this.llAlarmPushSingle = llAlarmPushSingle;
    this.llAlarmTime = llAlarmTime;
    this.llAlarmTimeRange = llAlarmTimeRange;
    this.llPushOnHour = llPushOnHour;
    this.llSingleUser = llSingleUser;
    this.scPushClear = scPushClear;
    this.tvAddContact = tvAddContact;
    this.tvAlarmPushClearTip = tvAlarmPushClearTip;
    this.tvAlarmPushEnd = tvAlarmPushEnd;
    this.tvAlarmPushLevel = tvAlarmPushLevel;
    this.tvAlarmPushStart = tvAlarmPushStart;
    this.tvAlarmTime1 = tvAlarmTime1;
    this.tvAlarmTime2 = tvAlarmTime2;
    this.tvAlarmTime3 = tvAlarmTime3;
    this.tvCharge = tvCharge;
    this.tvNewAlarmPushDelay = tvNewAlarmPushDelay;
    this.tvPushCount = tvPushCount;
    this.tvPushInterval = tvPushInterval;
    this.tvPushModelEmail = tvPushModelEmail;
    this.tvPushModelSms = tvPushModelSms;
    this.tvPushModelVoice = tvPushModelVoice;
    this.tvPushModelWeixin = tvPushModelWeixin;
    this.tvSms = tvSms;
    this.tvVoice = tvVoice;
  }

  /**
   * Wraps a view tree that is already inflated, using no custom binding component. It delegates to
   * the deprecated overload, which does the real lookup.
   */
  public static FragmentDevicePushSettingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, (Object) null);
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller adds the
   * returned root view later. With true, the inflated tree goes straight into root.
   */
  @NonNull
  public static FragmentDevicePushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, (Object) null);
  }

  @Deprecated
  public static FragmentDevicePushSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind picks the binding class from the layout id. The cast holds only if the
    // view really was inflated from fragment_device_push_setting.
    return (FragmentDevicePushSettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_device_push_setting);
  }

  @Deprecated
  @NonNull
  public static FragmentDevicePushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and binds the result in one step, honouring root and
    // attachToRoot as LayoutInflater does.
    return (FragmentDevicePushSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_push_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * For cases with no parent yet. It ends up inflating with a null root and attachToRoot false, so
   * any layout parameters on the root view from the XML are not resolved against a parent.
   */
  @NonNull
  public static FragmentDevicePushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, (Object) null);
  }

  @Deprecated
  @NonNull
  public static FragmentDevicePushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and false here are fixed, which is why this overload cannot attach the tree to
    // a parent.
    return (FragmentDevicePushSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_push_setting, null, false, bindingComponent);
  }
}
