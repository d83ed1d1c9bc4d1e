/*
 * View binding for the newer chart page layout. inflate always inflates detached, adds the root to
 * the parent only on request and hands it to bind. bind resolves eleven required children by id in
 * a fixed order and constructs the binding only when all are found. The first missing child aborts
 * with a NullPointerException naming its resource. The binding keeps the root LinearLayout private
 * and exposes the children as public final fields that cannot be reassigned.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentChartPageNewBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvEndDateTime;

  @NonNull
  public final AppCompatTextView actvStartDateTime;

  @NonNull
  public final Button btn30Day;

  @NonNull
  public final Button btn7Day;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LinearLayout linVipExpired;

  @NonNull
  public final ScrollView svChart;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentChartPageNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnQuery,
      @NonNull Button btnToday, @NonNull LinearLayout linVip, @NonNull LinearLayout linVipExpired,
      @NonNull ScrollView svChart, @NonNull TextView tvEmpty, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.linVip = linVip;
    this.linVipExpired = linVipExpired;
    this.svChart = svChart;
    this.tvEmpty = tvEmpty;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not generated from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the returned view is the layout root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_chart_page_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartPageNewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to report its id.
    int id;
    // Leaving the block by break skips the constructor call and falls through to the error path,
    // with id set to the failing lookup.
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

      id = R.id.btn_30_day;
      Button btn30Day = ViewBindings.findChildViewById(rootView, id);
      if (btn30Day == null) {
        break missingId;
      }

      id = R.id.btn_7_day;
      Button btn7Day = ViewBindings.findChildViewById(rootView, id);
      if (btn7Day == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.linVip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.linVipExpired;
      LinearLayout linVipExpired = ViewBindings.findChildViewById(rootView, id);
      if (linVipExpired == null) {
        break missingId;
      }

      id = R.id.sv_chart;
      ScrollView svChart = ViewBindings.findChildViewById(rootView, id);
      if (svChart == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new FragmentChartPageNewBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnQuery, btnToday, linVip, linVipExpired, svChart,
          tvEmpty, tvVipTip);
    }
    // getResourceName turns the numeric id into its full package:id/name resource name; for
    // example, it ends in id/tv_vip_tip when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
