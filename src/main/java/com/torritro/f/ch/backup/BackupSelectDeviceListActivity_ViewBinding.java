/*
 * Binds seven views of a BackupSelectDeviceListActivity: a navigation bar, a ClearableEditText, an
 * AppCompatTextView, an XListView, a TextView, an ImageView and a Button. The one-argument
 * constructor roots the search at the window decor view and defers to the two-argument one, which
 * assigns each field in order. unbind nulls the stored activity, then every field.
 */
package com.torritro.f.ch.backup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import butterknife.internal.Utils;

public class BackupSelectDeviceListActivity_ViewBinding implements Unbinder {
    private BackupSelectDeviceListActivity target;

    @androidx.annotation.UiThread
    public BackupSelectDeviceListActivity_ViewBinding(BackupSelectDeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public BackupSelectDeviceListActivity_ViewBinding(BackupSelectDeviceListActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
        target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
        // lv_device is bound to the field named mListView and must be an XListView or a subclass.
        // A plain ListView under that id throws IllegalStateException.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'mListView'", XListView.class);
        target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        BackupSelectDeviceListActivity target = this.target;
        // The guard makes unbind single-use. After the first call, this.target is null and any
        // later call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_bar = null;
        target.et_query = null;
        target.nullTip = null;
        target.mListView = null;
        target.tv_selected = null;
        target.iv_search = null;
        target.btn_save = null;
    }
}
