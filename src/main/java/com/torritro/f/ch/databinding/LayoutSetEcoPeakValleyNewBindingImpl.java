/*
 * Concrete binding for layout_set_eco_peak_valley_new that finds the layout's 28 id'd views in one
 * pass and gives them to the abstract parent. A static table maps each view id to a slot in an
 * Object array; mapBindings fills that array from the view tree, and the private constructor casts
 * each slot to its widget type. The layout declares no variables or expressions, so the rebinding
 * cycle only sets and clears mDirtyFlags. invalidateAll raises the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

public class LayoutSetEcoPeakValleyNewBindingImpl extends LayoutSetEcoPeakValleyNewBinding  {

    /**
     * Null because the layout pulls in no <include> layouts that would need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource id to array index; index 0 is not listed because mapBindings puts the
     * root view there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.et_peak_start is stored at 15, so bindings[15] is cast to EditText and
        // becomes etPeakStart. Changing an index here means changing the matching bindings[n] in
        // the constructor too.
        sViewsWithIds.put(R.id.ll_peak, 1);
        sViewsWithIds.put(R.id.tv_peak, 2);
        sViewsWithIds.put(R.id.iv_peak, 3);
        sViewsWithIds.put(R.id.rv_time_high, 4);
        sViewsWithIds.put(R.id.ll_other, 5);
        sViewsWithIds.put(R.id.tv_other, 6);
        sViewsWithIds.put(R.id.iv_other, 7);
        sViewsWithIds.put(R.id.rv_time_other, 8);
        sViewsWithIds.put(R.id.ll_valley, 9);
        sViewsWithIds.put(R.id.tv_valley, 10);
        sViewsWithIds.put(R.id.iv_valley, 11);
        sViewsWithIds.put(R.id.rv_time_low, 12);
        sViewsWithIds.put(R.id.ll_peak_start, 13);
        sViewsWithIds.put(R.id.tv_peak_start_reduce, 14);
        sViewsWithIds.put(R.id.et_peak_start, 15);
        sViewsWithIds.put(R.id.tv_peak_start_add, 16);
        sViewsWithIds.put(R.id.ll_peak_stop, 17);
        sViewsWithIds.put(R.id.tv_peak_stop_reduce, 18);
        sViewsWithIds.put(R.id.et_peak_stop, 19);
        sViewsWithIds.put(R.id.tv_peak_stop_add, 20);
        sViewsWithIds.put(R.id.ll_valley_start, 21);
        sViewsWithIds.put(R.id.tv_valley_start_reduce, 22);
        sViewsWithIds.put(R.id.et_valley_start, 23);
        sViewsWithIds.put(R.id.tv_valley_start_add, 24);
        sViewsWithIds.put(R.id.ll_valley_stop, 25);
        sViewsWithIds.put(R.id.tv_valley_stop_reduce, 26);
        sViewsWithIds.put(R.id.et_valley_stop, 27);
        sViewsWithIds.put(R.id.tv_valley_stop_add, 28);
    }
    /**
     * Root LinearLayout of the layout, taken from bindings[0]; it has no id of its own and so no
     * public field in the parent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSetEcoPeakValleyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the 28 id'd views at indices 1 to 28 plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutSetEcoPeakValleyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing in this layout is observed; each cast's type must
        // match the widget the layout declares for that id.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so the tag slot is free for setRootTag on the next line, which
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer after super returned; this lowers it
        // to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs, and also before the constructor
            // calls invalidateAll, while the initializer value is still all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value, since the layout has no
        // variables to hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate; clearing the flags is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; any access to it goes through synchronized(this), because rebinds
     * can be requested from other threads.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
