/*
 * Binds fifteen views of the service screen to fields of ServiceFragment and releases them again.
 * Only a constructor taking an explicit root view is present, so the caller must supply the layout
 * rather than a window. Each field is looked up by resource id in turn and assigned; the first
 * missing or mistyped id aborts construction with an exception and leaves the later fields unset.
 * unbind() nulls all fifteen fields and may run only once, because it clears the stored fragment
 * first.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null once unbind() has run.
   */
  private ServiceFragment target;

  /**
   * source must contain all fifteen ids beneath it; there is no fallback to a window here.
   */
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Lookups run in this order. For example, a missing tv_waybill leaves iv_add and
    // tv_download_center set and every later field unassigned when the exception propagates.
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_download_center = Utils.findRequiredViewAsType(source, R.id.tv_download_center, "field 'tv_download_center'", TextView.class);
    target.tv_waybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'tv_waybill'", TextView.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.tv_online_count = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tv_online_count'", TextView.class);
    target.tv_offline_count = Utils.findRequiredViewAsType(source, R.id.tv_offline_count, "field 'tv_offline_count'", TextView.class);
    target.tv_alarm_count = Utils.findRequiredViewAsType(source, R.id.tv_alarm_count, "field 'tv_alarm_count'", TextView.class);
    target.tv_expired_count = Utils.findRequiredViewAsType(source, R.id.tv_expired_count, "field 'tv_expired_count'", TextView.class);
    target.tv_cold_chain = Utils.findRequiredViewAsType(source, R.id.tv_cold_chain, "field 'tv_cold_chain'", TextView.class);
    target.tv_cold_storage = Utils.findRequiredViewAsType(source, R.id.tv_cold_storage, "field 'tv_cold_storage'", TextView.class);
    target.tv_cold_freezer = Utils.findRequiredViewAsType(source, R.id.tv_cold_freezer, "field 'tv_cold_freezer'", TextView.class);
    target.tv_ble_logger = Utils.findRequiredViewAsType(source, R.id.tv_ble_logger, "field 'tv_ble_logger'", TextView.class);
    target.tv_ble_thermostat = Utils.findRequiredViewAsType(source, R.id.tv_ble_thermostat, "field 'tv_ble_thermostat'", TextView.class);
    target.tv_nfc_logger = Utils.findRequiredViewAsType(source, R.id.tv_nfc_logger, "field 'tv_nfc_logger'", TextView.class);
    target.tv_new_or_old = Utils.findRequiredViewAsType(source, R.id.tv_new_or_old, "field 'tv_new_or_old'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // On a second call this check sees null, because the assignment below cleared target during
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add = null;
    target.tv_download_center = null;
    target.tv_waybill = null;
    target.ll_collect = null;
    target.tv_online_count = null;
    target.tv_offline_count = null;
    target.tv_alarm_count = null;
    target.tv_expired_count = null;
    target.tv_cold_chain = null;
    target.tv_cold_storage = null;
    target.tv_cold_freezer = null;
    target.tv_ble_logger = null;
    target.tv_ble_thermostat = null;
    target.tv_nfc_logger = null;
    target.tv_new_or_old = null;
  }
}
