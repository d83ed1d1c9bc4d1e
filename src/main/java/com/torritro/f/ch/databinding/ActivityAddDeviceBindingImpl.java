/*
 * Connects the add-device screen's views and three included sub-layouts (cold chain, storage info,
 * freezer info) to one binding object. The constructor maps the view tree once into an indexed
 * array, passes typed entries to the superclass, registers the three includes as contained
 * bindings, and then marks everything dirty. A long bit set, mDirtyFlags, is guarded by
 * synchronized(this) and records which include reported a change. executeBindings clears it and
 * forwards execution to each include. No layout variables are declared, so the includes carry all
 * the binding work.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;


public class ActivityAddDeviceBindingImpl extends ActivityAddDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 10 is the total number of binding slots and must match the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Layouts included under the view in slot 1 are stored in slots 2, 3 and 4, in the same
        // order as the names and layout resource ids.
        sIncludes.setIncludes(1, new String[]{"layout_add_cold_chain", "layout_add_storage_info", "layout_add_freezer_info"},
                new int[]{2, 3, 4},
                new int[]{R.layout.layout_add_cold_chain, R.layout.layout_add_storage_info, R.layout.layout_add_freezer_info});
        // Views that have ids but no expressions; each id maps to its array slot, e.g. nav_bar to
        // 5, which the constructor casts to NavigationBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 5);
        sViewsWithIds.put(R.id.tv_device_guid, 6);
        sViewsWithIds.put(R.id.ll_scenario, 7);
        sViewsWithIds.put(R.id.tv_scenario, 8);
        sViewsWithIds.put(R.id.acb_add, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts at -1L (all bits set) so everything counts as pending until the constructor's
     * invalidateAll replaces it with 0x8L.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per included binding, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (com.torritro.f.ch.databinding.LayoutAddColdChainBinding) bindings[2]
                , (com.torritro.f.ch.databinding.LayoutAddStorageInfoBinding) bindings[3]
                , (com.torritro.f.ch.databinding.LayoutAddFreezerInfoBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (com.torritro.f.ch.base.widget.NavigationBar) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        // The three includes are registered as children of this binding before any invalidation,
        // so their changes reach this object.
        setContainedBinding(this.llColdChainInfo);
        setContainedBinding(this.llColdStorageInfo);
        setContainedBinding(this.llFreezerInfo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker used to find this view during mapping, which is no
        // longer needed.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8L is flag 3, the full-refresh bit; each include holds its own flags, so each is
            // invalidated separately below.
            mDirtyFlags = 0x8L;
        }
        llColdChainInfo.invalidateAll();
        llColdStorageInfo.invalidateAll();
        llFreezerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's flags are read under the lock; the includes are asked afterwards,
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llColdChainInfo.hasPendingBindings()) {
            return true;
        }
        if (llColdStorageInfo.hasPendingBindings()) {
            return true;
        }
        if (llFreezerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the include's slot in local-field order: 0 cold chain, 1 storage, 2
        // freezer; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlColdChainInfo((com.torritro.f.ch.databinding.LayoutAddColdChainBinding) object, fieldId);
            case 1 :
                return onChangeLlColdStorageInfo((com.torritro.f.ch.databinding.LayoutAddStorageInfoBinding) object, fieldId);
            case 2 :
                return onChangeLlFreezerInfo((com.torritro.f.ch.databinding.LayoutAddFreezerInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlColdChainInfo(com.torritro.f.ch.databinding.LayoutAddColdChainBinding LlColdChainInfo, int fieldId) {
        // Only fieldId 0 (a change to the whole included binding) sets bit 0x1L; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlColdStorageInfo(com.torritro.f.ch.databinding.LayoutAddStorageInfoBinding LlColdStorageInfo, int fieldId) {
        // Same rule for the storage include, using bit 0x2L.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlFreezerInfo(com.torritro.f.ch.databinding.LayoutAddFreezerInfoBinding LlFreezerInfo, int fieldId) {
        // Same rule for the freezer include, using bit 0x4L.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to each include so that all of them observe the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        llColdChainInfo.setLifecycleOwner(lifecycleOwner);
        llColdStorageInfo.setLifecycleOwner(lifecycleOwner);
        llFreezerInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change raised during their execution
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each include's pending work in the same pass, in a fixed order: cold chain,
        // storage, freezer.
        executeBindingsOn(llColdChainInfo);
        executeBindingsOn(llColdStorageInfo);
        executeBindingsOn(llFreezerInfo);
    }
    /* flag mapping
        flag 0 (0x1L): llColdChainInfo
        flag 1 (0x2L): llColdStorageInfo
        flag 2 (0x4L): llFreezerInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
