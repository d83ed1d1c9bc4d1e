/*
 * Holds a final, typed handle to each view in the fragment_fridge_statistics_new layout, plus
 * static entry points that inflate that layout or bind an existing view of it. The constructor
 * passes the component, root and local field count to ViewDataBinding and then stores each view it
 * receives in the matching field. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads end in ViewDataBinding.bind. The overloads without a
 * component argument forward null as the component. Callers then reach views through these fields
 * rather than by id lookups.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.TemperatureLimitLineChart;

public abstract  class FragmentFridgeStatisticsNewBinding extends ViewDataBinding {
  /**
   * The only Button handle; like every field here it is final and assigned once in the
   * constructor, so the view cannot be swapped after construction.
   */
  @NonNull
  public final Button btnRemote;

  @NonNull
  public final ImageView ivHumidityImage;

  @NonNull
  public final ImageView ivModelPic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTemperImage;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final ImageView ivYesterdayEcoStatus;

  /**
   * Typed as the app's own TemperatureLimitLineChart, so callers can use that chart's methods on
   * it without a cast.
   */
  @NonNull
  public final TemperatureLimitLineChart lcTemp;

  /**
   * The LinearLayout handles from here through llYesterdayEcoRunning expose only LinearLayout and
   * View methods, such as visibility, unless cast.
   */
  @NonNull
  public final LinearLayout llBusinessModel;

  @NonNull
  public final LinearLayout llEcoDetail;

  @NonNull
  public final LinearLayout llEcoStatisticsData;

  @NonNull
  public final LinearLayout llFence;

  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final LinearLayout llLastMonthEcoRunning;

  @NonNull
  public final LinearLayout llSelectData;

  @NonNull
  public final LinearLayout llYesterdayEcoRunning;

  /**
   * Three ProgressBar handles, kept in the same alphabetical order as in the constructor's
   * parameters.
   */
  @NonNull
  public final ProgressBar pbIncrease;

  @NonNull
  public final ProgressBar pbMatch;

  @NonNull
  public final ProgressBar pbReduce;

  /**
   * pcLastMonthEco and pcYesterdayEco are MPAndroidChart PieChart views; no data or styling is
   * applied in this code, so callers must configure them.
   */
  @NonNull
  public final PieChart pcLastMonthEco;

  @NonNull
  public final PieChart pcYesterdayEco;

  /**
   * rvChart and rvStatus arrive without an adapter or layout manager being set here; callers
   * attach those before items can show.
   */
  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvStatus;

  /**
   * SwipeRefreshLayout handle; any refresh listener has to be registered by callers, since none is
   * set in this code.
   */
  @NonNull
  public final SwipeRefreshLayout srlDetail;

  /**
   * The TextView fields continue the alphabetical order used by every field. The constructor
   * parameters and assignments follow the same order, so adding a view means inserting it at the
   * matching position in all three places.
   */
  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvBusinessAdd;

  @NonNull
  public final TextView tvBusinessTime;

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
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvEnergyLight;

  @NonNull
  public final TextView tvFence;

  @NonNull
  public final TextView tvFenceStatus;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvLastMonthEcoRunning;

  @NonNull
  public final TextView tvLastMonthElectric;

  @NonNull
  public final TextView tvLastMonthElectricCharge;

  @NonNull
  public final TextView tvLastMonthReduceCer;

  @NonNull
  public final TextView tvLastMonthReduceCharge;

  @NonNull
  public final TextView tvLastMonthReducePercent;

  @NonNull
  public final TextView tvLastMonthTitle;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthMoney;

  @NonNull
  public final TextView tvMonthReduce;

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
  public final TextView tvTodayEnergy;

  @NonNull
  public final TextView tvTodayMoney;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYesterdayEcoRunning;

  @NonNull
  public final TextView tvYesterdayElectric;

  @NonNull
  public final TextView tvYesterdayElectricCharge;

  @NonNull
  public final TextView tvYesterdayMoney;

  @NonNull
  public final TextView tvYesterdayReduce;

  @NonNull
  public final TextView tvYesterdayReduceCer;

  @NonNull
  public final TextView tvYesterdayReduceCharge;

  @NonNull
  public final TextView tvYesterdayReducePercent;

  /**
   * Every view arrives positionally. Two arguments of the same type swapped at the call site would
   * still compile but would attach the wrong view to a field. _localFieldCount goes straight to
   * ViewDataBinding and sets how many observed fields the binding tracks.
   */
  public FragmentFridgeStatisticsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemote, ImageView ivHumidityImage, ImageView ivModelPic, ImageView ivMore,
      ImageView ivTemperImage, ImageView ivWifiState, ImageView ivYesterdayEcoStatus,
      TemperatureLimitLineChart lcTemp, LinearLayout llBusinessModel, LinearLayout llEcoDetail,
      LinearLayout llEcoStatisticsData, LinearLayout llFence, LinearLayout llHumidity,
      LinearLayout llLastMonthEcoRunning, LinearLayout llSelectData,
      LinearLayout llYesterdayEcoRunning, ProgressBar pbIncrease, ProgressBar pbMatch,
      ProgressBar pbReduce, PieChart pcLastMonthEco, PieChart pcYesterdayEco, RecyclerView rvChart,
      RecyclerView rvStatus, SwipeRefreshLayout srlDetail, TextView tvAlarmCount, TextView tvAvg,
      TextView tvBusinessAdd, TextView tvBusinessTime, TextView tvCurrentHumidity,
      TextView tvCurrentTemperature, TextView tvDay, TextView tvDefrostLength,
      TextView tvDefrostTimes, TextView tvDoorLength, TextView tvDoorTimes, TextView tvEnergy,
      TextView tvEnergyLight, TextView tvFence, TextView tvFenceStatus, TextView tvIncrease,
      TextView tvLastMonthEcoRunning, TextView tvLastMonthElectric,
      TextView tvLastMonthElectricCharge, TextView tvLastMonthReduceCer,
      TextView tvLastMonthReduceCharge, TextView tvLastMonthReducePercent,
      TextView tvLastMonthTitle, TextView tvMatch, TextView tvMax, TextView tvMin, TextView tvMonth,
      TextView tvMonthMoney, TextView tvMonthReduce, TextView tvOnOff, TextView tvReduce,
      TextView tvSearch, TextView tvSelectDataTime, TextView tvSelectDataTitle,
      TextView tvTemperatureUnit, TextView tvTodayEnergy, TextView tvTodayMoney, TextView tvWeek,
      TextView tvYesterdayEcoRunning, TextView tvYesterdayElectric,
      TextView tvYesterdayElectricCharge, TextView tvYesterdayMoney, TextView tvYesterdayReduce,
      TextView tvYesterdayReduceCer, TextView tvYesterdayReduceCharge,
      TextView tvYesterdayReducePercent) {
    // Java requires the super call first. After it, each final field is assigned exactly once, and
    // the constructor does no null checks on the views it stores.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemote = btnRemote;
    this.ivHumidityImage = ivHumidityImage;
    this.ivModelPic = ivModelPic;
    this.ivMore = ivMore;
    this.ivTemperImage = ivTemperImage;
    this.ivWifiState = ivWifiState;
    this.ivYesterdayEcoStatus = ivYesterdayEcoStatus;
    this.lcTemp = lcTemp;
    this.llBusinessModel = llBusinessModel;
    this.llEcoDetail = llEcoDetail;
    this.llEcoStatisticsData = llEcoStatisticsData;
    this.llFence = llFence;
    this.llHumidity = llHumidity;
    this.llLastMonthEcoRunning = llLastMonthEcoRunning;
    this.llSelectData = llSelectData;
    this.llYesterdayEcoRunning = llYesterdayEcoRunning;
    this.pbIncrease = pbIncrease;
    this.pbMatch = pbMatch;
    this.pbReduce = pbReduce;
    this.pcLastMonthEco = pcLastMonthEco;
    this.pcYesterdayEco = pcYesterdayEco;
    this.rvChart = rvChart;
    this.rvStatus = rvStatus;
    this.srlDetail = srlDetail;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAvg = tvAvg;
    this.tvBusinessAdd = tvBusinessAdd;
    this.tvBusinessTime = tvBusinessTime;
    this.tvCurrentHumidity = tvCurrentHumidity;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvDay = tvDay;
    this.tvDefrostLength = tvDefrostLength;
    this.tvDefrostTimes = tvDefrostTimes;
    this.tvDoorLength = tvDoorLength;
    this.tvDoorTimes = tvDoorTimes;
    this.tvEnergy = tvEnergy;
    this.tvEnergyLight = tvEnergyLight;
    this.tvFence = tvFence;
    this.tvFenceStatus = tvFenceStatus;
    this.tvIncrease = tvIncrease;
    this.tvLastMonthEcoRunning = tvLastMonthEcoRunning;
    this.tvLastMonthElectric = tvLastMonthElectric;
    this.tvLastMonthElectricCharge = tvLastMonthElectricCharge;
    this.tvLastMonthReduceCer = tvLastMonthReduceCer;
    this.tvLastMonthReduceCharge = tvLastMonthReduceCharge;
    this.tvLastMonthReducePercent = tvLastMonthReducePercent;
    this.tvLastMonthTitle = tvLastMonthTitle;
    this.tvMatch = tvMatch;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMonth = tvMonth;
    this.tvMonthMoney = tvMonthMoney;
    this.tvMonthReduce = tvMonthReduce;
    this.tvOnOff = tvOnOff;
    this.tvReduce = tvReduce;
    this.tvSearch = tvSearch;
    this.tvSelectDataTime = tvSelectDataTime;
    this.tvSelectDataTitle = tvSelectDataTitle;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTodayEnergy = tvTodayEnergy;
    this.tvTodayMoney = tvTodayMoney;
    this.tvWeek = tvWeek;
    this.tvYesterdayEcoRunning = tvYesterdayEcoRunning;
    this.tvYesterdayElectric = tvYesterdayElectric;
    this.tvYesterdayElectricCharge = tvYesterdayElectricCharge;
    this.tvYesterdayMoney = tvYesterdayMoney;
    this.tvYesterdayReduce = tvYesterdayReduce;
    this.tvYesterdayReduceCer = tvYesterdayReduceCer;
    this.tvYesterdayReduceCharge = tvYesterdayReduceCharge;
    this.tvYesterdayReducePercent = tvYesterdayReducePercent;
  }

  @NonNull
  public static FragmentFridgeStatisticsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards null as the component, so the call resolves to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFridgeStatisticsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_fridge_statistics_new into root, attaching it when
    // attachToRoot is true, and returns the layout's binding as this type. With root null and
    // attachToRoot false, the view tree is created unattached.
    return ViewDataBinding.<FragmentFridgeStatisticsNewBinding>inflateInternal(inflater, R.layout.fragment_fridge_statistics_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFridgeStatisticsNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Chain: inflate(inflater) calls inflate(inflater, null), which reaches inflateInternal with a
    // null root and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFridgeStatisticsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as above; the view is never attached here, so the caller adds
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentFridgeStatisticsNewBinding>inflateInternal(inflater, R.layout.fragment_fridge_statistics_new, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one; null is forwarded as the
   * component.
   */
  public static FragmentFridgeStatisticsNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFridgeStatisticsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a
    // fragment_fridge_statistics_new layout for the cast to hold.
    return (FragmentFridgeStatisticsNewBinding)bind(component, view, R.layout.fragment_fridge_statistics_new);
  }
}
