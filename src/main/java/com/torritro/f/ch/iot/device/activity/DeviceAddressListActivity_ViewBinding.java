/*
 * Binds the navigation bar, empty-state text, time-range fields and query buttons of a
 * DeviceAddressListActivity into its fields, and clears them through ButterKnife's Unbinder. The
 * one-argument constructor uses the window's decor view as the root, and the other constructor
 * assigns each field by resource ID. unbind nulls the same eight fields once.
 */
package com.torritro.f.ch.iot.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class DeviceAddressListActivity_ViewBinding implements Unbinder {
    private DeviceAddressListActivity target;

    /**
     * The activity's content view must already be set, or the lookups under the decor view find
     * nothing and throw.
     */
    public DeviceAddressListActivity_ViewBinding(DeviceAddressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceAddressListActivity_ViewBinding(DeviceAddressListActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        // nullTip is requested as AppCompatTextView, so the view at this ID must be that class or
        // a subclass of it.
        target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
        // These two fields take IDs with other names. Failures report the field names given in the
        // description strings. They are requested as TextView, so an AppCompatTextView in the
        // layout also passes.
        target.mStartDateTime = Utils.findRequiredViewAsType(source, R.id.actv_start_date_time, "field 'mStartDateTime'", TextView.class);
        target.mEndDateTime = Utils.findRequiredViewAsType(source, R.id.actv_end_date_time, "field 'mEndDateTime'", TextView.class);
        target.btn_query = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btn_query'", Button.class);
        target.btn_today = Utils.findRequiredViewAsType(source, R.id.btn_today, "field 'btn_today'", Button.class);
        target.btn_12_hour = Utils.findRequiredViewAsType(source, R.id.btn_12_hour, "field 'btn_12_hour'", Button.class);
        target.btn_half_hour = Utils.findRequiredViewAsType(source, R.id.btn_half_hour, "field 'btn_half_hour'", Button.class);
    }

    @Override
    public void unbind() {
        DeviceAddressListActivity target = this.target;
        // Because this.target is nulled just below, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all eight fields, in the constructor's order. A field added there needs a line
        // here too.
        target.nav_bar = null;
        target.nullTip = null;
        target.mStartDateTime = null;
        target.mEndDateTime = null;
        target.btn_query = null;
        target.btn_today = null;
        target.btn_12_hour = null;
        target.btn_half_hour = null;
    }
}
