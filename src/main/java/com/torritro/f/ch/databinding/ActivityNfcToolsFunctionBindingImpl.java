/*
 * Builds the tools function binding by collecting five view slots with mapBindings. Slots 1 to 4
 * go to the superclass, while slot 0, the root LinearLayout, is kept in mboundView0. Rebind state
 * is a single dirty flag guarded by this object's lock. Construction and invalidateAll raise it
 * and request a rebind, and executeBindings lowers it without changing any view.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class ActivityNfcToolsFunctionBindingImpl extends ActivityNfcToolsFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The private constructor reads these slots back; for example, R.id.tv_alarm_fault at slot
        // 4 is passed as tvAlarmFault.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.tv_setting_quick, 2);
        sViewsWithIds.put(R.id.tv_param_template, 3);
        sViewsWithIds.put(R.id.tv_alarm_fault, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNfcToolsFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNfcToolsFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3 and 2 become tvAlarmFault, tvParamTemplate and tvSettingQuick, the reverse of
        // their order in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever set, so any nonzero value means a rebind is pending.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, because the local field count is 0 and there is nothing to
        // observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
