/*
 * Concrete binding for the logger print layout. It locates the root LinearLayout and txtSure
 * through a static id-to-index table and then manages a single dirty-flag word. The layout
 * declares no variables or observed fields, so rebinding only clears the flag and sets no view
 * values. Construction maps the views, clears the root's tag, records this binding on the root,
 * and marks everything dirty.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class LayoutCustomPopupLoggerPrintBindingImpl extends LayoutCustomPopupLoggerPrintBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.txtSure to index 1 of the bindings array, and index 0 holds the root. That is
        // why mapBindings below is given a size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSure, 1);
    }
    private final android.widget.LinearLayout mboundView0;

    public LayoutCustomPopupLoggerPrintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of two slots from root: bindings[0] becomes mboundView0 and
        // bindings[1] becomes txtSure in the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCustomPopupLoggerPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag left on the root by inflation and then calling setRootTag lets a later
        // bind on this root find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 replaces the all-ones starting value, so hasPendingBindings
                // reports true until the next executeBindings clears it.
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
            // With nothing to bind, the only work is clearing the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
