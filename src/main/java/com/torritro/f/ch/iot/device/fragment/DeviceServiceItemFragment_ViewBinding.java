/*
 * Binds the single list view with id lv_service_item into the target fragment's field, and clears
 * it again once in unbind.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class DeviceServiceItemFragment_ViewBinding implements Unbinder {
  private DeviceServiceItemFragment target;

  public DeviceServiceItemFragment_ViewBinding(DeviceServiceItemFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds something other than a ListView there.
    target.lv_service_item = Utils.findRequiredViewAsType(source, R.id.lv_service_item, "field 'lv_service_item'", ListView.class);
  }

  @Override
  public void unbind() {
    DeviceServiceItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_service_item = null;
  }
}
