/*
 * Describes the fragment_way_bill_alarm_statistics layout for the data binding library: an llData
 * container, a nullTip text view, and four groups (Hh, Hl, Th, Tl) of value, times, total-time and
 * max-time text views. The class is abstract; instances come from ViewDataBinding's
 * inflateInternal and bind helpers, which inflate or take the view tree and create the binding the
 * library maps to this layout id. The non-deprecated inflate and bind overloads pass a null
 * component, so every path ends at one of the deprecated component-taking overloads.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public abstract class FragmentWayBillAlarmStatisticsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and read directly by callers.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView nullTip;

  @NonNull
  public final TextView tvHhMaxTime;

  @NonNull
  public final TextView tvHhTimes;

  @NonNull
  public final TextView tvHhTotalTime;

  @NonNull
  public final TextView tvHhValue;

  @NonNull
  public final TextView tvHlMaxTime;

  @NonNull
  public final TextView tvHlTimes;

  @NonNull
  public final TextView tvHlTotalTime;

  @NonNull
  public final TextView tvHlValue;

  @NonNull
  public final TextView tvThMaxTime;

  @NonNull
  public final TextView tvThTimes;

  @NonNull
  public final TextView tvThTotalTime;

  @NonNull
  public final TextView tvThValue;

  @NonNull
  public final TextView tvTlMaxTime;

  @NonNull
  public final TextView tvTlTimes;

  @NonNull
  public final TextView tvTlTotalTime;

  @NonNull
  public final TextView tvTlValue;

  /**
   * Receives views already located in the root and forwards _bindingComponent, _root and
   * _localFieldCount to ViewDataBinding. _localFieldCount tells the base class how many observable
   * local fields it must track.
   */
  public FragmentWayBillAlarmStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llData, TextView nullTip, TextView tvHhMaxTime,
      TextView tvHhTimes, TextView tvHhTotalTime, TextView tvHhValue, TextView tvHlMaxTime,
      TextView tvHlTimes, TextView tvHlTotalTime, TextView tvHlValue, TextView tvThMaxTime,
      TextView tvThTimes, TextView tvThTotalTime, TextView tvThValue, TextView tvTlMaxTime,
      TextView tvTlTimes, TextView tvTlTotalTime, TextView tvTlValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llData = llData;
    this.nullTip = nullTip;
    this.tvHhMaxTime = tvHhMaxTime;
    this.tvHhTimes = tvHhTimes;
    this.tvHhTotalTime = tvHhTotalTime;
    this.tvHhValue = tvHhValue;
    this.tvHlMaxTime = tvHlMaxTime;
    this.tvHlTimes = tvHlTimes;
    this.tvHlTotalTime = tvHlTotalTime;
    this.tvHlValue = tvHlValue;
    this.tvThMaxTime = tvThMaxTime;
    this.tvThTimes = tvThTimes;
    this.tvThTotalTime = tvThTotalTime;
    this.tvThValue = tvThValue;
    this.tvTlMaxTime = tvTlMaxTime;
    this.tvTlTimes = tvTlTimes;
    this.tvTlTotalTime = tvTlTotalTime;
    this.tvTlValue = tvTlValue;
  }

  @NonNull
  public static FragmentWayBillAlarmStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Goes on to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentWayBillAlarmStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null here resolves to the Object component overload, so the tree is inflated without a
    // parent and left detached.
    return inflate(inflater, null);
  }

  public static FragmentWayBillAlarmStatisticsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The null selects bind(View, Object), which binds the existing tree with no component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentWayBillAlarmStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id under root, attaching only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<FragmentWayBillAlarmStatisticsBinding>inflateInternal(inflater, R.layout.fragment_way_bill_alarm_statistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWayBillAlarmStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the returned root has no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentWayBillAlarmStatisticsBinding>inflateInternal(inflater, R.layout.fragment_way_bill_alarm_statistics, null, false, component);
  }

  @Deprecated
  public static FragmentWayBillAlarmStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree; the layout id tells the library which binding to create for
    // view, and the result is cast to this type.
    return (FragmentWayBillAlarmStatisticsBinding)bind(component, view, R.layout.fragment_way_bill_alarm_statistics);
  }
}
