/*
 * Holds typed references to the views of the layout_set_eco_peak_valley_un layout: a price entry
 * with its tip text, and two rows (start and stop) that each have a text box and add and reduce
 * controls. The static inflate and bind factories send the layout's resource id to
 * ViewDataBinding, and the no-component overloads go through the deprecated component overloads
 * with null. A concrete subclass supplies the views to the protected constructor, which stores
 * each one in a final field.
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

import com.torritro.f.ch.R;

public abstract class LayoutSetEcoPeakValleyUnBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAllStart;

  @NonNull
  public final EditText etAllStop;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final LinearLayout llAllStart;

  @NonNull
  public final LinearLayout llAllStop;

  /**
   * The root LinearLayout of the layout; its field is public here, unlike a root with no id.
   */
  @NonNull
  public final LinearLayout llPeakValleyUn;

  @NonNull
  public final TextView tvAllStartAdd;

  @NonNull
  public final TextView tvAllStartReduce;

  @NonNull
  public final TextView tvAllStopAdd;

  @NonNull
  public final TextView tvAllStopReduce;

  /**
   * TextView shown next to etPrice.
   */
  @NonNull
  public final TextView tvPriceTip;

  /**
   * Parameter order must match the order the subclass reads from its bindings array;
   * _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  public LayoutSetEcoPeakValleyUnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAllStart, EditText etAllStop, EditText etPrice,
      LinearLayout llAllStart, LinearLayout llAllStop, LinearLayout llPeakValleyUn,
      TextView tvAllStartAdd, TextView tvAllStartReduce, TextView tvAllStopAdd,
      TextView tvAllStopReduce, TextView tvPriceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAllStart = etAllStart;
    this.etAllStop = etAllStop;
    this.etPrice = etPrice;
    this.llAllStart = llAllStart;
    this.llAllStop = llAllStop;
    this.llPeakValleyUn = llPeakValleyUn;
    this.tvAllStartAdd = tvAllStartAdd;
    this.tvAllStartReduce = tvAllStartReduce;
    this.tvAllStopAdd = tvAllStopAdd;
    this.tvAllStopReduce = tvAllStopReduce;
    this.tvPriceTip = tvPriceTip;
  }

  @NonNull
  public static LayoutSetEcoPeakValleyUnBinding inflate(@NonNull LayoutInflater inflater) {
    // The result of getDefaultComponent is discarded; the component actually used is the null
    // passed on the next line.
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must insert the returned root
    // into a view hierarchy.
    return inflate(inflater, null);
  }

  /**
   * When attachToRoot is true, root must be non-null, as LayoutInflater requires.
   */
  @NonNull
  public static LayoutSetEcoPeakValleyUnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutSetEcoPeakValleyUnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_set_eco_peak_valley_un and returns the binding typed to this class.
    return ViewDataBinding.<LayoutSetEcoPeakValleyUnBinding>inflateInternal(inflater, R.layout.layout_set_eco_peak_valley_un, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSetEcoPeakValleyUnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no LayoutParams from a container until it is added to one.
    return ViewDataBinding.<LayoutSetEcoPeakValleyUnBinding>inflateInternal(inflater, R.layout.layout_set_eco_peak_valley_un, null, false, component);
  }

  public static LayoutSetEcoPeakValleyUnBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSetEcoPeakValleyUnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, which is correct only when the view came from
    // layout_set_eco_peak_valley_un.
    return (LayoutSetEcoPeakValleyUnBinding)bind(component, view, R.layout.layout_set_eco_peak_valley_un);
  }
}
