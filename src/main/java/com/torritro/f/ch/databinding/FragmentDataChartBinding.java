/*
 * Finds the views of the fragment_data_chart layout and keeps them as final fields on a
 * LinearLayout root. One entry, the list header, is held as a nested DataListItemBinding rather
 * than a plain view. inflate builds the tree and calls bind, which checks each id in a fixed order
 * and either returns a full binding or throws naming the first missing id.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDataChartBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to LinearLayout.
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
  public final LinearLayout llData;

  /**
   * A nested binding rather than a view; the header row's own views are reached through its
   * fields.
   */
  @NonNull
  public final DataListItemBinding llHead;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final ListView lvChart;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private FragmentDataChartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnExport,
      @NonNull Button btnQuery, @NonNull Button btnToday, @NonNull LinearLayout llData,
      @NonNull DataListItemBinding llHead, @NonNull LinearLayout llQuickTime,
      @NonNull ListView lvChart, @NonNull XListView mListView, @NonNull TextView tvChange,
      @NonNull TextView tvEmpty) {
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
    this.lvChart = lvChart;
    this.mListView = mListView;
    this.tvChange = tvChange;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the return value is the layout root, not the parent. The parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.fragment_data_chart, parent, false);
    // Requires a non-null parent when attaching; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataChartBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so on failure it holds the id that came back null.
    int id;
    // Each null result breaks to the throw after the block. Reaching the return means every lookup
    // succeeded.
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
      // Found as a plain View because only its presence is checked here; the typed wrapping
      // follows.
      View llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }
      // Runs only after the null check above. A failure inside DataListItemBinding.bind propagates
      // from that call and is not reported through missingId.
      DataListItemBinding binding_llHead = DataListItemBinding.bind(llHead);

      id = R.id.ll_quick_time;
      LinearLayout llQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTime == null) {
        break missingId;
      }

      id = R.id.lv_chart;
      ListView lvChart = ViewBindings.findChildViewById(rootView, id);
      if (lvChart == null) {
        break missingId;
      }

      id = R.id.mListView;
      XListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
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

      // Passes the nested header binding in place of a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentDataChartBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnExport, btnQuery, btnToday, llData,
          binding_llHead, llQuickTime, lvChart, mListView, tvChange, tvEmpty);
    }
    // Resolves the id to its resource name. Only the first missing id in lookup order is reported,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
