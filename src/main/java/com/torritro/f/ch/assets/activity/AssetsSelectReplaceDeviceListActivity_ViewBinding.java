/*
 * Binds AssetsSelectReplaceDeviceListActivity's navigation bar, search field and icon, empty tip,
 * device list and save button to the layout, and nulls them on unbind. The single-argument
 * constructor uses the window's decor view as the root.
 */
package com.torritro.f.ch.assets.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import butterknife.internal.Utils;

public class AssetsSelectReplaceDeviceListActivity_ViewBinding implements Unbinder {
    private AssetsSelectReplaceDeviceListActivity target;

    public AssetsSelectReplaceDeviceListActivity_ViewBinding(AssetsSelectReplaceDeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssetsSelectReplaceDeviceListActivity_ViewBinding(AssetsSelectReplaceDeviceListActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
        target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
        // mListView is read from R.id.lv_device, the same id name that
        // AssetsDeviceManageActivity_ViewBinding reads as a ListView. Here the view must be an
        // XListView, or the lookup fails.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'mListView'", XListView.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    public void unbind() {
        AssetsSelectReplaceDeviceListActivity target = this.target;
        // Only the first unbind passes this check; later calls throw, because target was set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all six view fields so the activity keeps no references into its layout.
        target.nav_bar = null;
        target.et_query = null;
        target.nullTip = null;
        target.mListView = null;
        target.iv_search = null;
        target.btn_save = null;
    }
}
