/*
 * Binds fourteen views of a service screen to fields of ServiceNewActivity, among them a
 * navigation bar, a TabLayout and a ViewPager, and nulls them again on unbind(). Both constructors
 * end up in the two-argument one, which searches a root view by resource id and assigns each field
 * in order. A missing or wrongly typed view throws there and leaves the remaining fields
 * unassigned. unbind() is valid once; after it, the binding keeps no reference to the activity.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class ServiceNewActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared at unbind(); a null value marks the binding as spent.
   */
  private ServiceNewActivity target;

  public ServiceNewActivity_ViewBinding(ServiceNewActivity target) {
    // Roots the search at the window's decor view, so the activity must have set its layout before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceNewActivity_ViewBinding(ServiceNewActivity target, View source) {
    this.target = target;

    // mNav comes from id nav_bar and must be a NavigationBar; the quoted field name is what an
    // error reports.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_level_des = Utils.findRequiredViewAsType(source, R.id.tv_level_des, "field 'tv_level_des'", TextView.class);
    target.tv_service_expire = Utils.findRequiredViewAsType(source, R.id.tv_service_expire, "field 'tv_service_expire'", TextView.class);
    target.tv_voice_count = Utils.findRequiredViewAsType(source, R.id.tv_voice_count, "field 'tv_voice_count'", TextView.class);
    target.tv_sms_count = Utils.findRequiredViewAsType(source, R.id.tv_sms_count, "field 'tv_sms_count'", TextView.class);
    target.tv_buy_sms_voice = Utils.findRequiredViewAsType(source, R.id.tv_buy_sms_voice, "field 'tv_buy_sms_voice'", TextView.class);
    target.btn_subscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btn_subscribe'", Button.class);
    target.tv_gateway = Utils.findRequiredViewAsType(source, R.id.tv_gateway, "field 'tv_gateway'", TextView.class);
    target.ll_service_item_detail = Utils.findRequiredViewAsType(source, R.id.ll_service_item_detail, "field 'll_service_item_detail'", LinearLayout.class);
    // tabLayout and view_pager are only stored here; this class does not connect them to each
    // other.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above reject any later call.
    this.target = null;

    target.mNav = null;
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
    target.tv_activity = null;
  }
}
