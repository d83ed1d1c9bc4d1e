/*
 * Binds the thirty-eight view fields of EcoAdvanceSetActivityNew to views in its layout and
 * releases them on unbind. Each field is found by resource id under one root view and cast to its
 * declared type, with a ButterKnife IllegalStateException naming the field if the id is absent or
 * the type differs. The lookups cover a navigation bar, two RecyclerViews, and four sets of three
 * views (peak, valley, all_start and all_stop), each a TextView, an EditText and a TextView. They
 * also cover several LinearLayouts, a save button and a price EditText. unbind nulls exactly the
 * fields bound here and may be called only once.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class EcoAdvanceSetActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as the sign that it has already run.
   */
  private EcoAdvanceSetActivityNew target;

  public EcoAdvanceSetActivityNew_ViewBinding(EcoAdvanceSetActivityNew target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs. Otherwise no id is found and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the statements below. A failure on a later id leaves the earlier fields
   * assigned while target stays set.
   */
  public EcoAdvanceSetActivityNew_ViewBinding(EcoAdvanceSetActivityNew target, View source) {
    this.target = target;

    // The id passed here must be in the inflated layout and be a NavigationBar, or the call throws
    // instead of returning null. The same applies to every lookup below.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_set_valley = Utils.findRequiredViewAsType(source, R.id.tv_set_valley, "field 'tv_set_valley'", TextView.class);
    // The two RecyclerViews, rv_time_high here and rv_time_low below, are only looked up. Adapters
    // and layout managers are not attached here.
    target.rv_time_high = Utils.findRequiredViewAsType(source, R.id.rv_time_high, "field 'rv_time_high'", RecyclerView.class);
    // The peak_start, peak_stop, valley_start and valley_stop ids come in sets of three: a reduce
    // TextView, an EditText, then an add TextView.
    target.tv_peak_start_reduce = Utils.findRequiredViewAsType(source, R.id.tv_peak_start_reduce, "field 'tv_peak_start_reduce'", TextView.class);
    target.et_peak_start = Utils.findRequiredViewAsType(source, R.id.et_peak_start, "field 'et_peak_start'", EditText.class);
    target.tv_peak_start_add = Utils.findRequiredViewAsType(source, R.id.tv_peak_start_add, "field 'tv_peak_start_add'", TextView.class);
    target.tv_peak_stop_reduce = Utils.findRequiredViewAsType(source, R.id.tv_peak_stop_reduce, "field 'tv_peak_stop_reduce'", TextView.class);
    target.et_peak_stop = Utils.findRequiredViewAsType(source, R.id.et_peak_stop, "field 'et_peak_stop'", EditText.class);
    target.tv_peak_stop_add = Utils.findRequiredViewAsType(source, R.id.tv_peak_stop_add, "field 'tv_peak_stop_add'", TextView.class);
    target.rv_time_low = Utils.findRequiredViewAsType(source, R.id.rv_time_low, "field 'rv_time_low'", RecyclerView.class);
    target.tv_valley_start_reduce = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_reduce, "field 'tv_valley_start_reduce'", TextView.class);
    target.et_valley_start = Utils.findRequiredViewAsType(source, R.id.et_valley_start, "field 'et_valley_start'", EditText.class);
    target.tv_valley_start_add = Utils.findRequiredViewAsType(source, R.id.tv_valley_start_add, "field 'tv_valley_start_add'", TextView.class);
    target.tv_valley_stop_reduce = Utils.findRequiredViewAsType(source, R.id.tv_valley_stop_reduce, "field 'tv_valley_stop_reduce'", TextView.class);
    target.et_valley_stop = Utils.findRequiredViewAsType(source, R.id.et_valley_stop, "field 'et_valley_stop'", EditText.class);
    target.tv_valley_stop_add = Utils.findRequiredViewAsType(source, R.id.tv_valley_stop_add, "field 'tv_valley_stop_add'", TextView.class);
    // These LinearLayouts share the peak and valley names of the EditText sets above, but each is
    // bound to its own id.
    target.ll_peak_start = Utils.findRequiredViewAsType(source, R.id.ll_peak_start, "field 'll_peak_start'", LinearLayout.class);
    target.ll_peak_stop = Utils.findRequiredViewAsType(source, R.id.ll_peak_stop, "field 'll_peak_stop'", LinearLayout.class);
    target.ll_valley_start = Utils.findRequiredViewAsType(source, R.id.ll_valley_start, "field 'll_valley_start'", LinearLayout.class);
    target.ll_valley_stop = Utils.findRequiredViewAsType(source, R.id.ll_valley_stop, "field 'll_valley_stop'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.ll_valley = Utils.findRequiredViewAsType(source, R.id.ll_valley, "field 'll_valley'", LinearLayout.class);
    target.ll_peak_valley_un = Utils.findRequiredViewAsType(source, R.id.ll_peak_valley_un, "field 'll_peak_valley_un'", LinearLayout.class);
    target.tv_price_tip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tv_price_tip'", TextView.class);
    // et_price is the only EditText here outside the reduce/add sets.
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // The all_start and all_stop views follow the same reduce, EditText, add pattern as the peak
    // and valley sets, with their own LinearLayouts.
    target.ll_all_start = Utils.findRequiredViewAsType(source, R.id.ll_all_start, "field 'll_all_start'", LinearLayout.class);
    target.ll_all_stop = Utils.findRequiredViewAsType(source, R.id.ll_all_stop, "field 'll_all_stop'", LinearLayout.class);
    target.tv_all_start_reduce = Utils.findRequiredViewAsType(source, R.id.tv_all_start_reduce, "field 'tv_all_start_reduce'", TextView.class);
    target.et_all_start = Utils.findRequiredViewAsType(source, R.id.et_all_start, "field 'et_all_start'", EditText.class);
    target.tv_all_start_add = Utils.findRequiredViewAsType(source, R.id.tv_all_start_add, "field 'tv_all_start_add'", TextView.class);
    target.tv_all_stop_reduce = Utils.findRequiredViewAsType(source, R.id.tv_all_stop_reduce, "field 'tv_all_stop_reduce'", TextView.class);
    target.et_all_stop = Utils.findRequiredViewAsType(source, R.id.et_all_stop, "field 'et_all_stop'", EditText.class);
    target.tv_all_stop_add = Utils.findRequiredViewAsType(source, R.id.tv_all_stop_add, "field 'tv_all_stop_add'", TextView.class);
  }

  @Override
  public void unbind() {
    EcoAdvanceSetActivityNew target = this.target;
    // this.target is cleared before any field is nulled, so a repeated call throws
    // IllegalStateException at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity holds no view references
    // after unbind. Fields added to the constructor need a matching line in this list.
    target.nav_bar = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_set_valley = null;
    target.rv_time_high = null;
    target.tv_peak_start_reduce = null;
    target.et_peak_start = null;
    target.tv_peak_start_add = null;
    target.tv_peak_stop_reduce = null;
    target.et_peak_stop = null;
    target.tv_peak_stop_add = null;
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
    target.tv_status = null;
    target.btn_save = null;
    target.tv_yes = null;
    target.tv_no = null;
    target.ll_valley = null;
    target.ll_peak_valley_un = null;
    target.tv_price_tip = null;
    target.et_price = null;
    target.ll_all_start = null;
    target.ll_all_stop = null;
    target.tv_all_start_reduce = null;
    target.et_all_start = null;
    target.tv_all_start_add = null;
    target.tv_all_stop_reduce = null;
    target.et_all_stop = null;
    target.tv_all_stop_add = null;
  }
}
