/*
 * Binds thirteen views of the activity from its window: a navigation bar, a TextView, a custom
 * clearable edit text, a start button and a log view, plus two switches, two LinearLayouts and
 * four edit texts. Unbind nulls all thirteen fields once, and calling it again throws.
 */
package com.torritro.f.ch.configWifi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

import butterknife.internal.Utils;

public class BleConfigNetJsonActivity_ViewBinding implements Unbinder {
    private BleConfigNetJsonActivity target;

    public BleConfigNetJsonActivity_ViewBinding(BleConfigNetJsonActivity target) {
        // The decor view is the root, so the activity's content view must be set before this
        // constructor is reached.
        this(target, target.getWindow().getDecorView());
    }

    public BleConfigNetJsonActivity_ViewBinding(BleConfigNetJsonActivity target, View source) {
        this.target = target;

        target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
        // The first five lookups use the same ids and field names as the plain BLE config binding,
        // and each activity's layout supplies its own copies of these views.
        target.mSsidEditText = Utils.findRequiredViewAsType(source, R.id.et_smartlink_ssid, "field 'mSsidEditText'", TextView.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_smartlink_pwd, "field 'mPasswordEditText'", ClearableEditText.class);
        target.mStartButton = Utils.findRequiredViewAsType(source, R.id.acb_start, "field 'mStartButton'", AppCompatButton.class);
        target.tv_config_log = Utils.findRequiredViewAsType(source, R.id.tv_config_log, "field 'tv_config_log'", TextView.class);

        // SwitchCompat lookups: a view of any other class under sc_ble_config or sc_auto_get_ip
        // throws at bind time.
        target.sc_ble_config = Utils.findRequiredViewAsType(source, R.id.sc_ble_config, "field 'sc_ble_config'", SwitchCompat.class);

        target.ll_auto_get_ip = Utils.findRequiredViewAsType(source, R.id.ll_auto_get_ip, "field 'll_auto_get_ip'", LinearLayout.class);
        target.sc_auto_get_ip = Utils.findRequiredViewAsType(source, R.id.sc_auto_get_ip, "field 'sc_auto_get_ip'", SwitchCompat.class);

        target.ll_manual_set_ip = Utils.findRequiredViewAsType(source, R.id.ll_manual_set_ip, "field 'll_manual_set_ip'", LinearLayout.class);
        // The views under these four ids must be AppCompatEditText or a subclass; only their types
        // are checked here, and this class reads none of their contents.
        target.et_ip = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'et_ip'", AppCompatEditText.class);
        target.et_subnet_mask = Utils.findRequiredViewAsType(source, R.id.et_subnet_mask, "field 'et_subnet_mask'", AppCompatEditText.class);
        target.et_gateway_address = Utils.findRequiredViewAsType(source, R.id.et_gateway_address, "field 'et_gateway_address'", AppCompatEditText.class);
        target.et_dns_address = Utils.findRequiredViewAsType(source, R.id.et_dns_address, "field 'et_dns_address'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        BleConfigNetJsonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is reset first, and the thirteen field resets below match the constructor's
        // lookups one for one.
        this.target = null;

        target.mNav = null;
        target.mSsidEditText = null;
        target.mPasswordEditText = null;
        target.mStartButton = null;
        target.tv_config_log = null;

        target.sc_ble_config = null;
        target.ll_auto_get_ip = null;
        target.sc_auto_get_ip = null;
        target.ll_manual_set_ip = null;
        target.et_ip = null;
        target.et_subnet_mask = null;
        target.et_gateway_address = null;
        target.et_dns_address = null;
    }
}
