/*
 * Binds the view fields of an InspectionInfoActivity to the views in its layout and later clears
 * them, following ButterKnife's Unbinder contract. The two-argument constructor looks up each view
 * by resource ID under a root view and writes it straight into the activity's fields, so those
 * fields cannot be private. unbind nulls the same eleven fields so the activity no longer
 * references its views. Bind once after the layout is in place, and call unbind at most once.
 */
package com.torritro.f.ch.iot.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class InspectionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, which is how a second unbind is
   * detected.
   */
  private InspectionInfoActivity target;

  @UiThread
  public InspectionInfoActivity_ViewBinding(InspectionInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionInfoActivity_ViewBinding(InspectionInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, if the ID is absent
    // under source or the view is not of the given class. A layout mismatch therefore fails here
    // at bind time rather than as a null later.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tv_deviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tv_deviceName'", TextView.class);
    target.tv_deviceGuid = Utils.findRequiredViewAsType(source, R.id.tv_deviceGuid, "field 'tv_deviceGuid'", TextView.class);
    target.tv_deviceType = Utils.findRequiredViewAsType(source, R.id.tv_deviceType, "field 'tv_deviceType'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_checkUserName = Utils.findRequiredViewAsType(source, R.id.tv_checkUserName, "field 'tv_checkUserName'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionInfoActivity target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor. A field added there must be nulled
    // here too.
    target.nav_bar = null;
    target.tv_deviceName = null;
    target.tv_deviceGuid = null;
    target.tv_deviceType = null;
    target.tv_time = null;
    target.tv_checkUserName = null;
    target.tv_status = null;
    target.ll_result = null;
    target.tv_result = null;
    target.tv_remark = null;
    target.recyclerView = null;
  }
}
