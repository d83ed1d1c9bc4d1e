/*
 * View binding for the older chart page layout. It shares the date, button and VIP view ids of the
 * newer chart page binding but adds a LineChart from the MPAndroidChart library, a Spinner and a
 * LinearLayout. inflate always inflates detached, attaches to the parent only on request and
 * passes the root to bind. bind resolves thirteen required children by id in a fixed order and
 * builds the binding only when all exist. A missing child aborts with a NullPointerException
 * naming its resource, so a constructed binding never holds a null view.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentChartPageOldBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as LinearLayout.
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
  public final LineChart lineChart;

  @NonNull
  public final Spinner spServNum;

  @NonNull
  public final LinearLayout spT;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Private: only bind calls it, after confirming that all thirteen views exist.
   */
  private FragmentChartPageOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnQuery,
      @NonNull Button btnToday, @NonNull LinearLayout linVip, @NonNull LinearLayout linVipExpired,
      @NonNull LineChart lineChart, @NonNull Spinner spServNum, @NonNull LinearLayout spT,
      @NonNull TextView tvEmpty, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.linVip = linVip;
    this.linVipExpired = linVipExpired;
    this.lineChart = lineChart;
    this.spServNum = spServNum;
    this.spT = spT;
    this.tvEmpty = tvEmpty;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartPageOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartPageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chart_page_old, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartPageOldBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to report its id.
    int id;
    // Every lookup stores its id first, so a break leaves id naming the view that was absent.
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

      // The only type check is the generic assignment: a view with this id that is not a LineChart
      // fails with ClassCastException, not with the missing-view error.
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.sp_servNum;
      Spinner spServNum = ViewBindings.findChildViewById(rootView, id);
      if (spServNum == null) {
        break missingId;
      }

      id = R.id.sp_t;
      LinearLayout spT = ViewBindings.findChildViewById(rootView, id);
      if (spT == null) {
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

      // The root cast needs the layout's top view to be a LinearLayout.
      return new FragmentChartPageOldBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnQuery, btnToday, linVip, linVipExpired,
          lineChart, spServNum, spT, tvEmpty, tvVipTip);
    }
    // For example, with every view present except tv_vip_tip, id is still R.id.tv_vip_tip here,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
