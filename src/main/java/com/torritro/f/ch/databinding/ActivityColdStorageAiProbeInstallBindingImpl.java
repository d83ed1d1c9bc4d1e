/*
 * Concrete binding for the probe-install layout. The constructor maps the inflated tree into a
 * two-slot array, passes slot 1 (the nav_bar view) up as navBar, and marks the binding dirty. It
 * binds no variables or observed fields, so executeBindings only clears the dirty flag.
 * hasPendingBindings reports true until that has run.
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


public class ActivityColdStorageAiProbeInstallBindingImpl extends ActivityColdStorageAiProbeInstallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // nav_bar takes slot 1 because slot 0 holds the outer LinearLayout, which is why the
        // constructor passes an array size of 2 to mapBindings.
        sViewsWithIds.put(R.id.nav_bar, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags, all set until the first executeBindings()
    private long mDirtyFlags = -1L;

    public ActivityColdStorageAiProbeInstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityColdStorageAiProbeInstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // the scheduled executeBindings sets it back to 0.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for any variableId.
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
