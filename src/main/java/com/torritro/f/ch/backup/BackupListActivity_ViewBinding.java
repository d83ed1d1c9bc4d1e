/*
 * Binds a NavigationBar, a ClearableEditText and an AppCompatTextView of a BackupListActivity,
 * using the window decor view as the root when only the activity is given. unbind nulls the three
 * fields and throws if the binding was already released.
 */
package com.torritro.f.ch.backup;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

import butterknife.internal.Utils;

public class BackupListActivity_ViewBinding implements Unbinder {
    private BackupListActivity target;

    @androidx.annotation.UiThread
    public BackupListActivity_ViewBinding(BackupListActivity target) {
        // Delegates with the decor view, so this overload needs the activity's content view in
        // place before it is called.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public BackupListActivity_ViewBinding(BackupListActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
        target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        BackupListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_bar = null;
        target.et_query = null;
        target.nullTip = null;
    }
}
