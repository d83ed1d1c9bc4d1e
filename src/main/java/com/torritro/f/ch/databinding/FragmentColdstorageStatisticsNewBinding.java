/*
 * Declares the typed view handles for the fragment_coldstorage_statistics_new layout and the
 * static entry points that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The object returned is therefore a concrete subclass looked up by the data
 * binding library, with every field already filled. Callers then reach views directly through the
 * public final fields instead of searching for them by id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.MyLineChart;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;

/**
 * Abstract, so it cannot be built directly; instances come from the static inflate and bind
 * methods below.
 */
public abstract class FragmentColdstorageStatisticsNewBinding extends ViewDataBinding {
  /**
   * Each field is final and marked non-null, so code reading these fields does not null-check
   * them; each is assigned once in the constructor and never changes.
   */
  @NonNull
  public final TextView compressorSelector;

  @NonNull
  public final TextView compressorStatusHint;

  @NonNull
  public final ImageView ivColdStorageDoor;

  @NonNull
  public final ImageView ivColdStorageLight;

  @NonNull
  public final ImageView ivColdStorageState;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final MyLineChart lcStatus;

  @NonNull
  public final MyLineChart lcTemp;

  @NonNull
  public final LinearLayout llEcoDiagnosis;

  @NonNull
  public final LinearLayout llEcoStatus;

  @NonNull
  public final LinearLayout llElectric;

  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final LinearLayout llReduce;

  @NonNull
  public final LinearLayout llSelectData;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ProgressBar pbIncrease;

  @NonNull
  public final ProgressBar pbMatch;

  @NonNull
  public final ProgressBar pbReduce;

  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final TagFlowLayout tflState;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvCurrentHumidity;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDefrostLength;

  @NonNull
  public final TextView tvDefrostTimes;

  @NonNull
  public final TextView tvDoorLength;

  @NonNull
  public final TextView tvDoorTimes;

  @NonNull
  public final TextView tvEcoSetting;

  @NonNull
  public final TextView tvEcoStatus;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvEnergyValue;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectDataTime;

  @NonNull
  public final TextView tvSelectDataTitle;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvTodayState;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYesterdayElectricity;

  @NonNull
  public final TextView tvYesterdayReduceElectricity;

  @NonNull
  public final TextView tvYesterdayReducePercentage;

  @NonNull
  public final TextView tvYesterdayState;

  @NonNull
  public final TextView tvYesterdayStateEco;

  @NonNull
  public final TextView tvYesterdayStateReduce;

