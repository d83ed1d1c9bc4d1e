/*
 * Binds the older chart fragment layout. It has a LinearLayout root, start and end date-time
 * texts, an export button with its container, a chart RelativeLayout and a ScrollView, and the
 * tv_deviceName, tv_deviceGuid and empty-state texts. Either inflate overload creates the tree and
 * hands it to bind. bind resolves the nine children one by one and returns a binding only when all
 * are present; otherwise it throws naming the first missing id. The fields are final and set once,
 * so a binding always points at the views it was checked against.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class FragmentWayBillChartOldBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the cast in bind, so the layout's root must be a
   * LinearLayout.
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
  public final RelativeLayout rlDataChart;

  @NonNull
  public final ScrollView svChart;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private: every argument arrives from bind after its null check, so no field can be null.
   */
  private FragmentWayBillChartOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btnExport, @NonNull LinearLayout llExport,
      @NonNull RelativeLayout rlDataChart, @NonNull ScrollView svChart,
      @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceName, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btnExport = btnExport;
    this.llExport = llExport;
    this.rlDataChart = rlDataChart;
    this.svChart = svChart;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWayBillChartOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params, with attach forced to false, and
   * addView then attaches when attachToParent is true. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentWayBillChartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_way_bill_chart_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks the freshly inflated tree; a layout file missing any of the nine ids throws here.
    return bind(root);
  }

  /**
   * Works on any view whose subtree has the expected ids, not only one produced by inflate.
   */
  @NonNull
  public static FragmentWayBillChartOldBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Each id is written to id before its lookup, so after a break id still holds the one that
    // failed. With actv_start_date_time and sv_chart both absent, the error names
    // actv_start_date_time, since it is checked first.
    missingId: {
      id = R.id.actv_end_date_time;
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

      id = R.id.rl_data_chart;
      // rlDataChart and svChart are checked independently, so having one of them does not satisfy
      // the other.
      RelativeLayout rlDataChart = ViewBindings.findChildViewById(rootView, id);
      if (rlDataChart == null) {
        break missingId;
      }

      id = R.id.sv_chart;
      ScrollView svChart = ViewBindings.findChildViewById(rootView, id);
      if (svChart == null) {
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

      // Reached only after all nine lookups succeed; the root cast happens here and not before.
      return new FragmentWayBillChartOldBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btnExport, llExport, rlDataChart, svChart, tvDeviceGuid, tvDeviceName,
          tvEmpty);
    }
    // Names the resource, e.g. "com.torritro.f.ch:id/sv_chart".
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name comes from the root's Resources, so the message shows the package and
    // type, not just the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
