/*
 * Concrete binding for the home service layout. It maps eighteen view ids to slots 1 through 18 of
 * a 19-slot array, lets mapBindings fill that array from the inflated tree, and passes the views
 * to the parent in its field order. The layout declares no variables, so the dirty-flag cycle
 * started in the constructor ends in an executeBindings that only clears the flag.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentHomeServiceBindingImpl extends FragmentHomeServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are unique and contiguous from 1 to 18; slot 0 is the root, which gives the
     * array length of 19 used below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked example: tv_new_or_old goes to slot 1, and bindings[1] becomes the tvNewOrOld
        // argument, fourteenth in the parent constructor.
        sViewsWithIds.put(R.id.tv_new_or_old, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.tv_waybill, 4);
        sViewsWithIds.put(R.id.tv_download_center, 5);
        sViewsWithIds.put(R.id.tv_mobile_detection, 6);
        sViewsWithIds.put(R.id.ll_collect, 7);
        sViewsWithIds.put(R.id.tv_online_count, 8);
        sViewsWithIds.put(R.id.tv_offline_count, 9);
        sViewsWithIds.put(R.id.tv_alarm_count, 10);
        sViewsWithIds.put(R.id.tv_expired_count, 11);
        sViewsWithIds.put(R.id.tv_cold_chain, 12);
        sViewsWithIds.put(R.id.tv_cold_storage, 13);
        sViewsWithIds.put(R.id.tv_cold_freezer, 14);
        sViewsWithIds.put(R.id.tv_cold_control_storage, 15);
        sViewsWithIds.put(R.id.tv_ble_logger, 16);
        sViewsWithIds.put(R.id.tv_ble_thermostat, 17);
        sViewsWithIds.put(R.id.tv_nfc_logger, 18);
    }
    // views
    @NonNull
    private final LinearLayout boundRoot;

    public FragmentHomeServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent expects. A view of another type at a mapped id
     * fails here with a ClassCastException.
     */
    private FragmentHomeServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The parent takes only the id-mapped views, so the root LinearLayout from slot 0 is kept
        // here.
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        // Stores this binding on the root view for later lookup; invalidateAll then schedules the
        // first, empty bind pass.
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

    /**
     * Returns true for every id and value and stores nothing.
     */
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
     * Only clears the flags, so hasPendingBindings returns false until the next invalidateAll.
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
