/*
 * Concrete binding for activity_add_maintain that locates all its views in one pass and hands them
 * to the abstract parent. A static table maps each view id to a slot index. The public constructor
 * has mapBindings fill a 16-slot array from the root using that table, and the private constructor
 * casts each slot to its field type. The layout has no variables, so binding state comes down to
 * one dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;


public class ActivityAddMaintainBindingImpl extends ActivityAddMaintainBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so these ids take slots 1 to 15. The size of
        // 16 given to mapBindings must cover the highest slot, 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.tv_deviceName, 2);
        sViewsWithIds.put(R.id.tv_deviceGuid, 3);
        sViewsWithIds.put(R.id.tv_deviceType, 4);
        sViewsWithIds.put(R.id.tv_reportTime, 5);
        sViewsWithIds.put(R.id.tv_startTime, 6);
        sViewsWithIds.put(R.id.tv_endTime, 7);
        sViewsWithIds.put(R.id.et_userName, 8);
        sViewsWithIds.put(R.id.et_checkUserName, 9);
        sViewsWithIds.put(R.id.et_reason, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.et_standard, 12);
        sViewsWithIds.put(R.id.et_result, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.acb_add, 15);
    }

    /**
     * Starts at -1, with every bit set, until the constructor's call to invalidateAll narrows it
     * to bit 0. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddMaintainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddMaintainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, acbAdd is
        // bindings[15] because the table maps R.id.acb_add to 15, and etCheckUserName is
        // bindings[9]. Editing the table means editing these indices too. The 0 is the count of
        // observed local fields, and this layout has none.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[9]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[11]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[10]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[13]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[12]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[8]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared before setRootTag records this binding on the
        // root. invalidateAll then schedules the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag are synchronized on this binding, because the rebind that
        // requestRebind asks for can run later and clear the flag.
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

    /**
     * This layout declares no variables, so neither the id nor the value is read.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
