/*
 * Declares typed references to the views of the fragment_fridge_statistics_ngd20 layout, along
 * with the static factories that create a binding for it. A concrete subclass passes each view to
 * the constructor, which stores it in a public final field, so callers reach views directly
 * instead of looking them up by id. The inflate overloads and bind pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. The
 * non-deprecated overloads funnel into the deprecated ones with a null component. The class holds
 * no variables or observable state of its own.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseFrameLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;
import com.torritro.f.ch.kotlin.widget.TextImageView;
import com.torritro.f.ch.util.widget.TemperatureLimitLineChart;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract, so instances come only from a concrete subclass built for this layout id; the
 * factories below return it under this type.
 */
public abstract class FragmentFridgeStatisticsNgd20Binding extends ViewDataBinding {
  @NonNull
  public final Button btnRemote;

  /**
   * The fault views are declared with their specific widget classes, so callers can use those
   * classes' methods without casting.
   */
  @NonNull
  public final BaseFrameLayout flFault2;

  @NonNull
  public final ImageView icDown;

  @NonNull
  public final ImageView icUp;

  @NonNull
  public final ImageView ivHumidityImage;

  @NonNull
  public final ImageView ivModelPic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTemperImage;

  @NonNull
  public final ImageView ivYesterdayEcoStatus;

  /**
   * Typed as the app's own chart class rather than a generic view, so chart-specific calls need no
   * cast.
   */
  @NonNull
  public final TemperatureLimitLineChart lcTemp;

  @NonNull
  public final LinearLayout llBusinessModel;

  @NonNull
  public final LinearLayout llEcoDetail;

  @NonNull
  public final LinearLayout llEcoStatisticsData;

  /**
   * Although its name matches the LinearLayout fields, this field is a ConstraintLayout, and
   * casting it to LinearLayout would throw.
   */
  @NonNull
  public final ConstraintLayout llFault1;

  @NonNull
  public final LinearLayout llFence;

  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final LinearLayout llLastMonthEcoRunning;

  @NonNull
  public final LinearLayout llYesterdayEcoRunning;

  @NonNull
  public final ProgressBar pbIncrease;

  @NonNull
  public final ProgressBar pbMatch;

  @NonNull
  public final ProgressBar pbReduce;

  /**
   * Both pie charts are PieChart instances from the charting library; no data or styling is
   * applied here, so callers must supply it.
   */
  @NonNull
  public final PieChart pcLastMonthEco;

  @NonNull
  public final PieChart pcYesterdayEco;

  /**
   * None of the three RecyclerViews gets an adapter or layout manager here, and a RecyclerView
   * shows no items until both are attached.
   */
  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final RecyclerView rvStatus;

  /**
   * No refresh listener is set here; pull-to-refresh does nothing until the owner registers one.
   */
  @NonNull
  public final SwipeRefreshLayout srlDetail;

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
  public final TextImageView tvFaultCode;

  @NonNull
  public final AppCompatTextView tvFaultDec;

  @NonNull
  public final BaseTextView tvFaultSolution;

  @NonNull
  public final BaseTextView tvFaultTitle;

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

