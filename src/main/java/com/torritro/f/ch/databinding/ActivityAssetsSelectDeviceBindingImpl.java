/*
 * Binds six id-carrying child views of a LinearLayout-rooted layout into the fields of the base
 * class, with no bound variables and nothing observed. The constructor collects the views into an
 * array by the slot numbers in sViewsWithIds and passes them to the base class, then marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock, and a rebind only clears it again.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityAssetsSelectDeviceBindingImpl extends ActivityAssetsSelectDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root, so
        // slots run 1 to 6 and the array needs 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 1);
        sViewsWithIds.put(com.torritro.f.ch.R.id.et_query, 2);
        sViewsWithIds.put(com.torritro.f.ch.R.id.iv_search, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tabs, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.viewpager, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_save, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAssetsSelectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 7-element array, placing each view
        // whose id is in sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAssetsSelectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the table above: the save button is slot 6 and the navigation bar slot
        // 1, so changing one without the other hands the wrong view to a field or fails the cast;
        // local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (com.androidkun.xtablayout.XTabLayout) bindings[4]
            , (com.torritro.f.ch.unit.device.NoScrollViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, which links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones value with 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, a rebind only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
