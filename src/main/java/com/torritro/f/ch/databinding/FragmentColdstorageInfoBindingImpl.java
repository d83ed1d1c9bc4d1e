/*
 * Binds the cold-storage info layout. A static table gives 38 views with ids fixed slots, and the
 * public constructor has the library walk the inflated tree into a 39-slot array. The private
 * constructor casts each slot, in that same order, into the typed fields of the parent class,
 * while the root LinearLayout at slot 0 is kept here. There are no variables or observed fields,
 * so invalidateAll, requestRebind and executeBindings only set and clear one dirty bit.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class FragmentColdstorageInfoBindingImpl extends FragmentColdstorageInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 38 without gaps. A view added to the layout needs a new slot
        // here, a larger count in the public constructor and a matching cast at the same index
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_change_type, 1);
        sViewsWithIds.put(R.id.iv_eco, 2);
        sViewsWithIds.put(R.id.iv_modify, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.iv_wifi_state, 5);
        sViewsWithIds.put(R.id.ll_advance_setting, 6);
        sViewsWithIds.put(R.id.ll_change_type, 7);
        sViewsWithIds.put(R.id.ll_contact_setting, 8);
        sViewsWithIds.put(R.id.ll_eco_info, 9);
        sViewsWithIds.put(R.id.ll_install_info, 10);
        sViewsWithIds.put(R.id.ll_instructions, 11);
        sViewsWithIds.put(R.id.ll_quick_setting, 12);
        sViewsWithIds.put(R.id.ll_scenes, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.srl_detail, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.tv_airConditioner, 17);
        sViewsWithIds.put(R.id.tv_change_type, 18);
        sViewsWithIds.put(R.id.tv_city, 19);
        sViewsWithIds.put(R.id.tv_coldStorage_area, 20);
        sViewsWithIds.put(R.id.tv_cold_storage_mac, 21);
        sViewsWithIds.put(R.id.tv_coldStorage_name, 22);
        sViewsWithIds.put(R.id.tv_coldStorage_volume, 23);
        sViewsWithIds.put(R.id.tv_compressor, 24);
        sViewsWithIds.put(R.id.tv_create_time, 25);
        sViewsWithIds.put(R.id.tv_create_user, 26);
        sViewsWithIds.put(R.id.tv_deviceGuid, 27);
        sViewsWithIds.put(R.id.tv_device_state, 28);
        sViewsWithIds.put(R.id.tv_device_timezone, 29);
        sViewsWithIds.put(R.id.tv_deviceType, 30);
        sViewsWithIds.put(R.id.tv_eco_pay_type, 31);
        sViewsWithIds.put(R.id.tv_electricControlBox, 32);
        sViewsWithIds.put(R.id.tv_instructions_view, 33);
        sViewsWithIds.put(R.id.tv_last_time, 34);
        sViewsWithIds.put(R.id.tv_province, 35);
        sViewsWithIds.put(R.id.tv_scenes, 36);
        sViewsWithIds.put(R.id.tv_vip_expire, 37);
        sViewsWithIds.put(R.id.tv_voltage, 38);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentColdstorageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the root at index 0 plus 38 mapped views. For example, tv_voltage lands in
        // bindings[38], the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentColdstorageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout, or construction throws
        // ClassCastException. The arguments are positional, so their order must follow the parent
        // constructor's parameter list exactly.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            );
        // Slot 0 is the root itself, not one of the mapped ids.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Its binding tag was needed only while mapping. Clearing it and then calling setRootTag
        // leaves this binding as the root's tag, which lookup by view relies on.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0 alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use, so a concurrent invalidateAll
            // or executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variable fields here, so nothing is stored, and the call reports true
            // for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch handles no observable field id, which matches the zero local fields
        // passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate, so the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
