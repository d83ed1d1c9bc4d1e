/*
 * Binds the device-entry and model-detail views of an AddMcDeviceActivity into its fields and
 * clears them again through ButterKnife's Unbinder. The one-argument constructor roots the search
 * at the window's decor view, and the two-argument constructor assigns every field by resource ID.
 * unbind nulls the same sixteen fields and succeeds only once.
 */
package com.torritro.f.ch.iot.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

import butterknife.internal.Utils;

public class AddMcDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null afterwards marks the binding as spent.
     */
    private AddMcDeviceActivity target;

    /**
     * Must run after the content view is set, because the IDs are looked up under the decor view.
     */
    public AddMcDeviceActivity_ViewBinding(AddMcDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMcDeviceActivity_ViewBinding(AddMcDeviceActivity target, View source) {
        this.target = target;

        // The field name mNav differs from the ID nav_bar. The description string carries the
        // field name, so a lookup failure reports 'mNav', not the ID name.
        target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
        target.tv_device_guid = Utils.findRequiredViewAsType(source, R.id.tv_device_guid, "field 'tv_device_guid'", TextView.class);
        target.tv_scenario = Utils.findRequiredViewAsType(source, R.id.tv_scenario, "field 'tv_scenario'", TextView.class);
        // The two text inputs request ClearableEditText. The layout must use that class or a
        // subclass at these IDs, or the lookup throws.
        target.et_device_name = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'et_device_name'", ClearableEditText.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_select_location = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tv_select_location'", TextView.class);
        target.et_device_address_detail = Utils.findRequiredViewAsType(source, R.id.et_device_address_detail, "field 'et_device_address_detail'", ClearableEditText.class);
        target.acb_add = Utils.findRequiredViewAsType(source, R.id.acb_add, "field 'acb_add'", AppCompatButton.class);
        // From here on, the model-detail views are bound in the same pass. Each one is required,
        // so the layout must contain all of them even if the activity hides the section.
        target.ll_machine_info = Utils.findRequiredViewAsType(source, R.id.ll_machine_info, "field 'll_machine_info'", LinearLayout.class);
        target.tv_modelVolume = Utils.findRequiredViewAsType(source, R.id.tv_modelVolume, "field 'tv_modelVolume'", TextView.class);
        target.iv_model = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'iv_model'", ImageView.class);
        target.tv_modelName = Utils.findRequiredViewAsType(source, R.id.tv_modelName, "field 'tv_modelName'", TextView.class);
        target.tv_temper_range = Utils.findRequiredViewAsType(source, R.id.tv_temper_range, "field 'tv_temper_range'", TextView.class);
        target.tv_control_type = Utils.findRequiredViewAsType(source, R.id.tv_control_type, "field 'tv_control_type'", TextView.class);
        target.tv_cooling_power = Utils.findRequiredViewAsType(source, R.id.tv_cooling_power, "field 'tv_cooling_power'", TextView.class);
        target.tv_defrost_power = Utils.findRequiredViewAsType(source, R.id.tv_defrost_power, "field 'tv_defrost_power'", TextView.class);
    }

    @Override
    public void unbind() {
        AddMcDeviceActivity target = this.target;
        // Because this.target is nulled just below, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field bound above, in the same order, so no view references outlive the
        // binding.
        target.mNav = null;
        target.tv_device_guid = null;
        target.tv_scenario = null;
        target.et_device_name = null;
        target.tv_location = null;
        target.tv_select_location = null;
        target.et_device_address_detail = null;
        target.acb_add = null;
        target.ll_machine_info = null;
        target.tv_modelVolume = null;
        target.iv_model = null;
        target.tv_modelName = null;
        target.tv_temper_range = null;
        target.tv_control_type = null;
        target.tv_cooling_power = null;
        target.tv_defrost_power = null;
    }
}
