/*
 * Builds the concrete binding for the device push settings layout. Its constructor asks
 * mapBindings to walk the inflated tree into a 44-slot array: views with ids land in the slots
 * listed in sViewsWithIds, and the remaining slots 0 to 11 are filled from views tagged in the
 * layout. It then hands each slot to the abstract parent's typed fields and wraps slots 5 to 11 in
 * DividerLineBinding where a view is present. The layout has no variables or binding expressions,
 * so the dirty-flag methods only record that a rebind was requested. executeBindings simply clears
 * that record.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentDevicePushSettingBindingImpl extends FragmentDevicePushSettingBinding  {

    /**
     * Null means mapBindings is given no included-layout table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slots 12 to 43 come from here,
     * and slots 0 to 11 are never listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view whose id is R.id.tv_sms is stored at bindings[12], which the private
        // constructor later passes as the tvSms argument.
        sViewsWithIds.put(R.id.tv_sms, 12);
        sViewsWithIds.put(R.id.tv_voice, 13);
        sViewsWithIds.put(R.id.tv_charge, 14);
        sViewsWithIds.put(R.id.tv_push_model_sms, 15);
        sViewsWithIds.put(R.id.tv_push_model_email, 16);
        sViewsWithIds.put(R.id.tv_push_model_weixin, 17);
        sViewsWithIds.put(R.id.tv_push_model_voice, 18);
        sViewsWithIds.put(R.id.ll_alarm_time, 19);
        sViewsWithIds.put(R.id.tv_alarm_time_1, 20);
        sViewsWithIds.put(R.id.tv_alarm_time_2, 21);
        sViewsWithIds.put(R.id.tv_alarm_time_3, 22);
        sViewsWithIds.put(R.id.ll_alarm_push_count, 23);
        sViewsWithIds.put(R.id.tv_push_count, 24);
        sViewsWithIds.put(R.id.ll_alarm_push_interval, 25);
        sViewsWithIds.put(R.id.tv_push_interval, 26);
        sViewsWithIds.put(R.id.ll_alarm_push_clear, 27);
        sViewsWithIds.put(R.id.tv_alarm_push_clear_tip, 28);
        sViewsWithIds.put(R.id.sc_push_clear, 29);
        sViewsWithIds.put(R.id.ll_alarm_time_range, 30);
        sViewsWithIds.put(R.id.tv_alarm_push_start, 31);
        sViewsWithIds.put(R.id.tv_alarm_push_end, 32);
        sViewsWithIds.put(R.id.tv_alarm_push_level, 33);
        sViewsWithIds.put(R.id.ll_alarm_push_single, 34);
        sViewsWithIds.put(R.id.tv_new_alarm_push_delay, 35);
        sViewsWithIds.put(R.id.ll_single_user, 36);
        sViewsWithIds.put(R.id.tv_add_contact, 37);
        sViewsWithIds.put(R.id.ll_alarm_push_level, 38);
        sViewsWithIds.put(R.id.btn_add_level, 39);
        sViewsWithIds.put(R.id.btn_delete_level, 40);
        sViewsWithIds.put(R.id.btn_use_all, 41);
        sViewsWithIds.put(R.id.btn_save, 42);
        sViewsWithIds.put(R.id.btn_cancel, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each DividerLineBinding field is filled only when its slot (5 to 11) holds a view; otherwise
     * it stays null, so any use must check for null first.
     */
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView21;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView22;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView23;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView31;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding mboundView4;

    /**
     * The 44 passed to mapBindings is the array size, covering slots 0 through 43. It must stay
     * one above the highest slot in sViewsWithIds, which is 43.
     */
    public FragmentDevicePushSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and maps each slot to the parent's fields by position.
     */
    private FragmentDevicePushSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, btnAddLevel gets
        // bindings[39] (btn_add_level), btnCancel gets bindings[43], and llPushOnHour gets
        // bindings[1]. The leading 0 is the observable local field count.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[41]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // These two rows and the three bound LinearLayouts below were located by tag, so their
        // tags are cleared once the lookup is done.
        this.llAlarmPushMulti.setTag(null);
        this.llPushOnHour.setTag(null);
        // Slot 0 is cast to LinearLayout. The constructor would fail with a ClassCastException if
        // the layout's top-level view were a different type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // A null check comes before bind, because an absent slot 5 view leaves mboundView1 null
        // instead of throwing.
        this.mboundView1 = bindings[5] != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[6] != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView22 = bindings[7] != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView23 = bindings[8] != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView24 = bindings[9] != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = bindings[10] != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView4 = bindings[11] != null ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[11]) : null;
        // Links this binding to the root view, so the library can later return this same object
        // for that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. Until this runs, mDirtyFlags still
        // holds its all-ones starting value.
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the object's lock, then requestRebind queues executeBindings on
     * the library's schedule. The lock keeps this write ordered with the reads in
     * hasPendingBindings and the clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from the constructor's invalidateAll until executeBindings runs and resets the
     * flags to 0.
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

    /**
     * Returns true for any variableId and stores nothing. The layout declares no variables, so
     * there is no field to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, because with a local field count of 0 no observable field is
     * registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flags and does nothing else. No view properties are computed here, so all
     * view content has to be set by whoever holds the binding.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
