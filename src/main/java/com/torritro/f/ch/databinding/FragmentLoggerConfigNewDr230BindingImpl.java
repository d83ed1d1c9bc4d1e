/*
 * Concrete binding for the DR230 configuration layout. The root holds a LinearLayout in slot 1
 * into which the base and alarm setting layouts are included, and their bindings land in slots 2
 * and 3. The parent observes both children as local fields 0 and 1, and forwards invalidation, the
 * lifecycle owner and pending checks to them. executeBindings clears its own flags and then runs
 * the children's bindings.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class FragmentLoggerConfigNewDr230BindingImpl extends FragmentLoggerConfigNewDr230Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 covers the root, the container at slot 1 and the two included bindings.
        // setIncludes places the includes inside slot 1, with logger_config_base_dr230 at slot 2
        // and logger_config_alarm_dr230_flt at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"logger_config_base_dr230", "logger_config_alarm_dr230_flt"},
            new int[] {2, 3},
            new int[] {com.torritro.f.ch.R.layout.logger_config_base_dr230,
                com.torritro.f.ch.R.layout.logger_config_alarm_dr230_flt});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentLoggerConfigNewDr230BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoggerConfigNewDr230BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding. Alarm is slot 3
        // and base is slot 2, so swapping the casts would throw ClassCastException.
        super(bindingComponent, root, 2
            , (com.torritro.f.ch.databinding.LoggerConfigAlarmDr230FltBinding) bindings[3]
            , (com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each child as contained in this binding, so a rebind the child requests is
        // handled through this parent.
        setContainedBinding(this.containerAlarmConfig);
        setContainedBinding(this.containerBaseConfig);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the flag for this binding itself. The children are then
                // invalidated too, so their own views rebind.
                mDirtyFlags = 0x4L;
        }
        containerBaseConfig.invalidateAll();
        containerAlarmConfig.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the check continues past this binding's own
        // flags.
        if (containerBaseConfig.hasPendingBindings()) {
            return true;
        }
        if (containerAlarmConfig.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same lifecycle owner as the parent.
        containerBaseConfig.setLifecycleOwner(lifecycleOwner);
        containerAlarmConfig.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the alarm binding and 1 is the base binding; any other id returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerAlarmConfig((com.torritro.f.ch.databinding.LoggerConfigAlarmDr230FltBinding) object, fieldId);
            case 1 :
                return onChangeContainerBaseConfig((com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerAlarmConfig(com.torritro.f.ch.databinding.LoggerConfigAlarmDr230FltBinding binding, int fieldId) {
        // Only fieldId 0 marks a change. For example, (0, alarm, 0) sets bit 0x1 and returns true,
        // while (0, alarm, 5) leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerBaseConfig(com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding binding, int fieldId) {
        // Same rule for the base child, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, and the base binding is executed before
            // the alarm binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(containerBaseConfig);
        executeBindingsOn(containerAlarmConfig);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerAlarmConfig
        flag 1 (0x2L): containerBaseConfig
        flag 2 (0x4L): null
    flag mapping end*/
}
