/*
 * Binds the many views of AddDeviceActivity to its fields by resource id and clears them again on
 * unbind(). The views cover a device section, a cold-storage section and a freezer section. Every
 * one is looked up as required, so all of them must exist in the layout at once, even ones the
 * activity might hide. Construction has to finish before the fields are used, and unbind() can
 * succeed only once.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

import butterknife.internal.Utils;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Passes the window's decor view as the root of every lookup that follows.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    this.target = target;

    // The navigation bar is found by id nav_bar but stored in mNav. Renaming either side breaks
    // only one half: a changed id fails the lookup, while a changed field fails to compile.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.tv_device_guid = Utils.findRequiredViewAsType(source, R.id.tv_device_guid, "field 'tv_device_guid'", TextView.class);
    target.ll_scenario = Utils.findRequiredViewAsType(source, R.id.ll_scenario, "field 'll_scenario'", LinearLayout.class);
    target.tv_scenario = Utils.findRequiredViewAsType(source, R.id.tv_scenario, "field 'tv_scenario'", TextView.class);
    // The cold-chain, cold-storage and freezer blocks are each bound without any condition. If a
    // layout variant leaves one block out, construction throws at that lookup instead of skipping
    // it.
    target.ll_cold_chain_info = Utils.findRequiredViewAsType(source, R.id.ll_cold_chain_info, "field 'll_cold_chain_info'", LinearLayout.class);
    // The editable inputs are ClearableEditText instances. A plain EditText in the layout under
    // these ids would fail the type check with the quoted field in the message.
    target.et_deviceName = Utils.findRequiredViewAsType(source, R.id.et_deviceName, "field 'et_deviceName'", ClearableEditText.class);
    target.tv_device_timezone = Utils.findRequiredViewAsType(source, R.id.tv_device_timezone, "field 'tv_device_timezone'", TextView.class);
    target.ll_cold_storage_info = Utils.findRequiredViewAsType(source, R.id.ll_cold_storage_info, "field 'll_cold_storage_info'", LinearLayout.class);
    target.et_storageName = Utils.findRequiredViewAsType(source, R.id.et_storageName, "field 'et_storageName'", ClearableEditText.class);
    target.tv_cold_storage_type = Utils.findRequiredViewAsType(source, R.id.tv_cold_storage_type, "field 'tv_cold_storage_type'", TextView.class);
    target.et_storageVolume = Utils.findRequiredViewAsType(source, R.id.et_storageVolume, "field 'et_storageVolume'", ClearableEditText.class);
    target.et_storageArea = Utils.findRequiredViewAsType(source, R.id.et_storageArea, "field 'et_storageArea'", ClearableEditText.class);
    target.et_compressor = Utils.findRequiredViewAsType(source, R.id.et_compressor, "field 'et_compressor'", ClearableEditText.class);
    target.et_airConditioner = Utils.findRequiredViewAsType(source, R.id.et_airConditioner, "field 'et_airConditioner'", ClearableEditText.class);
    target.et_electricControlBox = Utils.findRequiredViewAsType(source, R.id.et_electricControlBox, "field 'et_electricControlBox'", ClearableEditText.class);
    target.tv_storage_location = Utils.findRequiredViewAsType(source, R.id.tv_storage_location, "field 'tv_storage_location'", TextView.class);
    target.tv_storage_select_location = Utils.findRequiredViewAsType(source, R.id.tv_storage_select_location, "field 'tv_storage_select_location'", TextView.class);
    target.et_storage_address_detail = Utils.findRequiredViewAsType(source, R.id.et_storage_address_detail, "field 'et_storage_address_detail'", ClearableEditText.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.ll_freezer_info = Utils.findRequiredViewAsType(source, R.id.ll_freezer_info, "field 'll_freezer_info'", LinearLayout.class);
    target.tv_name_title = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tv_name_title'", TextView.class);
    target.et_fridgeName = Utils.findRequiredViewAsType(source, R.id.et_fridgeName, "field 'et_fridgeName'", ClearableEditText.class);
    target.tv_freezer_location = Utils.findRequiredViewAsType(source, R.id.tv_freezer_location, "field 'tv_freezer_location'", TextView.class);
    target.tv_freezer_select_location = Utils.findRequiredViewAsType(source, R.id.tv_freezer_select_location, "field 'tv_freezer_select_location'", TextView.class);
    target.et_freezer_address_detail = Utils.findRequiredViewAsType(source, R.id.et_freezer_address_detail, "field 'et_freezer_address_detail'", ClearableEditText.class);
    // The list and the add button are required like the rest. Nothing here sets an adapter or a
    // click handler; only the references are assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.acb_add = Utils.findRequiredViewAsType(source, R.id.acb_add, "field 'acb_add'", AppCompatButton.class);
    target.tv_trade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tv_trade'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    // Fails fast on a second unbind(), since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding stops pointing at the activity whatever
    // happens below.
    this.target = null;

    // Clears each bound field so the activity no longer references its views once unbound.
    target.mNav = null;
    target.tv_device_guid = null;
    target.ll_scenario = null;
    target.tv_scenario = null;
    target.ll_cold_chain_info = null;
    target.et_deviceName = null;
    target.tv_device_timezone = null;
    target.ll_cold_storage_info = null;
    target.et_storageName = null;
    target.tv_cold_storage_type = null;
    target.et_storageVolume = null;
    target.et_storageArea = null;
    target.et_compressor = null;
    target.et_airConditioner = null;
    target.et_electricControlBox = null;
    target.tv_storage_location = null;
    target.tv_storage_select_location = null;
    target.et_storage_address_detail = null;
    target.tv_voltage = null;
    target.ll_freezer_info = null;
    target.tv_name_title = null;
    target.et_fridgeName = null;
    target.tv_freezer_location = null;
    target.tv_freezer_select_location = null;
    target.et_freezer_address_detail = null;
    target.recyclerView = null;
    target.acb_add = null;
    target.tv_trade = null;
  }
}
