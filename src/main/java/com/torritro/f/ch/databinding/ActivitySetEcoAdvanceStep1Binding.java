/*
 * Declares the data-binding type for activity_set_eco_advance_step_1, exposing its six views as
 * final fields that the constructor fills. Every static factory ends in a ViewDataBinding call
 * that receives this layout's resource id. The overloads without a component pass null as the
 * binding component. The class is abstract; ActivitySetEcoAdvanceStep1BindingImpl reads the views
 * from its bindings array and passes them in.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySetEcoAdvanceStep1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPeakValleyTip;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvTimeMode;

  /**
   * Views arrive in alphabetical order of field name, not layout order. _localFieldCount goes to
   * ViewDataBinding unchanged, and the subclass passes 0.
   */
  public ActivitySetEcoAdvanceStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, NavigationBar navBar, TextView tvCity,
      TextView tvPeakValleyTip, TextView tvProvince, TextView tvTimeMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.navBar = navBar;
    this.tvCity = tvCity;
    this.tvPeakValleyTip = tvPeakValleyTip;
    this.tvProvince = tvProvince;
    this.tvTimeMode = tvTimeMode;
  }

  @NonNull
  public static ActivitySetEcoAdvanceStep1Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component, with no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySetEcoAdvanceStep1Binding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates this layout with no parent and returns the binding typed as this class.
    return ViewDataBinding.<ActivitySetEcoAdvanceStep1Binding>inflateInternal(inflater, R.layout.activity_set_eco_advance_step_1, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySetEcoAdvanceStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Keeps the caller's root and attachToRoot and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySetEcoAdvanceStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Forwards root and attachToRoot unchanged together with this layout's id.
    return ViewDataBinding.<ActivitySetEcoAdvanceStep1Binding>inflateInternal(inflater, R.layout.activity_set_eco_advance_step_1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySetEcoAdvanceStep1Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the overload below.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySetEcoAdvanceStep1Binding bind(@NonNull View view, Object bindingComponent) {
    // Casts the result of ViewDataBinding's bind helper, so the view given should be the root of
    // this layout.
    return (ActivitySetEcoAdvanceStep1Binding)bind(bindingComponent, view, R.layout.activity_set_eco_advance_step_1);
  }
}
