/*
 * Concrete binding for layout_set_eco_peak_valley_un that collects its ten id'd views and the root
 * into one array and gives them to the abstract parent. mapBindings walks the view tree using the
 * id-to-index table below; the constructor casts each slot to the widget type declared in the
 * parent. With no variables or expressions in the layout, a rebind only clears mDirtyFlags;
 * invalidateAll sets it, and hasPendingBindings reports it until the next executeBindings.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

public class LayoutSetEcoPeakValleyUnBindingImpl extends LayoutSetEcoPeakValleyUnBinding  {

    /**
     * Null because there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.et_price goes to index 2, and bindings[2] is cast to EditText for
        // etPrice; the table and the constructor's indices must change together.
        sViewsWithIds.put(R.id.tv_price_tip, 1);
        sViewsWithIds.put(R.id.et_price, 2);
        sViewsWithIds.put(R.id.ll_all_start, 3);
        sViewsWithIds.put(R.id.tv_all_start_reduce, 4);
        sViewsWithIds.put(R.id.et_all_start, 5);
        sViewsWithIds.put(R.id.tv_all_start_add, 6);
        sViewsWithIds.put(R.id.ll_all_stop, 7);
        sViewsWithIds.put(R.id.tv_all_stop_reduce, 8);
        sViewsWithIds.put(R.id.et_all_stop, 9);
        sViewsWithIds.put(R.id.tv_all_stop_add, 10);
    }

    public LayoutSetEcoPeakValleyUnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the 10 views listed above plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSetEcoPeakValleyUnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as llPeakValleyUn; the other slots follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding there.
        this.llPeakValleyUn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first rebind.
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
        // Accepts any variable id without keeping the value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work of a rebind, because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    /**
     * Read and written only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
