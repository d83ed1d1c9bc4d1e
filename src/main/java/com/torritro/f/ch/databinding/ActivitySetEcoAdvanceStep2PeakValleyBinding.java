/*
 * Holds typed references to the views of the activity_set_eco_advance_step_2_peak_valley layout,
 * including the binding of an included layout, and offers static factories that build that layout
 * through the data binding runtime. The factories that take no component pass null to the
 * deprecated overloads. Those overloads call ViewDataBinding's bind or inflateInternal with this
 * layout's resource id and cast the result. A concrete subclass finds the views and hands them to
 * the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySetEcoAdvanceStep2PeakValleyBinding extends ViewDataBinding {
  /**
   * Binding of the included layout; the views inside the include are reached through this object,
   * not through fields of this class.
   */
  public final LayoutSetEcoPeakValleyNewBinding bindingLayoutSetEcoPeakValleyNew;

  public final Button btnSave;

  public final ImageView ivTip;

  public final NavigationBar navBar;

  public final TextView tvCityMonthPrice;

  /**
   * The subclass passes the views it mapped from the layout; _localFieldCount tells the base class
   * how many observed objects it tracks.
   */
  public ActivitySetEcoAdvanceStep2PeakValleyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSetEcoPeakValleyNewBinding bindingLayoutSetEcoPeakValleyNew,
      Button btnSave, ImageView ivTip, NavigationBar navBar, TextView tvCityMonthPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingLayoutSetEcoPeakValleyNew = bindingLayoutSetEcoPeakValleyNew;
    this.btnSave = btnSave;
    this.ivTip = ivTip;
    this.navBar = navBar;
    this.tvCityMonthPrice = tvCityMonthPrice;
  }

  public static ActivitySetEcoAdvanceStep2PeakValleyBinding bind(View view) {
    // The returned default component is not used; the call that follows passes null as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ActivitySetEcoAdvanceStep2PeakValleyBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivitySetEcoAdvanceStep2PeakValleyBinding bind(View view,
      Object component) {
    // bind locates the binding for a view already inflated from this layout id; the cast assumes
    // the view came from this layout.
    return (ActivitySetEcoAdvanceStep2PeakValleyBinding)bind(component, view, R.layout.activity_set_eco_advance_step_2_peak_valley);
  }

  @Deprecated
  public static ActivitySetEcoAdvanceStep2PeakValleyBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates this layout into root and returns the binding created for it.
    return (ActivitySetEcoAdvanceStep2PeakValleyBinding)inflateInternal(inflater, R.layout.activity_set_eco_advance_step_2_peak_valley, root, attachToRoot, component);
  }

  public static ActivitySetEcoAdvanceStep2PeakValleyBinding inflate(
      LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivitySetEcoAdvanceStep2PeakValleyBinding inflate(
      LayoutInflater inflater, Object component) {
    // Passing a null root and false leaves the inflated view detached from any parent.
    return (ActivitySetEcoAdvanceStep2PeakValleyBinding)inflateInternal(inflater, R.layout.activity_set_eco_advance_step_2_peak_valley, null, false, component);
  }
}
