/*
 * Binds the content_farming_chart layout: two MPAndroidChart LineChart views and two
 * LinearLayouts, reached through typed fields. inflate creates the tree, and bind finds the four
 * children by id and builds the binding only when all are present. Otherwise it throws with the
 * missing id's resource name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentFarmingChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * LineChart here is the MPAndroidChart class. The view at lc_hum, and at lc_temp below, must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LineChart lcHum;

  @NonNull
  public final LineChart lcTemp;

  @NonNull
  public final LinearLayout llProbeHum;

  @NonNull
  public final LinearLayout llProbeTem;

  /**
   * Private, so only bind, after its four null checks, can create an instance.
   */
  private ContentFarmingChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart lcHum,
      @NonNull LineChart lcTemp, @NonNull LinearLayout llProbeHum,
      @NonNull LinearLayout llProbeTem) {
    this.rootView = rootView;
    this.lcHum = lcHum;
    this.lcTemp = lcTemp;
    this.llProbeHum = llProbeHum;
    this.llProbeTem = llProbeTem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFarmingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFarmingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding the view to parent happens through addView, and
    // only when attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.content_farming_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFarmingChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is lc_hum, lc_temp, ll_probe_hum, ll_probe_tem. For example, if only
      // ll_probe_tem is absent, three lookups succeed and the fourth ends the block.
      id = R.id.lc_hum;
      LineChart lcHum = ViewBindings.findChildViewById(rootView, id);
      if (lcHum == null) {
        break missingId;
      }

      id = R.id.lc_temp;
      LineChart lcTemp = ViewBindings.findChildViewById(rootView, id);
      if (lcTemp == null) {
        break missingId;
      }

      id = R.id.ll_probe_hum;
      LinearLayout llProbeHum = ViewBindings.findChildViewById(rootView, id);
      if (llProbeHum == null) {
        break missingId;
      }

      id = R.id.ll_probe_tem;
      LinearLayout llProbeTem = ViewBindings.findChildViewById(rootView, id);
      if (llProbeTem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ContentFarmingChartBinding((LinearLayout) rootView, lcHum, lcTemp, llProbeHum,
          llProbeTem);
    }
    // Turns the int id of the first missing view into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
