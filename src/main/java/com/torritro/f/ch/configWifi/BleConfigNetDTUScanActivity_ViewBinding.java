/*
 * Binds eight views from the activity's window: a navigation bar, a scan TextView and ImageView, a
 * LinearLayout and four more TextViews. Unbind nulls those eight fields once.
 */
package com.torritro.f.ch.configWifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class BleConfigNetDTUScanActivity_ViewBinding implements Unbinder {
    private BleConfigNetDTUScanActivity target;

    public BleConfigNetDTUScanActivity_ViewBinding(BleConfigNetDTUScanActivity target) {
        // Delegates with the decor view as the root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BleConfigNetDTUScanActivity_ViewBinding(BleConfigNetDTUScanActivity target, View source) {
        this.target = target;

        target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);

        target.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
        target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);

        // Each lookup searches the whole root, so the four TextViews below are found by id alone,
        // whether or not they sit inside this LinearLayout.
        target.ll_device = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'll_device'", LinearLayout.class);
        // The Wi-Fi list activity's binding also looks up these four ids; each search covers only
        // its own activity's window.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'tv_guid'", TextView.class);
        target.tv_signal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tv_signal'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);

    }

    @Override
    public void unbind() {
        BleConfigNetDTUScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored target before the fields makes a second unbind throw; every field set
        // in the constructor is reset below.
        this.target = null;

        target.mNav = null;

        target.tv_scan = null;
        target.iv_scan = null;
        target.ll_device = null;
        target.tv_name = null;
        target.tv_guid = null;
        target.tv_signal = null;
        target.tv_status = null;

    }
}
