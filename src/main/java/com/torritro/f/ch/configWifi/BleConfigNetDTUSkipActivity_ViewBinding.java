/*
 * Binds nine views of the activity from its window: a navigation bar, five TextViews, a
 * LinearLayout, a custom edit text and a Button. Unbind clears the same nine fields once.
 */
package com.torritro.f.ch.configWifi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class BleConfigNetDTUSkipActivity_ViewBinding implements Unbinder {
    private BleConfigNetDTUSkipActivity target;

    public BleConfigNetDTUSkipActivity_ViewBinding(BleConfigNetDTUSkipActivity target) {
        // With the decor view as the root, the lookups cover the whole window, so they succeed
        // only once the content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    public BleConfigNetDTUSkipActivity_ViewBinding(BleConfigNetDTUSkipActivity target, View source) {
        this.target = target;

        target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
        target.tv_select_reason = Utils.findRequiredViewAsType(source, R.id.tv_select_reason, "field 'tv_select_reason'", TextView.class);
        target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
        target.tv_no_wifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tv_no_wifi'", TextView.class);
        target.tv_config_failed = Utils.findRequiredViewAsType(source, R.id.tv_config_failed, "field 'tv_config_failed'", TextView.class);
        target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
        // The custom edit text class is checked on lookup, so any other view class under this id
        // makes binding throw IllegalStateException rather than fail at first use.
        target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", ContainsEmojiEditText.class);
        // Button class check: a layout that uses a Button subclass still binds, while any other
        // class throws.
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.tv_config_log = Utils.findRequiredViewAsType(source, R.id.tv_config_log, "field 'tv_config_log'", TextView.class);
    }

    @Override
    public void unbind() {
        BleConfigNetDTUSkipActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field resets, so a second unbind throws with the
        // "Bindings already cleared." message.
        this.target = null;

        target.mNav = null;
        target.tv_select_reason = null;
        target.ll_reason = null;
        target.tv_no_wifi = null;
        target.tv_config_failed = null;
        target.tv_other = null;
        target.et_reason = null;
        target.btn_ok = null;
        target.tv_config_log = null;
    }
}
