/*
 * Implements the item_logger_data binding for a layout with no variables and no observed fields.
 * The constructor collects the root and four TextViews by ID into a five-slot array, passes the
 * TextViews to the base class, and marks the binding dirty. A rebind only clears the dirty flag,
 * because no expression writes to any view. The flag is read and written only inside blocks
 * synchronized on the instance.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemLoggerDataBindingImpl extends ItemLoggerDataBinding  {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the array mapBindings fills; index 0 is taken by the
        // root, so the text views use 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_log_time, 1);
        sViewsWithIds.put(R.id.tv_log_temp, 2);
        sViewsWithIds.put(R.id.tv_log_hum, 3);
        sViewsWithIds.put(R.id.tv_log_status, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLoggerDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots: the root plus the four indices registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLoggerDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants humidity, status, temperature, time, so slots are read as 3,
        // 4, 2, 1 to match sViewsWithIds. Local field count 0 means no observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, where later
        // lookups by view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the binding dirty at once, so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the only bit this class ever sets; any nonzero value counts as
                // pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones and invalidateAll in the constructor resets it to 0x1,
            // so this reports true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
