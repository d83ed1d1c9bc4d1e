/*
 * Binds the views of HomeActivity to its fields by resource id, and nulls them and the target on
 * unbind(). These include a drawer, a tab bar, a banner from the XBanner library, four count texts
 * and two recycler lists. Construction resolves each view as required under the root view.
 * unbind() may be called only once.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.stx.xhb.androidx.XBanner;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.TabBarViewNew;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view includes the drawer layout's content, so every id below is searched within
    // the same window tree.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The drawer is found by id drawer_layout and stored in mDrawerLayout. If it is missing or is
    // not a DrawerLayout, construction throws.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.iotTabBarView = Utils.findRequiredViewAsType(source, R.id.iot_tab_bar_view, "field 'iotTabBarView'", TabBarViewNew.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The banner must be an XBanner instance; a different view class under this id fails the cast
    // check.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.tv_online_count = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tv_online_count'", TextView.class);
    target.tv_offline_count = Utils.findRequiredViewAsType(source, R.id.tv_offline_count, "field 'tv_offline_count'", TextView.class);
    target.tv_alarm_count = Utils.findRequiredViewAsType(source, R.id.tv_alarm_count, "field 'tv_alarm_count'", TextView.class);
    target.tv_expired_count = Utils.findRequiredViewAsType(source, R.id.tv_expired_count, "field 'tv_expired_count'", TextView.class);
    target.rcv_app_service = Utils.findRequiredViewAsType(source, R.id.rcv_app_service, "field 'rcv_app_service'", RecyclerView.class);
    target.rcv_scenes = Utils.findRequiredViewAsType(source, R.id.rcv_scenes, "field 'rcv_scenes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call is refused here, since the first unbind() set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared, in the same order.
    target.mDrawerLayout = null;
    target.iotTabBarView = null;
    target.iv_back = null;
    target.xbanner = null;
    target.ll_collect = null;
    target.tv_online_count = null;
    target.tv_offline_count = null;
    target.tv_alarm_count = null;
    target.tv_expired_count = null;
    target.rcv_app_service = null;
    target.rcv_scenes = null;
  }
}
