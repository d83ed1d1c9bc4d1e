/*
 * Concrete binding for the fault diagnosis layout, which only locates the root and three child
 * views and binds no values. mapBindings fills a four-slot array, with slot 0 for the root and
 * slots 1 to 3 for the ids registered in the static block, and the private constructor hands those
 * slots to the parent's fields. A dirty flag marks the binding pending until executeBindings
 * clears it, which is all that method does.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityNfcFaultDiagnosisBindingImpl extends ActivityNfcFaultDiagnosisBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; these slots must match the
        // casts in the private constructor, for example nav_bar at slot 1 becomes navBar.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.circleProgressBar, 2);
        sViewsWithIds.put(R.id.lv_data, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityNfcFaultDiagnosisBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNfcFaultDiagnosisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIProgressBar) bindings[2]
            , (ListView) bindings[3]
            , (NavigationBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the library reads while mapping views; setRootTag then stores this
        // binding on the root so it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit; while it is set, hasPendingBindings returns true, until
                // executeBindings resets the flags to 0.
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
        boolean variableSet = true;
            // Stores nothing and returns true for any variableId.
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
