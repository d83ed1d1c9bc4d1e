/*
 * Binds the views of a ColdStorageInfoFragment's layout into the fragment's fields and later
 * releases them. The constructor resolves each id under the root view, checks its type and assigns
 * it directly, so every id must exist in that layout and every field must be reachable from this
 * package. unbind() clears the same fields and forgets the fragment, and it throws if it is called
 * a second time.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritro.f.ch.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep a single handle and later release
 * every view bound here.
 */
public class ColdStorageInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null means the bindings are already gone.
     */
    private ColdStorageInfoFragment target;

    /**
     * source is the inflated root view. Each findRequiredViewAsType call throws an
     * IllegalStateException, naming the quoted field, as soon as an id is absent or its view is
     * not of the requested class. A failure part way leaves the remaining fields unassigned.
     */
    public ColdStorageInfoFragment_ViewBinding(ColdStorageInfoFragment target, View source) {
        this.target = target;

        target.srl_detail = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'srl_detail'", SwipeRefreshLayout.class);
        target.tv_coldStorage_name = Utils.findRequiredViewAsType(source, R.id.tv_coldStorage_name, "field 'tv_coldStorage_name'", TextView.class);
        target.tv_coldStorage_volume = Utils.findRequiredViewAsType(source, R.id.tv_coldStorage_volume, "field 'tv_coldStorage_volume'", TextView.class);
        target.tv_coldStorage_area = Utils.findRequiredViewAsType(source, R.id.tv_coldStorage_area, "field 'tv_coldStorage_area'", TextView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.tv_vip_expire = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire, "field 'tv_vip_expire'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_create_user = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tv_create_user'", TextView.class);
        target.tv_device_state = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tv_device_state'", TextView.class);
        target.iv_wifi_state = Utils.findRequiredViewAsType(source, R.id.iv_wifi_state, "field 'iv_wifi_state'", ImageView.class);
        target.tv_device_timezone = Utils.findRequiredViewAsType(source, R.id.tv_device_timezone, "field 'tv_device_timezone'", TextView.class);
        target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
        target.tv_device_guid = Utils.findRequiredViewAsType(source, R.id.tv_device_guid, "field 'tv_device_guid'", TextView.class);
        target.tv_compressor = Utils.findRequiredViewAsType(source, R.id.tv_compressor, "field 'tv_compressor'", TextView.class);
        target.tv_airConditioner = Utils.findRequiredViewAsType(source, R.id.tv_airConditioner, "field 'tv_airConditioner'", TextView.class);
        target.tv_electricControlBox = Utils.findRequiredViewAsType(source, R.id.tv_electricControlBox, "field 'tv_electricControlBox'", TextView.class);
        target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tv_device_type'", TextView.class);
        target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
        target.iv_modify = Utils.findRequiredViewAsType(source, R.id.iv_modify, "field 'iv_modify'", ImageView.class);
        target.ll_install_info = Utils.findRequiredViewAsType(source, R.id.ll_install_info, "field 'll_install_info'", LinearLayout.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // The field recyclerView takes the id R.id.recyclerView. The id and the field name are
        // both written here, so renaming either one means editing this line as well.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_scenes = Utils.findRequiredViewAsType(source, R.id.tv_scenes, "field 'tv_scenes'", TextView.class);
        target.ll_eco_info = Utils.findRequiredViewAsType(source, R.id.ll_eco_info, "field 'll_eco_info'", LinearLayout.class);
        target.ll_advance_setting = Utils.findRequiredViewAsType(source, R.id.ll_advance_setting, "field 'll_advance_setting'", LinearLayout.class);
        target.ll_quick_setting = Utils.findRequiredViewAsType(source, R.id.ll_quick_setting, "field 'll_quick_setting'", LinearLayout.class);
        target.ll_contact_setting = Utils.findRequiredViewAsType(source, R.id.ll_contact_setting, "field 'll_contact_setting'", LinearLayout.class);
        target.iv_eco = Utils.findRequiredViewAsType(source, R.id.iv_eco, "field 'iv_eco'", ImageView.class);
        target.ll_change_type = Utils.findRequiredViewAsType(source, R.id.ll_change_type, "field 'll_change_type'", LinearLayout.class);
        target.tv_eco_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_eco_pay_type, "field 'tv_eco_pay_type'", TextView.class);
        target.tv_change_type = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'tv_change_type'", TextView.class);
        target.iv_change_type = Utils.findRequiredViewAsType(source, R.id.iv_change_type, "field 'iv_change_type'", ImageView.class);
        target.ll_instructions = Utils.findRequiredViewAsType(source, R.id.ll_instructions, "field 'll_instructions'", LinearLayout.class);
        // Last lookup. It is reached only if every id above was found with the right type.
        target.tv_instructions_view = Utils.findRequiredViewAsType(source, R.id.tv_instructions_view, "field 'tv_instructions_view'", TextView.class);
    }

    /**
     * Drops the view references assigned in the constructor. It is valid only once per binding.
     */
    @Override
    public void unbind() {
        // Clearing this.target before the fields makes any later call fail at the null check,
        // rather than clearing the fields again.
        ColdStorageInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor's assignments field for field. A field bound there but
        // missing here would keep its view after unbind.
        target.srl_detail = null;
        target.tv_coldStorage_name = null;
        target.tv_coldStorage_volume = null;
        target.tv_coldStorage_area = null;
        target.iv_vip = null;
        target.tv_vip_expire = null;
        target.tv_create_time = null;
        target.tv_create_user = null;
        target.tv_device_state = null;
        target.iv_wifi_state = null;
        target.tv_device_timezone = null;
        target.tv_last_time = null;
        target.tv_device_guid = null;
        target.tv_compressor = null;
        target.tv_airConditioner = null;
        target.tv_electricControlBox = null;
        target.tv_device_type = null;
        target.tv_voltage = null;
        target.iv_modify = null;
        target.ll_install_info = null;
        target.tv_address = null;
        target.recyclerView = null;
        target.tv_scenes = null;
        target.ll_eco_info = null;
        target.ll_advance_setting = null;
        target.ll_quick_setting = null;
        target.ll_contact_setting = null;
        target.iv_eco = null;
        target.ll_change_type = null;
        target.tv_eco_pay_type = null;
        target.tv_change_type = null;
        target.iv_change_type = null;
        target.ll_instructions = null;
        target.tv_instructions_view = null;
    }
}
