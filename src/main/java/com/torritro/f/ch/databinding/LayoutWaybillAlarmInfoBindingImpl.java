/*
 * Fills the waybill alarm-info binding from an inflated tree. Each of fourteen view ids maps to a
 * slot, mapBindings collects the matching views into an array, and the private constructor casts
 * each slot to its field type in the parent's parameter order. It then keeps the root LinearLayout
 * and sets the single dirty bit. The layout has no variables, so rebinding only clears that bit,
 * and callers work with the views directly.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class LayoutWaybillAlarmInfoBindingImpl extends LayoutWaybillAlarmInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are the limit inputs, 9 and 10 are the contact row and add-contact view,
        // and 11 to 14 are the titles. The cast list below uses the same order.
        sViewsWithIds.put(R.id.et_alarm_hum_lower_limit, 1);
        sViewsWithIds.put(R.id.et_alarm_hum_upper_limit, 2);
        sViewsWithIds.put(R.id.et_alarm_temp_lower_limit, 3);
        sViewsWithIds.put(R.id.et_alarm_temp_upper_limit, 4);
        sViewsWithIds.put(R.id.et_warn_hum_lower_limit, 5);
        sViewsWithIds.put(R.id.et_warn_hum_upper_limit, 6);
        sViewsWithIds.put(R.id.et_warn_temp_lower_limit, 7);
        sViewsWithIds.put(R.id.et_warn_temp_upper_limit, 8);
        sViewsWithIds.put(R.id.ll_alarm_contact, 9);
        sViewsWithIds.put(R.id.tv_add_contact, 10);
        sViewsWithIds.put(R.id.tv_alarm_temp_lower_limit_title, 11);
        sViewsWithIds.put(R.id.tv_alarm_temp_upper_limit_title, 12);
        sViewsWithIds.put(R.id.tv_warn_temp_lower_limit_title, 13);
        sViewsWithIds.put(R.id.tv_warn_temp_upper_limit_title, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutWaybillAlarmInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 covers the fourteen mapped slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutWaybillAlarmInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view has a different type than its cast throws ClassCastException here. The
        // 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[1]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[2]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[3]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[4]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[5]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[6]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[7]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root comes from slot 0. After its tag is cleared, setRootTag records this binding on
        // the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier flag value is replaced with bit 0 alone before the rebind is
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the time the binding is built or invalidated until executeBindings
            // has cleared the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated, and only the pending state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
