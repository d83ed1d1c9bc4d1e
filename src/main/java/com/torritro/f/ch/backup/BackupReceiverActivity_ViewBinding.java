/*
 * Binds six views of a BackupReceiverActivity: the navigation bar, a name field, the phone row and
 * its input, an email input and a save button. unbind releases them. Binding needs either an
 * explicit root or the activity's decor view, and unbind works only once.
 */
package com.torritro.f.ch.backup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.view.widget.ClearableEditText;

import butterknife.internal.Utils;

public class BackupReceiverActivity_ViewBinding implements Unbinder {
    private BackupReceiverActivity target;

    @androidx.annotation.UiThread
    public BackupReceiverActivity_ViewBinding(BackupReceiverActivity target) {
        // The decor view spans the whole window, so the ids below are found wherever they sit in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public BackupReceiverActivity_ViewBinding(BackupReceiverActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ContainsEmojiEditText.class);
        // ll_phone and et_phone are separate lookups, so the layout must supply both the
        // LinearLayout and the ClearableEditText, or the constructor throws.
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearableEditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", ClearableEditText.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        BackupReceiverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_bar = null;
        target.et_name = null;
        target.ll_phone = null;
        target.et_phone = null;
        target.et_email = null;
        target.btn_save = null;
    }
}
