/*
 * Binds the twenty-one view fields of EcoAdvanceSetStep2CustomizeActivity to its layout and clears
 * them on unbind. Lookups are by resource id under one root, each cast to the field's type, and
 * throw an IllegalStateException naming the field when the id is absent or the view type differs.
 * Each bound set of reduce and add views surrounds a middle view: a TextView for the valley start
 * and end times, and an EditText for valley start and stop. The peak time and peak start and stop
 * views are single TextViews with no reduce or add views. unbind may be called once.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class EcoAdvanceSetStep2CustomizeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is what lets unbind detect a second
   * call.
   */
  private EcoAdvanceSetStep2CustomizeActivity target;

  public EcoAdvanceSetStep2CustomizeActivity_ViewBinding(
      EcoAdvanceSetStep2CustomizeActivity target) {
    // Uses the decor view as the search root. The content view must already be set, or the lookups
    // cannot find their ids and the first one throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first failing lookup. Fields bound before it remain set and target
   * remains non-null.
   */
  public EcoAdvanceSetStep2CustomizeActivity_ViewBinding(
      EcoAdvanceSetStep2CustomizeActivity target, View source) {
    this.target = target;

    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // The valley time sets are a reduce TextView, a time TextView and an add TextView. The
    // displayed time here is a TextView, not an EditText.
    target.tv_valley_start_time_reduce = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_time_reduce, "field 'tv_valley_start_time_reduce'", TextView.class);
    target.tv_valley_start_time = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_time, "field 'tv_valley_start_time'", TextView.class);
    target.tv_valley_start_time_add = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_time_add, "field 'tv_valley_start_time_add'", TextView.class);
    target.tv_valley_end_time_reduce = Utils.findRequiredViewAsType(source, R.id.tv_valley_end_time_reduce, "field 'tv_valley_end_time_reduce'", TextView.class);
    target.tv_valley_end_time = Utils.findRequiredViewAsType(source, R.id.tv_valley_end_time, "field 'tv_valley_end_time'", TextView.class);
    target.tv_valley_end_time_add = Utils.findRequiredViewAsType(source, R.id.tv_valley_end_time_add, "field 'tv_valley_end_time_add'", TextView.class);
    // Unlike the time sets above, these valley_start and valley_stop sets use an EditText between
    // the reduce and add TextViews.
    target.tv_valley_start_reduce = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_reduce, "field 'tv_valley_start_reduce'", TextView.class);
    target.et_valley_start = Utils.findRequiredViewAsType(source, R.id.et_valley_start, "field 'et_valley_start'", EditText.class);
    target.tv_valley_start_add = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_add, "field 'tv_valley_start_add'", TextView.class);
    target.tv_valley_stop_reduce = Utils.findRequiredViewAsType(source, R.id.tv_valley_stop_reduce, "field 'tv_valley_stop_reduce'", TextView.class);
    target.et_valley_stop = Utils.findRequiredViewAsType(source, R.id.et_valley_stop, "field 'et_valley_stop'", EditText.class);
    target.tv_valley_stop_add = Utils.findRequiredViewAsType(source, R.id.tv_valley_stop_add, "field 'tv_valley_stop_add'", TextView.class);
    // The four peak views are bound as plain TextViews, and no reduce or add views exist for them
    // here.
    target.tv_peak_start_time = Utils.findRequiredViewAsType(source, R.id.tv_peak_start_time, "field 'tv_peak_start_time'", TextView.class);
    target.tv_peak_end_time = Utils.findRequiredViewAsType(source, R.id.tv_peak_end_time, "field 'tv_peak_end_time'", TextView.class);
    target.tv_peak_start = Utils.findRequiredViewAsType(source, R.id.tv_peak_start, "field 'tv_peak_start'", TextView.class);
    target.tv_peak_stop = Utils.findRequiredViewAsType(source, R.id.tv_peak_stop, "field 'tv_peak_stop'", TextView.class);
    // ll_tip and iv_tip are bound separately, as a LinearLayout and an ImageView.
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    EcoAdvanceSetStep2CustomizeActivity target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-one fields bound above is nulled. Any later access through the activity's
    // fields throws a NullPointerException.
    target.nav_bar = null;
    target.et_price = null;
    target.tv_valley_start_time_reduce = null;
    target.tv_valley_start_time = null;
    target.tv_valley_start_time_add = null;
    target.tv_valley_end_time_reduce = null;
    target.tv_valley_end_time = null;
    target.tv_valley_end_time_add = null;
    target.tv_valley_start_reduce = null;
    target.et_valley_start = null;
    target.tv_valley_start_add = null;
    target.tv_valley_stop_reduce = null;
    target.et_valley_stop = null;
    target.tv_valley_stop_add = null;
    target.tv_peak_start_time = null;
    target.tv_peak_end_time = null;
    target.tv_peak_start = null;
    target.tv_peak_stop = null;
    target.ll_tip = null;
    target.iv_tip = null;
    target.btn_save = null;
  }
}
