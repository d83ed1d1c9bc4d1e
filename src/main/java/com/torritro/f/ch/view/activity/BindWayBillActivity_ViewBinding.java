/*
 * Binds the waybill screen's navigation bar, two scan icons, two clearable text inputs and bind
 * button into the activity's fields. unbind clears those fields and throws if it is called twice.
 */
package com.torritro.f.ch.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

import butterknife.internal.Utils;

public class BindWayBillActivity_ViewBinding implements Unbinder {
  private BindWayBillActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs, or the required lookups throw.
   */
  public BindWayBillActivity_ViewBinding(BindWayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWayBillActivity_ViewBinding(BindWayBillActivity target, View source) {
    this.target = target;

    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.iv_scan_track_number = Utils.findRequiredViewAsType(source, R.id.iv_scan_track_number, "field 'iv_scan_track_number'", ImageView.class);
    target.iv_scan_guid = Utils.findRequiredViewAsType(source, R.id.iv_scan_guid, "field 'iv_scan_guid'", ImageView.class);
    // The inputs are bound as the app's ClearableEditText rather than a plain EditText, so the
    // layout must use that widget for these IDs.
    target.cet_track_number = Utils.findRequiredViewAsType(source, R.id.cet_track_number, "field 'cet_track_number'", ClearableEditText.class);
    target.cet_guid = Utils.findRequiredViewAsType(source, R.id.cet_guid, "field 'cet_guid'", ClearableEditText.class);
    target.btn_bind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", Button.class);
  }

  @Override
  public void unbind() {
    BindWayBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.iv_scan_track_number = null;
    target.iv_scan_guid = null;
    target.cet_track_number = null;
    target.cet_guid = null;
    target.btn_bind = null;
  }
}
