/*
 * Concrete data binding for the nearby-controller layout. mapBindings fills a nine-slot array with
 * the root in slot 0 and the eight id'd views in slots 1 to 8. The private constructor passes all
 * nine to the parent, and the root lands in the mainActivity field. A dirty flag guarded by
 * synchronized(this) records a pending rebind, which executeBindings only clears because nothing
 * is bound.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentBleControllerNearbyBindingImpl extends FragmentBleControllerNearbyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the indices read back in the constructor; for example, ll_check
        // maps to 2 and is passed as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.ll_check, 2);
        sViewsWithIds.put(R.id.sc_check, 3);
        sViewsWithIds.put(R.id.ll_tip, 4);
        sViewsWithIds.put(R.id.tv_get_permission, 5);
        sViewsWithIds.put(R.id.swipe_container, 6);
        sViewsWithIds.put(R.id.lv_stop, 7);
        sViewsWithIds.put(R.id.tv_empty, 8);
    }

    public FragmentBleControllerNearbyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBleControllerNearbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: bindings[0], the root, goes fourth as
        // mainActivity, and the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ListView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The root is reached through mainActivity, so its tag is cleared there before setRootTag
        // ties this binding to root.
        this.mainActivity.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // Any id or value is accepted, and nothing is stored.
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
