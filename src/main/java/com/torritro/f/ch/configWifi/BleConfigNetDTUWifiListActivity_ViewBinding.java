/*
 * Binds ten views of the activity from its window, among them a RecyclerView, an ImageView and
 * several TextViews. Unbind sets the same ten fields back to null, once only.
 */
package com.torritro.f.ch.configWifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class BleConfigNetDTUWifiListActivity_ViewBinding implements Unbinder {
    private BleConfigNetDTUWifiListActivity target;

    public BleConfigNetDTUWifiListActivity_ViewBinding(BleConfigNetDTUWifiListActivity target) {
        // Uses the decor view as the root, so the activity's content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any of the ten lookups throws, the earlier fields stay assigned on the activity, and no
     * binding is returned that could unbind them.
     */
    public BleConfigNetDTUWifiListActivity_ViewBinding(BleConfigNetDTUWifiListActivity target, View source) {
        this.target = target;

        target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
        // The scan activity's binding uses the same ids, but these lookups stay within this
        // window, so only this activity's layout matters.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'tv_guid'", TextView.class);
        target.tv_signal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tv_signal'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
        target.tv_input_wifi = Utils.findRequiredViewAsType(source, R.id.tv_input_wifi, "field 'tv_input_wifi'", TextView.class);
        target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
        // The RecyclerView is only located and type-checked here; this class gives it no adapter
        // or layout manager.
        target.rv_wifi = Utils.findRequiredViewAsType(source, R.id.rv_wifi, "field 'rv_wifi'", RecyclerView.class);
        target.tv_config_log = Utils.findRequiredViewAsType(source, R.id.tv_config_log, "field 'tv_config_log'", TextView.class);
    }

    @Override
    public void unbind() {
        BleConfigNetDTUWifiListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first is what turns a repeated unbind into an
        // IllegalStateException.
        this.target = null;

        target.mNav = null;
        target.tv_name = null;
        target.tv_guid = null;
        target.tv_signal = null;
        target.tv_status = null;
        target.tv_skip = null;
        target.tv_input_wifi = null;
        target.iv_refresh = null;
        target.rv_wifi = null;
        target.tv_config_log = null;
    }
}
