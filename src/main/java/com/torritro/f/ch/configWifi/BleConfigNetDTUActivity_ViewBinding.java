/*
 * Binds ten views of the activity from its window: a navigation bar, three plain views, three
 * image views, two more plain views and a log TextView. Unbind clears all ten fields once, and a
 * second call throws.
 */
package com.torritro.f.ch.configWifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class BleConfigNetDTUActivity_ViewBinding implements Unbinder {
    private BleConfigNetDTUActivity target;

    public BleConfigNetDTUActivity_ViewBinding(BleConfigNetDTUActivity target) {
        // Searches the whole window's decor view, which holds the layout only after the activity
        // has set its content.
        this(target, target.getWindow().getDecorView());
    }

    public BleConfigNetDTUActivity_ViewBinding(BleConfigNetDTUActivity target, View source) {
        this.target = target;

        target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);

        // findRequiredView does no cast, so any view type under these ids is accepted and the
        // fields receive it as a plain View. Only a missing id throws.
        target.dot1 = Utils.findRequiredView(source, R.id.v_1, "field 'dot1'");
        target.dot2 = Utils.findRequiredView(source, R.id.v_2, "field 'dot2'");
        target.dot3 = Utils.findRequiredView(source, R.id.v_3, "field 'dot3'");

        target.iv_ble_connected = Utils.findRequiredViewAsType(source, R.id.iv_ble_connected, "field 'iv_ble_connected'", ImageView.class);
        target.iv_config_wifi = Utils.findRequiredViewAsType(source, R.id.iv_config_wifi, "field 'iv_config_wifi'", ImageView.class);
        target.iv_config_wifi_success = Utils.findRequiredViewAsType(source, R.id.iv_config_wifi_success, "field 'iv_config_wifi_success'", ImageView.class);
        // This is the same uncast lookup as the dots, so these two ids may point to any view
        // class.
        target.v_ble_connected = Utils.findRequiredView(source, R.id.v_ble_connected, "field 'v_ble_connected'");
        target.v_config_wifi = Utils.findRequiredView(source, R.id.v_config_wifi, "field 'v_config_wifi'");
        target.tv_config_log = Utils.findRequiredViewAsType(source, R.id.tv_config_log, "field 'tv_config_log'", TextView.class);
    }

    @Override
    public void unbind() {
        BleConfigNetDTUActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind fails the null check instead of nulling the fields a
        // second time.
        this.target = null;

        target.mNav = null;

        target.dot1 = null;
        target.dot2 = null;
        target.dot3 = null;

        target.iv_ble_connected = null;
        target.iv_config_wifi = null;
        target.iv_config_wifi_success = null;
        target.v_ble_connected = null;
        target.v_config_wifi = null;
        target.tv_config_log = null;
    }
}
