/*
 * Binds a RechargeSMSVoiceActivity's fields to twelve views in its layout and later releases them,
 * in the ButterKnife Unbinder style. The constructor finds each view by resource ID under a root
 * view and writes it straight into the activity. These include two separate RecyclerView fields,
 * rcv_sms_meal and rcv_voice_meal, plus two LinearLayout and ImageView pairs and a Button. unbind
 * forgets the activity and nulls the same twelve fields. One bind is followed by at most one
 * unbind. A further call throws.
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

public class RechargeSMSVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. The null left behind is what makes a repeated unbind fail.
   */
  private RechargeSMSVoiceActivity target;

  @UiThread
  public RechargeSMSVoiceActivity_ViewBinding(RechargeSMSVoiceActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSMSVoiceActivity_ViewBinding(RechargeSMSVoiceActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if its ID is
    // missing or the view is not the requested class.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_service_expire = Utils.findRequiredViewAsType(source, R.id.tv_service_expire, "field 'tv_service_expire'", TextView.class);
    target.tv_voice_count = Utils.findRequiredViewAsType(source, R.id.tv_voice_count, "field 'tv_voice_count'", TextView.class);
    target.tv_sms_count = Utils.findRequiredViewAsType(source, R.id.tv_sms_count, "field 'tv_sms_count'", TextView.class);
    // The two lists use distinct IDs, rcv_sms_meal and rcv_voice_meal. Each field gets only the
    // view whose ID matches it.
    target.rcv_sms_meal = Utils.findRequiredViewAsType(source, R.id.rcv_sms_meal, "field 'rcv_sms_meal'", RecyclerView.class);
    target.rcv_voice_meal = Utils.findRequiredViewAsType(source, R.id.rcv_voice_meal, "field 'rcv_voice_meal'", RecyclerView.class);
    target.ll_pay_weichat = Utils.findRequiredViewAsType(source, R.id.ll_pay_weichat, "field 'll_pay_weichat'", LinearLayout.class);
    target.iv_select_wechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'iv_select_wechat'", ImageView.class);
    target.ll_pay_ali = Utils.findRequiredViewAsType(source, R.id.ll_pay_ali, "field 'll_pay_ali'", LinearLayout.class);
    target.iv_select_alipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'iv_select_alipay'", ImageView.class);
    target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSMSVoiceActivity target = this.target;
    // Rejects a second release, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so no view outlives the
    // activity through these fields.
    target.nav_bar = null;
    target.tv_service_name = null;
    target.tv_service_expire = null;
    target.tv_voice_count = null;
    target.tv_sms_count = null;
    target.rcv_sms_meal = null;
    target.rcv_voice_meal = null;
    target.ll_pay_weichat = null;
    target.iv_select_wechat = null;
    target.ll_pay_ali = null;
    target.iv_select_alipay = null;
    target.btn_recharge = null;
  }
}
