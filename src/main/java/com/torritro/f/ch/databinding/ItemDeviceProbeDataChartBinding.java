/*
 * Binds the item_device_probe_data_chart layout, which pairs a LineChart from the MPAndroidChart
 * library with a CheckBox and two text views under a LinearLayout root. Either inflate overload
 * expands the layout detached and passes the root to bind. bind finds each child by id, in a fixed
 * order, before constructing the binding, or throws a NullPointerException naming the first
 * missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

public final class ItemDeviceProbeDataChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHumidity;

  /**
   * The lookup result is cast to com.github.mikephil.charting.charts.LineChart. The layout element
   * must therefore be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LineChart lcData;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind, once all four views have been found.
   */
  private ItemDeviceProbeDataChartBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHumidity, @NonNull LineChart lcData, @NonNull TextView tvDeviceName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbHumidity = cbHumidity;
    this.lcData = lcData;
    this.tvDeviceName = tvDeviceName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceProbeDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceProbeDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the chart item's root, not the parent, is what
    // bind sees.
    View root = inflater.inflate(R.layout.item_device_probe_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceProbeDataChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order cb_humidity, lc_data, tv_deviceName, tv_time. A CheckBox id used on
    // another widget type fails with a ClassCastException rather than a missing-view error.
    missingId: {
      id = R.id.cb_humidity;
      CheckBox cbHumidity = ViewBindings.findChildViewById(rootView, id);
      if (cbHumidity == null) {
        break missingId;
      }

      id = R.id.lc_data;
      LineChart lcData = ViewBindings.findChildViewById(rootView, id);
      if (lcData == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDeviceProbeDataChartBinding((LinearLayout) rootView, cbHumidity, lcData,
          tvDeviceName, tvTime);
    }
    // The resource name ends in the failing id, e.g. ":id/lc_data" when the chart is absent, and
    // is appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
