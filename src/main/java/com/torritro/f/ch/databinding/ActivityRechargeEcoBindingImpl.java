/*
 * Concrete binding for the eco recharge layout; it declares no variable bindings and no observed
 * fields. A static table maps each view id to a slot in the array that mapBindings fills, and the
 * constructor hands those slots to the abstract parent as typed views. One dirty-flag word tracks
 * whether a rebind is needed. Construction marks it dirty and requests a rebind, and
 * executeBindings only clears it, because there are no expressions to evaluate.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityRechargeEcoBindingImpl extends ActivityRechargeEcoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 14, and slot 0 holds the root, so mapBindings is asked for 15
        // slots. For example, btn_recharge goes to slot 14, which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.iv_luck_tip, 2);
        sViewsWithIds.put(R.id.ll_current_package, 3);
        sViewsWithIds.put(R.id.tv_service_name, 4);
        sViewsWithIds.put(R.id.tv_service_expire, 5);
        sViewsWithIds.put(R.id.tv_pay_type_name, 6);
        sViewsWithIds.put(R.id.tv_bill_money, 7);
        sViewsWithIds.put(R.id.tv_voice_count, 8);
        sViewsWithIds.put(R.id.tv_sms_count, 9);
        sViewsWithIds.put(R.id.ll_pay_weichat, 10);
        sViewsWithIds.put(R.id.iv_select_wechat, 11);
        sViewsWithIds.put(R.id.ll_pay_ali, 12);
        sViewsWithIds.put(R.id.iv_select_alipay, 13);
        sViewsWithIds.put(R.id.btn_recharge, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ActivityRechargeEcoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and places each view whose id appears in sViewsWithIds into its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeEcoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields are tracked. The slots are
        // passed in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a pending-binding pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; with nothing else to track, one bit stands for a needed
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change; with a local field count of 0 there are no fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flags under the lock is the whole job;
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
