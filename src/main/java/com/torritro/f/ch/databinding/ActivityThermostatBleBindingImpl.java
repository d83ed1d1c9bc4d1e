/*
 * Connects the views of the thermostat BLE activity layout to the fields declared in
 * ActivityThermostatBleBinding. The public constructor has ViewDataBinding.mapBindings walk the
 * root view and fill a 28-slot array, using sViewsWithIds to put each view with an id into its
 * slot. The private constructor then passes those views to the superclass in field order. The
 * layout has no variables and no observed fields, so binding work is just a dirty-flag word:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it.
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


public class ActivityThermostatBleBindingImpl extends ActivityThermostatBleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.srl_detail, 2);
        sViewsWithIds.put(R.id.iv_wifi_status, 3);
        sViewsWithIds.put(R.id.iv_beep, 4);
        sViewsWithIds.put(R.id.ll_status, 5);
        sViewsWithIds.put(R.id.iv_device_status, 6);
        sViewsWithIds.put(R.id.iv_device_status_2, 7);
        sViewsWithIds.put(R.id.tv_alarm, 8);
        sViewsWithIds.put(R.id.ll_p1, 9);
        sViewsWithIds.put(R.id.tv_p1, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.ll_p2, 12);
        sViewsWithIds.put(R.id.tv_p2, 13);
        sViewsWithIds.put(R.id.iv_timing, 14);
        sViewsWithIds.put(R.id.ll_switch_parent, 15);
        sViewsWithIds.put(R.id.ll_switch, 16);
        sViewsWithIds.put(R.id.iv_device_on, 17);
        sViewsWithIds.put(R.id.tv_device_on, 18);
        sViewsWithIds.put(R.id.tv_device_type, 19);
        sViewsWithIds.put(R.id.tv_device_mac, 20);
        sViewsWithIds.put(R.id.tv_device_guid, 21);
        sViewsWithIds.put(R.id.btn_config, 22);
        sViewsWithIds.put(R.id.btn_read_data, 23);
        sViewsWithIds.put(R.id.btn_alarm, 24);
        sViewsWithIds.put(R.id.btn_status, 25);
        sViewsWithIds.put(R.id.btn_manual, 26);
        sViewsWithIds.put(R.id.tv_firmware_version, 27);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityThermostatBleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: slot 0 for the root plus the 27 id slots. Adding an id to
        // sViewsWithIds needs a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityThermostatBleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot
        // 24 (btn_alarm) comes first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.torritro.f.ch.base.widget.StorageNavigationBar) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the dirty flag so that a first rebind is scheduled as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since hasPendingBindings treats any non-zero value as
                // pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so nothing is stored and true comes back for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so clearing the flags is all the work. After this,
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
