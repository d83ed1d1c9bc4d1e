/*
 * Binds the alarm-status layout into 14 slots and passes them to the parent constructor. The
 * LinearLayout in slot 1 contains an included item layout, whose binding sits in slot 2. The
 * nested binding is registered as contained by this one, so it rebinds together with it.
 * mDirtyFlags uses two bits: bit 0 is set when the nested binding reports a change, bit 1 by
 * invalidateAll. executeBindings clears both bits and then runs any pending work in the nested
 * binding. That pending work also counts in hasPendingBindings.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBleThermostatAlarmStatusBindingImpl extends ActivityBleThermostatAlarmStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the total slot count. setIncludes says the view in slot 1 holds the include
        // item_ble_thermostat_alarm_status, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"item_ble_thermostat_alarm_status"},
            new int[] {2},
            new int[] {com.torritro.f.ch.R.layout.item_ble_thermostat_alarm_status});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 13. Slots 0 to 2 are the root, the include's container and the
        // included binding.
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.actv_start_date_time, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.actv_end_date_time, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_query, 6);
        sViewsWithIds.put(com.torritro.f.ch.R.id.ll_quick_time, 7);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_today, 8);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_7_day, 9);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_30_day, 10);
        sViewsWithIds.put(com.torritro.f.ch.R.id.iv_chart, 11);
        sViewsWithIds.put(com.torritro.f.ch.R.id.mListView, 12);
        sViewsWithIds.put(com.torritro.f.ch.R.id.txtNoData, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBleThermostatAlarmStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must match both the IncludedLayouts size and the highest slot 13 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBleThermostatAlarmStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 tracked field: the included binding, seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.torritro.f.ch.databinding.ItemBleThermostatAlarmStatusBinding) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ListView) bindings[12]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.llData.setTag(null);
        // Registers the nested binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.bindingItemBleThermostatAlarmStatus);
        // Slot 0 is the root LinearLayout, kept only in this private field because the parent has
        // no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2). The nested binding is invalidated on the next line
                // instead of through bit 0.
                mDirtyFlags = 0x2L;
        }
        // Without this call, a full invalidate would not refresh the views inside the include.
        bindingItemBleThermostatAlarmStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the nested binding counts as pending here, even when mDirtyFlags is
        // zero.
        if (bindingItemBleThermostatAlarmStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id or value and returns true without storing anything. The layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the nested binding uses the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        bindingItemBleThermostatAlarmStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is tracked. Any other id returns false, which
        // means no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingItemBleThermostatAlarmStatus((com.torritro.f.ch.databinding.ItemBleThermostatAlarmStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingItemBleThermostatAlarmStatus(com.torritro.f.ch.databinding.ItemBleThermostatAlarmStatusBinding BindingItemBleThermostatAlarmStatus, int fieldId) {
        // Returns true only when fieldId is 0, after setting bit 0. Any other fieldId leaves the
        // flags unchanged and returns false, so no rebind is requested.
        switch (fieldId) {
            // 0: all properties changed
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
        // Flags are cleared under the lock before the nested pass, so a change reported during
        // that pass sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs regardless of which bit was set. Example: invalidateAll leaves 0x2, a later nested
        // change ORs in 0x1 to give 0x3, and one call here resets it to 0.
        executeBindingsOn(bindingItemBleThermostatAlarmStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingItemBleThermostatAlarmStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
