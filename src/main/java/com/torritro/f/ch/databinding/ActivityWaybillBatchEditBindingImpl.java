/*
 * Concrete binding for the batch waybill edit layout. A static table gives each of twelve view IDs
 * an index, and mapBindings walks the inflated tree into a thirteen-slot array. The constructor
 * passes those slots to the parent fields, tags the root and requests a first rebind. No
 * expressions are bound, so the dirty flag only tracks whether a rebind is pending, and
 * executeBindings clears it.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityWaybillBatchEditBindingImpl extends ActivityWaybillBatchEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Index 0 is kept for the root view, so the twelve IDs take 1 to 12 and the array size passed
     * to mapBindings is 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.et_goodsName, 2);
        sViewsWithIds.put(R.id.et_orderNum, 3);
        sViewsWithIds.put(R.id.iv_scan_orderNum, 4);
        sViewsWithIds.put(R.id.et_deliveryMan, 5);
        sViewsWithIds.put(R.id.et_receiverMan, 6);
        sViewsWithIds.put(R.id.tv_alarm_temp_upper_limit_title, 7);
        sViewsWithIds.put(R.id.et_alarm_temp_upper_limit, 8);
        sViewsWithIds.put(R.id.tv_alarm_temp_lower_limit_title, 9);
        sViewsWithIds.put(R.id.et_alarm_temp_lower_limit, 10);
        sViewsWithIds.put(R.id.ll_alarm_contact, 11);
        sViewsWithIds.put(R.id.tv_add_contact, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityWaybillBatchEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWaybillBatchEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by ID, not position. et_alarm_temp_lower_limit was put at 10, so
        // bindings[10] becomes the first field, etAlarmTempLowerLimit. The 0 is the local field
        // count, since no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[10]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[8]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[5]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[2]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[3]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so DataBindingUtil.getBinding can find it from the
        // view.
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
            // Any non-zero flag counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are registered.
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
