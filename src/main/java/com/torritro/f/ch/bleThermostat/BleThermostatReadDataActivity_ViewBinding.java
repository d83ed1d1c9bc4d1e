/*
 * Fills the view fields of BleThermostatReadDataActivity from its layout and clears them again on
 * unbind. Each of the fourteen fields is found by resource id under one root view and cast to its
 * declared type. A missing id or a view of the wrong type makes the ButterKnife lookup throw an
 * IllegalStateException that names the field. unbind nulls those same fourteen fields and may run
 * only once per instance.
 */
package com.torritro.f.ch.bleThermostat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class BleThermostatReadDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. Null therefore means the bindings have
   * already been cleared.
   */
  private BleThermostatReadDataActivity target;

  public BleThermostatReadDataActivity_ViewBinding(BleThermostatReadDataActivity target) {
    // The decor view contains the activity's layout only once the content view has been set.
    // Before that, the first lookup below throws because no view has the id.
    this(target, target.getWindow().getDecorView());
  }

  public BleThermostatReadDataActivity_ViewBinding(BleThermostatReadDataActivity target,
      View source) {
    this.target = target;

    // Fields are assigned in this order. If a lookup throws partway through, the fields before it
    // are already set and target is not reset.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.mStartDateTime = Utils.findRequiredViewAsType(source, R.id.actv_start_date_time, "field 'mStartDateTime'", AppCompatTextView.class);
    target.mEndDateTime = Utils.findRequiredViewAsType(source, R.id.actv_end_date_time, "field 'mEndDateTime'", AppCompatTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'mQueryBtn'", Button.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.btn_today = Utils.findRequiredViewAsType(source, R.id.btn_today, "field 'btn_today'", Button.class);
    target.btn_7_day = Utils.findRequiredViewAsType(source, R.id.btn_7_day, "field 'btn_7_day'", Button.class);
    target.btn_30_day = Utils.findRequiredViewAsType(source, R.id.btn_30_day, "field 'btn_30_day'", Button.class);
    target.tv_log_temp = Utils.findRequiredViewAsType(source, R.id.tv_log_temp, "field 'tv_log_temp'", TextView.class);
    target.tv_log_hum = Utils.findRequiredViewAsType(source, R.id.tv_log_hum, "field 'tv_log_hum'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.iv_chart = Utils.findRequiredViewAsType(source, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
  }

  @Override
  public void unbind() {
    BleThermostatReadDataActivity target = this.target;
    // Reading target into a local and clearing this.target before the fields are nulled makes a
    // second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null. Any later use of them, for example in a
    // callback that runs after unbind, throws a NullPointerException.
    target.mNav = null;
    target.mStartDateTime = null;
    target.mEndDateTime = null;
    target.mQueryBtn = null;
    target.mListView = null;
    target.txtNoData = null;
    target.btn_today = null;
    target.btn_7_day = null;
    target.btn_30_day = null;
    target.tv_log_temp = null;
    target.tv_log_hum = null;
    target.ll_data = null;
    target.iv_chart = null;
    target.tv_last_time = null;
  }
}
