/*
 * Holds typed references to the save button, navigation bar, list and status text of the
 * activity_set_eco_peak_valley layout, and offers static factories that build it through the data
 * binding runtime. The factories that take no component pass null to the deprecated overloads.
 * Those overloads call ViewDataBinding's bind or inflateInternal with this layout's id and cast
 * the result, and a concrete subclass supplies the views.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySetEcoPeakValleyBinding extends ViewDataBinding {
  public final Button btnSave;

  public final NavigationBar navBar;

  public final RecyclerView rvPeakValley;

  public final TextView tvStatus;

  /**
   * The subclass passes the views found by mapping; _localFieldCount is the number of observed
   * objects the base class tracks.
   */
  public ActivitySetEcoPeakValleyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, NavigationBar navBar, RecyclerView rvPeakValley,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.navBar = navBar;
    this.rvPeakValley = rvPeakValley;
    this.tvStatus = tvStatus;
  }

  public static ActivitySetEcoPeakValleyBinding bind(View view) {
    // The fetched default component is not used; the overload receives null.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ActivitySetEcoPeakValleyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivitySetEcoPeakValleyBinding bind(View view, Object component) {
    // bind finds the binding attached to a view of this layout; the cast assumes that layout.
    return (ActivitySetEcoPeakValleyBinding)bind(component, view, R.layout.activity_set_eco_peak_valley);
  }

  @Deprecated
  public static ActivitySetEcoPeakValleyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout into root and returns its binding.
    return (ActivitySetEcoPeakValleyBinding)inflateInternal(inflater, R.layout.activity_set_eco_peak_valley, root, attachToRoot, component);
  }

  public static ActivitySetEcoPeakValleyBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivitySetEcoPeakValleyBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false leaves the view detached.
    return (ActivitySetEcoPeakValleyBinding)inflateInternal(inflater, R.layout.activity_set_eco_peak_valley, null, false, component);
  }
}
