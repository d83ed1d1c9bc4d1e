/*
 * Binds AssetsSearchListActivity's navigation bar, query text and empty-list tip, using the same
 * three ids as AssetsListActivity_ViewBinding, and nulls them on unbind.
 */
package com.torritro.f.ch.assets.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class AssetsSearchListActivity_ViewBinding implements Unbinder {
    private AssetsSearchListActivity target;

    public AssetsSearchListActivity_ViewBinding(AssetsSearchListActivity target) {
        // The decor view is the lookup root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public AssetsSearchListActivity_ViewBinding(AssetsSearchListActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
        target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AssetsSearchListActivity target = this.target;
        // Guards against a repeated unbind: the first call leaves target null, so a second one
        // throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_bar = null;
        target.tv_query = null;
        target.nullTip = null;
    }
}
