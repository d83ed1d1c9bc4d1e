/*
 * Declares the binding type for the asset push-setting layout, with public references to its four
 * buttons, six LinearLayout sections and fourteen text views. Static entry points create the
 * binding. Each inflate or bind overload ends in the data-binding library's inflateInternal or
 * bind, called with R.layout.fragment_assets_push_setting. The library builds the concrete
 * subclass, and the result is cast to this type. The constructor only stores the references it
 * receives, in the parameter order the subclass follows when it unpacks its slot array.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentAssetsPushSettingBinding extends ViewDataBinding {
  public final Button btnAddLevel;

  public final Button btnCancel;

  public final Button btnDeleteLevel;

  public final Button btnSave;

  public final LinearLayout llAlarmPushLevel;

  public final LinearLayout llAlarmPushMulti;

  public final LinearLayout llAlarmPushSingle;

  public final LinearLayout llAlarmTime;

  public final LinearLayout llAlarmTimeRange;

  public final LinearLayout llSingleUser;

  public final TextView tvAddContact;

  public final TextView tvAlarmPushEnd;

  public final TextView tvAlarmPushLevel;

  public final TextView tvAlarmPushStart;

  public final TextView tvAlarmTime1;

  public final TextView tvAlarmTime2;

  public final TextView tvAlarmTime3;

  public final TextView tvNewAlarmPushDelay;

  public final TextView tvPushCount;

  public final TextView tvPushInterval;

  public final TextView tvPushModelEmail;

  public final TextView tvPushModelSms;

  public final TextView tvPushModelVoice;

  public final TextView tvPushModelWeixin;

  /**
   * Parameters follow alphabetical field-name order, and callers must match it. Swapping two
   * TextViews would still compile but would bind each field to the wrong view.
   */
  public FragmentAssetsPushSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddLevel, Button btnCancel, Button btnDeleteLevel,
      Button btnSave, LinearLayout llAlarmPushLevel, LinearLayout llAlarmPushMulti,
      LinearLayout llAlarmPushSingle, LinearLayout llAlarmTime, LinearLayout llAlarmTimeRange,
      LinearLayout llSingleUser, TextView tvAddContact, TextView tvAlarmPushEnd,
      TextView tvAlarmPushLevel, TextView tvAlarmPushStart, TextView tvAlarmTime1,
      TextView tvAlarmTime2, TextView tvAlarmTime3, TextView tvNewAlarmPushDelay,
      TextView tvPushCount, TextView tvPushInterval, TextView tvPushModelEmail,
      TextView tvPushModelSms, TextView tvPushModelVoice, TextView tvPushModelWeixin) {
    // _localFieldCount sizes the superclass's per-field observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddLevel = btnAddLevel;
    this.btnCancel = btnCancel;
    this.btnDeleteLevel = btnDeleteLevel;
    this.btnSave = btnSave;
    this.llAlarmPushLevel = llAlarmPushLevel;
    this.llAlarmPushMulti = llAlarmPushMulti;
    this.llAlarmPushSingle = llAlarmPushSingle;
    this.llAlarmTime = llAlarmTime;
    this.llAlarmTimeRange = llAlarmTimeRange;
    this.llSingleUser = llSingleUser;
    this.tvAddContact = tvAddContact;
    this.tvAlarmPushEnd = tvAlarmPushEnd;
    this.tvAlarmPushLevel = tvAlarmPushLevel;
    this.tvAlarmPushStart = tvAlarmPushStart;
    this.tvAlarmTime1 = tvAlarmTime1;
    this.tvAlarmTime2 = tvAlarmTime2;
    this.tvAlarmTime3 = tvAlarmTime3;
    this.tvNewAlarmPushDelay = tvNewAlarmPushDelay;
    this.tvPushCount = tvPushCount;
    this.tvPushInterval = tvPushInterval;
    this.tvPushModelEmail = tvPushModelEmail;
    this.tvPushModelSms = tvPushModelSms;
    this.tvPushModelVoice = tvPushModelVoice;
    this.tvPushModelWeixin = tvPushModelWeixin;
  }

  public static FragmentAssetsPushSettingBinding inflate(LayoutInflater inflater) {
    // The default component's value is not used. The bare null selects the (inflater, Object)
    // overload, which yields a view with no parent that is not attached.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FragmentAssetsPushSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is ignored again, and null is forwarded as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentAssetsPushSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added under root.
    return (FragmentAssetsPushSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_assets_push_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentAssetsPushSettingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, using the given component.
    return (FragmentAssetsPushSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_assets_push_setting, null, false, component);
  }

  public static FragmentAssetsPushSettingBinding bind(View view) {
    // Binds over an already inflated view with no component, and view must be this layout's root.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAssetsPushSettingBinding bind(View view,
      Object component) {
    // The library picks the concrete binding class for this layout id. The cast relies on that
    // class extending this one.
    return (FragmentAssetsPushSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_assets_push_setting);
  }
}
