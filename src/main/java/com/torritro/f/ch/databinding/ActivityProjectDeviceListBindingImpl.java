/*
 * Concrete binding for the device-list layout. The public constructor collects 8 slots through
 * mapBindings, where slot 0 is the tagged root and slots 1 to 7 are found by ID, and passes slots
 * 1 to 7 to the superclass. The layout has no variables, so the rest only manages a dirty flag:
 * invalidateAll marks it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, all under the instance lock.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityProjectDeviceListBindingImpl extends ActivityProjectDeviceListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the constructor. For example, R.id.btn_save
        // maps to 7, and bindings[7] is passed as the Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.tv_select_scene, 2);
        sViewsWithIds.put(R.id.et_query, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.lv_device, 5);
        sViewsWithIds.put(R.id.nullTip, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }
    private final LinearLayout rootLayout;

    public ActivityProjectDeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count, covering indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProjectDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.torritro.f.ch.view.widget.xlistview.XListView) bindings[5]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root comes from tagged slot 0, not from the ID table, and its tag is cleared after
        // mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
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
        // Nothing is kept, and true is returned for any id.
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
