/*
 * Concrete binding for activity_add_bill, with no variables or observed fields. Construction maps
 * the view tree into a 17-slot array using sViewsWithIds. Slots 1 to 16 go to the abstract parent
 * as typed controls, and slot 0 is kept as the root LinearLayout. mDirtyFlags, guarded by
 * synchronizing on this, is set by invalidateAll and cleared by executeBindings, which has no
 * expressions to apply.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


@SuppressWarnings("unchecked")
public class ActivityAddBillBindingImpl extends ActivityAddBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.rg_type, 3);
        sViewsWithIds.put(R.id.rb_company, 4);
        sViewsWithIds.put(R.id.rb_personal, 5);
        sViewsWithIds.put(R.id.tv_user_name_title, 6);
        sViewsWithIds.put(R.id.et_user_name, 7);
        sViewsWithIds.put(R.id.ll_taxNumber, 8);
        sViewsWithIds.put(R.id.et_taxNumber, 9);
        sViewsWithIds.put(R.id.rb_email, 10);
        sViewsWithIds.put(R.id.et_bill_user_name, 11);
        sViewsWithIds.put(R.id.et_email, 12);
        sViewsWithIds.put(R.id.et_phone, 13);
        sViewsWithIds.put(R.id.cb_default, 14);
        sViewsWithIds.put(R.id.btn_cancel, 15);
        sViewsWithIds.put(R.id.btn_save, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array at the indices from sViewsWithIds; for
        // example, the view with R.id.btn_save lands in slot 16, which the private constructor
        // passes on as btnSave.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange returning false. The casts follow
        // the parent's parameter order rather than index order, so btnCancel comes from
        // bindings[15] while etName comes from bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[11]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[12]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[2]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[13]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[9]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root view before setRootTag records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks a full rebind as pending until
                // executeBindings runs.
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
            // Resetting to 0 makes hasPendingBindings report false; the initial all-ones value,
            // before invalidateAll sets it to 1, also reads as pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
