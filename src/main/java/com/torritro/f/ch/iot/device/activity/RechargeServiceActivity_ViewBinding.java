/*
 * Connects a RechargeServiceActivity to its layout's views and releases them again, implementing
 * ButterKnife's Unbinder. The constructor resolves thirteen views by ID beneath a root view and
 * assigns them directly to the activity's fields. These include a navigation bar, text views, a
 * RecyclerView, two LinearLayout and ImageView pairs, and a Button. unbind drops the reference to
 * the activity and nulls the same thirteen fields. Construct after the layout is set, and call
 * unbind no more than once, because a repeat throws.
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

public class RechargeServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state marks the binding as released.
   */
  private RechargeServiceActivity target;

  @UiThread
  public RechargeServiceActivity_ViewBinding(RechargeServiceActivity target) {
    // Delegates with the decor view as the lookup root, which only works once the activity has
    // inflated its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeServiceActivity_ViewBinding(RechargeServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID is
    // missing or has an unexpected type. The activity's fields are never left null after a
    // successful construction.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_service_expire = Utils.findRequiredViewAsType(source, R.id.tv_service_expire, "field 'tv_service_expire'", TextView.class);
    target.tv_voice_count = Utils.findRequiredViewAsType(source, R.id.tv_voice_count, "field 'tv_voice_count'", TextView.class);
    target.tv_sms_count = Utils.findRequiredViewAsType(source, R.id.tv_sms_count, "field 'tv_sms_count'", TextView.class);
    // Both this field and the ImageView fields below are cast to the classes named here, so
    // changing a widget type in the layout requires changing the class argument as well.
    target.rcv_set_meal = Utils.findRequiredViewAsType(source, R.id.rcv_set_meal, "field 'rcv_set_meal'", RecyclerView.class);
    target.ll_pay_weichat = Utils.findRequiredViewAsType(source, R.id.ll_pay_weichat, "field 'll_pay_weichat'", LinearLayout.class);
    target.iv_select_wechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'iv_select_wechat'", ImageView.class);
    target.ll_pay_ali = Utils.findRequiredViewAsType(source, R.id.ll_pay_ali, "field 'll_pay_ali'", LinearLayout.class);
    target.iv_select_alipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'iv_select_alipay'", ImageView.class);
    target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.tv_auto_tip = Utils.findRequiredViewAsType(source, R.id.tv_auto_tip, "field 'tv_auto_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeServiceActivity target = this.target;
    // Guards against double release. The binding cannot be reused after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so the activity holds no view references after
    // release.
    target.nav_bar = null;
    target.tv_service_name = null;
    target.tv_service_expire = null;
    target.tv_voice_count = null;
    target.tv_sms_count = null;
    target.rcv_set_meal = null;
    target.ll_pay_weichat = null;
    target.iv_select_wechat = null;
    target.ll_pay_ali = null;
    target.iv_select_alipay = null;
    target.btn_recharge = null;
    target.tv_activity = null;
    target.tv_auto_tip = null;
  }
}
