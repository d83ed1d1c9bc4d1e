/*
 * Builds the concrete binding for the config-content layout. It finds nine views by id in a single
 * pass over the inflated tree and passes them to the superclass constructor. The root view is kept
 * apart in a private field. With no variables or expressions in the layout, rebinding only raises
 * and clears a dirty flag.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class NfcFmshContentConfigBindingImpl extends NfcFmshContentConfigBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 match the superclass constructor's argument order. For example,
        // R.id.tv_temp_l1 maps to 9, so bindings[9] becomes tvTempL1, the last argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_logger_config_temp_h1, 1);
        sViewsWithIds.put(R.id.ll_logger_config_temp_l1, 2);
        sViewsWithIds.put(R.id.tv_logger_config_alarmType, 3);
        sViewsWithIds.put(R.id.tv_logger_config_interval, 4);
        sViewsWithIds.put(R.id.tv_logger_config_startDelay, 5);
        sViewsWithIds.put(R.id.tv_logger_config_timezone, 6);
        sViewsWithIds.put(R.id.tv_logger_config_unit, 7);
        sViewsWithIds.put(R.id.tv_temp_h1, 8);
        sViewsWithIds.put(R.id.tv_temp_l1, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NfcFmshContentConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers the root at slot 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NfcFmshContentConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root has no id entry, so it always sits at slot 0 and must be a LinearLayout for
        // this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass; hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view content is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
