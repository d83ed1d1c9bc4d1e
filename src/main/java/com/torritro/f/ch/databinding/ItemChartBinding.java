/*
 * Binds the item_chart layout, a LinearLayout root with a LineChart and two TextViews. Inflation
 * passes straight into bind, which looks up the three children in order and throws at the first
 * missing one. This gives callers either fully resolved fields or an exception.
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


public final class ItemChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvProbeName;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private ItemChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull TextView tvCurrentValue, @NonNull TextView tvProbeName) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvCurrentValue = tvCurrentValue;
    this.tvProbeName = tvProbeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the root has no container and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.chart is an app-wide id constant, also looked up by ItemChart2Binding. The search is
      // limited to this root, so the two layouts cannot pick up each other's views.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_probe_name;
      TextView tvProbeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProbeName == null) {
        break missingId;
      }

      // The cast of the root happens only after all three lookups succeed, so a wrong root type is
      // reported as ClassCastException.
      return new ItemChartBinding((LinearLayout) rootView, chart, tvCurrentValue, tvProbeName);
    }
    // id still holds the lookup that failed, because it is assigned right before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