  /**
   * Takes the binding component, the inflated root and the observable-field count for the base
   * class, then one view per field in the same order as the field declarations; callers must keep
   * exactly this order, since most parameters share the TextView type and a swap compiles but
   * stores the wrong view.
   */
  public FragmentColdstorageStatisticsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView compressorSelector, TextView compressorStatusHint,
      ImageView ivColdStorageDoor, ImageView ivColdStorageLight, ImageView ivColdStorageState,
      ImageView ivWifiState, MyLineChart lcStatus, MyLineChart lcTemp, LinearLayout llEcoDiagnosis,
      LinearLayout llEcoStatus, LinearLayout llElectric, LinearLayout llHumidity,
      LinearLayout llReduce, LinearLayout llSelectData, LinearLayout llStatus,
      ProgressBar pbIncrease, ProgressBar pbMatch, ProgressBar pbReduce,
      SwipeRefreshLayout srlDetail, TagFlowLayout tflState, TextView tvAlarmCount, TextView tvAvg,
      TextView tvCurrentHumidity, TextView tvCurrentTemperature, TextView tvDay,
      TextView tvDefrostLength, TextView tvDefrostTimes, TextView tvDoorLength,
      TextView tvDoorTimes, TextView tvEcoSetting, TextView tvEcoStatus, TextView tvElectric,
      TextView tvEnergy, TextView tvEnergyValue, TextView tvIncrease, TextView tvMatch,
      TextView tvMax, TextView tvMin, TextView tvMonth, TextView tvOnOff, TextView tvReduce,
      TextView tvSearch, TextView tvSelectDataTime, TextView tvSelectDataTitle,
      TextView tvTemperatureUnit, TextView tvTodayState, TextView tvWeek,
      TextView tvYesterdayElectricity, TextView tvYesterdayReduceElectricity,
      TextView tvYesterdayReducePercentage, TextView tvYesterdayState, TextView tvYesterdayStateEco,
      TextView tvYesterdayStateReduce) {
    // The base class gets the count of observable fields it must track; the views are then stored
    // in the order they were received.
    super(_bindingComponent, _root, _localFieldCount);
    this.compressorSelector = compressorSelector;
    this.compressorStatusHint = compressorStatusHint;
    this.ivColdStorageDoor = ivColdStorageDoor;
    this.ivColdStorageLight = ivColdStorageLight;
    this.ivColdStorageState = ivColdStorageState;
    this.ivWifiState = ivWifiState;
    this.lcStatus = lcStatus;
    this.lcTemp = lcTemp;
    this.llEcoDiagnosis = llEcoDiagnosis;
    this.llEcoStatus = llEcoStatus;
    this.llElectric = llElectric;
    this.llHumidity = llHumidity;
    this.llReduce = llReduce;
    this.llSelectData = llSelectData;
    this.llStatus = llStatus;
    this.pbIncrease = pbIncrease;
    this.pbMatch = pbMatch;
    this.pbReduce = pbReduce;
    this.srlDetail = srlDetail;
    this.tflState = tflState;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAvg = tvAvg;
    this.tvCurrentHumidity = tvCurrentHumidity;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvDay = tvDay;
    this.tvDefrostLength = tvDefrostLength;
    this.tvDefrostTimes = tvDefrostTimes;
    this.tvDoorLength = tvDoorLength;
    this.tvDoorTimes = tvDoorTimes;
    this.tvEcoSetting = tvEcoSetting;
    this.tvEcoStatus = tvEcoStatus;
    this.tvElectric = tvElectric;
    this.tvEnergy = tvEnergy;
    this.tvEnergyValue = tvEnergyValue;
    this.tvIncrease = tvIncrease;
    this.tvMatch = tvMatch;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMonth = tvMonth;
    this.tvOnOff = tvOnOff;
    this.tvReduce = tvReduce;
    this.tvSearch = tvSearch;
    this.tvSelectDataTime = tvSelectDataTime;
    this.tvSelectDataTitle = tvSelectDataTitle;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTodayState = tvTodayState;
    this.tvWeek = tvWeek;
    this.tvYesterdayElectricity = tvYesterdayElectricity;
    this.tvYesterdayReduceElectricity = tvYesterdayReduceElectricity;
    this.tvYesterdayReducePercentage = tvYesterdayReducePercentage;
    this.tvYesterdayState = tvYesterdayState;
    this.tvYesterdayStateEco = tvYesterdayStateEco;
    this.tvYesterdayStateReduce = tvYesterdayStateReduce;
  }

  @NonNull
  public static FragmentColdstorageStatisticsNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A bare null resolves to the two-argument overload taking an Object component, so this
    // inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentColdstorageStatisticsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; when attachToRoot is false root only supplies layout
    // parameters, and when it is true the inflated view is added to it as a child.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentColdstorageStatisticsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: inflateInternal inflates the layout by its id and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<FragmentColdstorageStatisticsNewBinding>inflateInternal(inflater, R.layout.fragment_coldstorage_statistics_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentColdstorageStatisticsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned root
    // is detached and the caller must add it to a view hierarchy.
    return ViewDataBinding.<FragmentColdstorageStatisticsNewBinding>inflateInternal(inflater, R.layout.fragment_coldstorage_statistics_new, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout, using a null component.
   */
  public static FragmentColdstorageStatisticsNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Forwards the given component unchanged to the base bind.
   */
  @Deprecated
  public static FragmentColdstorageStatisticsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id; the cast assumes view was
    // inflated from fragment_coldstorage_statistics_new.
    return (FragmentColdstorageStatisticsNewBinding)bind(component, view, R.layout.fragment_coldstorage_statistics_new);
  }
}
