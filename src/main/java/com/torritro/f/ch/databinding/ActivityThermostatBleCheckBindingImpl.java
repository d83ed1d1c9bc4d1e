/*
 * Connects the views of the thermostat BLE check layout to the fields of
 * ActivityThermostatBleCheckBinding. mapBindings scans the root view into a 35-slot array, placing
 * each view whose id appears in sViewsWithIds at its mapped slot and the root at slot 0. The
 * private constructor reorders those slots into the superclass's parameter order. The layout has
 * no variables or observed fields, so the only state is mDirtyFlags: the constructor marks it
 * through invalidateAll, and executeBindings resets it without touching any view.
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


public class ActivityThermostatBleCheckBindingImpl extends ActivityThermostatBleCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.sc_temper_unit, 2);
        sViewsWithIds.put(R.id.tv_check_title, 3);
        sViewsWithIds.put(R.id.tv_temperature, 4);
        sViewsWithIds.put(R.id.tv_humidity, 5);
        sViewsWithIds.put(R.id.btn_check, 6);
        sViewsWithIds.put(R.id.pb, 7);
        sViewsWithIds.put(R.id.tv_check_start, 8);
        sViewsWithIds.put(R.id.tv_check_start_status, 9);
        sViewsWithIds.put(R.id.tv_write_unit, 10);
        sViewsWithIds.put(R.id.tv_write_unit_status, 11);
        sViewsWithIds.put(R.id.tv_relay_1, 12);
        sViewsWithIds.put(R.id.tv_relay_1_status, 13);
        sViewsWithIds.put(R.id.tv_relay_2, 14);
        sViewsWithIds.put(R.id.tv_relay_2_status, 15);
        sViewsWithIds.put(R.id.tv_relay_3, 16);
        sViewsWithIds.put(R.id.tv_relay_3_status, 17);
        sViewsWithIds.put(R.id.tv_led_1, 18);
        sViewsWithIds.put(R.id.tv_led_1_status, 19);
        sViewsWithIds.put(R.id.tv_led_2, 20);
        sViewsWithIds.put(R.id.tv_led_2_status, 21);
        sViewsWithIds.put(R.id.tv_buzzer, 22);
        sViewsWithIds.put(R.id.tv_buzzer_status, 23);
        sViewsWithIds.put(R.id.tv_peripheral, 24);
        sViewsWithIds.put(R.id.tv_peripheral_status, 25);
        sViewsWithIds.put(R.id.tv_clock, 26);
        sViewsWithIds.put(R.id.tv_clock_status, 27);
        sViewsWithIds.put(R.id.tv_storage, 28);
        sViewsWithIds.put(R.id.tv_storage_status, 29);
        sViewsWithIds.put(R.id.tv_button, 30);
        sViewsWithIds.put(R.id.tv_button_status, 31);
        sViewsWithIds.put(R.id.tv_check_exit, 32);
        sViewsWithIds.put(R.id.tv_check_exit_status, 33);
        sViewsWithIds.put(R.id.tv_log, 34);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityThermostatBleCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers the root slot plus the 34 mapped ids, so the highest slot, 34 for tv_log,
        // still fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityThermostatBleCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, which is not the slot order. For example,
        // slot 6 (btn_check) is first and slot 2 (sc_temper_unit) is fourth. The 0 says no
        // observable fields exist.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.torritro.f.ch.base.widget.StorageNavigationBar) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the new binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags from the initial all-ones value to one bit; both values count
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is set, that is, between invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so the value is ignored and true is returned whatever the id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can dirty the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flags is all that happens here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
