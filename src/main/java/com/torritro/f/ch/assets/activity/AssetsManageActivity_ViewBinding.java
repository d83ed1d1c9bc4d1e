/*
 * Binds AssetsManageActivity's navigation bar, name label, description editor, tip text and save
 * button, and clears them on unbind. The activity's fields must be non-private for these direct
 * assignments from another class to compile.
 */
package com.torritro.f.ch.assets.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class AssetsManageActivity_ViewBinding implements Unbinder {
    private AssetsManageActivity target;

    public AssetsManageActivity_ViewBinding(AssetsManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssetsManageActivity_ViewBinding(AssetsManageActivity target, View source) {
        this.target = target;

        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // et_desc is looked up as ContainsEmojiEditText, so the layout must declare that widget
        // class at this id, or construction fails.
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", ContainsEmojiEditText.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    public void unbind() {
        AssetsManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first is what makes a repeated call fail fast at the null check
        // above.
        this.target = null;

        // After this the activity's five view fields are null, so code that touches them after
        // unbind gets a NullPointerException.
        target.nav_bar = null;
        target.tv_name = null;
        target.et_desc = null;
        target.tv_tip = null;
        target.btn_save = null;
    }
}
