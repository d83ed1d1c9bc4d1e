/*
 * Attaches the views of an ExpireDeviceListActivityNew screen to that activity's fields and later
 * detaches them. The constructor looks up each view by resource id under a root view and writes it
 * into the field of the same name. unbind() clears those fields and the stored target, so it may
 * run only once per binding, and only after construction.
 */
package com.torritro.f.ch.iot.main;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class ExpireDeviceListActivityNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value here marks the binding as already
   * released.
   */
  private ExpireDeviceListActivityNew target;

  public ExpireDeviceListActivityNew_ViewBinding(ExpireDeviceListActivityNew target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ExpireDeviceListActivityNew_ViewBinding(ExpireDeviceListActivityNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The exception names the quoted field, so a layout that drops or retypes one of these views
    // stops construction instead of leaving a null field.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
    target.hsv_title = Utils.findRequiredViewAsType(source, R.id.hsv_title, "field 'hsv_title'", HorizontalScrollView.class);
    target.tv_week_expire = Utils.findRequiredViewAsType(source, R.id.tv_week_expire, "field 'tv_week_expire'", TextView.class);
    target.tv_month_expire = Utils.findRequiredViewAsType(source, R.id.tv_month_expire, "field 'tv_month_expire'", TextView.class);
    target.tv_month_expired = Utils.findRequiredViewAsType(source, R.id.tv_month_expired, "field 'tv_month_expired'", TextView.class);
    target.tv_experience_expired = Utils.findRequiredViewAsType(source, R.id.tv_experience_expired, "field 'tv_experience_expired'", TextView.class);
    target.btn_batch_pay = Utils.findRequiredViewAsType(source, R.id.btn_batch_pay, "field 'btn_batch_pay'", Button.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    ExpireDeviceListActivityNew target = this.target;
    // A second call is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so even if clearing stops
    // partway, this binding no longer holds the activity.
    this.target = null;

    target.nav_bar = null;
    target.nullTip = null;
    target.hsv_title = null;
    target.tv_week_expire = null;
    target.tv_month_expire = null;
    target.tv_month_expired = null;
    target.tv_experience_expired = null;
    target.btn_batch_pay = null;
    target.btn_cancel = null;
    target.btn_ok = null;
  }
}
