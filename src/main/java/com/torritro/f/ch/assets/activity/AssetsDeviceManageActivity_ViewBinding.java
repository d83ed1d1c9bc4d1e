/*
 * Binds the navigation bar, device list and the replace and unbind buttons of
 * AssetsDeviceManageActivity to the layout's views, and clears those four fields on unbind. The
 * single-argument form roots the lookups at the window's decor view, so the content view must be
 * in place first.
 */
package com.torritro.f.ch.assets.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class AssetsDeviceManageActivity_ViewBinding implements Unbinder {
    private AssetsDeviceManageActivity target;

    public AssetsDeviceManageActivity_ViewBinding(AssetsDeviceManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssetsDeviceManageActivity_ViewBinding(AssetsDeviceManageActivity target, View source) {
        this.target = target;

        // If any of these four ids is missing, or holds a view of another class, construction
        // throws, because every lookup is required.
        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.lv_device = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'lv_device'", ListView.class);
        target.btn_replace = Utils.findRequiredViewAsType(source, R.id.btn_replace, "field 'btn_replace'", Button.class);
        target.btn_unbind = Utils.findRequiredViewAsType(source, R.id.btn_unbind, "field 'btn_unbind'", Button.class);
    }

    @Override
    public void unbind() {
        AssetsDeviceManageActivity target = this.target;
        // A second unbind throws here, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_bar = null;
        target.lv_device = null;
        target.btn_replace = null;
        target.btn_unbind = null;
    }
}
