/*
 * Holds typed references to the views of the fragment_data_chart_old layout so that callers reach
 * them without their own lookups. Both inflate methods build the tree from that layout and end in
 * bind, which finds fifteen required ids in a fixed order, wraps the ll_head subtree in a
 * DataListItemBinding and passes everything to the private constructor. Because bind is the only
 * path to that constructor, no field of a returned object is null, and every view sits under the
 * LinearLayout that getRoot returns.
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
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentDataChartOldBinding implements ViewBinding {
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
  public final LinearLayout llData;

  /**
   * A nested binding over the ll_head view rather than a plain view, so the header's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final DataListItemBinding llHead;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final ScrollView svChart;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor does no checking of its own and just stores each reference.
   */
  private FragmentDataChartOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnExport,
      @NonNull Button btnQuery, @NonNull Button btnToday, @NonNull LinearLayout llData,
      @NonNull DataListItemBinding llHead, @NonNull LinearLayout llQuickTime,
      @NonNull XListView mListView, @NonNull RelativeLayout rlChart, @NonNull ScrollView svChart,
      @NonNull TextView tvChange, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnExport = btnExport;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.llData = llData;
    this.llHead = llHead;
    this.llQuickTime = llQuickTime;
    this.mListView = mListView;
    this.rlChart = rlChart;
    this.svChart = svChart;
    this.tvChange = tvChange;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataChartOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container, and the caller
    // must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataChartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_data_chart_old, parent, false);
    // Attaching is done by hand afterwards, so when attachToParent is true parent must be
    // non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already holds this layout. Lookups stop at the first absent id, so with
   * both btn_export and tv_empty missing the message names btn_export alone.
   */
  @NonNull
  public static FragmentDataChartOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores its id in the shared variable before the lookup, so a break at that step
      // leaves id naming exactly the view that was not found.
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

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_head;
      View llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }
      // Only ll_head itself is checked in this block; the views below it are left to
      // DataListItemBinding.bind, and the wrapper it returns is what the llHead field holds.
      DataListItemBinding binding_llHead = DataListItemBinding.bind(llHead);

      id = R.id.ll_quick_time;
      LinearLayout llQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTime == null) {
        break missingId;
      }

      id = R.id.mListView;
      XListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.sv_chart;
      ScrollView svChart = ViewBindings.findChildViewById(rootView, id);
      if (svChart == null) {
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

      // Reached only when all fifteen lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other root.
      return new FragmentDataChartOldBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnExport, btnQuery, btnToday, llData,
          binding_llHead, llQuickTime, mListView, rlChart, svChart, tvChange, tvEmpty);
    }
    // Reached only through a break; the id becomes its resource name so the message names the view
    // as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
