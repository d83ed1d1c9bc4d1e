/*
 * Implements the device service binding. A static table maps sixteen view ids to slots 1 to 16,
 * and mapBindings walks the root view into a seventeen-slot array with the root in slot 0. The
 * private constructor then casts each slot into the matching base-class field. The class ignores
 * every variable and field change, so mDirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentDeviceServiceBindingImpl extends FragmentDeviceServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the index into the bindings array that the private constructor reads.
        // Changing one without changing the matching cast there would put a view into the wrong
        // field or fail the cast. For example, R.id.btn_subscribe maps to 16, and bindings[16]
        // becomes btnSubscribe.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_activity, 1);
        sViewsWithIds.put(R.id.ll_service_item_detail, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.ll_service_bg, 4);
        sViewsWithIds.put(R.id.tv_level_name, 5);
        sViewsWithIds.put(R.id.iv_level, 6);
        sViewsWithIds.put(R.id.ll_current_package, 7);
        sViewsWithIds.put(R.id.tv_service_expire, 8);
        sViewsWithIds.put(R.id.tv_level_des, 9);
        sViewsWithIds.put(R.id.ll_sms_voice, 10);
        sViewsWithIds.put(R.id.tv_voice_count, 11);
        sViewsWithIds.put(R.id.tv_sms_count, 12);
        sViewsWithIds.put(R.id.tv_buy_sms_voice, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
        sViewsWithIds.put(R.id.tv_gateway, 15);
        sViewsWithIds.put(R.id.btn_subscribe, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the array: slot 0 for the root plus the sixteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order. For example,
     * btnSubscribe comes first from slot 16, then ivLevel from slot 6 and llCurrentPackage from
     * slot 7. The 0 passed as _localFieldCount means no observed fields are registered.
     */
    private FragmentDeviceServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root container; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value with a single set bit, which is enough here because
        // this class tracks no separate variables. requestRebind runs outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings write it
        // under, so a change made on another thread is seen here.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag and updates no view, so after a rebind hasPendingBindings returns false
     * until invalidateAll is called again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
