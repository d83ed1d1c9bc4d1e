/*
 * Connects the views of the thermostat check-screen layout to the view fields of its base binding
 * class. The static block gives each view ID a slot number, and the public constructor has
 * mapBindings fill a 30-slot array: slot 0 holds the root LinearLayout and slots 1 to 29 hold the
 * tagged views. The private constructor then casts each slot into the superclass constructor. The
 * layout declares no variables or observable fields, so the binding cycle only sets and clears one
 * dirty flag: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class ActivityThermostatBleCheckScreenBindingImpl extends ActivityThermostatBleCheckScreenBinding {

    /**
     * Null because no included layouts are mapped into slots here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the array that mapBindings returns. Slot 0 is
        // kept for the root view, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.tv_check_title, 2);
        sViewsWithIds.put(R.id.btn_check, 3);
        sViewsWithIds.put(R.id.pb, 4);
        sViewsWithIds.put(R.id.tv_check_start, 5);
        sViewsWithIds.put(R.id.tv_check_start_status, 6);
        sViewsWithIds.put(R.id.tv_communication, 7);
        sViewsWithIds.put(R.id.tv_communication_status, 8);
        sViewsWithIds.put(R.id.tv_screen, 9);
        sViewsWithIds.put(R.id.tv_screen_status, 10);
        sViewsWithIds.put(R.id.tv_power, 11);
        sViewsWithIds.put(R.id.tv_power_status, 12);
        sViewsWithIds.put(R.id.tv_set, 13);
        sViewsWithIds.put(R.id.tv_set_status, 14);
        sViewsWithIds.put(R.id.tv_up, 15);
        sViewsWithIds.put(R.id.tv_up_status, 16);
        sViewsWithIds.put(R.id.tv_down, 17);
        sViewsWithIds.put(R.id.tv_down_status, 18);
        sViewsWithIds.put(R.id.tv_cf, 19);
        sViewsWithIds.put(R.id.tv_cf_status, 20);
        sViewsWithIds.put(R.id.tv_mode, 21);
        sViewsWithIds.put(R.id.tv_mode_status, 22);
        sViewsWithIds.put(R.id.tv_boost, 23);
        sViewsWithIds.put(R.id.tv_boost_status, 24);
        sViewsWithIds.put(R.id.tv_io, 25);
        sViewsWithIds.put(R.id.tv_io_status, 26);
        sViewsWithIds.put(R.id.tv_check_exit, 27);
        sViewsWithIds.put(R.id.tv_check_exit_status, 28);
        sViewsWithIds.put(R.id.tv_log, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThermostatBleCheckScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 covers slot 0 for the root plus slots 1 to 29 from sViewsWithIds. It must
        // stay at least one above the highest slot number if a view is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityThermostatBleCheckScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of tracked observable fields. The casts follow the superclass
        // parameter order, not slot order: the first view argument is slot 3 (R.id.btn_check) and
        // the second is slot 1 (R.id.nav_bar).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.torritro.f.ch.base.widget.StorageNavigationBar) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a rebind pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                // Assigning it, rather than OR-ing it in, replaces any earlier value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means an invalidation that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every variableId and value is ignored and true is still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so running the bindings only clears the
            // pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
