/*
 * Concrete push-setting binding that collects 33 views from the inflated tree into a slot array.
 * It hands 24 of them to the superclass, keeps the root and two inner LinearLayouts itself, and
 * wraps six included divider views in DividerLineBinding objects. Slots 10 to 32 come from
 * sViewsWithIds, while slots 0 to 9 are not in that map and are reached through the tags
 * mapBindings reads. Pending work lives in mDirtyFlags: invalidateAll sets it, and executeBindings
 * clears it without writing any view value.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentAssetsPushSettingBindingImpl extends FragmentAssetsPushSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, tv_push_model_sms goes to slot 10, is cast to TextView and is passed on as
     * tvPushModelSms. btn_add_level goes to slot 29 and becomes btnAddLevel.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_push_model_sms, 10);
        sViewsWithIds.put(R.id.tv_push_model_email, 11);
        sViewsWithIds.put(R.id.tv_push_model_weixin, 12);
        sViewsWithIds.put(R.id.tv_push_model_voice, 13);
        sViewsWithIds.put(R.id.tv_push_count, 14);
        sViewsWithIds.put(R.id.tv_push_interval, 15);
        sViewsWithIds.put(R.id.ll_alarm_time_range, 16);
        sViewsWithIds.put(R.id.tv_alarm_push_start, 17);
        sViewsWithIds.put(R.id.tv_alarm_push_end, 18);
        sViewsWithIds.put(R.id.ll_alarm_time, 19);
        sViewsWithIds.put(R.id.tv_alarm_time_1, 20);
        sViewsWithIds.put(R.id.tv_alarm_time_2, 21);
        sViewsWithIds.put(R.id.tv_alarm_time_3, 22);
        sViewsWithIds.put(R.id.tv_alarm_push_level, 23);
        sViewsWithIds.put(R.id.ll_alarm_push_single, 24);
        sViewsWithIds.put(R.id.tv_new_alarm_push_delay, 25);
        sViewsWithIds.put(R.id.ll_single_user, 26);
        sViewsWithIds.put(R.id.tv_add_contact, 27);
        sViewsWithIds.put(R.id.ll_alarm_push_level, 28);
        sViewsWithIds.put(R.id.btn_add_level, 29);
        sViewsWithIds.put(R.id.btn_delete_level, 30);
        sViewsWithIds.put(R.id.btn_save, 31);
        sViewsWithIds.put(R.id.btn_cancel, 32);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Divider bindings cover slots 4 to 9, and each field is null when its slot is empty.
     */
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView11;
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView12;
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView13;
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView14;
    private final android.widget.LinearLayout mboundView2;
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView21;
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView3;

    public FragmentAssetsPushSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 33 covers slots 0 through 32, the highest being btn_cancel at 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentAssetsPushSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 3 is
        // passed sixth as llAlarmPushMulti, and slot 32 is passed second as btnCancel.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 3 has no entry in sViewsWithIds. Its tag is cleared once the superclass has stored
        // the reference, just like the tags on slots 0, 1 and 2.
        this.llAlarmPushMulti.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Only a found view is wrapped. If slot 4 is null, the field stays null instead of bind
        // being called with null.
        this.mboundView11 = (bindings[4] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView12 = (bindings[5] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView13 = (bindings[6] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView14 = (bindings[7] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (bindings[8] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView3 = (bindings[9] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[9]) : null;
        // Registers this binding on the root view.
        setRootTag(root);
        // Leaves a rebind pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Read under the same lock that invalidateAll and executeBindings use.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending state only, and neither the views nor the divider bindings are
            // updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
