/*
 * Binds the fragment_logger_graph_new layout, which holds a LineChart, its containers, a scroll
 * view and a set of TextViews, under a root LinearLayout. inflate inflates the layout and passes
 * the root to bind. bind looks up all fifteen child views in turn, stops at the first one missing,
 * and builds the instance only when every lookup succeeds. Callers can therefore use each public
 * field without null checks, but a layout lacking any of these ids fails when it is bound rather
 * than later. getRoot returns the root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

/**
 * Holds no state beyond the views found at bind time; the fields are final and never reassigned.
 */
public final class FragmentLoggerGraphNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart view from the charting library, found by id like the plain widgets.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llMinMax;

  @NonNull
  public final LinearLayout llMinMaxTitle;

  @NonNull
  public final ScrollView svGraph;

  @NonNull
  public final TextView tvGraphHumTitle;

  @NonNull
  public final TextView tvHumChartLegend;

  @NonNull
  public final TextView tvLogPoint;

  @NonNull
  public final TextView tvLoggerAvg;

  @NonNull
  public final TextView tvLoggerMax;

  @NonNull
  public final TextView tvLoggerMin;

  @NonNull
  public final TextView tvLoggerMkt;

  @NonNull
  public final TextView tvLoggerMktTitle;

  /**
   * Typed as plain View, so a view of any class that carries the v_hum id satisfies bind.
   */
  @NonNull
  public final View vHum;

  /**
   * Private; the arguments arrive from bind in the same order as its lookups, and each one was
   * checked for null.
   */
  private FragmentLoggerGraphNewBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull FrameLayout flChart, @NonNull LinearLayout llChart, @NonNull LinearLayout llMinMax,
      @NonNull LinearLayout llMinMaxTitle, @NonNull ScrollView svGraph,
      @NonNull TextView tvGraphHumTitle, @NonNull TextView tvHumChartLegend,
      @NonNull TextView tvLogPoint, @NonNull TextView tvLoggerAvg, @NonNull TextView tvLoggerMax,
      @NonNull TextView tvLoggerMin, @NonNull TextView tvLoggerMkt,
      @NonNull TextView tvLoggerMktTitle, @NonNull View vHum) {
    this.rootView = rootView;
    this.chart = chart;
    this.flChart = flChart;
    this.llChart = llChart;
    this.llMinMax = llMinMax;
    this.llMinMaxTitle = llMinMaxTitle;
    this.svGraph = svGraph;
    this.tvGraphHumTitle = tvGraphHumTitle;
    this.tvHumChartLegend = tvHumChartLegend;
    this.tvLogPoint = tvLogPoint;
    this.tvLoggerAvg = tvLoggerAvg;
    this.tvLoggerMax = tvLoggerMax;
    this.tvLoggerMin = tvLoggerMin;
    this.tvLoggerMkt = tvLoggerMkt;
    this.tvLoggerMktTitle = tvLoggerMktTitle;
    this.vHum = vHum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLoggerGraphNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggerGraphNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. It only decides the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_logger_graph_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerGraphNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.chart;
      // The generic lookup casts to LineChart at this assignment. A view with the chart id but of
      // another class throws ClassCastException here and never reaches the null check.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.ll_min_max;
      LinearLayout llMinMax = ViewBindings.findChildViewById(rootView, id);
      if (llMinMax == null) {
        break missingId;
      }

      id = R.id.ll_min_max_title;
      LinearLayout llMinMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMinMaxTitle == null) {
        break missingId;
      }

      id = R.id.sv_graph;
      // Must be a ScrollView or a subclass of it, for the same reason of the cast at assignment.
      ScrollView svGraph = ViewBindings.findChildViewById(rootView, id);
      if (svGraph == null) {
        break missingId;
      }

      id = R.id.tv_graph_hum_title;
      TextView tvGraphHumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphHumTitle == null) {
        break missingId;
      }

      id = R.id.tv_hum_chart_legend;
      TextView tvHumChartLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvHumChartLegend == null) {
        break missingId;
      }

      id = R.id.tv_log_point;
      TextView tvLogPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLogPoint == null) {
        break missingId;
      }

      id = R.id.tv_logger_avg;
      TextView tvLoggerAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerAvg == null) {
        break missingId;
      }

      id = R.id.tv_logger_max;
      TextView tvLoggerMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMax == null) {
        break missingId;
      }

      id = R.id.tv_logger_min;
      TextView tvLoggerMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMin == null) {
        break missingId;
      }

      id = R.id.tv_logger_mkt;
      TextView tvLoggerMkt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMkt == null) {
        break missingId;
      }

      id = R.id.tv_logger_mkt_title;
      TextView tvLoggerMktTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMktTitle == null) {
        break missingId;
      }

      id = R.id.v_hum;
      View vHum = ViewBindings.findChildViewById(rootView, id);
      if (vHum == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast throws ClassCastException for any other
      // root type.
      return new FragmentLoggerGraphNewBinding((LinearLayout) rootView, chart, flChart, llChart,
          llMinMax, llMinMaxTitle, svGraph, tvGraphHumTitle, tvHumChartLegend, tvLogPoint,
          tvLoggerAvg, tvLoggerMax, tvLoggerMin, tvLoggerMkt, tvLoggerMktTitle, vHum);
    }
    // Lookups follow the order above, so the reported id is the earliest missing one. With both
    // ll_min_max and tv_logger_mkt absent, the message names ll_min_max.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers can rely on the
    // @NonNull return of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
