/*
 * Implements the alarm-add binding for a layout that declares no data variables and no observable
 * fields. A static table maps ten child view IDs to fixed slots, with slot 0 reserved for the
 * root. The public constructor has mapBindings walk the view tree once into an 11-slot array, and
 * the superclass fields are then filled from those slots. Dirty-flag methods keep the usual rebind
 * cycle: invalidateAll sets a bit and schedules a rebind, and executeBindings clears it with
 * nothing else to update.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityPlcAlarmAddBindingImpl extends ActivityPlcAlarmAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indexes read in the private constructor; for
        // example, R.id.btn_save goes to slot 10, which becomes btnSave.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.et_alarmName, 2);
        sViewsWithIds.put(R.id.tv_param, 3);
        sViewsWithIds.put(R.id.tv_paramBit, 4);
        sViewsWithIds.put(R.id.tv_comparator, 5);
        sViewsWithIds.put(R.id.tv_targetType, 6);
        sViewsWithIds.put(R.id.et_value, 7);
        sViewsWithIds.put(R.id.tv_refParamName, 8);
        sViewsWithIds.put(R.id.tv_push_group, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPlcAlarmAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 entries: the root in slot 0 plus the ten IDs from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPlcAlarmAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered for change tracking.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (ContainsEmojiEditText) bindings[2]
            , (ContainsEmojiEditText) bindings[7]
            , (NavigationBar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores the binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the layout has no variables whose changes
                // need separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this reports pending work even before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable ID is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no field change requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the dirty flags are cleared; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
