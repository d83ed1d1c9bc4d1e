/*
 * Inflates or wraps the fragment_logger_graph_new_dr230flt layout and exposes its views as final
 * fields: two LineCharts, each inside a FrameLayout and a LinearLayout, plus a NestedScrollView
 * and two TextViews. Both inflate overloads end in bind, which looks up each view by id beneath
 * the root and passes them, with the root cast to LinearLayout, to the private constructor. From
 * then on, the fields refer to that one view tree for the life of the binding object.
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

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds one reference per looked-up view and does no setup of its own, so listeners, chart data
 * and text are all applied by callers through these fields.
 */
public final class FragmentLoggerGraphNewDr230fltBinding implements ViewBinding {
  /**
   * The same view that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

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

  @NonNull
  public final NestedScrollView svGraph;

  @NonNull
  public final TextView tvGraphHumTitle;

  @NonNull
  public final TextView tvLogPoint;

  private FragmentLoggerGraphNewDr230fltBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart, @NonNull LineChart chart2, @NonNull FrameLayout flChart,
      @NonNull FrameLayout flChart2, @NonNull LinearLayout llChart, @NonNull LinearLayout llChart2,
      @NonNull NestedScrollView svGraph, @NonNull TextView tvGraphHumTitle,
      @NonNull TextView tvLogPoint) {
    this.rootView = rootView;
    this.chart = chart;
    this.chart2 = chart2;
    this.flChart = flChart;
    this.flChart2 = flChart2;
    this.llChart = llChart;
    this.llChart2 = llChart2;
    this.svGraph = svGraph;
    this.tvGraphHumTitle = tvGraphHumTitle;
    this.tvLogPoint = tvLogPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerGraphNewDr230fltBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent, and the
    // returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggerGraphNewDr230fltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent, when given, only supplies
    // LayoutParams, and the addView below does the attaching. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_logger_graph_new_dr230flt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerGraphNewDr230fltBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming exactly
    // that view. For example, if chart is found but chart2 is not, the exception names chart2 and
    // the remaining ids are never checked.
    missingId: {
      id = R.id.chart;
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

      // The cast needs the inflated root to be a LinearLayout. Otherwise ClassCastException is
      // thrown here, after every lookup has succeeded.
      return new FragmentLoggerGraphNewDr230fltBinding((LinearLayout) rootView, chart, chart2,
          flChart, flChart2, llChart, llChart2, svGraph, tvGraphHumTitle, tvLogPoint);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/chart2 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
