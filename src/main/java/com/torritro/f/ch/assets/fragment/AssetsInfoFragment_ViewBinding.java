/*
 * Looks up eleven views under a given root view by resource id and stores them in the fields of an
 * AssetsInfoFragment, then clears those same fields on unbind. The constructor records the
 * fragment and fills the fields in order. unbind may run only once, because it nulls the recorded
 * fragment and a second call finds it gone.
 */
package com.torritro.f.ch.assets.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class AssetsInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled. unbind sets it to null, and that null is the only
     * marker that this binding has already been released.
     */
    private AssetsInfoFragment target;

    @androidx.annotation.UiThread
    public AssetsInfoFragment_ViewBinding(AssetsInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent under source or the view is
        // not of the requested type, and the quoted field text names the field in that message.
        // One failure stops the binding midway, so fields bound before it keep their views and
        // later ones stay unassigned.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.tv_volume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tv_volume'", TextView.class);
        target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
        target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        AssetsInfoFragment target = this.target;
        // target is read into a local first so the field can be cleared before the views are, and
        // a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_number = null;
        target.tv_type = null;
        target.tv_brand = null;
        target.tv_model = null;
        target.tv_volume = null;
        target.tv_organization = null;
        target.tv_desc = null;
        target.iv_pic = null;
        target.rv_info = null;
        target.tv_null = null;
    }
}
