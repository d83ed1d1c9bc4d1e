/*
 * Holds final references to forty views of the fragment_coldstorage_energy layout (MPAndroidChart
 * bar, line and pie charts, lock icons, LinearLayout sections, a SwipeRefreshLayout and text
 * fields) and offers the static factories that produce a binding for that layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_coldstorage_energy, and
 * each bind overload wraps a view tree that is already inflated. The shorter overloads only
 * forward a null component to the deprecated ones. The type is abstract: a subclass such as
 * FragmentColdstorageEnergyBindingImpl finds the views and hands them to the constructor, after
 * which the fields never change.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Public final fields let callers reach each view directly once a binding exists; nothing in this
 * class reassigns them after the constructor.
 */
public abstract class FragmentColdstorageEnergyBinding extends ViewDataBinding {
  /**
   * The three bar charts are filled from bindings[27], [33] and [39] in the Impl subclass,
   * matching R.id.bc_cooling_duration, bc_defrost and bc_door_open in its id table.
   */
  @NonNull
  public final BarChart bcCoolingDuration;

  @NonNull
  public final BarChart bcDefrost;

  @NonNull
  public final BarChart bcDoorOpen;

  /**
   * ivCoolingDurationLock, ivDefrostLock and ivDoorOpenLock come from bindings[28], [34] and [40];
   * ivEnergyLock and ivEnergyLock2 come from [18] and [23].
   */
  @NonNull
  public final ImageView ivCoolingDurationLock;

  @NonNull
  public final ImageView ivDefrostLock;

  @NonNull
  public final ImageView ivDoorOpenLock;

  @NonNull
  public final ImageView ivEcoState;

  @NonNull
  public final ImageView ivEnergyLock;

  @NonNull
  public final ImageView ivEnergyLock2;

  /**
   * lcEnergy (bindings[22]) and pcEnergy (bindings[13]) are the only line and pie charts here; all
   * chart types come from the com.github.mikephil.charting package.
   */
  @NonNull
  public final LineChart lcEnergy;

  @NonNull
  public final LinearLayout llCoolingDuration;

  @NonNull
  public final LinearLayout llDefrost;

  @NonNull
  public final LinearLayout llDoorOpen;

  @NonNull
  public final LinearLayout llEnergy;

  @NonNull
  public final LinearLayout llSelectData;

  @NonNull
  public final PieChart pcEnergy;

  /**
   * srlDetail is bindings[1], the first id in the Impl table; the LinearLayout in slot 0 is a
   * different view, kept privately by the Impl as mboundView0 and not exposed here.
   */
  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final TextView tvCarbonReductionValue;

  @NonNull
  public final TextView tvCoolingDuration;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDefrostCount;

  @NonNull
  public final TextView tvDefrostDuration;

  @NonNull
  public final TextView tvDoorOpenCount;

  @NonNull
  public final TextView tvDoorOpenDuration;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvElectricityYesterday;

  @NonNull
  public final TextView tvExportCoolingDuration;

  @NonNull
  public final TextView tvExportDefrost;

  @NonNull
  public final TextView tvExportDoorOpen;

  @NonNull
  public final TextView tvExportEnergy;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSavePercent;

  @NonNull
  public final TextView tvSaveValue;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectDataTime;

