/*
 * Binds twelve views of a service screen into fields of the target fragment, and unbind sets the
 * same fields to null. The set matches DeviceServiceFragment_ViewBinding in this package, except
 * that ll_service_item_detail is bound instead of tv_activity. Both must stay in step with the
 * layout's ids. Construction performs every lookup at once. unbind may run only once, since it
 * clears this object's fragment reference before touching the fields.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class EcoDeviceServiceFragment_ViewBinding implements Unbinder {
  private EcoDeviceServiceFragment target;

  /**
   * Every lookup in this constructor is required. A layout reused from the other service screen,
   * without ll_service_item_detail, throws here.
   */
  public EcoDeviceServiceFragment_ViewBinding(EcoDeviceServiceFragment target, View source) {
    this.target = target;

    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_level_des = Utils.findRequiredViewAsType(source, R.id.tv_level_des, "field 'tv_level_des'", TextView.class);
    target.tv_service_expire = Utils.findRequiredViewAsType(source, R.id.tv_service_expire, "field 'tv_service_expire'", TextView.class);
    target.tv_voice_count = Utils.findRequiredViewAsType(source, R.id.tv_voice_count, "field 'tv_voice_count'", TextView.class);
    target.tv_sms_count = Utils.findRequiredViewAsType(source, R.id.tv_sms_count, "field 'tv_sms_count'", TextView.class);
    target.tv_buy_sms_voice = Utils.findRequiredViewAsType(source, R.id.tv_buy_sms_voice, "field 'tv_buy_sms_voice'", TextView.class);
    target.btn_subscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btn_subscribe'", Button.class);
    target.tv_gateway = Utils.findRequiredViewAsType(source, R.id.tv_gateway, "field 'tv_gateway'", TextView.class);
    // This is the one id not shared with the other service binding. It is checked as a
    // LinearLayout, so the layout's element must be that class or a subclass.
    target.ll_service_item_detail = Utils.findRequiredViewAsType(source, R.id.ll_service_item_detail, "field 'll_service_item_detail'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EcoDeviceServiceFragment target = this.target;
    // After the reference is cleared, any later unbind throws IllegalStateException rather than
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order matches the constructor. Each bound field must be nulled here, or the fragment
    // keeps that view after unbinding.
    target.tv_level_name = null;
    target.iv_level = null;
    target.tv_level_des = null;
    target.tv_service_expire = null;
    target.tv_voice_count = null;
    target.tv_sms_count = null;
    target.tv_buy_sms_voice = null;
    target.btn_subscribe = null;
    target.tv_gateway = null;
    target.ll_service_item_detail = null;
    target.tabLayout = null;
    target.view_pager = null;
  }
}
