/*
 * Binds the add-asset screen's views to fields of AssetsAddActivity, then clears them again. The
 * one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor. That constructor looks up each id with ButterKnife's Utils and stores the cast view
 * in the matching activity field. unbind then nulls the same seventeen fields so the activity no
 * longer holds views after teardown. It may succeed only once per binding, since a second call
 * throws.
 */
package com.torritro.f.ch.assets.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class AssetsAddActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind; null marks the binding as already
     * cleared.
     */
    private AssetsAddActivity target;

    public AssetsAddActivity_ViewBinding(AssetsAddActivity target) {
        // The decor view is the window's root, so the activity's content must already be set
        // before this runs, or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public AssetsAddActivity_ViewBinding(AssetsAddActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, stops construction
        // with an exception whose message names the field given in the quoted string. Fields
        // assigned before the failing one stay assigned.
        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", Button.class);
        target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.iv_pic_delete = Utils.findRequiredViewAsType(source, R.id.iv_pic_delete, "field 'iv_pic_delete'", ImageView.class);
        // et_name, et_number, et_brand, et_model and et_volume are all looked up as
        // ContainsEmojiEditText, so the layout must declare that class at each of these ids.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ContainsEmojiEditText.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", ContainsEmojiEditText.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.iv_organization_clear = Utils.findRequiredViewAsType(source, R.id.iv_organization_clear, "field 'iv_organization_clear'", ImageView.class);
        target.iv_organization = Utils.findRequiredViewAsType(source, R.id.iv_organization, "field 'iv_organization'", ImageView.class);
        target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'et_brand'", ContainsEmojiEditText.class);
        target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", ContainsEmojiEditText.class);
        target.et_volume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'et_volume'", ContainsEmojiEditText.class);
        target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextView.class);
        target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    public void unbind() {
        AssetsAddActivity target = this.target;
        // Copying target to a local and nulling this.target before the fields are cleared makes a
        // second unbind hit this check and throw, instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are released in the same order they were bound, leaving all seventeen null.
        target.nav_bar = null;
        target.btn_upload = null;
        target.rl_pic = null;
        target.iv_pic = null;
        target.iv_pic_delete = null;
        target.et_name = null;
        target.et_number = null;
        target.tv_type = null;
        target.iv_organization_clear = null;
        target.iv_organization = null;
        target.et_brand = null;
        target.et_model = null;
        target.et_volume = null;
        target.tv_organization = null;
        target.rv_info = null;
        target.tv_add = null;
        target.btn_save = null;
    }
}
