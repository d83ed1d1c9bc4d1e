/*
 * Concrete binding for activity_set_eco_advance_step_2_customize_new that only locates views.
 * mapBindings fills a thirty-three-slot array from sViewsWithIds. The constructor passes slots 1
 * to 32 to the superclass in its alphabetical parameter order and keeps slot 0 as the root
 * LinearLayout. No variables or observed fields exist, so a rebind only clears mDirtyFlags.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivitySetEcoAdvanceStep2CustomizeNewBindingImpl extends ActivitySetEcoAdvanceStep2CustomizeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings creates no nested bindings.
        sIncludes = null;
        // Slots 1 to 32 each take one view id, and slot 0 is the root. That gives the count 33
        // used in the public constructor. Adding a view id here means raising that count and
        // adding a matching argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.tv_price_tip, 2);
        sViewsWithIds.put(R.id.et_price, 3);
        sViewsWithIds.put(R.id.rb_all, 4);
        sViewsWithIds.put(R.id.ll_all_setting, 5);
        sViewsWithIds.put(R.id.tv_all_start_reduce, 6);
        sViewsWithIds.put(R.id.et_all_start, 7);
        sViewsWithIds.put(R.id.tv_all_start_add, 8);
        sViewsWithIds.put(R.id.tv_all_stop_reduce, 9);
        sViewsWithIds.put(R.id.et_all_stop, 10);
        sViewsWithIds.put(R.id.tv_all_stop_add, 11);
        sViewsWithIds.put(R.id.rb_custom, 12);
        sViewsWithIds.put(R.id.ll_custom_setting, 13);
        sViewsWithIds.put(R.id.tv_valley_start_time_reduce, 14);
        sViewsWithIds.put(R.id.tv_valley_start_time, 15);
        sViewsWithIds.put(R.id.tv_valley_start_time_add, 16);
        sViewsWithIds.put(R.id.tv_valley_end_time_reduce, 17);
        sViewsWithIds.put(R.id.tv_valley_end_time, 18);
        sViewsWithIds.put(R.id.tv_valley_end_time_add, 19);
        sViewsWithIds.put(R.id.tv_valley_start_reduce, 20);
        sViewsWithIds.put(R.id.et_valley_start, 21);
        sViewsWithIds.put(R.id.tv_valley_start_add, 22);
        sViewsWithIds.put(R.id.tv_valley_stop_reduce, 23);
        sViewsWithIds.put(R.id.et_valley_stop, 24);
        sViewsWithIds.put(R.id.tv_valley_stop_add, 25);
        sViewsWithIds.put(R.id.tv_peak_start_time, 26);
        sViewsWithIds.put(R.id.tv_peak_end_time, 27);
        sViewsWithIds.put(R.id.ll_tip, 28);
        sViewsWithIds.put(R.id.iv_tip, 29);
        sViewsWithIds.put(R.id.tv_peak_start, 30);
        sViewsWithIds.put(R.id.tv_peak_stop, 31);
        sViewsWithIds.put(R.id.btn_save, 32);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetEcoAdvanceStep2CustomizeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns the array that the private constructor reads by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivitySetEcoAdvanceStep2CustomizeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. btnSave comes first but
        // reads slot 32, and etAllStart reads slot 7. A wrong index with the same view type
        // compiles but binds the wrong view. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 holds the root, and the cast requires it to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can retrieve it from
        // that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags in these methods is done under the binding's
                // own lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings has run, because the flags start
                // non-zero.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and drops the value; there is no field to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no views take values from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
