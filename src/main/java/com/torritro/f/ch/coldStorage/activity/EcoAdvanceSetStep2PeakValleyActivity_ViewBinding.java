/*
 * Binds the thirty-two view fields of EcoAdvanceSetStep2PeakValleyActivity to its layout and
 * releases them in unbind. Three sets, peak, valley and other, each bind a LinearLayout, a
 * TextView, an ImageView and a RecyclerView. The peak and valley sets also have start and stop
 * views bound as a reduce TextView, an EditText and an add TextView. Each lookup is by resource id
 * under one root view, cast to the field's type, and throws an IllegalStateException naming the
 * field when the id is absent or the type differs. unbind clears the same fields and may run once
 * per instance.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class EcoAdvanceSetStep2PeakValleyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null as already cleared.
   */
  private EcoAdvanceSetStep2PeakValleyActivity target;

  public EcoAdvanceSetStep2PeakValleyActivity_ViewBinding(
      EcoAdvanceSetStep2PeakValleyActivity target) {
    // The decor view holds the layout only after the content view is set. Calling this constructor
    // earlier makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order below. If one throws, the fields already assigned stay set and target
   * is not reset.
   */
  public EcoAdvanceSetStep2PeakValleyActivity_ViewBinding(
      EcoAdvanceSetStep2PeakValleyActivity target, View source) {
    this.target = target;

    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    // Each set binds its LinearLayout, TextView, ImageView and RecyclerView by separate ids. The
    // valley and other sets below follow the same order.
    target.ll_peak = Utils.findRequiredViewAsType(source, R.id.ll_peak, "field 'll_peak'", LinearLayout.class);
    target.tv_peak = Utils.findRequiredViewAsType(source, R.id.tv_peak, "field 'tv_peak'", TextView.class);
    target.iv_peak = Utils.findRequiredViewAsType(source, R.id.iv_peak, "field 'iv_peak'", ImageView.class);
    target.rv_time_high = Utils.findRequiredViewAsType(source, R.id.rv_time_high, "field 'rv_time_high'", RecyclerView.class);
    // Both the peak and valley start and stop sets follow this order: a reduce TextView, an
    // EditText, then an add TextView.
    target.tv_peak_start_reduce = Utils.findRequiredViewAsType(source, R.id.tv_peak_start_reduce, "field 'tv_peak_start_reduce'", TextView.class);
    target.et_peak_start = Utils.findRequiredViewAsType(source, R.id.et_peak_start, "field 'et_peak_start'", EditText.class);
    target.tv_peak_start_add = Utils.findRequiredViewAsType(source, R.id.tv_peak_start_add, "field 'tv_peak_start_add'", TextView.class);
    target.tv_peak_stop_reduce = Utils.findRequiredViewAsType(source, R.id.tv_peak_stop_reduce, "field 'tv_peak_stop_reduce'", TextView.class);
    target.et_peak_stop = Utils.findRequiredViewAsType(source, R.id.et_peak_stop, "field 'et_peak_stop'", EditText.class);
    target.tv_peak_stop_add = Utils.findRequiredViewAsType(source, R.id.tv_peak_stop_add, "field 'tv_peak_stop_add'", TextView.class);
    target.ll_valley = Utils.findRequiredViewAsType(source, R.id.ll_valley, "field 'll_valley'", LinearLayout.class);
    target.tv_valley = Utils.findRequiredViewAsType(source, R.id.tv_valley, "field 'tv_valley'", TextView.class);
    target.iv_valley = Utils.findRequiredViewAsType(source, R.id.iv_valley, "field 'iv_valley'", ImageView.class);
    target.rv_time_low = Utils.findRequiredViewAsType(source, R.id.rv_time_low, "field 'rv_time_low'", RecyclerView.class);
    target.tv_valley_start_reduce = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_reduce, "field 'tv_valley_start_reduce'", TextView.class);
    target.et_valley_start = Utils.findRequiredViewAsType(source, R.id.et_valley_start, "field 'et_valley_start'", EditText.class);
    target.tv_valley_start_add = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_add, "field 'tv_valley_start_add'", TextView.class);
    target.tv_valley_stop_reduce = Utils.findRequiredViewAsType(source, R.id.tv_valley_stop_reduce, "field 'tv_valley_stop_reduce'", TextView.class);
    target.et_valley_stop = Utils.findRequiredViewAsType(source, R.id.et_valley_stop, "field 'et_valley_stop'", EditText.class);
    target.tv_valley_stop_add = Utils.findRequiredViewAsType(source, R.id.tv_valley_stop_add, "field 'tv_valley_stop_add'", TextView.class);
    // These four LinearLayouts are bound to their own ids, separately from the reduce, EditText
    // and add views with matching names above.
    target.ll_peak_start = Utils.findRequiredViewAsType(source, R.id.ll_peak_start, "field 'll_peak_start'", LinearLayout.class);
    target.ll_peak_stop = Utils.findRequiredViewAsType(source, R.id.ll_peak_stop, "field 'll_peak_stop'", LinearLayout.class);
    target.ll_valley_start = Utils.findRequiredViewAsType(source, R.id.ll_valley_start, "field 'll_valley_start'", LinearLayout.class);
    target.ll_valley_stop = Utils.findRequiredViewAsType(source, R.id.ll_valley_stop, "field 'll_valley_stop'", LinearLayout.class);
    // The other set has a LinearLayout, a TextView, an ImageView and a RecyclerView, but no start
    // or stop EditTexts.
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.iv_other = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'iv_other'", ImageView.class);
    // The three RecyclerViews (rv_time_high, rv_time_low and rv_time_other) are only looked up
    // here. No adapter is attached.
    target.rv_time_other = Utils.findRequiredViewAsType(source, R.id.rv_time_other, "field 'rv_time_other'", RecyclerView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.tv_city_month_price = Utils.findRequiredViewAsType(source, R.id.tv_city_month_price, "field 'tv_city_month_price'", TextView.class);
    target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
  }

  @Override
  public void unbind() {
    EcoAdvanceSetStep2PeakValleyActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind throw at this check instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-two fields from the constructor are nulled. A field added there needs a matching
    // line here, or it keeps its view after unbind.
    target.nav_bar = null;
    target.ll_peak = null;
    target.tv_peak = null;
    target.iv_peak = null;
    target.rv_time_high = null;
    target.tv_peak_start_reduce = null;
    target.et_peak_start = null;
    target.tv_peak_start_add = null;
    target.tv_peak_stop_reduce = null;
    target.et_peak_stop = null;
    target.tv_peak_stop_add = null;
    target.ll_valley = null;
    target.tv_valley = null;
    target.iv_valley = null;
    target.rv_time_low = null;
    target.tv_valley_start_reduce = null;
    target.et_valley_start = null;
    target.tv_valley_start_add = null;
    target.tv_valley_stop_reduce = null;
    target.et_valley_stop = null;
    target.tv_valley_stop_add = null;
    target.ll_peak_start = null;
    target.ll_peak_stop = null;
    target.ll_valley_start = null;
    target.ll_valley_stop = null;
    target.ll_other = null;
    target.tv_other = null;
    target.iv_other = null;
    target.rv_time_other = null;
    target.btn_save = null;
    target.tv_city_month_price = null;
    target.iv_tip = null;
  }
}