  public FragmentFridgeStatisticsNgd20Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRemote, BaseFrameLayout flFault2, ImageView icDown,
      ImageView icUp, ImageView ivHumidityImage, ImageView ivModelPic, ImageView ivMore,
      ImageView ivTemperImage, ImageView ivYesterdayEcoStatus, TemperatureLimitLineChart lcTemp,
      LinearLayout llBusinessModel, LinearLayout llEcoDetail, LinearLayout llEcoStatisticsData,
      ConstraintLayout llFault1, LinearLayout llFence, LinearLayout llHumidity,
      LinearLayout llLastMonthEcoRunning, LinearLayout llYesterdayEcoRunning, ProgressBar pbIncrease,
      ProgressBar pbMatch, ProgressBar pbReduce, PieChart pcLastMonthEco, PieChart pcYesterdayEco,
      RecyclerView rvChart, RecyclerView rvParams, RecyclerView rvStatus,
      SwipeRefreshLayout srlDetail, TextView tvAlarmCount, TextView tvAvg, TextView tvBusinessAdd,
      TextView tvBusinessTime, TextView tvCurrentHumidity, TextView tvCurrentTemperature,
      TextView tvDay, TextView tvDefrostLength, TextView tvDefrostTimes, TextView tvDoorLength,
      TextView tvDoorTimes, TextView tvEnergy, TextView tvEnergyLight, TextImageView tvFaultCode,
      AppCompatTextView tvFaultDec, BaseTextView tvFaultSolution, BaseTextView tvFaultTitle,
      TextView tvFence, TextView tvFenceStatus, TextView tvIncrease, TextView tvLastMonthEcoRunning,
      TextView tvLastMonthElectric, TextView tvLastMonthElectricCharge, TextView tvLastMonthReduceCer,
      TextView tvLastMonthReduceCharge, TextView tvLastMonthReducePercent, TextView tvLastMonthTitle,
      TextView tvMatch, TextView tvMax, TextView tvMin, TextView tvMonth, TextView tvMonthMoney,
      TextView tvMonthReduce, TextView tvOnOff, TextView tvReduce, TextView tvTemperatureUnit,
      TextView tvTodayEnergy, TextView tvTodayMoney, TextView tvWeek, TextView tvYesterdayEcoRunning,
      TextView tvYesterdayElectric, TextView tvYesterdayElectricCharge, TextView tvYesterdayMoney,
      TextView tvYesterdayReduce, TextView tvYesterdayReduceCer, TextView tvYesterdayReduceCharge,
      TextView tvYesterdayReducePercent) {
    // _localFieldCount sizes ViewDataBinding's table of observed local fields. The view parameters
    // come in alphabetical field-name order, and a subclass must pass them in exactly that order:
    // most are TextView, so an argument in the wrong position compiles yet fills the wrong field.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only copies a reference; nothing is inflated or looked up here, so every
    // field is the exact object the subclass passed in.
    this.btnRemote = btnRemote;
    this.flFault2 = flFault2;
    this.icDown = icDown;
    this.icUp = icUp;
    this.ivHumidityImage = ivHumidityImage;
    this.ivModelPic = ivModelPic;
    this.ivMore = ivMore;
    this.ivTemperImage = ivTemperImage;
    this.ivYesterdayEcoStatus = ivYesterdayEcoStatus;
    this.lcTemp = lcTemp;
    this.llBusinessModel = llBusinessModel;
    this.llEcoDetail = llEcoDetail;
    this.llEcoStatisticsData = llEcoStatisticsData;
    this.llFault1 = llFault1;
    this.llFence = llFence;
    this.llHumidity = llHumidity;
    this.llLastMonthEcoRunning = llLastMonthEcoRunning;
    this.llYesterdayEcoRunning = llYesterdayEcoRunning;
    this.pbIncrease = pbIncrease;
    this.pbMatch = pbMatch;
    this.pbReduce = pbReduce;
    this.pcLastMonthEco = pcLastMonthEco;
    this.pcYesterdayEco = pcYesterdayEco;
    this.rvChart = rvChart;
    this.rvParams = rvParams;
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
    this.tvFaultCode = tvFaultCode;
    this.tvFaultDec = tvFaultDec;
    this.tvFaultSolution = tvFaultSolution;
    this.tvFaultTitle = tvFaultTitle;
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

  /**
   * The non-deprecated entry points call DataBindingUtil.getDefaultComponent() before delegating. The deprecated overloads that
   * take a component skip that call.
   */
  @NonNull
  public static FragmentFridgeStatisticsNgd20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded, so null, not the default component, reaches the
    // deprecated overload.
    DataBindingUtil.getDefaultComponent();
    // Passing null selects the four-argument overload that takes a component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFridgeStatisticsNgd20Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments, the only match is the (LayoutInflater, Object) overload, so this
    // inflates with no parent and attaches nothing.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFridgeStatisticsNgd20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it. Under
    // LayoutInflater rules, the new view is added to root only when root is non-null and
    // attachToRoot is true. The cast throws ClassCastException if the returned binding is not of
    // this type.
    return (FragmentFridgeStatisticsNgd20Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fridge_statistics_ngd20, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFridgeStatisticsNgd20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout parameters are not resolved against a
    // container, and nothing is attached.
    return (FragmentFridgeStatisticsNgd20Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fridge_statistics_ngd20, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated instance of this layout.
   */
  public static FragmentFridgeStatisticsNgd20Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Null selects the (View, Object) overload, so no component is used.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFridgeStatisticsNgd20Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding lookup which binding to create or return for this view;
    // the result is cast to this type.
    return (FragmentFridgeStatisticsNgd20Binding)bind(component, view, R.layout.fragment_fridge_statistics_ngd20);
  }
}
