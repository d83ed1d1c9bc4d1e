/*
 * Wraps the pie-chart list row layout, holding its LinearLayout root and the PieChart found inside
 * it. Callers either inflate the layout through one of the inflate overloads, which both end in
 * bind, or pass an existing view straight to bind. If the chart is absent, bind throws a
 * NullPointerException naming the missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ListItemPiechartBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PieChart chart;

  private ListItemPiechartBinding(LinearLayout rootView, PieChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemPiechartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemPiechartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only supplies layout params; the addView
    // below decides attachment, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_piechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPiechartBinding bind(View rootView) {
    int id;
    // When the lookup fails, the labeled block jumps past the return to the throw, and id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.chart;
      PieChart chart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      return new ListItemPiechartBinding((LinearLayout) rootView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
