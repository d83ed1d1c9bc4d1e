/*
 * Binds OrganizationTreeActivity's navigation bar and data list, and clears both on unbind.
 */
package com.torritro.f.ch.assets.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class OrganizationTreeActivity_ViewBinding implements Unbinder {
    private OrganizationTreeActivity target;

    public OrganizationTreeActivity_ViewBinding(OrganizationTreeActivity target) {
        // The lookups below are rooted at the decor view, so the activity's layout must be set
        // before this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public OrganizationTreeActivity_ViewBinding(OrganizationTreeActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.lv_data = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lv_data'", ListView.class);
    }

    @Override
    public void unbind() {
        OrganizationTreeActivity target = this.target;
        // A repeated unbind throws here, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_bar = null;
        target.lv_data = null;
    }
}
