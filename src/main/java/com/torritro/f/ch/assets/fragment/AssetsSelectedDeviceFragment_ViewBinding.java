/*
 * Finds an AppCompatTextView, a ListView and a LinearLayout under a root view and stores them in
 * an AssetsSelectedDeviceFragment. unbind nulls them once and throws on any later call.
 */
package com.torritro.f.ch.assets.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class AssetsSelectedDeviceFragment_ViewBinding implements Unbinder {
    private AssetsSelectedDeviceFragment target;

    @androidx.annotation.UiThread
    public AssetsSelectedDeviceFragment_ViewBinding(AssetsSelectedDeviceFragment target, View source) {
        this.target = target;

        target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
        // lv_device is read into mListView as a plain ListView, so any ListView subclass placed
        // under that id in the layout passes the type check.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'mListView'", ListView.class);
        target.ll_delete_all = Utils.findRequiredViewAsType(source, R.id.ll_delete_all, "field 'll_delete_all'", LinearLayout.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        AssetsSelectedDeviceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nullTip = null;
        target.mListView = null;
        target.ll_delete_all = null;
    }
}
