/*
 * Binds the views of an AddMaintainActivity screen into its fields and releases them again through
 * ButterKnife's Unbinder. The one-argument constructor uses the window's decor view as the root,
 * and the two-argument constructor assigns each field by resource ID. unbind clears the same
 * fields and succeeds only once.
 */
package com.torritro.f.ch.iot.device.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class AddMaintainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. The null value is what later makes a repeat
     * unbind fail.
     */
    private AddMaintainActivity target;

    /**
     * Needs the content view already set, because the lookups search the decor view for IDs that
     * only the inflated layout supplies.
     */
    public AddMaintainActivity_ViewBinding(AddMaintainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMaintainActivity_ViewBinding(AddMaintainActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the view is missing or of
        // another class. The lookups are ordered, so a failure leaves the later fields unset.
        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.tv_deviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tv_deviceName'", TextView.class);
        target.tv_deviceGuid = Utils.findRequiredViewAsType(source, R.id.tv_deviceGuid, "field 'tv_deviceGuid'", TextView.class);
        target.tv_deviceType = Utils.findRequiredViewAsType(source, R.id.tv_deviceType, "field 'tv_deviceType'", TextView.class);
        target.tv_reportTime = Utils.findRequiredViewAsType(source, R.id.tv_reportTime, "field 'tv_reportTime'", TextView.class);
        target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        // These six inputs are requested as EditText, so any EditText subclass in the layout also
        // passes the type check.
        target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
        target.et_checkUserName = Utils.findRequiredViewAsType(source, R.id.et_checkUserName, "field 'et_checkUserName'", EditText.class);
        target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_standard = Utils.findRequiredViewAsType(source, R.id.et_standard, "field 'et_standard'", EditText.class);
        target.et_result = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'et_result'", EditText.class);
        // The search is confined to this activity's root, so reusing the recyclerView ID name in
        // other layouts does not interfere with this lookup.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.acb_add = Utils.findRequiredViewAsType(source, R.id.acb_add, "field 'acb_add'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        AddMaintainActivity target = this.target;
        // Because this.target is nulled just below, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all fifteen fields, in the same order as the constructor. A new binding needs a
        // matching line here.
        target.nav_bar = null;
        target.tv_deviceName = null;
        target.tv_deviceGuid = null;
        target.tv_deviceType = null;
        target.tv_reportTime = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.et_userName = null;
        target.et_checkUserName = null;
        target.et_reason = null;
        target.et_content = null;
        target.et_standard = null;
        target.et_result = null;
        target.recyclerView = null;
        target.acb_add = null;
    }
}
