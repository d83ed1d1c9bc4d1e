/*
 * Declares the data-binding type for the activity_plc_push_setting_add layout. It exposes five
 * buttons, a clearable group-name field, twelve LinearLayout sections, a navigation bar, a
 * SwitchCompat and eighteen text views as public final fields. The inflate overloads without a
 * component fetch and discard the default component and then forward with null. Every path ends in
 * ViewDataBinding.inflateInternal or the inherited bind, keyed by this layout ID, which creates
 * the concrete subclass and fills the fields through the constructor. Nothing here reads or writes
 * view state; the fields are only handed out to callers.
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
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Instances come only from the static factories below, because the class is abstract and its
 * concrete subclass is chosen by the data-binding framework from the layout ID.
 */
public abstract class ActivityPlcPushSettingAddBinding extends ViewDataBinding {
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
  public final ClearableEditText cetGroupName;

  @NonNull
  public final LinearLayout llAlarmPushClear;

  @NonNull
  public final LinearLayout llAlarmPushCount;

  @NonNull
  public final LinearLayout llAlarmPushInterval;

  @NonNull
  public final LinearLayout llAlarmPushLevel;

  @NonNull
  public final LinearLayout llAlarmPushMulti;

  @NonNull
  public final LinearLayout llAlarmPushSingle;

  @NonNull
  public final LinearLayout llAlarmTime;

  @NonNull
  public final LinearLayout llAlarmTimeRange;

  @NonNull
  public final LinearLayout llLevelAction;

  @NonNull
  public final LinearLayout llPushContent;

  @NonNull
  public final LinearLayout llPushOnHour;

  @NonNull
  public final LinearLayout llSingleUser;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final SwitchCompat scPushClear;

  @NonNull
  public final TextView tvAddContact;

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
   * Every view argument is stored unchanged in the field of the same name. Twelve arguments are
   * LinearLayout and eighteen are TextView, so the order must match this signature exactly: a
   * swapped pair would compile and silently point a field at the wrong view.
   */
  public ActivityPlcPushSettingAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddLevel, Button btnCancel, Button btnDeleteLevel,
      Button btnSave, Button btnUseAll, ClearableEditText cetGroupName,
      LinearLayout llAlarmPushClear, LinearLayout llAlarmPushCount, LinearLayout llAlarmPushInterval,
      LinearLayout llAlarmPushLevel, LinearLayout llAlarmPushMulti, LinearLayout llAlarmPushSingle,
      LinearLayout llAlarmTime, LinearLayout llAlarmTimeRange, LinearLayout llLevelAction,
      LinearLayout llPushContent, LinearLayout llPushOnHour, LinearLayout llSingleUser,
      NavigationBar navBar, SwitchCompat scPushClear, TextView tvAddContact,
      TextView tvAlarmPushEnd, TextView tvAlarmPushLevel, TextView tvAlarmPushStart,
      TextView tvAlarmTime1, TextView tvAlarmTime2, TextView tvAlarmTime3, TextView tvCharge,
      TextView tvNewAlarmPushDelay, TextView tvPushCount, TextView tvPushInterval,
      TextView tvPushModelEmail, TextView tvPushModelSms, TextView tvPushModelVoice,
      TextView tvPushModelWeixin, TextView tvSms, TextView tvVoice) {
    // The superclass keeps the component and root; _localFieldCount sets how many observable
    // fields the binding tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments run after super, so the view fields are not yet set while the superclass
    // constructor executes.
    this.btnAddLevel = btnAddLevel;
    this.btnCancel = btnCancel;
    this.btnDeleteLevel = btnDeleteLevel;
    this.btnSave = btnSave;
    this.btnUseAll = btnUseAll;
    this.cetGroupName = cetGroupName;
    this.llAlarmPushClear = llAlarmPushClear;
    this.llAlarmPushCount = llAlarmPushCount;
    this.llAlarmPushInterval = llAlarmPushInterval;
    this.llAlarmPushLevel = llAlarmPushLevel;
    this.llAlarmPushMulti = llAlarmPushMulti;
    this.llAlarmPushSingle = llAlarmPushSingle;
    this.llAlarmTime = llAlarmTime;
    this.llAlarmTimeRange = llAlarmTimeRange;
    this.llLevelAction = llLevelAction;
    this.llPushContent = llPushContent;
    this.llPushOnHour = llPushOnHour;
    this.llSingleUser = llSingleUser;
    this.navBar = navBar;
    this.scPushClear = scPushClear;
    this.tvAddContact = tvAddContact;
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

  @NonNull
  public static ActivityPlcPushSettingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned here is not used; the call with a null component on the next
    // line decides what is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPlcPushSettingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves the binding class for this layout ID. It
    // attaches the root to the given parent only when attachToRoot is true, and a parent that is
    // null with attachToRoot true cannot be attached.
    return ViewDataBinding.<ActivityPlcPushSettingAddBinding>inflateInternal(inflater, R.layout.activity_plc_push_setting_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlcPushSettingAddBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with no parent, so the inflated root is not attached and the caller must add it to
    // a container or window.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPlcPushSettingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null parent and false, so the root is returned detached; this overload differs
    // from the four-argument one only in not offering a parent.
    return ViewDataBinding.<ActivityPlcPushSettingAddBinding>inflateInternal(inflater, R.layout.activity_plc_push_setting_add, null, false, component);
  }

  public static ActivityPlcPushSettingAddBinding bind(@NonNull View view) {
    // For a view that is already inflated; the default component is fetched and dropped, and null
    // is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPlcPushSettingAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for this layout ID and the result is cast to this
    // type. A view inflated from a different layout therefore fails the cast rather than yielding
    // a binding with wrong fields.
    return (ActivityPlcPushSettingAddBinding)bind(component, view, R.layout.activity_plc_push_setting_add);
  }
}
