/*
 * Data-binding class for the search-assets layout. The public constructor calls
 * ViewDataBinding.mapBindings, which walks the root and fills a seven-slot array: slot 0 is the
 * root LinearLayout and slots 1 to 6 are the views listed in sViewsWithIds. The private
 * constructor passes those slots to the ActivitySearchAssetsBinding superclass. No variables or
 * observed fields are handled, so mDirtyFlags only ever moves between one pending bit and zero.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivitySearchAssetsBindingImpl extends ActivitySearchAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id is mapped to its slot in the bindings array. The slot numbers must agree
        // with the indexes the private constructor casts; for example, et_query goes to slot 2,
        // which is cast to ClearableEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_query, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.tfl_type, 4);
        sViewsWithIds.put(R.id.tfl_state, 5);
        sViewsWithIds.put(R.id.lv_data, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work from the moment it is
     * created. The constructor's invalidateAll call then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivitySearchAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: the root in slot 0 plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ListView) bindings[6]
            , (com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout) bindings[5]
            , (com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is tracked separately; a non-zero value is
                // what hasPendingBindings checks.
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock used by invalidateAll and hasPendingBindings
            // is the whole rebind; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
