/*
 * Concrete binding for activity_create_way_bill: it maps the inflated tree into fifteen slots,
 * hands them to the base class, and tracks three nested bindings for included sections. A 64-bit
 * dirty mask records which nested binding changed: onFieldChange sets bits, hasPendingBindings
 * reads them along with each nested binding's own state, and executeBindings clears them and runs
 * the nested bindings. No variables are stored here, so rebinding only forwards to the included
 * sections.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;


public class ActivityCreateWayBillBindingImpl extends ActivityCreateWayBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the content frame, 2 to 4 the included bindings, and 5
        // to 14 the id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1 holds the three includes. The layout names, target slots and layout ids line up
        // by position, so device info goes to slot 2, base info to 3 and alarm info to 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_waybill_device_info", "layout_waybill_base_info", "layout_waybill_alarm_info"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_waybill_device_info, R.layout.layout_waybill_base_info, R.layout.layout_waybill_alarm_info});
        // Maps each view id to its slot. The constructor reads slots 5 to 14 by these same
        // numbers, so the two tables must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 5);
        sViewsWithIds.put(R.id.tv_device_info_tip, 6);
        sViewsWithIds.put(R.id.tv_device_info, 7);
        sViewsWithIds.put(R.id.tv_wayBill_info_tip, 8);
        sViewsWithIds.put(R.id.tv_wayBill_info, 9);
        sViewsWithIds.put(R.id.tv_alarm_info_tip, 10);
        sViewsWithIds.put(R.id.tv_alarm_info, 11);
        sViewsWithIds.put(R.id.btn_pre, 12);
        sViewsWithIds.put(R.id.btn_save_template, 13);
        sViewsWithIds.put(R.id.btn_next, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.FrameLayout flContent;

    public ActivityCreateWayBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object array of length 15 using the two tables;
        // the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCreateWayBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count: one observed slot per included binding, matching the three
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (com.torritro.f.ch.databinding.LayoutWaybillAlarmInfoBinding) bindings[4]
            , (com.torritro.f.ch.databinding.LayoutWaybillDeviceInfoBinding) bindings[2]
            , (com.torritro.f.ch.databinding.LayoutWaybillBaseInfoBinding) bindings[3]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags on the two views that have no public field, before setRootTag
        // stores this binding on the root.
        this.llRoot.setTag(null);
        this.flContent = (android.widget.FrameLayout) bindings[1];
        this.flContent.setTag(null);
        // Links each nested binding to this one as its container. These calls read fields set by
        // the super call, so they must come after it.
        setContainedBinding(this.llAlarmInfo);
        setContainedBinding(this.llDeviceInfo);
        setContainedBinding(this.llWaybillInfo);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single flag 0x8 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set here; bits 0 to 2 track nested changes, and the nested
                // bindings get their own invalidateAll next.
                mDirtyFlags = 8L;
        }
        llDeviceInfo.invalidateAll();
        llWaybillInfo.invalidateAll();
        llAlarmInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's mask under the lock, then checks each nested binding outside
            // it, returning true at the first pending one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llDeviceInfo.hasPendingBindings()) {
            return true;
        }
        if (llWaybillInfo.hasPendingBindings()) {
            return true;
        }
        if (llAlarmInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llDeviceInfo.setLifecycleOwner(lifecycleOwner);
        llWaybillInfo.setLifecycleOwner(lifecycleOwner);
        llAlarmInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 stand for alarm, device and base info, in that order, which
        // differs from the slot order used in the constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlAlarmInfo((com.torritro.f.ch.databinding.LayoutWaybillAlarmInfoBinding) object, fieldId);
            case 1 :
                return onChangeLlDeviceInfo((com.torritro.f.ch.databinding.LayoutWaybillDeviceInfoBinding) object, fieldId);
            case 2 :
                return onChangeLlWaybillInfo((com.torritro.f.ch.databinding.LayoutWaybillBaseInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlAlarmInfo(com.torritro.f.ch.databinding.LayoutWaybillAlarmInfoBinding LlAlarmInfo, int fieldId) {
        // Only field id 0 marks the section dirty; a change reported under any other field id is
        // ignored. Example: alarm info reporting field 0 turns a mask of 0 into 0x1, so
        // hasPendingBindings returns true until executeBindings runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeLlDeviceInfo(com.torritro.f.ch.databinding.LayoutWaybillDeviceInfoBinding LlDeviceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeLlWaybillInfo(com.torritro.f.ch.databinding.LayoutWaybillBaseInfoBinding LlWaybillInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is zeroed before the nested bindings run, so a change raised during that
            // run sets a fresh bit and is not wiped out. Each nested binding then flushes its own
            // pending work in turn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llDeviceInfo);
        executeBindingsOn(llWaybillInfo);
        executeBindingsOn(llAlarmInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llAlarmInfo
        flag 1 (0x2L): llDeviceInfo
        flag 2 (0x4L): llWaybillInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
