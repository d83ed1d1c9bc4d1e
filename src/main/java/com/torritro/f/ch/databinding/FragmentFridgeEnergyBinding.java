/*
 * Declares the typed view fields for the fragment_fridge_energy data-binding layout:
 * MPAndroidChart bar, line and pie charts, lock and state images, section containers, a
 * SwipeRefreshLayout and many text views. The class is abstract and is instantiated through the
 * data binding library, which the static inflate and bind methods reach through ViewDataBinding
 * with this layout id. The non-deprecated overloads call the component-taking overloads with a
 * null component, so all construction funnels through inflateInternal or the base bind. Every
 * field is final and is assigned once in the constructor.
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

public abstract class FragmentFridgeEnergyBinding extends ViewDataBinding {
  @NonNull
  public final BarChart bcCoolingDuration;

  @NonNull
  public final BarChart bcDefrost;

  @NonNull
  public final BarChart bcDoorOpen;

  /**
   * Typed LineChart, unlike the BarChart fields above that share its prefix, so code filling it
   * must use line data sets.
   */
  @NonNull
  public final LineChart bcIceProduction;

  /**
   * Seven ImageView fields follow; ivEnergyLock and ivEnergyLock2 are separate views and must each
   * be updated on their own.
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

  @NonNull
  public final ImageView ivIceProductionLock;

  /**
   * lcEnergy and pcEnergy, a PieChart further down, are two distinct chart views; both are
   * declared non-null.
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
  public final LinearLayout llIceProduction;

  @NonNull
  public final LinearLayout llSelectData;

  @NonNull
  public final PieChart pcEnergy;

  /**
   * This is the androidx SwipeRefreshLayout, not the SmartRefreshLayout used by the other bindings
   * here, so refresh handling goes through its OnRefreshListener and setRefreshing API.
   */
  @NonNull
  public final SwipeRefreshLayout srlDetail;

  /**
   * Every field from here to tvYear is a plain TextView, including tvSearch.
   */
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
  public final TextView tvExportIceProduction;

  @NonNull
  public final TextView tvIceProduction;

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
   * Parameters follow field order and each is stored unchanged; the first three go to
   * ViewDataBinding, which keeps the root and the binding component and sizes its observer slots
   * from _localFieldCount.
   */
  public FragmentFridgeEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcCoolingDuration, BarChart bcDefrost, BarChart bcDoorOpen,
      LineChart bcIceProduction, ImageView ivCoolingDurationLock, ImageView ivDefrostLock,
      ImageView ivDoorOpenLock, ImageView ivEcoState, ImageView ivEnergyLock,
      ImageView ivEnergyLock2, ImageView ivIceProductionLock, LineChart lcEnergy,
      LinearLayout llCoolingDuration, LinearLayout llDefrost, LinearLayout llDoorOpen,
      LinearLayout llEnergy, LinearLayout llIceProduction, LinearLayout llSelectData,
      PieChart pcEnergy, SwipeRefreshLayout srlDetail, TextView tvCarbonReductionValue,
      TextView tvCoolingDuration, TextView tvDay, TextView tvDefrostCount,
      TextView tvDefrostDuration, TextView tvDoorOpenCount, TextView tvDoorOpenDuration,
      TextView tvElectricity, TextView tvElectricityYesterday, TextView tvExportCoolingDuration,
      TextView tvExportDefrost, TextView tvExportDoorOpen, TextView tvExportEnergy,
      TextView tvExportIceProduction, TextView tvIceProduction, TextView tvMonth,
      TextView tvRunningTime, TextView tvSavePercent, TextView tvSaveValue, TextView tvSearch,
      TextView tvSelectDataTime, TextView tvSelectDataTitle, TextView tvSuggestion, TextView tvWeek,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcCoolingDuration = bcCoolingDuration;
    this.bcDefrost = bcDefrost;
    this.bcDoorOpen = bcDoorOpen;
    this.bcIceProduction = bcIceProduction;
    this.ivCoolingDurationLock = ivCoolingDurationLock;
    this.ivDefrostLock = ivDefrostLock;
    this.ivDoorOpenLock = ivDoorOpenLock;
    this.ivEcoState = ivEcoState;
    this.ivEnergyLock = ivEnergyLock;
    this.ivEnergyLock2 = ivEnergyLock2;
    this.ivIceProductionLock = ivIceProductionLock;
    this.lcEnergy = lcEnergy;
    this.llCoolingDuration = llCoolingDuration;
    this.llDefrost = llDefrost;
    this.llDoorOpen = llDoorOpen;
    this.llEnergy = llEnergy;
    this.llIceProduction = llIceProduction;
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
    this.tvExportIceProduction = tvExportIceProduction;
    this.tvIceProduction = tvIceProduction;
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

  @NonNull
  public static FragmentFridgeEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component, so both non-deprecated inflate
    // paths end in inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFridgeEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FragmentFridgeEnergyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFridgeEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_fridge_energy into root, attaching only if
    // attachToRoot is set, and returns the binding the library creates for that layout.
    return ViewDataBinding.<FragmentFridgeEnergyBinding>inflateInternal(inflater, R.layout.fragment_fridge_energy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFridgeEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and no attachment, so the result has no parent layout
    // params until it is added somewhere.
    return ViewDataBinding.<FragmentFridgeEnergyBinding>inflateInternal(inflater, R.layout.fragment_fridge_energy, null, false, component);
  }

  @Deprecated
  public static FragmentFridgeEnergyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on an existing view; the cast fails if
    // that view was not inflated from fragment_fridge_energy.
    return (FragmentFridgeEnergyBinding)bind(component, view, R.layout.fragment_fridge_energy);
  }
}
