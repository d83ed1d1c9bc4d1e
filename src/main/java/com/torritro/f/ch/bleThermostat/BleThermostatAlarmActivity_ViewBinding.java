/*
 * Binds the eleven views of the BleThermostatAlarmActivity screen to the activity's fields: the
 * navigation bar, the date range pickers, the query and preset buttons, the list and its
 * empty-state text. unbind nulls them again. The single-argument constructor searches from the
 * window's decor view, so it needs the content view to be set already. A missing or wrongly typed
 * view throws during construction, and unbind may run only once.
 */
package com.torritro.f.ch.bleThermostat;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class BleThermostatAlarmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it to detect a repeated call.
   */
  private BleThermostatAlarmActivity target;

  public BleThermostatAlarmActivity_ViewBinding(BleThermostatAlarmActivity target) {
    // Uses the window's decor view as the search root. The two-argument form lets a caller pass
    // another root.
    this(target, target.getWindow().getDecorView());
  }

  public BleThermostatAlarmActivity_ViewBinding(BleThermostatAlarmActivity target, View source) {
    this.target = target;

    // The field and id names differ on these lines: nav_bar feeds mNav, actv_start_date_time feeds
    // mStartDateTime, and actv_end_date_time feeds mEndDateTime. The date fields must be
    // AppCompatTextView instances.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.mStartDateTime = Utils.findRequiredViewAsType(source, R.id.actv_start_date_time, "field 'mStartDateTime'", AppCompatTextView.class);
    target.mEndDateTime = Utils.findRequiredViewAsType(source, R.id.actv_end_date_time, "field 'mEndDateTime'", AppCompatTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'mQueryBtn'", Button.class);
    // Here mListView must be a framework ListView. The lookup throws if the view at mListView has
    // another class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.btn_today = Utils.findRequiredViewAsType(source, R.id.btn_today, "field 'btn_today'", Button.class);
    target.btn_7_day = Utils.findRequiredViewAsType(source, R.id.btn_7_day, "field 'btn_7_day'", Button.class);
    target.btn_30_day = Utils.findRequiredViewAsType(source, R.id.btn_30_day, "field 'btn_30_day'", Button.class);
    target.tv_log_alarm_status = Utils.findRequiredViewAsType(source, R.id.tv_log_alarm_status, "field 'tv_log_alarm_status'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BleThermostatAlarmActivity target = this.target;
    // Throws on a second call, since this.target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNav = null;
    target.mStartDateTime = null;
    target.mEndDateTime = null;
    target.mQueryBtn = null;
    target.mListView = null;
    target.txtNoData = null;
    target.btn_today = null;
    target.btn_7_day = null;
    target.btn_30_day = null;
    target.tv_log_alarm_status = null;
    target.ll_data = null;
  }
}
