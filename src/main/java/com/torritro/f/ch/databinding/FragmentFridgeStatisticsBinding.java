/*
 * Holds typed references to the fridge statistics layout's views, including a
 * TemperatureLimitLineChart, three ProgressBars and a SwipeRefreshLayout. It also provides static
 * ways to inflate fragment_fridge_statistics or bind an existing view. The overloads without a
 * component pass null to the deprecated overloads. Those overloads hand the layout id to the
 * library's bind or inflateInternal and cast the result to this type. A subclass supplies all
 * views through the constructor, in its parameter order, before the fields can be used.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.TemperatureLimitLineChart;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract because it stores views only. The dirty-flag and rebind methods of ViewDataBinding are
 * left to a subclass.
 */
public abstract class FragmentFridgeStatisticsBinding extends ViewDataBinding {

    public final ImageView ivHumidityImage;
    public final ImageView ivModelPic;
    public final ImageView ivTemperImage;
    public final ImageView ivWifiState;
    /**
     * Declared with the app's TemperatureLimitLineChart type rather than a library chart type, so
     * its own methods can be called without a cast.
     */
    public final TemperatureLimitLineChart lcTemp;
    public final LinearLayout llHumidity;
    public final LinearLayout llSelectData;
    public final ProgressBar pbIncrease;
    public final ProgressBar pbMatch;
    public final ProgressBar pbReduce;
    public final SwipeRefreshLayout srlDetail;
    public final TextView tvAlarmCount;
    public final TextView tvAvg;
    public final TextView tvCurrentHumidity;
    public final TextView tvCurrentTemperature;
    public final TextView tvDay;
    public final TextView tvDefrostLength;
    public final TextView tvDefrostTimes;
    public final TextView tvDoorLength;
    public final TextView tvDoorTimes;
    public final TextView tvEnergy;
    public final TextView tvIncrease;
    public final TextView tvMatch;
    public final TextView tvMax;
    public final TextView tvMin;
    public final TextView tvMonth;
    public final TextView tvOnOff;
    public final TextView tvReduce;
    public final TextView tvSearch;
    public final TextView tvSelectDataTime;
    public final TextView tvSelectDataTitle;
    public final TextView tvTemperatureUnit;
    public final TextView tvWeek;
  /**
   * Parameters follow the field names in alphabetical order (iv, lc, ll, pb, srl, tv), so a
   * subclass must pass views in exactly that order. Passing two same-typed views swapped still
   * compiles but wires them to the wrong fields.
   */
  public FragmentFridgeStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHumidityImage, ImageView ivModelPic, ImageView ivTemperImage,
      ImageView ivWifiState, TemperatureLimitLineChart lcTemp, LinearLayout llHumidity,
      LinearLayout llSelectData, ProgressBar pbIncrease, ProgressBar pbMatch, ProgressBar pbReduce,
      SwipeRefreshLayout srlDetail, TextView tvAlarmCount, TextView tvAvg,
      TextView tvCurrentHumidity, TextView tvCurrentTemperature, TextView tvDay,
      TextView tvDefrostLength, TextView tvDefrostTimes, TextView tvDoorLength,
      TextView tvDoorTimes, TextView tvEnergy, TextView tvIncrease, TextView tvMatch,
      TextView tvMax, TextView tvMin, TextView tvMonth, TextView tvOnOff, TextView tvReduce,
      TextView tvSearch, TextView tvSelectDataTime, TextView tvSelectDataTitle,
      TextView tvTemperatureUnit, TextView tvWeek) {
    // Runs before any field assignment. _localFieldCount tells the library how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHumidityImage = ivHumidityImage;
    this.ivModelPic = ivModelPic;
    this.ivTemperImage = ivTemperImage;
    this.ivWifiState = ivWifiState;
    this.lcTemp = lcTemp;
    this.llHumidity = llHumidity;
    this.llSelectData = llSelectData;
    this.pbIncrease = pbIncrease;
    this.pbMatch = pbMatch;
    this.pbReduce = pbReduce;
    this.srlDetail = srlDetail;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAvg = tvAvg;
    this.tvCurrentHumidity = tvCurrentHumidity;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvDay = tvDay;
    this.tvDefrostLength = tvDefrostLength;
    this.tvDefrostTimes = tvDefrostTimes;
    this.tvDoorLength = tvDoorLength;
    this.tvDoorTimes = tvDoorTimes;
    this.tvEnergy = tvEnergy;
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
    this.tvWeek = tvWeek;
  }

  /**
   * Delegates with a null component. The view is expected to be the root of a
   * fragment_fridge_statistics layout.
   */
  public static FragmentFridgeStatisticsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFridgeStatisticsBinding bind(View view,
      Object component) {
    // Returns the binding already tagged on the view if there is one; otherwise the library builds
    // one for this layout id. The cast depends on that id resolving to this binding type.
    return (FragmentFridgeStatisticsBinding)bind(component, view, R.layout.fragment_fridge_statistics);
  }

  public static FragmentFridgeStatisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentFridgeStatisticsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a parent.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFridgeStatisticsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, then binds the new root.
    return (FragmentFridgeStatisticsBinding)inflateInternal(inflater, R.layout.fragment_fridge_statistics, null, false, component);
  }

  @Deprecated
  public static FragmentFridgeStatisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the layout is added to root, and the binding wraps the newly added
    // layout root rather than root.
    return (FragmentFridgeStatisticsBinding)inflateInternal(inflater, R.layout.fragment_fridge_statistics, root, attachToRoot, component);
  }
}
