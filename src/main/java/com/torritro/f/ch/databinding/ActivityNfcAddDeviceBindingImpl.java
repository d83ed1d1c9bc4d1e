/*
 * Concrete binding for activity_nfc_add_device. mapBindings walks the tree once into a six-slot
 * array, with the root LinearLayout in slot 0 and the five ids from sViewsWithIds in slots 1 to 5.
 * The constructor hands those slots to the parent in its argument order. With no variables, the
 * dirty flags only track whether executeBindings has run since the last invalidateAll.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityNfcAddDeviceBindingImpl extends ActivityNfcAddDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its array slot. For example, R.id.circleProgressBar maps to 3, so
     * bindings[3] is passed as the first view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.iv_nfc_scan, 2);
        sViewsWithIds.put(R.id.circleProgressBar, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.ll_nfc_touch, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNfcAddDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNfcAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; a single bit is enough here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view updates exist, so executing only resets the flags under the shared lock.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set from creation, so the binding reads as pending immediately.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
