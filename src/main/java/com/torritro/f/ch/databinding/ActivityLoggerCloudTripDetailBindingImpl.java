/*
 * Implements the cloud trip detail binding for a layout with no bound variables or observed
 * fields. A static table gives each view with an id a slot. mapBindings fills a ten-slot array
 * from the view tree, with slot 0 for the root LinearLayout, and the private constructor hands
 * slots 1 to 9 to the superclass fields. A single dirty-flag word tracks whether a rebind is
 * pending, and executeBindings only clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;


public class ActivityLoggerCloudTripDetailBindingImpl extends ActivityLoggerCloudTripDetailBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indices read in the constructor below; for
        // example, tabs at slot 6 becomes the tabs argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_sn, 3);
        sViewsWithIds.put(R.id.tv_start, 4);
        sViewsWithIds.put(R.id.tv_end, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.btn_export, 8);
        sViewsWithIds.put(R.id.btn_print, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoggerCloudTripDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers the nine mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoggerCloudTripDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (com.androidkun.xtablayout.XTabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.torritro.f.ch.unit.device.NoScrollViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough to schedule a rebind; executeBindings later resets the
                // word to zero.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Nothing is stored; the result is true for any variable id.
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
