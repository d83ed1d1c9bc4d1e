/*
 * Concrete binding for the waybill print layout: it maps nine binding slots, including one
 * included input layout, then tracks a dirty-flag word. Flag 0x1 records a change reported by the
 * nested printInput binding, and flag 0x2 marks a full invalidation. Invalidation and pending
 * checks both go through to the child binding. Executing bindings clears the flags and rebinds the
 * child, because this layout binds no variables of its own.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;


public class ActivityWaybillPrintNew1BindingImpl extends ActivityWaybillPrintNew1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 and 1 are the two LinearLayouts, 2 is the included input layout, and 3 to
        // 8 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the inner LinearLayout, hosts the include whose binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"content_waybill_print_input"},
            new int[] {2},
            new int[] {R.layout.content_waybill_print_input});
        // Maps each view id to its fixed slot in the bindings array; the constructor below reads
        // these same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 3);
        sViewsWithIds.put(R.id.mHorizontalScrollView, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.mListView, 6);
        sViewsWithIds.put(R.id.tv_data_empty, 7);
        sViewsWithIds.put(R.id.acb_preview, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityWaybillPrintNew1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWaybillPrintNew1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared here: printInput, observed as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ListView) bindings[6]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[3]
            , (com.torritro.f.ch.databinding.ContentWaybillPrintInputBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on this view, so that it is no longer treated as a
        // binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers printInput as a child, so that its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.printInput);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 alone, not all bits, because flag 1 is this binding's full-refresh bit;
                // the child is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        printInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here, even when this
        // binding's own flags are zero.
        if (printInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included binding observes with the same lifecycle.
        printInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked field, so any other id returns false.
                return onChangePrintInput((com.torritro.f.ch.databinding.ContentWaybillPrintInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrintInput(com.torritro.f.ch.databinding.ContentWaybillPrintInputBinding PrintInput, int fieldId) {
        // Only fieldId 0 sets dirty bit 0x1 and reports a change; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child is rebound, so a change that arrives during the
            // rebind sets fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(printInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): printInput
        flag 1 (0x2L): null
    flag mapping end*/
}
