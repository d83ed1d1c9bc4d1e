/*
 * Binds a LinearLayout root that holds an included FragmentBackupSettingBinding and a navigation
 * bar, with no variables of its own. Lifecycle owner, invalidation, pending checks and execution
 * are all forwarded to the included binding. Two dirty bits are kept: 0x1 when the included
 * binding reports a change through onFieldChange, and 0x2 set by invalidateAll. executeBindings
 * clears both bits, then runs the included binding's pending work in the same pass.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;


public class ActivityBackupAddBindingImpl extends ActivityBackupAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 3 matches the bindings array. The entry says the view in slot 0, the root,
        // holds one include tagged fragment_backup_setting, inflated from that layout, whose
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_backup_setting"},
            new int[] {1},
            new int[] {com.torritro.f.ch.R.layout.fragment_backup_setting});
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation bar takes slot 2, after the include, so the array holds root, include and
        // navigation bar in that order.
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBackupAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBackupAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the included binding.
        super(bindingComponent, root, 1
            , (com.torritro.f.ch.databinding.FragmentBackupSettingBinding) bindings[1]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[2]
            );
        // Registers the included binding as local field 0, so its changes arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.bindingFragmentBackupSetting);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; either way the
                // value is non-zero. The included binding is invalidated too, so both layouts
                // refresh.
                mDirtyFlags = 0x2L;
        }
        bindingFragmentBackupSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included layout still has some, even if this binding is
        // clean.
        if (bindingFragmentBackupSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        bindingFragmentBackupSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingFragmentBackupSetting((com.torritro.f.ch.databinding.FragmentBackupSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingFragmentBackupSetting(com.torritro.f.ch.databinding.FragmentBackupSettingBinding BindingFragmentBackupSetting, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated as a change to the whole included binding; it sets bit 0x1 and
            // returns true so a rebind is requested. Other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs, so a change
            // raised during that run sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings right away, as part of this pass.
        executeBindingsOn(bindingFragmentBackupSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
