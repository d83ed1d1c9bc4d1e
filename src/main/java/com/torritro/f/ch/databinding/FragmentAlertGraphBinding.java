/*
 * Binds a layout rooted in a ConstraintLayout to ten required children: an MPAndroidChart
 * LineChart, a ScrollView, two LinearLayouts and six TextViews. inflate turns the layout resource
 * into a view tree and passes its root to bind, which searches the tree for each child by ID in a
 * fixed order. Only when all ten are present does bind construct the holder, whose fields are
 * final and non-null from then on. Otherwise it throws with the resource name of the first missing
 * ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentAlertGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final LinearLayout llValueContainer;

  @NonNull
  public final ScrollView svGraph;

  @NonNull
  public final TextView tvDataCount;

  @NonNull
  public final TextView tvLoggerMktTitle;

  @NonNull
  public final TextView tvTempAvg;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvTempMkt;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field can
   * hold null.
   */
  private FragmentAlertGraphBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull LinearLayout llTitleContainer, @NonNull LinearLayout llValueContainer,
      @NonNull ScrollView svGraph, @NonNull TextView tvDataCount,
      @NonNull TextView tvLoggerMktTitle, @NonNull TextView tvTempAvg, @NonNull TextView tvTempMax,
      @NonNull TextView tvTempMin, @NonNull TextView tvTempMkt) {
    this.rootView = rootView;
    this.chart = chart;
    this.llTitleContainer = llTitleContainer;
    this.llValueContainer = llValueContainer;
    this.svGraph = svGraph;
    this.tvDataCount = tvDataCount;
    this.tvLoggerMktTitle = tvLoggerMktTitle;
    this.tvTempAvg = tvTempAvg;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvTempMkt = tvTempMkt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alert_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertGraphBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any miss jump straight to the error path with id still set to the ID
    // being searched. Because the ten lookups stop at the first miss, if both chart and tvTempMkt
    // were absent only chart would be reported.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.llValueContainer;
      LinearLayout llValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llValueContainer == null) {
        break missingId;
      }

      id = R.id.svGraph;
      ScrollView svGraph = ViewBindings.findChildViewById(rootView, id);
      if (svGraph == null) {
        break missingId;
      }

      id = R.id.tvDataCount;
      TextView tvDataCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCount == null) {
        break missingId;
      }

      id = R.id.tv_logger_mkt_title;
      TextView tvLoggerMktTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerMktTitle == null) {
        break missingId;
      }

      id = R.id.tvTempAvg;
      TextView tvTempAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTempAvg == null) {
        break missingId;
      }

      id = R.id.tvTempMax;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tvTempMin;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tvTempMkt;
      TextView tvTempMkt = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMkt == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout.
      return new FragmentAlertGraphBinding((ConstraintLayout) rootView, chart, llTitleContainer,
          llValueContainer, svGraph, tvDataCount, tvLoggerMktTitle, tvTempAvg, tvTempMax, tvTempMin,
          tvTempMkt);
    }
    // Here id is the ID whose lookup returned null, turned into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