  @NonNull
  public final TextView tvSelectDataTitle;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Receives every view as an argument in a fixed order that the subclass must match position by
   * position; swapping two arguments of the same type, such as two TextViews, would compile but
   * point a field at the wrong view.
   */
  public FragmentColdstorageEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcCoolingDuration, BarChart bcDefrost, BarChart bcDoorOpen, ImageView ivCoolingDurationLock,
      ImageView ivDefrostLock, ImageView ivDoorOpenLock, ImageView ivEcoState, ImageView ivEnergyLock,
      ImageView ivEnergyLock2, LineChart lcEnergy, LinearLayout llCoolingDuration, LinearLayout llDefrost,
      LinearLayout llDoorOpen, LinearLayout llEnergy, LinearLayout llSelectData, PieChart pcEnergy,
      SwipeRefreshLayout srlDetail, TextView tvCarbonReductionValue, TextView tvCoolingDuration, TextView tvDay,
      TextView tvDefrostCount, TextView tvDefrostDuration, TextView tvDoorOpenCount, TextView tvDoorOpenDuration,
      TextView tvElectricity, TextView tvElectricityYesterday, TextView tvExportCoolingDuration,
      TextView tvExportDefrost, TextView tvExportDoorOpen, TextView tvExportEnergy, TextView tvMonth,
      TextView tvRunningTime, TextView tvSavePercent, TextView tvSaveValue, TextView tvSearch,
      TextView tvSelectDataTime, TextView tvSelectDataTitle, TextView tvSuggestion, TextView tvWeek,
      TextView tvYear) {
    // The superclass records the binding component, the root view and the number of observed local
    // fields; the Impl passes 0 for that number.
    super(_bindingComponent, _root, _localFieldCount);
    this.bcCoolingDuration = bcCoolingDuration;
    this.bcDefrost = bcDefrost;
    this.bcDoorOpen = bcDoorOpen;
    this.ivCoolingDurationLock = ivCoolingDurationLock;
    this.ivDefrostLock = ivDefrostLock;
    this.ivDoorOpenLock = ivDoorOpenLock;
    this.ivEcoState = ivEcoState;
    this.ivEnergyLock = ivEnergyLock;
    this.ivEnergyLock2 = ivEnergyLock2;
    this.lcEnergy = lcEnergy;
    this.llCoolingDuration = llCoolingDuration;
    this.llDefrost = llDefrost;
    this.llDoorOpen = llDoorOpen;
    this.llEnergy = llEnergy;
    this.llSelectData = llSelectData;
    this.pcEnergy = pcEnergy;
    this.srlDetail = srlDetail;
    this.tvCarbonReductionValue = tvCarbonReductionValue;
    this.tvCoolingDuration = tvCoolingDuration;
    this.tvDay = tvDay;
    this.tvDefrostCount = tvDefrostCount;
    this.tvDefrostDuration = tvDefrostDuration;
    this.tvDoorOpenCount = tvDoorOpenCount;
    this.tvDoorOpenDuration = tvDoorOpenDuration;
    this.tvElectricity = tvElectricity;
    this.tvElectricityYesterday = tvElectricityYesterday;
    this.tvExportCoolingDuration = tvExportCoolingDuration;
    this.tvExportDefrost = tvExportDefrost;
    this.tvExportDoorOpen = tvExportDoorOpen;
    this.tvExportEnergy = tvExportEnergy;
    this.tvMonth = tvMonth;
    this.tvRunningTime = tvRunningTime;
    this.tvSavePercent = tvSavePercent;
    this.tvSaveValue = tvSaveValue;
    this.tvSearch = tvSearch;
    this.tvSelectDataTime = tvSelectDataTime;
    this.tvSelectDataTitle = tvSelectDataTitle;
    this.tvSuggestion = tvSuggestion;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  /**
   * Inflates the layout under root when attachToRoot is true; when it is false root only supplies
   * layout parameters, as with LayoutInflater.inflate. A null root is accepted.
   */
  @NonNull
  public static FragmentColdstorageEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component, so no custom DataBindingComponent reaches inflateInternal along
    // this path.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentColdstorageEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding built for this layout id; the cast depends on that
    // binding being a subclass of this type.
    return (FragmentColdstorageEnergyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coldstorage_energy, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is attached nowhere and the caller must
   * place it in a view hierarchy.
   */
  @NonNull
  public static FragmentColdstorageEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentColdstorageEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false as attachToRoot gives the same result as the three-argument
    // inflate with no parent.
    return (FragmentColdstorageEnergyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coldstorage_energy, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_coldstorage_energy instead of inflating a
   * new one.
   */
  public static FragmentColdstorageEnergyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentColdstorageEnergyBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the ViewDataBinding it returns is
    // cast down to this type.
    return (FragmentColdstorageEnergyBinding)bind(component, view, R.layout.fragment_coldstorage_energy);
  }
}
