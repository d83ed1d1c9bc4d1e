/*
 * Binds five views of the activity by looking up their ids in its window, and nulls the same five
 * fields in unbind, which may run only once.
 */
package com.torritro.f.ch.configWifi;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

import butterknife.internal.Utils;

public class BleConfigNetActivity_ViewBinding implements Unbinder {
    private BleConfigNetActivity target;

    public BleConfigNetActivity_ViewBinding(BleConfigNetActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs, or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public BleConfigNetActivity_ViewBinding(BleConfigNetActivity target, View source) {
        this.target = target;

        target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
        // The id and the field name differ here. The quoted field name is what appears in the
        // error if et_smartlink_ssid is missing, and the view only has to be a TextView.
        target.mSsidEditText = Utils.findRequiredViewAsType(source, R.id.et_smartlink_ssid, "field 'mSsidEditText'", TextView.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_smartlink_pwd, "field 'mPasswordEditText'", ClearableEditText.class);
        target.mStartButton = Utils.findRequiredViewAsType(source, R.id.acb_start, "field 'mStartButton'", AppCompatButton.class);
        target.tv_config_log = Utils.findRequiredViewAsType(source, R.id.tv_config_log, "field 'tv_config_log'", TextView.class);
    }

    @Override
    public void unbind() {
        BleConfigNetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNav = null;
        target.mSsidEditText = null;
        target.mPasswordEditText = null;
        target.mStartButton = null;
        target.tv_config_log = null;
    }
}
