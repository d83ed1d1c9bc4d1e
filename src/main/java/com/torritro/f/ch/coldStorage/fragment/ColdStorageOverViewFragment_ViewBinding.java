/*
 * Binds the views of a ColdStorageOverViewFragment's layout into the fragment's fields and
 * releases them again. The constructor finds each required id under the root view, casts it and
 * assigns it; unbind() nulls the same fields and refuses to run twice.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.SlideView;

/**
 * @Description: 概览
 */
public class ColdStorageOverViewFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; set to null by unbind() to mark the bindings as cleared.
     */
    private ColdStorageOverViewFragment target;

    /**
     * Each lookup throws an IllegalStateException naming the field if its id is missing under
     * source or its view has another type. This includes the custom SlideView, which must be that
     * class in the layout.
     */
    public ColdStorageOverViewFragment_ViewBinding(ColdStorageOverViewFragment target, View source) {
        this.target = target;

        target.srl_detail = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'srl_detail'", SwipeRefreshLayout.class);
        target.rcv_probe = Utils.findRequiredViewAsType(source, R.id.rcv_probe, "field 'rcv_probe'", RecyclerView.class);
        target.rcv_state = Utils.findRequiredViewAsType(source, R.id.rcv_state, "field 'rcv_state'", RecyclerView.class);
        target.rcv_remote = Utils.findRequiredViewAsType(source, R.id.rcv_remote, "field 'rcv_remote'", RecyclerView.class);
        target.ll_remote = Utils.findRequiredViewAsType(source, R.id.ll_remote, "field 'll_remote'", LinearLayout.class);
        target.nsv_content = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsv_content'", NestedScrollView.class);
        target.ll_slideToggleView = Utils.findRequiredViewAsType(source, R.id.ll_slideToggleView, "field 'll_slideToggleView'", LinearLayout.class);
        // The field name mSlideView differs from its id R.id.slideview. The quoted description
        // uses the field name, so errors name the field and not the id.
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slideview, "field 'mSlideView'", SlideView.class);
        target.ll_eco_diagnosis = Utils.findRequiredViewAsType(source, R.id.ll_eco_diagnosis, "field 'll_eco_diagnosis'", LinearLayout.class);
        target.tv_eco_setting = Utils.findRequiredViewAsType(source, R.id.tv_eco_setting, "field 'tv_eco_setting'", TextView.class);
        target.tv_eco_status = Utils.findRequiredViewAsType(source, R.id.tv_eco_status, "field 'tv_eco_status'", TextView.class);
        target.tv_reducePercentage = Utils.findRequiredViewAsType(source, R.id.tv_reducePercentage, "field 'tv_reducePercentage'", TextView.class);
        target.tv_expiredDate = Utils.findRequiredViewAsType(source, R.id.tv_expiredDate, "field 'tv_expiredDate'", TextView.class);
        target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
        target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    }

    /**
     * Same single-use rule as the other bindings: the first call clears target, and any later call
     * throws.
     */
    @Override
    public void unbind() {
        ColdStorageOverViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulls mirror the constructor's assignments one for one.
        target.srl_detail = null;
        target.rcv_probe = null;
        target.rcv_state = null;
        target.rcv_remote = null;
        target.ll_remote = null;
        target.nsv_content = null;
        target.ll_slideToggleView = null;
        target.mSlideView = null;
        target.ll_eco_diagnosis = null;
        target.tv_eco_setting = null;
        target.tv_eco_status = null;
        target.tv_reducePercentage = null;
        target.tv_expiredDate = null;
        target.ll_contact = null;
        target.tv_contact = null;
    }
}
