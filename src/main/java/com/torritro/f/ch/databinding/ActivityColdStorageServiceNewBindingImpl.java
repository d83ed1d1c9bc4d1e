/*
 * Maps the root LinearLayout, an included fragment_device_service binding and nav_bar into a
 * three-slot array, then tracks state in a dirty-flag bit set. Flag 0 marks a change reported by
 * the included binding, and flag 1 is set by invalidateAll. executeBindings clears both and
 * rebinds only the included binding, because this layout binds no variables of its own.
 * mDirtyFlags is read and written under a lock on this, while calls into the included binding
 * happen outside it.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityColdStorageServiceNewBindingImpl extends ActivityColdStorageServiceNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root, 1 for the include declared on the root, and 2 for nav_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_device_service"},
            new int[] {1},
            new int[] {com.torritro.f.ch.R.layout.fragment_device_service});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityColdStorageServiceNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityColdStorageServiceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, with ID 0, the included binding; onFieldChange handles only
        // that ID.
        super(bindingComponent, root, 1
            , (com.torritro.f.ch.databinding.FragmentDeviceServiceBinding) bindings[1]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[2]
            );
        setContainedBinding(this.bindingFragmentDeviceService);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags, which its initializer sets after
        // super returns, with 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        bindingFragmentDeviceService.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bindingFragmentDeviceService.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID and value are ignored, and the call still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindingFragmentDeviceService.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindingFragmentDeviceService((com.torritro.f.ch.databinding.FragmentDeviceServiceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingFragmentDeviceService(com.torritro.f.ch.databinding.FragmentDeviceServiceBinding BindingFragmentDeviceService, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            // Sets flag 0 and returns true to report the change; any other field ID returns false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change arriving during that
            // call sets a fresh flag.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bindingFragmentDeviceService);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingFragmentDeviceService
        flag 1 (0x2L): null
    flag mapping end*/
}
