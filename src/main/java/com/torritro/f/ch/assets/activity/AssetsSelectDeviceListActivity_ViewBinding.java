/*
 * Binds AssetsSelectDeviceListActivity's navigation bar, search field and icon, tab strip, pager
 * and save button, and nulls all six fields on unbind. Construction either takes an explicit root
 * view or falls back to the activity's decor view.
 */
package com.torritro.f.ch.assets.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.view.widget.ClearableEditText;

import butterknife.internal.Utils;

public class AssetsSelectDeviceListActivity_ViewBinding implements Unbinder {
    private AssetsSelectDeviceListActivity target;

    public AssetsSelectDeviceListActivity_ViewBinding(AssetsSelectDeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssetsSelectDeviceListActivity_ViewBinding(AssetsSelectDeviceListActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
        // Field names differ from ids here: tabLayout comes from R.id.tabs and mViewPager from
        // R.id.viewpager. The quoted string names the field, not the id, in any error message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", XTabLayout.class);
        // The view is looked up as NoScrollViewPager, so a plain ViewPager at this id fails the
        // type check.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    public void unbind() {
        AssetsSelectDeviceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared turns any second unbind into an
        // IllegalStateException at the line above.
        this.target = null;

        target.nav_bar = null;
        target.et_query = null;
        target.tabLayout = null;
        target.mViewPager = null;
        target.iv_search = null;
        target.btn_save = null;
    }
}
