/*
 * Connects AssetsListActivity's navigation bar, query text and empty-list tip to their views on
 * construction, and releases them on unbind.
 */
package com.torritro.f.ch.assets.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class AssetsListActivity_ViewBinding implements Unbinder {
    private AssetsListActivity target;

    public AssetsListActivity_ViewBinding(AssetsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssetsListActivity_ViewBinding(AssetsListActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
        // nullTip must be an AppCompatTextView in the layout; the type is checked at lookup, not
        // when the field is later used.
        target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // unbind copies target locally, marks the binding cleared, then nulls the three fields.
        // Calling it again throws IllegalStateException.
        AssetsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_bar = null;
        target.tv_query = null;
        target.nullTip = null;
    }
}
