/*
 * Concrete data binding for logger_config_base_dr230 with no variables and no expressions.
 * mapBindings walks the inflated tree into a 13-slot array, with slot 0 being the root
 * LinearLayout and slots 1 to 12 the ids in the static table, and the private constructor hands
 * those slots to the parent's fields. A single dirty-flag word links invalidateAll,
 * hasPendingBindings and executeBindings; since nothing is bound, executing only clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class LoggerConfigBaseDr230BindingImpl extends LoggerConfigBaseDr230Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each child id with its slot in the array from mapBindings; for example,
        // R.id.ll_logger_config_probeType gets slot 11, which the constructor casts and passes as
        // llLoggerConfigProbeType.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_logger_config_unit, 1);
        sViewsWithIds.put(R.id.tv_logger_config_unit, 2);
        sViewsWithIds.put(R.id.ll_logger_config_timeZone, 3);
        sViewsWithIds.put(R.id.tv_logger_config_timeZone, 4);
        sViewsWithIds.put(R.id.ll_logger_config_interval, 5);
        sViewsWithIds.put(R.id.tv_logger_config_interval, 6);
        sViewsWithIds.put(R.id.ll_logger_config_alarmSound, 7);
        sViewsWithIds.put(R.id.tv_logger_config_alarmSound, 8);
        sViewsWithIds.put(R.id.ll_logger_config_alarmSound_interval, 9);
        sViewsWithIds.put(R.id.tv_logger_config_alarmSound_interval, 10);
        sViewsWithIds.put(R.id.ll_logger_config_probeType, 11);
        sViewsWithIds.put(R.id.tv_logger_config_probeType, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoggerConfigBaseDr230BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the largest slot in sViewsWithIds plus one, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoggerConfigBaseDr230BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange returning false; the arguments follow
        // the parent constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then records this binding on the root view once the root's own tag has been
        // cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, replaces the all-ones initial value of mDirtyFlags
        // with 0x1, then schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All reads and writes of mDirtyFlags happen under this instance's lock, so
                // invalidation on one thread and execution on another do not interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; after executeBindings it stays 0 until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId; true is returned regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the binding only resets the flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
