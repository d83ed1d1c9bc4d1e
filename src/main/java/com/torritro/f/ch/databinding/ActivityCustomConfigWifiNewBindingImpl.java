/*
 * Holds the views of a Wi-Fi setup layout, found by id, and tracks one dirty bit; it has no
 * variables or observed fields to bind. The static table gives each view id a slot in the array
 * that mapBindings fills. The private constructor casts those slots into the superclass fields,
 * then invalidateAll requests a rebind. executeBindings only clears the dirty flags, so a rebind
 * changes no view.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityCustomConfigWifiNewBindingImpl extends ActivityCustomConfigWifiNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root LinearLayout, kept in mboundView0. A view
        // whose id is missing from this table is never captured into the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.et_smartlink_ssid, 2);
        sViewsWithIds.put(R.id.et_smartlink_pwd, 3);
        sViewsWithIds.put(R.id.ll_ble_config_wifi, 4);
        sViewsWithIds.put(R.id.sc_ble_config, 5);
        sViewsWithIds.put(R.id.ll_auto_get_ip, 6);
        sViewsWithIds.put(R.id.sc_auto_get_ip, 7);
        sViewsWithIds.put(R.id.ll_manual_set_ip, 8);
        sViewsWithIds.put(R.id.ll_ip, 9);
        sViewsWithIds.put(R.id.et_ip, 10);
        sViewsWithIds.put(R.id.ll_subnet_mask, 11);
        sViewsWithIds.put(R.id.et_subnet_mask, 12);
        sViewsWithIds.put(R.id.ll_gateway_address, 13);
        sViewsWithIds.put(R.id.et_gateway_address, 14);
        sViewsWithIds.put(R.id.ll_dns_address, 15);
        sViewsWithIds.put(R.id.et_dns_address, 16);
        sViewsWithIds.put(R.id.tv_wifi_tip, 17);
        sViewsWithIds.put(R.id.acb_start, 18);
        sViewsWithIds.put(R.id.tv_config_log, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomConfigWifiNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 20, one past the highest slot (19, tv_config_log), so every mapped
        // view plus the root at slot 0 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCustomConfigWifiNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange tracking none.
        // The casts follow the superclass constructor's parameter order, not slot order, so slot
        // 18, the start button, comes first and slot 1 comes much later.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared first, then setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending work. That includes the all-ones starting value,
            // though the constructor narrows it to 0x1 right away.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so running the bindings only resets the
            // flags to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this class ever sets.
            mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, which guards only the flag field.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
