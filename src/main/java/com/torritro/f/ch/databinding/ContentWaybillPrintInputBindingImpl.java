/*
 * Supplies the concrete binding for the waybill print input layout. A static table maps eleven
 * view IDs to slots one through eleven of the array that mapBindings fills from the root. The
 * constructor hands those slots to the parent class as typed fields and keeps slot zero as the
 * root LinearLayout. The layout has no variables or observed fields, so construction sets a single
 * dirty bit, and executeBindings only clears the flags without touching any view.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ContentWaybillPrintInputBindingImpl extends ContentWaybillPrintInputBinding {

    /**
     * No included layouts, so null is passed through to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its index in the bindings array. Index 0 is not listed because it holds
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_sender, 1);
        sViewsWithIds.put(R.id.iv_sender_select, 2);
        sViewsWithIds.put(R.id.et_receiver, 3);
        sViewsWithIds.put(R.id.iv_receiver_select, 4);
        sViewsWithIds.put(R.id.et_goodsName, 5);
        sViewsWithIds.put(R.id.et_orderNum, 6);
        sViewsWithIds.put(R.id.tv_deviceType_title, 7);
        sViewsWithIds.put(R.id.tv_device_name, 8);
        sViewsWithIds.put(R.id.tv_device_type, 9);
        sViewsWithIds.put(R.id.tv_device_guid, 10);
        sViewsWithIds.put(R.id.tv_data_count, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ContentWaybillPrintInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 12 slots: the root at index 0 plus the eleven IDs in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentWaybillPrintInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are tracked. The slots are
        // reordered to match the parent constructor; for example, etGoodsName takes bindings[5]
        // because sViewsWithIds puts et_goodsName at 5.
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[5]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[6]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[3]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root view. Clearing its tag and then calling setRootTag marks the root as
        // belonging to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in this layout is bound; it only records
                // that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use when
        // writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable ID is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
