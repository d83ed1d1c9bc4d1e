/*
 * Binds an activity layout whose root LinearLayout holds an inner LinearLayout, two included
 * config layouts and a navigation bar, and passes each binding step on to the two included
 * bindings. The static tables tell mapBindings which slot each view lands in. The constructor
 * casts those slots into fields and then calls invalidateAll. A change notice from either included
 * binding sets a bit in mDirtyFlags, and executeBindings clears the bits and runs both included
 * bindings. The class stores no variables of its own.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoggerStartDr230BindingImpl extends ActivityLoggerStartDr230Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total: 0 and 1 are the two LinearLayouts, 2 and 3 are the included
        // layouts, and 4 is the navigation bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes sit inside the view in slot 1, with the base config in slot 2 and the
        // alarm config in slot 3, which matches the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"logger_config_base_dr230", "logger_config_alarm_dr230"},
            new int[] {2, 3},
            new int[] {com.torritro.f.ch.R.layout.logger_config_base_dr230,
                com.torritro.f.ch.R.layout.logger_config_alarm_dr230});
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation bar is located by its id and stored in slot 4, where the private
        // constructor reads it.
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityLoggerStartDr230BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a five-element array indexed by the slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoggerStartDr230BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the alarm binding is local field 0 and the
        // base binding is field 1, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.torritro.f.ch.databinding.LoggerConfigAlarmDr230Binding) bindings[3]
            , (com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding) bindings[2]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[4]
            );
        // Registering both included bindings as contained routes their property changes into
        // onFieldChange here.
        setContainedBinding(this.bindingLoggerConfigAlarmDr230);
        setContainedBinding(this.bindingLoggerConfigBaseDr230);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find these views while mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, which runs the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) alone marks a full invalidation, and assigning it rather than OR-ing
                // drops any child bits that were set earlier.
                mDirtyFlags = 0x4L;
        }
        bindingLoggerConfigBaseDr230.invalidateAll();
        bindingLoggerConfigAlarmDr230.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is held only while reading the binding's own flags. The included bindings
            // are asked afterwards, and any one of them being dirty returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bindingLoggerConfigBaseDr230.hasPendingBindings()) {
            return true;
        }
        if (bindingLoggerConfigAlarmDr230.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindingLoggerConfigBaseDr230.setLifecycleOwner(lifecycleOwner);
        bindingLoggerConfigAlarmDr230.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the alarm include and 1 is the base include. Any other id is
                // not observed and returns false.
                return onChangeBindingLoggerConfigAlarmDr230((com.torritro.f.ch.databinding.LoggerConfigAlarmDr230Binding) object, fieldId);
            case 1 :
                return onChangeBindingLoggerConfigBaseDr230((com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingLoggerConfigAlarmDr230(com.torritro.f.ch.databinding.LoggerConfigAlarmDr230Binding BindingLoggerConfigAlarmDr230, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // fieldId 0 means any property of the include changed. Bit 0 (0x1) is set,
                        // and returning true asks for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindingLoggerConfigBaseDr230(com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding BindingLoggerConfigBaseDr230, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Same as the alarm case, but this sets bit 1 (0x2) for the base include.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included bindings run, so a change reported while they
            // execute sets a bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bindingLoggerConfigBaseDr230);
        executeBindingsOn(bindingLoggerConfigAlarmDr230);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingLoggerConfigAlarmDr230
        flag 1 (0x2L): bindingLoggerConfigBaseDr230
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
