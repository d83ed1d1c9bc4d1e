/*
 * Binds the eight views of the BleThermostatChartActivity screen to the activity's fields: the
 * navigation bar, the start and end date texts, the query and preset-range buttons, and the line
 * chart. unbind clears them. The single-argument constructor searches from the window's decor
 * view, so the content view must already be set. Any missing or mistyped view throws during
 * construction.
 */
package com.torritro.f.ch.bleThermostat;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class BleThermostatChartActivity_ViewBinding implements Unbinder {
  private BleThermostatChartActivity target;

  /**
   * Delegates with the window's decor view as root. Calling it before the layout is set makes the
   * first required lookup throw.
   */
  public BleThermostatChartActivity_ViewBinding(BleThermostatChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleThermostatChartActivity_ViewBinding(BleThermostatChartActivity target, View source) {
    this.target = target;

    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.mStartDateTime = Utils.findRequiredViewAsType(source, R.id.actv_start_date_time, "field 'mStartDateTime'", AppCompatTextView.class);
    target.mEndDateTime = Utils.findRequiredViewAsType(source, R.id.actv_end_date_time, "field 'mEndDateTime'", AppCompatTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'mQueryBtn'", Button.class);
    target.btn_today = Utils.findRequiredViewAsType(source, R.id.btn_today, "field 'btn_today'", Button.class);
    target.btn_7_day = Utils.findRequiredViewAsType(source, R.id.btn_7_day, "field 'btn_7_day'", Button.class);
    target.btn_30_day = Utils.findRequiredViewAsType(source, R.id.btn_30_day, "field 'btn_30_day'", Button.class);
    // chart must be the charting library's LineChart or a subclass. A view of any other class at
    // this id makes the binding throw.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    BleThermostatChartActivity target = this.target;
    // Only the first unbind passes this check. Later calls throw, because this.target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNav = null;
    target.mStartDateTime = null;
    target.mEndDateTime = null;
    target.mQueryBtn = null;
    target.btn_today = null;
    target.btn_7_day = null;
    target.btn_30_day = null;
    target.chart = null;
  }
}
