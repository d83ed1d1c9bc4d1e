/*
 * Gives typed access to the views of the fragment_data_chart_plc layout, including a LineChart, a
 * HorizontalScrollView and an XListView. Both inflate methods build the tree from that layout and
 * pass it to bind, which looks up seventeen required ids in a fixed order and hands the results to
 * the private constructor. So no field of a returned object is null, and all of them sit under the
 * LinearLayout returned by getRoot. Every id is bound as a plain view here, with no nested
 * binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentDataChartPlcBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after the cast to LinearLayout and handed back unchanged by
   * getRoot.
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
  public final Button btnExport;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final LineChart lcChart;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final HorizontalScrollView mHorizontalScrollView;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGroup;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private FragmentDataChartPlcBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnExport,
      @NonNull Button btnQuery, @NonNull Button btnToday, @NonNull LineChart lcChart,
      @NonNull LinearLayout llData, @NonNull LinearLayout llQuickTime,
      @NonNull LinearLayout llSelectTime, @NonNull HorizontalScrollView mHorizontalScrollView,
      @NonNull XListView mListView, @NonNull LinearLayout titleLayout, @NonNull TextView tvChange,
      @NonNull TextView tvEmpty, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnExport = btnExport;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.lcChart = lcChart;
    this.llData = llData;
    this.llQuickTime = llQuickTime;
    this.llSelectTime = llSelectTime;
    this.mHorizontalScrollView = mHorizontalScrollView;
    this.mListView = mListView;
    this.titleLayout = titleLayout;
    this.tvChange = tvChange;
    this.tvEmpty = tvEmpty;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataChartPlcBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataChartPlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when parent is given;
    // parent then only shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_data_chart_plc, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any tree handed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any tree that holds this layout; if several ids are absent, only the first in lookup
   * order is reported, for example lc_chart before tv_group.
   */
  @NonNull
  public static FragmentDataChartPlcBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is written before each lookup, so whichever check breaks out leaves the matching id
      // behind for the message below.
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

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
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

      id = R.id.lc_chart;
      // findChildViewById returns a generic type inferred as LineChart here, so a view of a
      // different class under lc_chart fails with ClassCastException at this line instead of
      // reaching the missing-view error.
      LineChart lcChart = ViewBindings.findChildViewById(rootView, id);
      if (lcChart == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_quick_time;
      LinearLayout llQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTime == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.mHorizontalScrollView;
      HorizontalScrollView mHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.mListView;
      XListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // All seventeen views were found; the cast of rootView to LinearLayout throws
      // ClassCastException if the layout's root is of another class.
      return new FragmentDataChartPlcBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnExport, btnQuery, btnToday, lcChart, llData,
          llQuickTime, llSelectTime, mHorizontalScrollView, mListView, titleLayout, tvChange,
          tvEmpty, tvGroup);
    }
    // Only a break reaches here; the resource name is looked up from the last id stored, which is
    // the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying that name, so it also escapes from both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
