/*
 * Binds a layout whose root is a DrawerLayout holding a NavigationView, with two included layouts,
 * activity_main_f_old and layout_left_menu, whose own bindings are nested inside this one. The
 * static tables tell mapBindings where each include sits and which slot of the bindings array
 * receives its child binding. The dirty-flag long tracks pending work: bits 0 and 1 are set when a
 * child binding reports a change, and bit 2 is set by invalidateAll. invalidateAll,
 * setLifecycleOwner and executeBindings are all passed on to both children, and hasPendingBindings
 * is true while this binding or either child has pending work.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;


public class ActivityMainOldBindingImpl extends ActivityMainOldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the four binding slots that mapBindings fills: the drawer, the
        // navigation view and the two child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The first argument is the slot of the parent view, so the include inside the drawer
        // (slot 0) lands in slot 2, and the include inside the navigation view (slot 1) lands in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"activity_main_f_old"},
            new int[] {2},
            new int[] {com.torritro.f.ch.R.layout.activity_main_f_old});
        sIncludes.setIncludes(1, 
            new String[] {"layout_left_menu"},
            new int[] {3},
            new int[] {com.torritro.f.ch.R.layout.layout_left_menu});
        // No views are looked up by id alone, so all four slots come from tagged views and
        // includes.
        sViewsWithIds = null;
    }

    public ActivityMainOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the two child bindings, observed as field ids 0 and 1, which
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.torritro.f.ch.databinding.ActivityMainFOldBinding) bindings[2]
            , (com.torritro.f.ch.databinding.LayoutLeftMenuBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            );
        // Registers this binding as the container of each child, so changes in the children are
        // reported back through onFieldChange.
        setContainedBinding(this.bindingActivityMainFOld);
        setContainedBinding(this.bindingLayoutLeftMenu);
        // Clears the tags that mapBindings used to find these views.
        this.drawerLayout.setTag(null);
        this.navigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets only flag 2. Any child bits it replaces do not matter,
                // because both children are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        bindingActivityMainFOld.invalidateAll();
        bindingLayoutLeftMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock; the children are then asked
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bindingActivityMainFOld.hasPendingBindings()) {
            return true;
        }
        if (bindingLayoutLeftMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and the call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets observable data in both children follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bindingActivityMainFOld.setLifecycleOwner(lifecycleOwner);
        bindingLayoutLeftMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingActivityMainFOld((com.torritro.f.ch.databinding.ActivityMainFOldBinding) object, fieldId);
            case 1 :
                return onChangeBindingLayoutLeftMenu((com.torritro.f.ch.databinding.LayoutLeftMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingActivityMainFOld(com.torritro.f.ch.databinding.ActivityMainFOldBinding BindingActivityMainFOld, int fieldId) {
        // Only field id 0 marks the child dirty and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingLayoutLeftMenu(com.torritro.f.ch.databinding.LayoutLeftMenuBinding BindingLayoutLeftMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change that arrives while they
            // execute sets a bit again instead of being lost.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(bindingActivityMainFOld);
        executeBindingsOn(bindingLayoutLeftMenu);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingActivityMainFOld
        flag 1 (0x2L): bindingLayoutLeftMenu
        flag 2 (0x4L): null
    flag mapping end*/
}
