/*
 * Wires the fragment_more layout's views into the abstract binding. A static table gives 29 view
 * ids the slots 1 to 29 of a 30-entry array, mapBindings fills that array from the root, and the
 * private constructor passes each slot to the superclass in its parameter order. Slot 0 is the
 * root LinearLayout, kept here. With no variables or observed fields, the dirty-flag methods just
 * mark one pending pass and clear it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentMoreBindingImpl extends FragmentMoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow this table, not the superclass parameter order; iv_customer_service gets
     * slot 3 yet is passed first, because ivCustomerService is the first constructor argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_menu, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.iv_customer_service, 3);
        sViewsWithIds.put(R.id.ll_advance_account, 4);
        sViewsWithIds.put(R.id.tv_account_type, 5);
        sViewsWithIds.put(R.id.tv_userName, 6);
        sViewsWithIds.put(R.id.iv_userType, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.tv_renewal, 9);
        sViewsWithIds.put(R.id.menu_account, 10);
        sViewsWithIds.put(R.id.menu_wallet, 11);
        sViewsWithIds.put(R.id.menu_advertising, 12);
        sViewsWithIds.put(R.id.menu_setting, 13);
        sViewsWithIds.put(R.id.menu_user, 14);
        sViewsWithIds.put(R.id.menu_orderhistory, 15);
        sViewsWithIds.put(R.id.menu_invoice, 16);
        sViewsWithIds.put(R.id.menu_waybill, 17);
        sViewsWithIds.put(R.id.menu_download_center, 18);
        sViewsWithIds.put(R.id.menu_aq, 19);
        sViewsWithIds.put(R.id.menu_contact_us, 20);
        sViewsWithIds.put(R.id.menu_about, 21);
        sViewsWithIds.put(R.id.menu_install, 22);
        sViewsWithIds.put(R.id.menu_notify, 23);
        sViewsWithIds.put(R.id.menu_ad, 24);
        sViewsWithIds.put(R.id.menu_environment, 25);
        sViewsWithIds.put(R.id.tv_unlogin, 26);
        sViewsWithIds.put(R.id.ll_contact_wechat, 27);
        sViewsWithIds.put(R.id.ll_qr, 28);
        sViewsWithIds.put(R.id.tv_save, 29);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 is one more than the largest slot, 29, leaving index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, matching the absence of observed fields in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[21]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[10]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[24]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[12]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[19]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[20]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[18]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[25]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[22]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[16]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[23]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[15]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[13]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[14]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[11]
            , (com.torritro.f.ch.view.widget.MenuItem) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root; it is not in sViewsWithIds and is kept only here, with its tag
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pending pass and asks for a rebind, so the binding starts out dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value, or any other mask, with 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask counts as pending, so both 1 and the all-ones start value report
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change is never reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and keeps nothing; no variable field is declared in this
        // class.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass: no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set before the constructor body runs and replaced by invalidateAll before construction ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
