/*
 * Holds typed references to every view of the layout_set_eco_peak_valley_new layout that carries
 * an id, so callers can use the views without looking them up. Each static factory passes that
 * layout's resource id to ViewDataBinding, either inflating the layout or attaching to an already
 * inflated view. The concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one in its final field. The no-component overloads pass a null
 * component down to the deprecated overloads, and those do the real work.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;

/**
 * Abstract, so instances come only from the static factories or a subclass; the fields are public
 * final and are fixed once the constructor returns.
 */
public abstract class LayoutSetEcoPeakValleyNewBinding extends ViewDataBinding {
  /**
   * The four EditText fields hold the start and stop text boxes of the peak and valley sections;
   * the tv*Add and tv*Reduce TextViews sit beside them in their rows.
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
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivPeak;

  @NonNull
  public final ImageView ivValley;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPeak;

  @NonNull
  public final LinearLayout llPeakStart;

  @NonNull
  public final LinearLayout llPeakStop;

  @NonNull
  public final LinearLayout llValley;

  @NonNull
  public final LinearLayout llValleyStart;

  @NonNull
  public final LinearLayout llValleyStop;

  /**
   * Three RecyclerViews sit under the three headers (peak, valley, other); their adapters and
   * contents are set elsewhere, not by this binding.
   */
  @NonNull
  public final RecyclerView rvTimeHigh;

  @NonNull
  public final RecyclerView rvTimeLow;

  @NonNull
  public final RecyclerView rvTimeOther;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPeak;

  @NonNull
  public final TextView tvPeakStartAdd;

  @NonNull
  public final TextView tvPeakStartReduce;

  @NonNull
  public final TextView tvPeakStopAdd;

  @NonNull
  public final TextView tvPeakStopReduce;

  @NonNull
  public final TextView tvValley;

  @NonNull
  public final TextView tvValleyStartAdd;

  @NonNull
  public final TextView tvValleyStartReduce;

  @NonNull
  public final TextView tvValleyStopAdd;

  @NonNull
  public final TextView tvValleyStopReduce;

  /**
   * The argument order must match the order in which the subclass reads its bindings array;
   * passing two views of the same type in swapped order still compiles but binds the wrong view.
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields.
   */
  public LayoutSetEcoPeakValleyNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPeakStart, EditText etPeakStop, EditText etValleyStart,
      EditText etValleyStop, ImageView ivOther, ImageView ivPeak, ImageView ivValley,
      LinearLayout llOther, LinearLayout llPeak, LinearLayout llPeakStart, LinearLayout llPeakStop,
      LinearLayout llValley, LinearLayout llValleyStart, LinearLayout llValleyStop,
      RecyclerView rvTimeHigh, RecyclerView rvTimeLow, RecyclerView rvTimeOther, TextView tvOther,
      TextView tvPeak, TextView tvPeakStartAdd, TextView tvPeakStartReduce, TextView tvPeakStopAdd,
      TextView tvPeakStopReduce, TextView tvValley, TextView tvValleyStartAdd,
      TextView tvValleyStartReduce, TextView tvValleyStopAdd, TextView tvValleyStopReduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPeakStart = etPeakStart;
    this.etPeakStop = etPeakStop;
    this.etValleyStart = etValleyStart;
    this.etValleyStop = etValleyStop;
    this.ivOther = ivOther;
    this.ivPeak = ivPeak;
    this.ivValley = ivValley;
    this.llOther = llOther;
    this.llPeak = llPeak;
    this.llPeakStart = llPeakStart;
    this.llPeakStop = llPeakStop;
    this.llValley = llValley;
    this.llValleyStart = llValleyStart;
    this.llValleyStop = llValleyStop;
    this.rvTimeHigh = rvTimeHigh;
    this.rvTimeLow = rvTimeLow;
    this.rvTimeOther = rvTimeOther;
    this.tvOther = tvOther;
    this.tvPeak = tvPeak;
    this.tvPeakStartAdd = tvPeakStartAdd;
    this.tvPeakStartReduce = tvPeakStartReduce;
    this.tvPeakStopAdd = tvPeakStopAdd;
    this.tvPeakStopReduce = tvPeakStopReduce;
    this.tvValley = tvValley;
    this.tvValleyStartAdd = tvValleyStartAdd;
    this.tvValleyStartReduce = tvValleyStartReduce;
    this.tvValleyStopAdd = tvValleyStopAdd;
    this.tvValleyStopReduce = tvValleyStopReduce;
  }

  @NonNull
  public static LayoutSetEcoPeakValleyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result of getDefaultComponent is discarded here; the overload below passes null as the
    // component instead.
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, which leads to inflateInternal with no parent and
    // attachToRoot false, so the caller must add the returned root to a view tree.
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through unchanged; root can be null only when attachToRoot is
   * false, as with LayoutInflater.
   */
  @NonNull
  public static LayoutSetEcoPeakValleyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutSetEcoPeakValleyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding typed to this
    // class.
    return ViewDataBinding.<LayoutSetEcoPeakValleyNewBinding>inflateInternal(inflater, R.layout.layout_set_eco_peak_valley_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSetEcoPeakValleyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is detached and has no parent
    // LayoutParams.
    return ViewDataBinding.<LayoutSetEcoPeakValleyNewBinding>inflateInternal(inflater, R.layout.layout_set_eco_peak_valley_new, null, false, component);
  }

  public static LayoutSetEcoPeakValleyNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSetEcoPeakValleyNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from layout_set_eco_peak_valley_new, so
    // the binding that comes back is of this class.
    return (LayoutSetEcoPeakValleyNewBinding)bind(component, view, R.layout.layout_set_eco_peak_valley_new);
  }
}
