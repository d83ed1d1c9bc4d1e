/*
 * Binds the maintenance reminder settings layout. A static table gives each view id a slot in a
 * 15-entry array, mapBindings fills that array from the inflated root, and the constructor hands
 * slots 5 to 14 to the superclass while keeping slots 0 to 4 itself. Slots 2 to 4 are wrapped in
 * divider bindings. No variables or observed fields are bound, so the dirty-flag methods only mark
 * a single pending pass and then clear it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentMaintenanceRepairReminderSettingBindingImpl extends FragmentMaintenanceRepairReminderSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indices into the array built by mapBindings; for example
     * btn_save goes to 14, which the private constructor passes on first as the Button.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_push_model_sms, 5);
        sViewsWithIds.put(R.id.tv_push_model_weixin, 6);
        sViewsWithIds.put(R.id.tv_push_count, 7);
        sViewsWithIds.put(R.id.tv_push_interval, 8);
        sViewsWithIds.put(R.id.build_time_TextView, 9);
        sViewsWithIds.put(R.id.ll_alarm_time, 10);
        sViewsWithIds.put(R.id.tv_alarm_time_1, 11);
        sViewsWithIds.put(R.id.tv_alarm_time_2, 12);
        sViewsWithIds.put(R.id.tv_alarm_time_3, 13);
        sViewsWithIds.put(R.id.btn_save, 14);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView11;
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView12;
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView13;

    public FragmentMaintenanceRepairReminderSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 15 must cover the highest index in sViewsWithIds, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMaintenanceRepairReminderSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root, which is not in sViewsWithIds; its tag is cleared once the view
        // is held in this field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 2 to 4 are wrapped only when present; a null slot leaves the matching divider
        // binding null.
        Object _old_mboundView11 = bindings[2];
        this.mboundView11 = _old_mboundView11 != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) _old_mboundView11) : null;
        Object _old_mboundView12 = bindings[3];
        this.mboundView12 = _old_mboundView12 != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) _old_mboundView12) : null;
        Object _old_mboundView13 = bindings[4];
        this.mboundView13 = _old_mboundView13 != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) _old_mboundView13) : null;
        setRootTag(root);
        // Schedules a first pass through requestRebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the mask to 1 replaces whatever was there, including the all-ones start
                // value.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given a local field count of 0, so there is no observed
        // field to report a change for.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id without storing anything; the class declares no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the mask; no view is written, since no expression is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Its initializer runs after the superclass constructor returns and before the constructor
     * body, so invalidateAll overwrites it with 1 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
