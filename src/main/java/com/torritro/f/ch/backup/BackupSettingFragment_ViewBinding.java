/*
 * Binds eight views of a BackupSettingFragment under a caller-supplied root and clears them on
 * unbind. Its ids and types match those of the BackupAddActivity binding, except that no nav_bar
 * lookup is made here.
 */
package com.torritro.f.ch.backup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class BackupSettingFragment_ViewBinding implements Unbinder {
    private BackupSettingFragment target;

    /**
     * Fragments get no decor-view overload, so the caller must pass the inflated root that holds
     * these ids.
     */
    @androidx.annotation.UiThread
    public BackupSettingFragment_ViewBinding(BackupSettingFragment target, View source) {
        this.target = target;

        // Lookups run in order, and a missing or mistyped view throws IllegalStateException,
        // leaving the later fields unassigned.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ContainsEmojiEditText.class);
        target.tv_frequencyType = Utils.findRequiredViewAsType(source, R.id.tv_frequencyType, "field 'tv_frequencyType'", TextView.class);
        target.tv_select_device = Utils.findRequiredViewAsType(source, R.id.tv_select_device, "field 'tv_select_device'", TextView.class);
        target.rv_device = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rv_device'", RecyclerView.class);
        target.tv_add_receiver = Utils.findRequiredViewAsType(source, R.id.tv_add_receiver, "field 'tv_add_receiver'", TextView.class);
        target.rv_receiver = Utils.findRequiredViewAsType(source, R.id.rv_receiver, "field 'rv_receiver'", RecyclerView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        BackupSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_type = null;
        target.et_name = null;
        target.tv_frequencyType = null;
        target.tv_select_device = null;
        target.rv_device = null;
        target.tv_add_receiver = null;
        target.rv_receiver = null;
        target.btn_save = null;
    }
}
