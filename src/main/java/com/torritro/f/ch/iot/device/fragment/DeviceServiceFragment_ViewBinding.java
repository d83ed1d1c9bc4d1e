/*
 * Binds twelve views of a service screen to fields of the target fragment: text, an image, a
 * button, a TabLayout and a ViewPager. The constructor fills all of them from one source view.
 * unbind clears them and marks this binding as used up. Between the two calls the fragment can use
 * the fields directly. After unbind they are null, and a second unbind throws.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class DeviceServiceFragment_ViewBinding implements Unbinder {
  private DeviceServiceFragment target;

  /**
   * Lookups run in order, and a failure throws, so the fields set before it are left filled and
   * the later ones stay unset.
   */
  public DeviceServiceFragment_ViewBinding(DeviceServiceFragment target, View source) {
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
    // TabLayout comes from the Material library and ViewPager from androidx. The layout has to use
    // those exact classes, or a subclass, for the type check to pass.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceServiceFragment target = this.target;
    // The null check covers double unbinding only. It does not stop the constructor from being
    // used again on a fresh binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_level_name = null;
    target.iv_level = null;
    target.tv_level_des = null;
    target.tv_service_expire = null;
    target.tv_voice_count = null;
    target.tv_sms_count = null;
    target.tv_buy_sms_voice = null;
    target.btn_subscribe = null;
    target.tv_gateway = null;
    target.tabLayout = null;
    // Only the field is cleared. Any adapter or tab wiring the fragment set up on these views is
    // left as it was.
    target.view_pager = null;
    target.tv_activity = null;
  }
}
