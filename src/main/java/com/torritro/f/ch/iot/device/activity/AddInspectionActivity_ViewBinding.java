/*
 * Binds the views of an AddInspectionActivity screen into its fields and clears them again through
 * ButterKnife's Unbinder. The one-argument constructor roots the search at the window's decor
 * view, and the two-argument constructor looks up each field by resource ID. unbind nulls the same
 * fields and succeeds only once.
 */
package com.torritro.f.ch.iot.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class AddInspectionActivity_ViewBinding implements Unbinder {
    private AddInspectionActivity target;

    /**
     * The decor view holds the activity's layout only after the content view is set, so binding
     * before that makes the first lookup throw.
     */
    public AddInspectionActivity_ViewBinding(AddInspectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddInspectionActivity_ViewBinding(AddInspectionActivity target, View source) {
        this.target = target;

        // Lookups run in order and throw IllegalStateException on a missing or mistyped view. A
        // failure leaves the later fields unassigned.
        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.tv_deviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tv_deviceName'", TextView.class);
        target.tv_deviceGuid = Utils.findRequiredViewAsType(source, R.id.tv_deviceGuid, "field 'tv_deviceGuid'", TextView.class);
        target.tv_deviceType = Utils.findRequiredViewAsType(source, R.id.tv_deviceType, "field 'tv_deviceType'", TextView.class);
        target.tv_checkUserName = Utils.findRequiredViewAsType(source, R.id.tv_checkUserName, "field 'tv_checkUserName'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
        // Both text inputs request ContainsEmojiEditText, so the layout must declare that class or
        // a subclass at these IDs. A plain EditText fails the type check.
        target.et_result = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'et_result'", ContainsEmojiEditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", ContainsEmojiEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.acb_add = Utils.findRequiredViewAsType(source, R.id.acb_add, "field 'acb_add'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        AddInspectionActivity target = this.target;
        // A repeat unbind finds the reference already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all eleven fields from the constructor, so the activity keeps no view references
        // after unbind.
        target.nav_bar = null;
        target.tv_deviceName = null;
        target.tv_deviceGuid = null;
        target.tv_deviceType = null;
        target.tv_checkUserName = null;
        target.tv_status = null;
        target.ll_result = null;
        target.et_result = null;
        target.et_remark = null;
        target.recyclerView = null;
        target.acb_add = null;
    }
}
