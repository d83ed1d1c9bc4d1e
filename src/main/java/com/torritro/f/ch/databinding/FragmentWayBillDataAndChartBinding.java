/*
 * Binds the combined data-and-chart fragment layout. It has a LinearLayout root, two data
 * containers, a header include, an XListView, a chart RelativeLayout and ScrollView, and the
 * tvChange, tvEmpty and txtNoData texts. inflate creates the tree and bind checks each required id
 * in turn. The header is not exposed as a raw view: bind wraps it in a DataListItemBinding, so
 * callers reach its children through that nested binding. A binding is returned only when every
 * lookup succeeds; otherwise bind throws naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentWayBillDataAndChartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives, so a non-LinearLayout root fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDataList;

  /**
   * A nested binding over the included header, so its own children are reached as llHead's fields
   * rather than by id.
   */
  @NonNull
  public final DataListItemBinding llHead;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final RelativeLayout rlDataChart;

  @NonNull
  public final ScrollView svChart;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private; only bind calls it, with arguments already checked.
   */
  private FragmentWayBillDataAndChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llData, @NonNull LinearLayout llDataList,
      @NonNull DataListItemBinding llHead, @NonNull XListView mListView,
      @NonNull RelativeLayout rlDataChart, @NonNull ScrollView svChart, @NonNull TextView tvChange,
      @NonNull TextView tvEmpty, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.llData = llData;
    this.llDataList = llDataList;
    this.llHead = llHead;
    this.mListView = mListView;
    this.rlDataChart = rlDataChart;
    this.svChart = svChart;
    this.tvChange = tvChange;
    this.tvEmpty = tvEmpty;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWayBillDataAndChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, and attaching is done by addView when
   * attachToParent is true. In that case parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentWayBillDataAndChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_way_bill_data_and_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWayBillDataAndChartBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Ids are checked in field-name order, from ll_data to txtNoData; the first missing one is the
    // only one reported.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_data_list;
      LinearLayout llDataList = ViewBindings.findChildViewById(rootView, id);
      if (llDataList == null) {
        break missingId;
      }

      id = R.id.ll_head;
      // Found as a plain View, since the include's own root type does not matter here; it is
      // wrapped on the next line.
      View llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before later ids are checked. If a later
      // lookup fails, this nested binding is built but never returned.
      DataListItemBinding bindingLlHead = DataListItemBinding.bind(llHead);

      id = R.id.mListView;
      XListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.rl_data_chart;
      RelativeLayout rlDataChart = ViewBindings.findChildViewById(rootView, id);
      if (rlDataChart == null) {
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

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the header is passed as its binding, not as
      // the View.
      return new FragmentWayBillDataAndChartBinding((LinearLayout) rootView, llData, llDataList,
          bindingLlHead, mListView, rlDataChart, svChart, tvChange, tvEmpty, txtNoData);
    }
    // Gives the full name, e.g. "com.torritro.f.ch:id/txtNoData" when txtNoData is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name of the id stored just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
