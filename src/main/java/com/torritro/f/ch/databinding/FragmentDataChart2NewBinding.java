/*
 * Binds the fragment_data_chart_2_new layout, whose root is a FrameLayout, to eleven typed view
 * fields. inflate creates the view tree and passes its root to bind. bind resolves every required
 * id in a fixed order, then either returns a complete binding or throws with the name of the first
 * id it could not find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDataChart2NewBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts it to FrameLayout, so a different root type fails
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final FrameLayout flChartContent;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final LinearLayout llSearchTime;

  @NonNull
  public final ListView lvChart;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private FragmentDataChart2NewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnQuery,
      @NonNull Button btnToday, @NonNull FrameLayout flChartContent,
      @NonNull LinearLayout llQuickTime, @NonNull LinearLayout llSearchTime,
      @NonNull ListView lvChart, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.flChartContent = flChartContent;
    this.llQuickTime = llQuickTime;
    this.llSearchTime = llSearchTime;
    this.lvChart = lvChart;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataChart2NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataChart2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself, which is what bind
    // needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_data_chart_2_new, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataChart2NewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Any null lookup jumps past the return to the error path at the end of the method.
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

      // Unlike the other chart layouts, this one has a FrameLayout chart container and a
      // search-time row, and no list or export button.
      id = R.id.fl_chart_content;
      FrameLayout flChartContent = ViewBindings.findChildViewById(rootView, id);
      if (flChartContent == null) {
        break missingId;
      }

      id = R.id.ll_quick_time;
      LinearLayout llQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTime == null) {
        break missingId;
      }

      id = R.id.ll_search_time;
      LinearLayout llSearchTime = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTime == null) {
        break missingId;
      }

      id = R.id.lv_chart;
      ListView lvChart = ViewBindings.findChildViewById(rootView, id);
      if (lvChart == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the inflated root is another view
      // type.
      return new FragmentDataChart2NewBinding((FrameLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnQuery, btnToday, flChartContent, llQuickTime,
          llSearchTime, lvChart, tvEmpty);
    }
    // Converts the failed numeric id to its resource name, so the message reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
