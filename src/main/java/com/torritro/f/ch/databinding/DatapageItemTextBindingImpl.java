/*
 * Concrete binding for datapage_item_text. mapBindings walks the inflated tree and fills a
 * three-slot array: the root LinearLayout in slot 0, iv_remark in slot 1 and itemValueTv in slot
 * 2. The private constructor passes these views to the superclass in its parameter order. With
 * nothing to evaluate, the binding lifecycle is just one dirty flag, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class DatapageItemTextBindingImpl extends DatapageItemTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order in which the ids are registered here, not the superclass
        // parameter order.
        sViewsWithIds.put(R.id.iv_remark, 1);
        sViewsWithIds.put(R.id.itemValueTv, 2);
    }
    private final LinearLayout mboundView0;

    public DatapageItemTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 covers the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DatapageItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the TextView first, so slot 2 is passed before slot 1. Swapping
        // the indices would cast the ImageView to TextView and fail.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag on the inner root is cleared before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
