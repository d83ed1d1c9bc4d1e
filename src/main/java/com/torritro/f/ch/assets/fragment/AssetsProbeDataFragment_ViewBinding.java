/*
 * Binds the single RecyclerView under the given root into an AssetsProbeDataFragment and clears it
 * again on unbind. Calling unbind a second time throws IllegalStateException, because the first
 * call nulls the recorded fragment.
 */
package com.torritro.f.ch.assets.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class AssetsProbeDataFragment_ViewBinding implements Unbinder {
    private AssetsProbeDataFragment target;

    @androidx.annotation.UiThread
    public AssetsProbeDataFragment_ViewBinding(AssetsProbeDataFragment target, View source) {
        this.target = target;

        // Throws if rcv_data is missing under source or is not a RecyclerView.
        target.rcv_data = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcv_data'", RecyclerView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        AssetsProbeDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_data = null;
    }
}
