/*
 * Attaches the views of a RechargeServiceBatchActivity's layout to the activity's fields and
 * detaches them later, as a ButterKnife Unbinder. The constructor looks up ten views by ID under a
 * root view, including two RecyclerView fields, rcv_set_meal and rv_device. It assigns them
 * directly to the activity. unbind clears the stored activity and then nulls each of those ten
 * fields. The binding is single-use: unbind succeeds once and throws on any later call.
 */
package com.torritro.f.ch.iot.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class RechargeServiceBatchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is the only record that the binding was already
   * released.
   */
  private RechargeServiceBatchActivity target;

  @UiThread
  public RechargeServiceBatchActivity_ViewBinding(RechargeServiceBatchActivity target) {
    // Uses the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeServiceBatchActivity_ViewBinding(RechargeServiceBatchActivity target, View source) {
    this.target = target;

    // Every lookup is mandatory. A missing ID or a view of the wrong class raises
    // IllegalStateException with the quoted field description, aborting the bind.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.rcv_set_meal = Utils.findRequiredViewAsType(source, R.id.rcv_set_meal, "field 'rcv_set_meal'", RecyclerView.class);
    target.ll_pay_weichat = Utils.findRequiredViewAsType(source, R.id.ll_pay_weichat, "field 'll_pay_weichat'", LinearLayout.class);
    target.iv_select_wechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'iv_select_wechat'", ImageView.class);
    target.ll_pay_ali = Utils.findRequiredViewAsType(source, R.id.ll_pay_ali, "field 'll_pay_ali'", LinearLayout.class);
    target.iv_select_alipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'iv_select_alipay'", ImageView.class);
    target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.tv_device_count = Utils.findRequiredViewAsType(source, R.id.tv_device_count, "field 'tv_device_count'", TextView.class);
    // Both RecyclerView fields are resolved independently by their own IDs. Swapping the IDs in
    // the layout would silently swap which list each field points at.
    target.rv_device = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rv_device'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeServiceBatchActivity target = this.target;
    // Throws on a repeated call rather than nulling an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields assigned above. Keep both lists in step when adding a view.
    target.nav_bar = null;
    target.rcv_set_meal = null;
    target.ll_pay_weichat = null;
    target.iv_select_wechat = null;
    target.ll_pay_ali = null;
    target.iv_select_alipay = null;
    target.btn_recharge = null;
    target.tv_activity = null;
    target.tv_device_count = null;
    target.rv_device = null;
  }
}
