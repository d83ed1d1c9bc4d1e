/*
 * Binds the title, detail and time texts and the navigation bar of NotificationDetailActivity to
 * its fields, and releases them on unbind(). Each view is required under the root, and a repeated
 * unbind() throws.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  private NotificationDetailActivity target;

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    // Like the other views, nav_bar must be present and be a NavigationBar, or construction throws
    // naming the field.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tv_tip_title = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tv_tip_title'", TextView.class);
    target.tv_content_detail = Utils.findRequiredViewAsType(source, R.id.tv_content_detail, "field 'tv_content_detail'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // Guards against releasing twice; target is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.tv_tip_title = null;
    target.tv_content_detail = null;
    target.tv_time = null;
  }
}
