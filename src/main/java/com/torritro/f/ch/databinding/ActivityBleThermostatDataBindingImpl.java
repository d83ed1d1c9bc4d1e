/*
 * Binds the thermostat data screen's layout by mapping fifteen view slots from the inflated tree,
 * handing fourteen of them to the superclass constructor and keeping slot 0, the root, itself. It
 * also nests an included logger-data binding. Changes reported by that binding set bits in
 * mDirtyFlags, the state shared by every method here. Bit 0x1 marks the included binding as
 * changed and bit 0x2 marks a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the nested binding so the two stay in
 * step.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torritro.f.ch.BR;

public class ActivityBleThermostatDataBindingImpl extends ActivityBleThermostatDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 matches the slot count given to mapBindings; setIncludes says the view in slot 1
        // (llData) contains item_logger_data, whose binding is stored in slot 2 and cast to
        // ItemLoggerDataBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"item_logger_data"},
            new int[] {2},
            new int[] {com.torritro.f.ch.R.layout.item_logger_data});
        // Keys are view IDs and values are slot indexes, so nav_bar ends up in bindings[3] and is
        // cast to NavigationBar in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.actv_start_date_time, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.actv_end_date_time, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_query, 6);
        sViewsWithIds.put(com.torritro.f.ch.R.id.ll_quick_time, 7);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_today, 8);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_7_day, 9);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_30_day, 10);
        sViewsWithIds.put(com.torritro.f.ch.R.id.iv_chart, 11);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_last_time, 12);
        sViewsWithIds.put(com.torritro.f.ch.R.id.mListView, 13);
        sViewsWithIds.put(com.torritro.f.ch.R.id.txtNoData, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBleThermostatDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 15 entries; the count must exceed the
        // largest slot index used (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBleThermostatDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding, reported to
        // onFieldChange as localFieldId 0. Argument order follows the superclass constructor's
        // parameters, not the slot numbers.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.torritro.f.ch.databinding.ItemLoggerDataBinding) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ListView) bindings[13]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Registers the included binding as a child so its change reports reach onFieldChange.
        setContainedBinding(this.bindingItemLoggerData);
        // Drops the layout tag that mapBindings read, leaving the tag free for app code.
        this.llData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-invalidate flag so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd, so a pending 0x1 is absorbed into the full-invalidate
                // bit.
                mDirtyFlags = 0x2L;
        }
        bindingItemLoggerData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        if (bindingItemLoggerData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so nothing is stored and the result is true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindingItemLoggerData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the only registered field, the included logger-data binding.
                return onChangeBindingItemLoggerData((com.torritro.f.ch.databinding.ItemLoggerDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingItemLoggerData(com.torritro.f.ch.databinding.ItemLoggerDataBinding BindingItemLoggerData, int fieldId) {
        // Only a whole-object change marks this binding dirty; any other field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // the pass sets a bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs whatever bindings are pending in the included logger-data binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bindingItemLoggerData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingItemLoggerData
        flag 1 (0x2L): null
    flag mapping end*/
}
