/*
 * Concrete binding for the trouble-list layout. mapBindings fills a four-slot array from the
 * inflated tree, the superclass receives slots 1, 3 and 2 as navBar, nullTip and xlData, and slot
 * 0 is kept as the outer LinearLayout. Nothing is bound from data, so the only state is
 * mDirtyFlags. invalidateAll sets that flag, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityColdStorageAiTroubleListBindingImpl extends ActivityColdStorageAiTroubleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.xl_data, 2);
        // Slots follow these puts: nav_bar 1, xl_data 2, nullTip 3, with slot 0 for the outer
        // LinearLayout. That is why the constructor asks mapBindings for 4 slots.
        sViewsWithIds.put(R.id.nullTip, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags, all set until the first executeBindings()
    private long mDirtyFlags = -1L;

    public ActivityColdStorageAiTroubleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityColdStorageAiTroubleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken in the superclass's parameter order, so nullTip reads bindings[3]
        // before xlData reads bindings[2]. Each cast fails if the view at that id has a different
        // type.
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.torritro.f.ch.view.widget.xlistview.XListView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field is set. It sets the dirty flag to 1 and requests a rebind,
        // and the rebind's executeBindings resets the flag to 0.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
}
