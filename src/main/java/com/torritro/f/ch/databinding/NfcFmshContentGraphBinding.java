/*
 * Exposes the line chart and its title text view from the nfc_fmsh_content_graph layout as public
 * final fields. Static inflate and bind methods create or attach an instance for that layout. The
 * short overloads add DataBindingUtil.getDefaultComponent() and forward to deprecated overloads
 * that name R.layout.nfc_fmsh_content_graph.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

public abstract class NfcFmshContentGraphBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvChartTitle;

  /**
   * The chart comes first and the title second; since their types differ, a swapped call does not
   * compile.
   */
  protected NfcFmshContentGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart chart, TextView tvChartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.tvChartTitle = tvChartTitle;
  }

  @NonNull
  public static NfcFmshContentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcFmshContentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NfcFmshContentGraphBinding>inflateInternal(inflater, R.layout.nfc_fmsh_content_graph, root, attachToRoot, component);
  }

  @NonNull
  public static NfcFmshContentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcFmshContentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, root is null and attachToRoot is false, so the inflated tree is
    // returned detached.
    return ViewDataBinding.<NfcFmshContentGraphBinding>inflateInternal(inflater, R.layout.nfc_fmsh_content_graph, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout with a binding, without inflating anything.
   */
  public static NfcFmshContentGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcFmshContentGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (NfcFmshContentGraphBinding)bind(component, view, R.layout.nfc_fmsh_content_graph);
  }
}
