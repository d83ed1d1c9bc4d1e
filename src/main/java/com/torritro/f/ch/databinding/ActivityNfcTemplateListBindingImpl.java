/*
 * Fills the template list binding from an inflated view tree. mapBindings gathers six slots: slot
 * 0 is the root LinearLayout and slots 1 to 5 are the ids in sViewsWithIds. The private
 * constructor casts those slots into the superclass fields. A single dirty flag records whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it, and no view changes in
 * between because the class binds no variables and observes no fields.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class ActivityNfcTemplateListBindingImpl extends ActivityNfcTemplateListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes cast in the private constructor; for example,
        // R.id.pull_layout at slot 3 becomes the QMUIPullLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.pull_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.nullTip, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNfcTemplateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the largest slot (5), which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNfcTemplateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (etSearch, navBar, nullTip, pullLayout,
        // recyclerView), so the slots read are 2, 1, 5, 3, 4. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[2]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty flag set so a first rebind is scheduled.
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
            // True after construction or after any invalidateAll, until the next executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing, and returns true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
