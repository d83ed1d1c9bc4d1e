/*
 * Finds three views under a root view, an AppCompatTextView, an XListView and a CheckBox, and puts
 * them into an AssetsSelectDeviceFragment. unbind clears them again and may run only once per
 * binding, since it nulls the recorded fragment.
 */
package com.torritro.f.ch.assets.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import butterknife.internal.Utils;

public class AssetsSelectDeviceFragment_ViewBinding implements Unbinder {
    private AssetsSelectDeviceFragment target;

    @androidx.annotation.UiThread
    public AssetsSelectDeviceFragment_ViewBinding(AssetsSelectDeviceFragment target, View source) {
        this.target = target;

        target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
        // The layout id lv_device feeds a field with a different name, mListView, so renaming
        // either side must keep this pairing. The view must be an XListView or a subclass of it.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'mListView'", XListView.class);
        target.cb_check_all = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        AssetsSelectDeviceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nullTip = null;
        target.mListView = null;
        target.cb_check_all = null;
    }
}
