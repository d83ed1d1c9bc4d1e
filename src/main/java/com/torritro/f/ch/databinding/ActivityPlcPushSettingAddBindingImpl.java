/*
 * Maps a push-setting layout onto typed view references for data binding. The public constructor
 * has mapBindings collect 46 views into an array, some by the ID table and some by layout tags.
 * The private constructor passes most of them to the superclass and wraps the divider rows. No
 * variables or expressions are bound, so the remaining methods only track whether a rebind is
 * pending: invalidateAll marks it, requestRebind schedules it, and executeBindings clears it, each
 * under the instance lock.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityPlcPushSettingAddBindingImpl extends ActivityPlcPushSettingAddBinding {

    /**
     * No included layouts go through this table; the divider rows are wrapped by hand in the
     * constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view ID to its slot in the bindings array: slots 12 to 45 come from this table,
        // while slots 0 to 11 are found by tag. For example, R.id.btn_add_level maps to 41, so
        // bindings[41] becomes the first Button passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 12);
        sViewsWithIds.put(R.id.cet_groupName, 13);
        sViewsWithIds.put(R.id.tv_sms, 14);
        sViewsWithIds.put(R.id.tv_voice, 15);
        sViewsWithIds.put(R.id.tv_charge, 16);
        sViewsWithIds.put(R.id.tv_push_model_sms, 17);
        sViewsWithIds.put(R.id.tv_push_model_email, 18);
        sViewsWithIds.put(R.id.tv_push_model_weixin, 19);
        sViewsWithIds.put(R.id.tv_push_model_voice, 20);
        sViewsWithIds.put(R.id.ll_alarm_time, 21);
        sViewsWithIds.put(R.id.tv_alarm_time_1, 22);
        sViewsWithIds.put(R.id.tv_alarm_time_2, 23);
        sViewsWithIds.put(R.id.tv_alarm_time_3, 24);
        sViewsWithIds.put(R.id.ll_alarm_push_count, 25);
        sViewsWithIds.put(R.id.tv_push_count, 26);
        sViewsWithIds.put(R.id.ll_alarm_push_interval, 27);
        sViewsWithIds.put(R.id.tv_push_interval, 28);
        sViewsWithIds.put(R.id.ll_alarm_push_clear, 29);
        sViewsWithIds.put(R.id.sc_push_clear, 30);
        sViewsWithIds.put(R.id.ll_alarm_time_range, 31);
        sViewsWithIds.put(R.id.tv_alarm_push_start, 32);
        sViewsWithIds.put(R.id.tv_alarm_push_end, 33);
        sViewsWithIds.put(R.id.tv_alarm_push_level, 34);
        sViewsWithIds.put(R.id.ll_alarm_push_single, 35);
        sViewsWithIds.put(R.id.tv_new_alarm_push_delay, 36);
        sViewsWithIds.put(R.id.ll_single_user, 37);
        sViewsWithIds.put(R.id.tv_add_contact, 38);
        sViewsWithIds.put(R.id.ll_alarm_push_level, 39);
        sViewsWithIds.put(R.id.ll_level_action, 40);
        sViewsWithIds.put(R.id.btn_add_level, 41);
        sViewsWithIds.put(R.id.btn_delete_level, 42);
        sViewsWithIds.put(R.id.btn_use_all, 43);
        sViewsWithIds.put(R.id.btn_save, 44);
        sViewsWithIds.put(R.id.btn_cancel, 45);
    }
    /**
     * The root comes from slot 0 and the inner layout from slot 3; neither is passed to the
     * superclass constructor.
     */
    private final LinearLayout rootLayout;
    private final LinearLayout innerLayout;
    /**
     * Divider wrappers for slots 5 to 11. Declaration order differs from slot order: divider1 is
     * slot 5, divider2 is slot 6, and so on up to divider7 at slot 11.
     */
    private final DividerLineBinding divider2;
    private final DividerLineBinding divider3;
    private final DividerLineBinding divider4;
    private final DividerLineBinding divider1;
    private final DividerLineBinding divider6;
    private final DividerLineBinding divider7;
    private final DividerLineBinding divider5;

    public ActivityPlcPushSettingAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and returns 46 slots, indices 0 to 45. A slot
        // stays null if its view is not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityPlcPushSettingAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so the argument order must match
        // that constructor's parameters. A view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[43]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // These layouts come from tagged slots below 12, and their lookup tag is cleared once they
        // have been mapped.
        this.llAlarmPushMulti.setTag(null);
        this.llPushContent.setTag(null);
        this.llPushOnHour.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // A divider is wrapped only when its slot holds a view; a null slot leaves the field null,
        // so code that uses it must check first.
        Object child0 = bindings[5];
        if (child0 != null) {
            this.divider1 = DividerLineBinding.bind((View) bindings[5]);
        } else {
            this.divider1 = null;
        }
        Object child1 = bindings[6];
        if (child1 != null) {
            this.divider2 = DividerLineBinding.bind((View) bindings[6]);
        } else {
            this.divider2 = null;
        }
        Object child2 = bindings[7];
        if (child2 != null) {
            this.divider3 = DividerLineBinding.bind((View) bindings[7]);
        } else {
            this.divider3 = null;
        }
        Object child3 = bindings[8];
        if (child3 != null) {
            this.divider4 = DividerLineBinding.bind((View) bindings[8]);
        } else {
            this.divider4 = null;
        }
        Object child4 = bindings[9];
        if (child4 != null) {
            this.divider5 = DividerLineBinding.bind((View) bindings[9]);
        } else {
            this.divider5 = null;
        }
        this.innerLayout = (android.widget.LinearLayout) bindings[3];
        this.innerLayout.setTag(null);
        Object child5 = bindings[10];
        if (child5 != null) {
            this.divider6 = DividerLineBinding.bind((View) bindings[10]);
        } else {
            this.divider6 = null;
        }
        Object child6 = bindings[11];
        if (child6 != null) {
            this.divider7 = DividerLineBinding.bind((View) bindings[11]);
        } else {
            this.divider7 = null;
        }
        // Stores this binding on the root view so it can be fetched back from the view; this runs
        // after every field is set.
        setRootTag(root);
        // This is the last step: it marks bit 0 dirty and schedules the first rebind.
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
        // Returns true while any dirty bit is set, for example after construction until the
        // scheduled executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true is returned for any id and value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
