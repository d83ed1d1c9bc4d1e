/*
 * Binds the views of AdvanceAccountActivity, including a service list, a time selector and several
 * fee and count texts, to its fields by resource id. Construction assigns them all or throws on
 * the first missing or mistyped view. unbind() nulls them and the target, and a second call
 * throws.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class AdvanceAccountActivity_ViewBinding implements Unbinder {
  private AdvanceAccountActivity target;

  public AdvanceAccountActivity_ViewBinding(AdvanceAccountActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceAccountActivity_ViewBinding(AdvanceAccountActivity target, View source) {
    this.target = target;

    // Each required lookup checks both presence and class; the quoted text names the field in the
    // error.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.rv_service = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rv_service'", RecyclerView.class);
    target.ll_select_time = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'll_select_time'", LinearLayout.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    target.tv_service_count = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tv_service_count'", TextView.class);
    target.tv_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tv_total_fee'", TextView.class);
    target.tv_save_fee = Utils.findRequiredViewAsType(source, R.id.tv_save_fee, "field 'tv_save_fee'", TextView.class);
    // tv_charge is the last view resolved. Failure on any earlier id stops construction before
    // this one is assigned.
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvanceAccountActivity target = this.target;
    // Rejects repeated release, since target is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.rv_service = null;
    target.ll_select_time = null;
    target.tv_select_time = null;
    target.tv_service_count = null;
    target.tv_total_fee = null;
    target.tv_save_fee = null;
    target.tv_charge = null;
  }
}
