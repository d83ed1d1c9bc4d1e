/*
 * Declares the typed binding for the layout_set_eco_peak_valley layout. It exposes the layout's
 * edit fields for peak and valley start and stop, their containing rows, the add and reduce text
 * views next to each field, one more text view, and two recycler views. The views reach the fields
 * through the protected constructor, which a subclass calls once it has found them. The static
 * inflate and bind methods are the public way to get an instance. The non-deprecated inflate and
 * bind overloads supply DataBindingUtil's default component and forward to the deprecated ones.
 * Those hand this layout's resource id to ViewDataBinding and cast the result to this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;

public abstract class LayoutSetEcoPeakValleyBinding extends ViewDataBinding {
  /**
   * All fields below are final and set once in the constructor. A caller gets direct view
   * references and does no findViewById lookups.
   */
  @NonNull
  public final EditText etPeakStart;

  @NonNull
  public final EditText etPeakStop;

  @NonNull
  public final EditText etValleyStart;

  @NonNull
  public final EditText etValleyStop;

  @NonNull
  public final LinearLayout llPeakStart;

  @NonNull
  public final LinearLayout llPeakStop;

  @NonNull
  public final LinearLayout llValleyStart;

  @NonNull
  public final LinearLayout llValleyStop;

  /**
   * The two RecyclerViews are exposed without adapters or layout managers. Code outside this
   * binding has to supply both before items show.
   */
  @NonNull
  public final RecyclerView rvTimeHigh;

  @NonNull
  public final RecyclerView rvTimeLow;

  @NonNull
  public final TextView tvPeakStartAdd;

  @NonNull
  public final TextView tvPeakStartReduce;

  @NonNull
  public final TextView tvPeakStopAdd;

  @NonNull
  public final TextView tvPeakStopReduce;

  @NonNull
  public final TextView tvSetValley;

  @NonNull
  public final TextView tvValleyStartAdd;

  @NonNull
  public final TextView tvValleyStartReduce;

  @NonNull
  public final TextView tvValleyStopAdd;

  @NonNull
  public final TextView tvValleyStopReduce;

  /**
   * The parameter order must match the order in which a subclass passes its views. Swapping two
   * views of the same type would compile but bind the wrong views.
   */
  protected LayoutSetEcoPeakValleyBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPeakStart, EditText etPeakStop, EditText etValleyStart, EditText etValleyStop, LinearLayout llPeakStart, LinearLayout llPeakStop, LinearLayout llValleyStart, LinearLayout llValleyStop, RecyclerView rvTimeHigh, RecyclerView rvTimeLow, TextView tvPeakStartAdd, TextView tvPeakStartReduce, TextView tvPeakStopAdd, TextView tvPeakStopReduce, TextView tvSetValley, TextView tvValleyStartAdd, TextView tvValleyStartReduce, TextView tvValleyStopAdd, TextView tvValleyStopReduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPeakStart = etPeakStart;
    this.etPeakStop = etPeakStop;
    this.etValleyStart = etValleyStart;
    this.etValleyStop = etValleyStop;
    this.llPeakStart = llPeakStart;
    this.llPeakStop = llPeakStop;
    this.llValleyStart = llValleyStart;
    this.llValleyStop = llValleyStop;
    this.rvTimeHigh = rvTimeHigh;
    this.rvTimeLow = rvTimeLow;
    this.tvPeakStartAdd = tvPeakStartAdd;
    this.tvPeakStartReduce = tvPeakStartReduce;
    this.tvPeakStopAdd = tvPeakStopAdd;
    this.tvPeakStopReduce = tvPeakStopReduce;
    this.tvSetValley = tvSetValley;
    this.tvValleyStartAdd = tvValleyStartAdd;
    this.tvValleyStartReduce = tvValleyStartReduce;
    this.tvValleyStopAdd = tvValleyStopAdd;
    this.tvValleyStopReduce = tvValleyStopReduce;
  }

  @NonNull
  public static LayoutSetEcoPeakValleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters set globally through DataBindingUtil
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSetEcoPeakValleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The returned binding always
    // refers to the layout's own root view.
    return ViewDataBinding.<LayoutSetEcoPeakValleyBinding>inflateInternal(inflater, R.layout.layout_set_eco_peak_valley, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSetEcoPeakValleyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout params from a future parent are not applied during
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSetEcoPeakValleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed together, since a view cannot be attached without a
    // parent.
    return ViewDataBinding.<LayoutSetEcoPeakValleyBinding>inflateInternal(inflater, R.layout.layout_set_eco_peak_valley, null, false, component);
  }

  public static LayoutSetEcoPeakValleyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSetEcoPeakValleyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id. The cast assumes view is the
    // root of layout_set_eco_peak_valley.
    return (LayoutSetEcoPeakValleyBinding)bind(component, view, R.layout.layout_set_eco_peak_valley);
  }
}
