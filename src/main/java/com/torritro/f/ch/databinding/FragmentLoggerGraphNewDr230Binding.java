/*
 * Binds the fragment_logger_graph_new_dr230 layout, which holds two LineCharts with matching sets
 * of containers and min, max, average and mkt TextViews, plus a NestedScrollView, all under a root
 * LinearLayout. inflate inflates the layout and passes the root to bind. bind checks all eighteen
 * children by id in a fixed order and creates the binding only when every one is found. A single
 * missing id, from either set, aborts binding with a NullPointerException that names it. The
 * suffix-2 views are separate views with their own ids, not aliases of the unsuffixed ones.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

/**
 * All views are captured once at bind time and kept in final fields.
 */
public final class FragmentLoggerGraphNewDr230Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  /**
   * chart2 and each field ending in 2 are required exactly like their unsuffixed partners, so a
   * layout with only one chart set cannot be bound.
   */
  @NonNull
  public final LineChart chart2;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final FrameLayout flChart2;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llChart2;

  /**
   * Typed as NestedScrollView, so the view with id sv_graph must be that class or a subclass of
   * it, or the lookup's cast fails.
   */
  @NonNull
  public final NestedScrollView svGraph;

  /**
   * Declared, and looked up, before tvGraphHumTitle because the ids are checked in sorted name
   * order, where "2" sorts ahead of "_".
   */
  @NonNull
  public final TextView tvGraph2HumTitle;

  @NonNull
  public final TextView tvGraphHumTitle;

  @NonNull
  public final TextView tvLogPoint;

  @NonNull
  public final TextView tvLoggerAvg;

  @NonNull
  public final TextView tvLoggerAvg2;

  @NonNull
  public final TextView tvLoggerMax;

  @NonNull
  public final TextView tvLoggerMax2;

  @NonNull
  public final TextView tvLoggerMin;

  @NonNull
  public final TextView tvLoggerMin2;

  @NonNull
  public final TextView tvLoggerMkt;

  @NonNull
  public final TextView tvLoggerMkt2;

  /**
   * Private; bind supplies the nineteen arguments, the root plus eighteen children, after each
   * child has passed its null check.
   */
  private FragmentLoggerGraphNewDr230Binding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart, @NonNull LineChart chart2, @NonNull FrameLayout flChart,
      @NonNull FrameLayout flChart2, @NonNull LinearLayout llChart, @NonNull LinearLayout llChart2,
      @NonNull NestedScrollView svGraph, @NonNull TextView tvGraph2HumTitle,
      @NonNull TextView tvGraphHumTitle, @NonNull TextView tvLogPoint,
      @NonNull TextView tvLoggerAvg, @NonNull TextView tvLoggerAvg2,
      @NonNull TextView tvLoggerMax, @NonNull TextView tvLoggerMax2,
      @NonNull TextView tvLoggerMin, @NonNull TextView tvLoggerMin2,
      @NonNull TextView tvLoggerMkt, @NonNull TextView tvLoggerMkt2) {
    this.rootView = rootView;
    this.chart = chart;
    this.chart2 = chart2;
    this.flChart = flChart;
    this.flChart2 = flChart2;
    this.llChart = llChart;
    this.llChart2 = llChart2;
    this.svGraph = svGraph;
    this.tvGraph2HumTitle = tvGraph2HumTitle;
    this.tvGraphHumTitle = tvGraphHumTitle;
    this.tvLogPoint = tvLogPoint;
    this.tvLoggerAvg = tvLoggerAvg;
    this.tvLoggerAvg2 = tvLoggerAvg2;
    this.tvLoggerMax = tvLoggerMax;
    this.tvLoggerMax2 = tvLoggerMax2;
    this.tvLoggerMin = tvLoggerMin;
    this.tvLoggerMin2 = tvLoggerMin2;
    this.tvLoggerMkt = tvLoggerMkt;
    this.tvLoggerMkt2 = tvLoggerMkt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is not given layout params from a parent and stays
   * unattached.
   */
  @NonNull
  public static FragmentLoggerGraphNewDr230Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggerGraphNewDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so it only shapes the root's layout params. The
    // attach is done separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_logger_graph_new_dr230, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerGraphNewDr230Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.chart;
      // findChildViewById returns its generic type, so a non-LineChart view with this id throws
      // ClassCastException at this assignment instead of yielding null.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart2;
      LineChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.fl_chart2;
      FrameLayout flChart2 = ViewBindings.findChildViewById(rootView, id);
      if (flChart2 == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.ll_chart2;
      LinearLayout llChart2 = ViewBindings.findChildViewById(rootView, id);
      if (llChart2 == null) {
        break missingId;
      }

      id = R.id.sv_graph;
      NestedScrollView svGraph = ViewBindings.findChildViewById(rootView, id);
      if (svGraph == null) {
        break missingId;
      }

      id = R.id.tv_graph2_hum_title;
      TextView tvGraph2HumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraph2HumTitle == null) {
        break missingId;
      }

      id = R.id.tv_graph_hum_title;
      TextView tvGraphHumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphHumTitle == null) {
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

      id = R.id.tv_logger_avg2;
      TextView tvLoggerAvg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerAvg2 == null) {
        break missingId;
      }

      id = R.id.tv_logger_max;
      TextView tvLoggerMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMax == null) {
        break missingId;
      }

      id = R.id.tv_logger_max2;
      TextView tvLoggerMax2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMax2 == null) {
        break missingId;
      }

      id = R.id.tv_logger_min;
      TextView tvLoggerMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMin == null) {
        break missingId;
      }

      id = R.id.tv_logger_min2;
      TextView tvLoggerMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMin2 == null) {
        break missingId;
      }

      id = R.id.tv_logger_mkt;
      TextView tvLoggerMkt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMkt == null) {
        break missingId;
      }

      id = R.id.tv_logger_mkt2;
      TextView tvLoggerMkt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMkt2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLoggerGraphNewDr230Binding((LinearLayout) rootView, chart, chart2, flChart,
          flChart2, llChart, llChart2, svGraph, tvGraph2HumTitle, tvGraphHumTitle, tvLogPoint,
          tvLoggerAvg, tvLoggerAvg2, tvLoggerMax, tvLoggerMax2, tvLoggerMin, tvLoggerMin2,
          tvLoggerMkt, tvLoggerMkt2);
    }
    // Because lookups run in the order above, the earliest missing id is the one reported. With
    // chart2 and tv_logger_mkt both absent, the message names chart2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind and inflate: no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
