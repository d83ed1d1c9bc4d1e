/*
 * Binds five views of an ExpireDeviceListActivity to its fields by resource id, then clears them
 * on unbind(). It works like the other bindings in this package, but with a smaller set of views.
 */
package com.torritro.f.ch.iot.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class ExpireDeviceListActivity_ViewBinding implements Unbinder {
  private ExpireDeviceListActivity target;

  public ExpireDeviceListActivity_ViewBinding(ExpireDeviceListActivity target) {
    // Delegates to the two-argument constructor with the decor view as root, so the layout must be
    // inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public ExpireDeviceListActivity_ViewBinding(ExpireDeviceListActivity target, View source) {
    this.target = target;

    // Lookup throws if nav_bar is absent or not a NavigationBar, which keeps the activity from
    // running with a null field.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
    target.tv_week_expire = Utils.findRequiredViewAsType(source, R.id.tv_week_expire, "field 'tv_week_expire'", TextView.class);
    target.tv_month_expire = Utils.findRequiredViewAsType(source, R.id.tv_month_expire, "field 'tv_month_expire'", TextView.class);
    target.tv_month_expired = Utils.findRequiredViewAsType(source, R.id.tv_month_expired, "field 'tv_month_expired'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpireDeviceListActivity target = this.target;
    // Throws on a repeated unbind(), because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.nullTip = null;
    target.tv_week_expire = null;
    target.tv_month_expire = null;
    target.tv_month_expired = null;
  }
}
