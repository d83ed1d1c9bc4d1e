/*
 * Declares the typed view fields of the business-model settings screen and the static entry points
 * that create them. The fields are final and set once in the constructor. The overloads without a
 * component call DataBindingUtil.getDefaultComponent and then delegate to the deprecated
 * overloads. Those hand the layout id activity_business_model_set to inflateInternal or bind, and
 * the library builds the concrete binding class it associates with that id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public abstract class ActivityBusinessModelSetBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ContainsEmojiEditText etSetIncreValue;

  @NonNull
  public final LinearLayout llCustomSetting;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final SwitchCompat scOpenStatus;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  public ActivityBusinessModelSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ContainsEmojiEditText etSetIncreValue,
      LinearLayout llCustomSetting, NavigationBar navBar, SwitchCompat scOpenStatus,
      TextView tvDayOfWeek, TextView tvEndTime, TextView tvStartTime) {
    // _localFieldCount sizes the superclass's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etSetIncreValue = etSetIncreValue;
    this.llCustomSetting = llCustomSetting;
    this.navBar = navBar;
    this.scOpenStatus = scOpenStatus;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ActivityBusinessModelSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Its result is not kept; the next overload receives null as the component.
    DataBindingUtil.getDefaultComponent();
    // The bare null resolves to the (LayoutInflater, Object) overload, so the view is inflated
    // with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBusinessModelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root and attachToRoot pass through unchanged; when attachToRoot is true the inflater
    // attaches the view to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessModelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object the library creates for
    // that layout id, cast to this type.
    return ViewDataBinding.<ActivityBusinessModelSetBinding>inflateInternal(inflater, R.layout.activity_business_model_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessModelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessModelSetBinding>inflateInternal(inflater, R.layout.activity_business_model_set, null, false, component);
  }

  public static ActivityBusinessModelSetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // As with inflate, the component passed on is null.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBusinessModelSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build around view; the cast holds for
    // views inflated from activity_business_model_set.
    return (ActivityBusinessModelSetBinding)bind(component, view, R.layout.activity_business_model_set);
  }
}
