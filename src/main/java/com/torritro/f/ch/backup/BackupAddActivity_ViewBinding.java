/*
 * Binds nine views of a BackupAddActivity and releases them on unbind. The one-argument
 * constructor takes the activity's window decor view as the root and hands it to the two-argument
 * constructor, which does the lookups. The content view must therefore already be set when binding
 * starts. unbind clears the stored activity first and then each field, and throws if called again.
 */
package com.torritro.f.ch.backup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class BackupAddActivity_ViewBinding implements Unbinder {
    private BackupAddActivity target;

    @androidx.annotation.UiThread
    public BackupAddActivity_ViewBinding(BackupAddActivity target) {
        // Searching from the decor view covers the whole window, including the content set through
        // setContentView. Called before that, the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public BackupAddActivity_ViewBinding(BackupAddActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        // et_name must be a ContainsEmojiEditText or a subclass of it, so a plain EditText under
        // this id fails the type check.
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
        BackupAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_bar = null;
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
