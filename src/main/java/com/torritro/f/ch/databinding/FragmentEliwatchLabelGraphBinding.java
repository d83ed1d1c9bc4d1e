/*
 * Binds the fragment_eliwatch_label_graph layout, exposing an MPAndroidChart LineChart plus title
 * and value text views on a LinearLayout root. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, then call bind, which looks up the three children
 * and constructs the binding only when all are present.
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

public final class FragmentEliwatchLabelGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private FragmentEliwatchLabelGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEliwatchLabelGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEliwatchLabelGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true gets through inflation but throws at addView.
    View root = inflater.inflate(R.layout.fragment_eliwatch_label_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEliwatchLabelGraphBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early on the first null lookup; id then holds that view's id, and
    // its resource name goes into the NullPointerException message, e.g. a layout without tv_value
    // fails after chart and tv_title were already found.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new FragmentEliwatchLabelGraphBinding((LinearLayout) rootView, chart, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
