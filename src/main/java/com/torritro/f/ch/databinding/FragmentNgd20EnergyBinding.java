/*
 * Exposes the views of the fragment_ngd20_energy layout as public final fields on a
 * ViewDataBinding: nine LineChart fields, one PieChart, one GridLayout, one SwipeRefreshLayout,
 * seven ImageViews, ten LinearLayouts and thirty TextViews. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal, and the bind overloads reach ViewDataBinding.bind, each with
 * that layout id and a cast of the result to this type. FragmentNgd20EnergyBindingImpl looks the
 * views up and hands them to the constructor, after which the references never change.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Declared abstract: FragmentNgd20EnergyBindingImpl supplies the view lookup and the
 * ViewDataBinding overrides such as executeBindings, while this level only stores references and
 * offers the static factories.
 */
public abstract class FragmentNgd20EnergyBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of their names, not in the order of
   * FragmentNgd20EnergyBindingImpl's id map; for example tvDay is slot 2 there, while
   * bcCoolingDuration, declared first here, is slot 34.
   */
  @NonNull
  public final LineChart bcCoolingDuration;

  @NonNull
  public final LineChart bcDefrost;

  @NonNull
  public final LineChart bcDefrostCount;

  @NonNull
  public final LineChart bcDoorOpen;

  @NonNull
  public final LineChart bcDoorOpenTime;

  @NonNull
  public final LineChart bcFanRunning;

  @NonNull
  public final LineChart bcIceProduction;

  @NonNull
  public final LineChart bcLightOn;

  @NonNull
  public final GridLayout gridNgd20Overview;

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

  /**
   * A separate view from ivEnergyLock (slots 30 and 18 in FragmentNgd20EnergyBindingImpl), so
   * showing or hiding one leaves the other unchanged.
   */
  @NonNull
  public final ImageView ivEnergyLock2;

  @NonNull
  public final ImageView ivIceProductionLock;

  /**
   * A LineChart like the bc fields, mapped from R.id.lc_energy at slot 29, and a different view
   * from the PieChart pcEnergy at slot 13.
   */
  @NonNull
  public final LineChart lcEnergy;

  /**
   * The view at slot 0, the root LinearLayout, is not among these ten;
   * FragmentNgd20EnergyBindingImpl holds it privately as mboundView0, and callers reach it through
   * the base class's getRoot.
   */
  @NonNull
  public final LinearLayout llCoolingDuration;

  @NonNull
  public final LinearLayout llDefrost;

  @NonNull
  public final LinearLayout llDefrostCount;

  @NonNull
  public final LinearLayout llDoorOpen;

  @NonNull
  public final LinearLayout llDoorOpenTime;

  @NonNull
  public final LinearLayout llEnergy;

  @NonNull
  public final LinearLayout llFanRunning;

  @NonNull
  public final LinearLayout llIceProduction;

  @NonNull
  public final LinearLayout llLightOn;

  @NonNull
  public final LinearLayout llSelectData;

  @NonNull
  public final PieChart pcEnergy;

  /**
   * Slot 1, the first id in FragmentNgd20EnergyBindingImpl's map; nothing in this class sets its
   * refresh listener or refreshing state.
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
  public final TextView tvDefrostCountValue;

  @NonNull
  public final TextView tvDefrostDuration;

  @NonNull
  public final TextView tvDoorOpenCount;

  @NonNull
  public final TextView tvDoorOpenDuration;

  @NonNull
  public final TextView tvDoorOpenTimeValue;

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
  public final TextView tvFanRunningValue;

  @NonNull
  public final TextView tvIceProduction;

  @NonNull
  public final TextView tvLightOnValue;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNgd20OverviewTitle;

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
   * Parameters come in the same alphabetical order as the fields and are filled positionally by
   * FragmentNgd20EnergyBindingImpl, so adding, removing or renaming a view means editing this
   * list, the assignments below and that class's cast list together; a mismatch between views of
   * different types fails with ClassCastException, while one between two views of the same type
   * silently stores the wrong view.
   */
  public FragmentNgd20EnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart bcCoolingDuration, LineChart bcDefrost, LineChart bcDefrostCount,
      LineChart bcDoorOpen, LineChart bcDoorOpenTime, LineChart bcFanRunning,
      LineChart bcIceProduction, LineChart bcLightOn, GridLayout gridNgd20Overview,
      ImageView ivCoolingDurationLock, ImageView ivDefrostLock, ImageView ivDoorOpenLock,
      ImageView ivEcoState, ImageView ivEnergyLock, ImageView ivEnergyLock2,
      ImageView ivIceProductionLock, LineChart lcEnergy, LinearLayout llCoolingDuration,
      LinearLayout llDefrost, LinearLayout llDefrostCount, LinearLayout llDoorOpen,
      LinearLayout llDoorOpenTime, LinearLayout llEnergy, LinearLayout llFanRunning,
      LinearLayout llIceProduction, LinearLayout llLightOn, LinearLayout llSelectData,
      PieChart pcEnergy, SwipeRefreshLayout srlDetail, TextView tvCarbonReductionValue,
      TextView tvCoolingDuration, TextView tvDay, TextView tvDefrostCount,
      TextView tvDefrostCountValue, TextView tvDefrostDuration, TextView tvDoorOpenCount,
      TextView tvDoorOpenDuration, TextView tvDoorOpenTimeValue, TextView tvElectricity,
      TextView tvElectricityYesterday, TextView tvExportCoolingDuration, TextView tvExportDefrost,
      TextView tvExportDoorOpen, TextView tvExportEnergy, TextView tvExportIceProduction,
      TextView tvFanRunningValue, TextView tvIceProduction, TextView tvLightOnValue,
      TextView tvMonth, TextView tvNgd20OverviewTitle, TextView tvRunningTime, TextView tvSavePercent,
      TextView tvSaveValue, TextView tvSearch, TextView tvSelectDataTime,
      TextView tvSelectDataTitle, TextView tvSuggestion, TextView tvWeek, TextView tvYear) {
    // _localFieldCount is the number of observed fields for the base class;
    // FragmentNgd20EnergyBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks, so a null passed in is stored despite the @NonNull
    // annotations.
    this.bcCoolingDuration = bcCoolingDuration;
    this.bcDefrost = bcDefrost;
    this.bcDefrostCount = bcDefrostCount;
    this.bcDoorOpen = bcDoorOpen;
    this.bcDoorOpenTime = bcDoorOpenTime;
    this.bcFanRunning = bcFanRunning;
    this.bcIceProduction = bcIceProduction;
    this.bcLightOn = bcLightOn;
    this.gridNgd20Overview = gridNgd20Overview;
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
    this.llDefrostCount = llDefrostCount;
    this.llDoorOpen = llDoorOpen;
    this.llDoorOpenTime = llDoorOpenTime;
    this.llEnergy = llEnergy;
    this.llFanRunning = llFanRunning;
    this.llIceProduction = llIceProduction;
    this.llLightOn = llLightOn;
    this.llSelectData = llSelectData;
    this.pcEnergy = pcEnergy;
    this.srlDetail = srlDetail;
    this.tvCarbonReductionValue = tvCarbonReductionValue;
    this.tvCoolingDuration = tvCoolingDuration;
    this.tvDay = tvDay;
    this.tvDefrostCount = tvDefrostCount;
    this.tvDefrostCountValue = tvDefrostCountValue;
    this.tvDefrostDuration = tvDefrostDuration;
    this.tvDoorOpenCount = tvDoorOpenCount;
    this.tvDoorOpenDuration = tvDoorOpenDuration;
    this.tvDoorOpenTimeValue = tvDoorOpenTimeValue;
    this.tvElectricity = tvElectricity;
    this.tvElectricityYesterday = tvElectricityYesterday;
    this.tvExportCoolingDuration = tvExportCoolingDuration;
    this.tvExportDefrost = tvExportDefrost;
    this.tvExportDoorOpen = tvExportDoorOpen;
    this.tvExportEnergy = tvExportEnergy;
    this.tvExportIceProduction = tvExportIceProduction;
    this.tvFanRunningValue = tvFanRunningValue;
    this.tvIceProduction = tvIceProduction;
    this.tvLightOnValue = tvLightOnValue;
    this.tvMonth = tvMonth;
    this.tvNgd20OverviewTitle = tvNgd20OverviewTitle;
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
   * Inflates with a null root and a null component, so the view is not attached to any parent.
   * Each non-deprecated entry point calls DataBindingUtil.getDefaultComponent() before delegating; the deprecated overloads do
   * not.
   */
  @NonNull
  public static FragmentNgd20EnergyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The returned default component is not used; null goes on as the component.
    return inflate(inflater, null);
  }

  /**
   * root and attachToRoot pass unchanged to ViewDataBinding.inflateInternal through the
   * four-argument overload, again with a null component.
   */
  @NonNull
  public static FragmentNgd20EnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentNgd20EnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to FragmentNgd20EnergyBinding throws ClassCastException if inflateInternal returns
    // a binding of another class for this layout id.
    return (FragmentNgd20EnergyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ngd20_energy, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload with root null and attachToRoot false, so the
   * returned view has no parent.
   */
  @NonNull
  @Deprecated
  public static FragmentNgd20EnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNgd20EnergyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ngd20_energy, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating one, delegating to the deprecated
   * overload with a null component.
   */
  public static FragmentNgd20EnergyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentNgd20EnergyBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind, whose argument order is component, view,
    // layout id, unlike this method's view then component.
    return (FragmentNgd20EnergyBinding)bind(component, view, R.layout.fragment_ngd20_energy);
  }
}
