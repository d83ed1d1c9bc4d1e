/*
 * Holds the view references for the assets info layout and tracks whether a rebind is pending. The
 * public constructor maps the inflated tree into a 12-slot array, with sViewsWithIds placing each
 * listed view at its slot. The private constructor then casts the slots and hands them to the
 * superclass. invalidateAll sets mDirtyFlags, hasPendingBindings reads it, and executeBindings
 * clears it without writing any view value.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentAssetsInfoBindingImpl extends FragmentAssetsInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to a slot. Slot 0 is the root and slots 1 to 11 are the listed views,
     * so tv_name lands in bindings[1] and rv_info in bindings[10].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_number, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_brand, 4);
        sViewsWithIds.put(R.id.tv_model, 5);
        sViewsWithIds.put(R.id.tv_volume, 6);
        sViewsWithIds.put(R.id.tv_organization, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.iv_pic, 9);
        sViewsWithIds.put(R.id.rv_info, 10);
        sViewsWithIds.put(R.id.tv_null, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentAssetsInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is one slot for the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAssetsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: slot 9 (iv_pic)
        // goes first and slot 1 (tv_name) goes sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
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
            // Clears the flag under the same lock that invalidateAll and hasPendingBindings take.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
