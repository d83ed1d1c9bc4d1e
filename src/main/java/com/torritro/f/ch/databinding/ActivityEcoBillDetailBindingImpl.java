/*
 * Connects an inflated bill detail screen to its binding object. A static table gives each view id
 * a slot in a 19-entry array, and the library's mapBindings fills that array by walking the view
 * tree. The private constructor then passes the slots to the superclass as typed views. No data
 * expressions are bound, so a rebind only moves a dirty flag: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityEcoBillDetailBindingImpl extends ActivityEcoBillDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each number is the array index the constructor reads for that id. Slot 0 holds the root, so
     * ids start at 1. If a number changes here, the matching cast below must change too. For
     * example, R.id.btn_recharge maps to 18, and bindings[18] is cast to Button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.bar_title, 2);
        sViewsWithIds.put(R.id.pb_reducePercentage, 3);
        sViewsWithIds.put(R.id.tv_reducePercentage, 4);
        sViewsWithIds.put(R.id.tv_topPercentage, 5);
        sViewsWithIds.put(R.id.tv_reduceCharge, 6);
        sViewsWithIds.put(R.id.tv_billFee, 7);
        sViewsWithIds.put(R.id.tv_totalElectricityCharge, 8);
        sViewsWithIds.put(R.id.tv_ecoRunningHour, 9);
        sViewsWithIds.put(R.id.tv_payTypeWay, 10);
        sViewsWithIds.put(R.id.tv_bill_last_time, 11);
        sViewsWithIds.put(R.id.tv_duration, 12);
        sViewsWithIds.put(R.id.tv_pay_type, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_money, 15);
        sViewsWithIds.put(R.id.lc_energy, 16);
        sViewsWithIds.put(R.id.tv_change_pay_type, 17);
        sViewsWithIds.put(R.id.btn_recharge, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityEcoBillDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the array size: the root in slot 0 plus the 18 mapped ids, so the highest index
        // used is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEcoBillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has anything to
        // handle. Each cast must match the view type at that slot in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (com.github.mikephil.charting.charts.LineChart) bindings[16]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag does not stay on the
        // live view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no expression is tied to its own flag.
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
        boolean variableSet = true;
        // Nothing is stored, and every variableId reports true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. After construction the flags are 1 and
            // hasPendingBindings is true; once this runs they are 0 and it returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
