/*
 * Declares the typed fields of a data-binding layout: a save button, a navigation bar, five
 * TextViews and two nested bindings for included layouts. Every static inflate and bind overload
 * routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * activity_set_eco_advance_new and either a null or a given component. Mapping views into these
 * fields and running bindings is left to a subclass such as ActivitySetEcoAdvanceNewBindingImpl.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract  class ActivitySetEcoAdvanceNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * llPeakValleyUn and llValley hold binding objects of included layouts, not views; their root
   * views are reached through getRoot on each.
   */
  @NonNull
  public final LayoutSetEcoPeakValleyUnBinding llPeakValleyUn;

  @NonNull
  public final LayoutSetEcoPeakValleyBinding llValley;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvYes;

  /**
   * _localFieldCount tells the base class how many observed field slots to reserve.
   * ActivitySetEcoAdvanceNewBindingImpl passes 2, one for each included binding.
   */
  public ActivitySetEcoAdvanceNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, LayoutSetEcoPeakValleyUnBinding llPeakValleyUn,
      LayoutSetEcoPeakValleyBinding llValley, NavigationBar navBar, TextView tvCity, TextView tvNo,
      TextView tvProvince, TextView tvStatus, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.llPeakValleyUn = llPeakValleyUn;
    this.llValley = llValley;
    this.navBar = navBar;
    this.tvCity = tvCity;
    this.tvNo = tvNo;
    this.tvProvince = tvProvince;
    this.tvStatus = tvStatus;
    this.tvYes = tvYes;
  }

  @NonNull
  public static ActivitySetEcoAdvanceNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated two-argument overload with a null component, so the view is
    // created without a parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySetEcoAdvanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySetEcoAdvanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding cast to this type; parent
    // and attachToParent are passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_eco_advance_new, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetEcoAdvanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_eco_advance_new, null, false, component);
  }

  public static ActivitySetEcoAdvanceNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySetEcoAdvanceNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to the base bind and casts the result to this type.
    return (ActivitySetEcoAdvanceNewBinding)bind(component, view, R.layout.activity_set_eco_advance_new);
  }
}
