/*
 * Binds the chart fragment layout. It has a LinearLayout root holding start and end date-time
 * texts, an export button with its container, a chart ListView, and the tv_deviceName,
 * tv_deviceGuid and empty-state texts. inflate builds the view tree and passes it to bind, which
 * looks up each required child and throws if any is absent. An instance therefore always holds
 * eight non-null child views plus the root. Callers use getRoot for the fragment's view and the
 * public fields for the children.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class FragmentWayBillChartBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept for getRoot. bind casts it, so a root that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvEndDateTime;

  @NonNull
  public final AppCompatTextView actvStartDateTime;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final ListView lvChart;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private FragmentWayBillChartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btnExport, @NonNull LinearLayout llExport, @NonNull ListView lvChart,
      @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceName, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btnExport = btnExport;
    this.llExport = llExport;
    this.lvChart = lvChart;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentWayBillChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout params are built, but never lets the inflater attach;
   * attaching is done by addView only when asked. With attachToParent true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentWayBillChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_way_bill_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here, before the caller receives a binding.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, which is checked the same way.
   */
  @NonNull
  public static FragmentWayBillChartBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Lookups run in field-name order, which decides which id the error names. If btn_export and
    // tv_empty are both missing, only btn_export is reported.
    missingId: {
      id = R.id.actv_end_date_time;
      // findChildViewById searches below rootView, so the root itself is never matched by id.
      AppCompatTextView actvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (actvEndDateTime == null) {
        break missingId;
      }

      id = R.id.actv_start_date_time;
      AppCompatTextView actvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (actvStartDateTime == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.ll_export;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.lv_chart;
      ListView lvChart = ViewBindings.findChildViewById(rootView, id);
      if (lvChart == null) {
        break missingId;
      }

      id = R.id.tv_deviceGuid;
      TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentWayBillChartBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btnExport, llExport, lvChart, tvDeviceGuid, tvDeviceName, tvEmpty);
    }
    // Gives the full name, e.g. "com.torritro.f.ch:id/tv_empty" when tv_empty is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; the message ends with the resolved
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
