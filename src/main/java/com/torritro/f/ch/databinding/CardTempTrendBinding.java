/*
 * Binds the card_temp_trend layout to typed fields: three tab buttons, a time range row, upper and
 * lower limit texts, and a LineChart from the MPAndroidChart library. inflate builds the tree and
 * passes its root to bind. bind finds each required child by ID in a fixed order and gives them to
 * a private constructor, and the first child not found aborts with a NullPointerException naming
 * its ID. The root must be a LinearLayout and is kept both as the value of getRoot and as
 * cardTempTrend.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

/**
 * All fields are final and set once, so a binding refers only to the tree it was built from.
 */
public final class CardTempTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTabBackTemp;

  @NonNull
  public final Button btnTabBackwindTemp;

  @NonNull
  public final Button btnTabFrontTemp;

  @NonNull
  public final LinearLayout cardTempTrend;

  @NonNull
  public final FrameLayout flChartContainer;

  @NonNull
  public final ImageView ivCalendarIcon;

  /**
   * Located like any other child. bind applies no chart data or styling, so the caller must
   * configure the chart after binding.
   */
  @NonNull
  public final LineChart lineChartTemp;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final LinearLayout llTimeRangeContainer;

  @NonNull
  public final LinearLayout llTitleTempTrend;

  @NonNull
  public final TextView tvTempEndTime;

  @NonNull
  public final TextView tvTempLowerLimit;

  @NonNull
  public final TextView tvTempTimeRange;

  @NonNull
  public final TextView tvTempTimeSeparator;

  @NonNull
  public final TextView tvTempUpperLimit;

  @NonNull
  public final TextView tvTitleTempTrend;

  @NonNull
  public final View viewTitleBlueLine;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded. Many parameters
   * share a type, so the call in bind must match this order exactly.
   */
  private CardTempTrendBinding(@NonNull LinearLayout rootView, @NonNull Button btnTabBackTemp,
      @NonNull Button btnTabBackwindTemp, @NonNull Button btnTabFrontTemp,
      @NonNull LinearLayout cardTempTrend, @NonNull FrameLayout flChartContainer,
      @NonNull ImageView ivCalendarIcon, @NonNull LineChart lineChartTemp,
      @NonNull LinearLayout llTabContainer, @NonNull LinearLayout llTimeRangeContainer,
      @NonNull LinearLayout llTitleTempTrend, @NonNull TextView tvTempEndTime,
      @NonNull TextView tvTempLowerLimit, @NonNull TextView tvTempTimeRange,
      @NonNull TextView tvTempTimeSeparator, @NonNull TextView tvTempUpperLimit,
      @NonNull TextView tvTitleTempTrend, @NonNull View viewTitleBlueLine) {
    this.rootView = rootView;
    this.btnTabBackTemp = btnTabBackTemp;
    this.btnTabBackwindTemp = btnTabBackwindTemp;
    this.btnTabFrontTemp = btnTabFrontTemp;
    this.cardTempTrend = cardTempTrend;
    this.flChartContainer = flChartContainer;
    this.ivCalendarIcon = ivCalendarIcon;
    this.lineChartTemp = lineChartTemp;
    this.llTabContainer = llTabContainer;
    this.llTimeRangeContainer = llTimeRangeContainer;
    this.llTitleTempTrend = llTitleTempTrend;
    this.tvTempEndTime = tvTempEndTime;
    this.tvTempLowerLimit = tvTempLowerLimit;
    this.tvTempTimeRange = tvTempTimeRange;
    this.tvTempTimeSeparator = tvTempTimeSeparator;
    this.tvTempUpperLimit = tvTempUpperLimit;
    this.tvTitleTempTrend = tvTitleTempTrend;
    this.viewTitleBlueLine = viewTitleBlueLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTempTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where and how the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTempTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root separately below, so the returned root is
    // always the card rather than the parent.
    View root = inflater.inflate(R.layout.card_temp_trend, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTempTrendBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error thrown below.
    int id;
    // Successful binding returns from inside this block, so falling out of it means id holds the
    // ID whose lookup just failed.
    missingId: {
      // The tab buttons are searched before the root is cast, so a missing button is reported even
      // when the root is not a LinearLayout.
      id = R.id.btn_tab_back_temp;
      Button btnTabBackTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnTabBackTemp == null) {
        break missingId;
      }

      id = R.id.btn_tab_backwind_temp;
      Button btnTabBackwindTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnTabBackwindTemp == null) {
        break missingId;
      }

      id = R.id.btn_tab_front_temp;
      Button btnTabFrontTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnTabFrontTemp == null) {
        break missingId;
      }

      // If the root is not a LinearLayout but all three buttons exist, ClassCastException is
      // thrown here instead of the missing-view error.
      LinearLayout cardTempTrend = (LinearLayout) rootView;

      id = R.id.fl_chart_container;
      FrameLayout flChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChartContainer == null) {
        break missingId;
      }

      id = R.id.iv_calendar_icon;
      ImageView ivCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarIcon == null) {
        break missingId;
      }

      id = R.id.line_chart_temp;
      // The result is assigned to a LineChart variable, so a view of another class with this ID
      // fails with ClassCastException at this line.
      LineChart lineChartTemp = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTemp == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_time_range_container;
      LinearLayout llTimeRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRangeContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_temp_trend;
      LinearLayout llTitleTempTrend = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTempTrend == null) {
        break missingId;
      }

      id = R.id.tv_temp_end_time;
      TextView tvTempEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTempEndTime == null) {
        break missingId;
      }

      id = R.id.tv_temp_lower_limit;
      TextView tvTempLowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLowerLimit == null) {
        break missingId;
      }

      id = R.id.tv_temp_time_range;
      TextView tvTempTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_temp_time_separator;
      TextView tvTempTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTimeSeparator == null) {
        break missingId;
      }

      id = R.id.tv_temp_upper_limit;
      TextView tvTempUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUpperLimit == null) {
        break missingId;
      }

      id = R.id.tv_title_temp_trend;
      TextView tvTitleTempTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTempTrend == null) {
        break missingId;
      }

      id = R.id.view_title_blue_line;
      View viewTitleBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBlueLine == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as cardTempTrend, and the arguments must
      // follow the constructor's parameter order.
      return new CardTempTrendBinding((LinearLayout) rootView, btnTabBackTemp, btnTabBackwindTemp,
          btnTabFrontTemp, cardTempTrend, flChartContainer, ivCalendarIcon, lineChartTemp,
          llTabContainer, llTimeRangeContainer, llTitleTempTrend, tvTempEndTime, tvTempLowerLimit,
          tvTempTimeRange, tvTempTimeSeparator, tvTempUpperLimit, tvTitleTempTrend,
          viewTitleBlueLine);
    }
    // This resolves the numeric ID to its resource name, such as
    // "com.torritro.f.ch:id/line_chart_temp", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order; views after it were not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
