/*
 * Builds the concrete binding for the fridge info layout. The public constructor collects the 35
 * id'd views and the root into a 36-slot array via mapBindings. The private constructor casts them
 * into the superclass fields and keeps the root LinearLayout. Nothing is declared to bind, so
 * setVariable, onFieldChange and executeBindings do no view work. The only state is mDirtyFlags,
 * guarded by the instance lock, which is 0x1 after construction and 0 after a pass.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentFridgeInfoBindingImpl extends FragmentFridgeInfoBinding{

    /**
     * Null tells mapBindings there are no included layouts to look for.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to array slots, and these slot numbers are the indexes the private
     * constructor reads. For example, iv_modify goes to slot 1 and is passed as the second view
     * argument, ivModify.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_modify, 1);
        sViewsWithIds.put(R.id.tv_device_name_title, 2);
        sViewsWithIds.put(R.id.tv_fridgeName, 3);
        sViewsWithIds.put(R.id.ll_fridgeVolume, 4);
        sViewsWithIds.put(R.id.tv_fridgeVolume, 5);
        sViewsWithIds.put(R.id.ll_model, 6);
        sViewsWithIds.put(R.id.iv_model, 7);
        sViewsWithIds.put(R.id.ll_modelName, 8);
        sViewsWithIds.put(R.id.tv_modelName, 9);
        sViewsWithIds.put(R.id.ll_barCode, 10);
        sViewsWithIds.put(R.id.tv_barCode, 11);
        sViewsWithIds.put(R.id.iv_vip, 12);
        sViewsWithIds.put(R.id.tv_vip_expire, 13);
        sViewsWithIds.put(R.id.tv_create_time, 14);
        sViewsWithIds.put(R.id.tv_create_user, 15);
        sViewsWithIds.put(R.id.tv_device_state, 16);
        sViewsWithIds.put(R.id.iv_wifi_state, 17);
        sViewsWithIds.put(R.id.tv_device_timezone, 18);
        sViewsWithIds.put(R.id.ll_scenes, 19);
        sViewsWithIds.put(R.id.tv_scenes, 20);
        sViewsWithIds.put(R.id.tv_last_time, 21);
        sViewsWithIds.put(R.id.tv_device_guid, 22);
        sViewsWithIds.put(R.id.tv_control_type, 23);
        sViewsWithIds.put(R.id.ll_temper_range, 24);
        sViewsWithIds.put(R.id.tv_temper_range, 25);
        sViewsWithIds.put(R.id.ll_modelVoltage, 26);
        sViewsWithIds.put(R.id.tv_modelVoltage, 27);
        sViewsWithIds.put(R.id.ll_cooling_power, 28);
        sViewsWithIds.put(R.id.tv_cooling_power, 29);
        sViewsWithIds.put(R.id.ll_defrost_power, 30);
        sViewsWithIds.put(R.id.tv_defrost_power, 31);
        sViewsWithIds.put(R.id.ll_instructions, 32);
        sViewsWithIds.put(R.id.tv_instructions_view, 33);
        sViewsWithIds.put(R.id.ll_install_info, 34);
        sViewsWithIds.put(R.id.tv_address, 35);
    }
    private final LinearLayout rootLayout;

    public FragmentFridgeInfoBindingImpl(DataBindingComponent bindingComponent,
                                         View root) {
        // 36 slots: the root in slot 0 plus the ids in slots 1 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private FragmentFridgeInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 35,
        // tv_address, is passed as the sixteenth view because tvAddress comes after four
        // ImageViews and eleven LinearLayouts.
        super(bindingComponent, root, 0,
           (ImageView) bindings[7],
           (ImageView) bindings[1],
           (ImageView) bindings[12],
           (ImageView) bindings[17],
           (LinearLayout) bindings[10],
           (LinearLayout) bindings[28],
           (LinearLayout) bindings[30],
           (LinearLayout) bindings[4],
           (LinearLayout) bindings[34],
           (LinearLayout) bindings[32],
           (LinearLayout) bindings[6],
           (LinearLayout) bindings[8],
           (LinearLayout) bindings[26],
           (LinearLayout) bindings[19],
           (LinearLayout) bindings[24],
           (TextView) bindings[35],
           (TextView) bindings[11],
           (TextView) bindings[23],
           (TextView) bindings[29],
           (TextView) bindings[14],
           (TextView) bindings[15],
           (TextView) bindings[31],
           (TextView) bindings[22],
           (TextView) bindings[2],
           (TextView) bindings[16],
           (TextView) bindings[18],
           (TextView) bindings[3],
           (TextView) bindings[5],
           (TextView) bindings[33],
           (TextView) bindings[21],
           (TextView) bindings[9],
           (TextView) bindings[27],
           (TextView) bindings[20],
           (TextView) bindings[25],
           (TextView) bindings[13]);
        // Slot 0 is the layout's root view.
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root while mapping.
        rootLayout.setTag(null);
        // Lets later bind calls on root find this instance instead of creating another.
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from overlapping reads in hasPendingBindings and the reset
            // in executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind outside the lock. The library later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still pending: 0x1 after construction or invalidateAll, 0
            // after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, any id is accepted and true returned without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing here requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no expressions to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
