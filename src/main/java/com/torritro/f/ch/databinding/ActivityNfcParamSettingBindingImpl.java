/*
 * Fills the parameter settings binding from an inflated view tree. The layout has no variables,
 * includes or observed fields, so a binding pass only clears the dirty flag. mapBindings puts the
 * root in slot 0 and the five listed ids in slots 1 to 5, and the constructor hands those to the
 * parent in its argument order.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityNfcParamSettingBindingImpl extends ActivityNfcParamSettingBinding {

    /**
     * There are no included layouts, so mapBindings receives null and only does id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the six-element array from mapBindings; for example btn_save goes to
        // slot 5 and becomes the first view argument to the parent.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.iv_nfc_scan, 2);
        sViewsWithIds.put(R.id.circleProgressBar, 3);
        sViewsWithIds.put(R.id.lv_data, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNfcParamSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityNfcParamSettingBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (com.qmuiteam.qmui.widget.QMUIProgressBar) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ListView) bindings[4]
                , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the single dirty bit and requests a pass; that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view expressions exist, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
