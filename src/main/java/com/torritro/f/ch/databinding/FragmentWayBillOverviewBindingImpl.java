/*
 * Concrete binding for the waybill overview layout that only locates views: it sets no values and
 * observes no fields, so its rebinding work reduces to clearing a dirty flag. A static table gives
 * each view id a slot, mapBindings walks the root once to fill a 20-slot array, and the private
 * constructor hands those slots to the parent's field constructor. Dirty state lives in
 * mDirtyFlags and is read and written under the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it, executeBindings clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentWayBillOverviewBindingImpl extends FragmentWayBillOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the nineteen ids take slots 1 to 19; these numbers
        // must agree with the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_detail, 1);
        sViewsWithIds.put(R.id.tv_goodsName, 2);
        sViewsWithIds.put(R.id.tv_waybillNum, 3);
        sViewsWithIds.put(R.id.tv_orderNum, 4);
        sViewsWithIds.put(R.id.tv_start_time, 5);
        sViewsWithIds.put(R.id.tv_last_time, 6);
        sViewsWithIds.put(R.id.tv_wayBill_info, 7);
        sViewsWithIds.put(R.id.tv_wayBill_state_action, 8);
        sViewsWithIds.put(R.id.tv_generate_report, 9);
        sViewsWithIds.put(R.id.tv_temperature, 10);
        sViewsWithIds.put(R.id.tv_temperature_state, 11);
        sViewsWithIds.put(R.id.tv_range, 12);
        sViewsWithIds.put(R.id.tv_max, 13);
        sViewsWithIds.put(R.id.tv_min, 14);
        sViewsWithIds.put(R.id.tv_light, 15);
        sViewsWithIds.put(R.id.tv_device_state, 16);
        sViewsWithIds.put(R.id.tv_waybill_state, 17);
        sViewsWithIds.put(R.id.tv_alarm_count, 18);
        sViewsWithIds.put(R.id.tv_duration, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWayBillOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root in slot 0 plus the nineteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentWayBillOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order rather than slot order, so
        // each is picked by the slot its id received above. For example, tvAlarmCount is second in
        // the list but reads bindings[18] because tv_alarm_count was put at 18. The 0 is the local
        // field count, consistent with onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was left on the root layout view once its views were mapped;
        // setRootTag then stores this binding on root so a later lookup from the view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Before the constructor's invalidateAll the flags start with every bit set, and after it only
     * bit 0x1 is used; any non-zero value counts as pending until executeBindings clears it.
     */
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written here, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
