/*
 * Binds the item_chart_2 layout, which has a chart from the MPAndroidChart library, an inner
 * LinearLayout and five TextViews under a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind. bind resolves the seven children in a fixed order and builds the object
 * only when all of them are found. If any child is missing, the result is a NullPointerException
 * that names the first missing child, not a partly filled binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemChart2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout llStatisticsData;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvProbeName;

  /**
   * Private, so instances come only from bind after its null checks. Each argument is kept as a
   * final field.
   */
  private ItemChart2Binding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull LinearLayout llStatisticsData, @NonNull TextView tvAvg,
      @NonNull TextView tvCurrentValue, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvProbeName) {
    this.rootView = rootView;
    this.chart = chart;
    this.llStatisticsData = llStatisticsData;
    this.tvAvg = tvAvg;
    this.tvCurrentValue = tvCurrentValue;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvProbeName = tvProbeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call so that attaching happens in exactly one place,
    // the addView call below.
    View root = inflater.inflate(R.layout.item_chart_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChart2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first. For example, if tv_avg is missing, the chart and
    // ll_statistics_data lookups have already succeeded, id holds R.id.tv_avg, and the message
    // names tv_avg even if tv_max is also absent.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ll_statistics_data;
      LinearLayout llStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (llStatisticsData == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_probe_name;
      TextView tvProbeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProbeName == null) {
        break missingId;
      }

      // The root itself is cast, not searched. A root of another type throws ClassCastException
      // once all seven lookups have passed.
      return new ItemChart2Binding((LinearLayout) rootView, chart, llStatisticsData, tvAvg,
          tvCurrentValue, tvMax, tvMin, tvProbeName);
    }
    // Reached only through a break. By then id holds the failed lookup's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
