/*
 * Connects the views of the video device-add layout to the fields of
 * ActivityVideoDeviceAddBinding. The static block numbers twenty view IDs as slots 1 to 20. The
 * public constructor has mapBindings fill a 21-slot array with the root LinearLayout in slot 0,
 * and the private constructor casts the slots into the superclass's alphabetical parameter list.
 * The layout has no variables or observable fields, so the binding cycle only sets the dirty flag
 * in invalidateAll and clears it in executeBindings. hasPendingBindings reports whether the flag
 * is set.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class ActivityVideoDeviceAddBindingImpl extends ActivityVideoDeviceAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers begin at 1 because slot 0 is taken by the root view. Each ID must appear
        // only once so that each view has one slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_device_no, 3);
        sViewsWithIds.put(R.id.et_validateCode, 4);
        sViewsWithIds.put(R.id.tv_project, 5);
        sViewsWithIds.put(R.id.tv_group_add, 6);
        sViewsWithIds.put(R.id.rb_get_by_manual, 7);
        sViewsWithIds.put(R.id.rb_get_by_stream, 8);
        sViewsWithIds.put(R.id.ll_address, 9);
        sViewsWithIds.put(R.id.et_address, 10);
        sViewsWithIds.put(R.id.ll_platform, 11);
        sViewsWithIds.put(R.id.tv_platformType, 12);
        sViewsWithIds.put(R.id.tv_platform, 13);
        sViewsWithIds.put(R.id.ll_group, 14);
        sViewsWithIds.put(R.id.tv_group, 15);
        sViewsWithIds.put(R.id.tv_platform_group_add, 16);
        sViewsWithIds.put(R.id.rb_stream_main, 17);
        sViewsWithIds.put(R.id.rb_stream_sub, 18);
        sViewsWithIds.put(R.id.rb_stream_third, 19);
        sViewsWithIds.put(R.id.btn_save, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoDeviceAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is slot 0 plus the twenty mapped views. It must stay above the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDeviceAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, not slot order. For example,
        // btnSave comes first but is slot 20 (R.id.btn_save), and etAddress comes second as slot
        // 10 (R.id.et_address). The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[10]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[3]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[2]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices with no variables. Assignment replaces any earlier flag value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply to views, executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
