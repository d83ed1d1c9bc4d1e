/*
 * Holds typed references to the views of a two-channel alarm settings layout. A fixed id-to-slot
 * table lets mapBindings find every view in one walk of the inflated tree. The filled array is
 * then handed, in slot order, to the superclass constructor, so callers reach the views as fields.
 * The layout declares no variables or expressions, so the rebind cycle only tracks a dirty flag.
 * The constructor raises the flag, requestRebind schedules a pass, and executeBindings lowers it
 * without touching any view.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class LoggerConfigAlarmDr230FltBindingImpl extends LoggerConfigAlarmDr230FltBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * resolve through it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slots run
        // from 1 to 51 without gaps and follow the order of the superclass constructor's
        // arguments. Adding a view therefore means a new slot here, a larger array size and a
        // matching argument. Example: R.id.tv_h4_value has slot 51, so that view lands in
        // bindings[51] and is passed as the last argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_alarm_ch1, 1);
        sViewsWithIds.put(R.id.ll_alarm_ch2, 2);
        sViewsWithIds.put(R.id.ll_ch1_alarm_hum_comp, 3);
        sViewsWithIds.put(R.id.ll_ch1_alarm_hum_lower_limit, 4);
        sViewsWithIds.put(R.id.ll_ch1_alarm_hum_lower_limit_delay, 5);
        sViewsWithIds.put(R.id.ll_ch1_alarm_hum_upper_limit, 6);
        sViewsWithIds.put(R.id.ll_ch1_alarm_hum_upper_limit_delay, 7);
        sViewsWithIds.put(R.id.ll_ch1_alarm_temp_comp, 8);
        sViewsWithIds.put(R.id.ll_ch1_alarm_temp_lower_limit, 9);
        sViewsWithIds.put(R.id.ll_ch1_alarm_temp_lower_limit_delay, 10);
        sViewsWithIds.put(R.id.ll_ch1_alarm_temp_upper_limit, 11);
        sViewsWithIds.put(R.id.ll_ch1_alarm_temp_upper_limit_delay, 12);
        sViewsWithIds.put(R.id.ll_ch2_alarm_hum_comp, 13);
        sViewsWithIds.put(R.id.ll_ch2_alarm_hum_lower_limit, 14);
        sViewsWithIds.put(R.id.ll_ch2_alarm_hum_lower_limit_delay, 15);
        sViewsWithIds.put(R.id.ll_ch2_alarm_hum_upper_limit, 16);
        sViewsWithIds.put(R.id.ll_ch2_alarm_hum_upper_limit_delay, 17);
        sViewsWithIds.put(R.id.ll_ch2_alarm_temp_comp, 18);
        sViewsWithIds.put(R.id.ll_ch2_alarm_temp_lower_limit, 19);
        sViewsWithIds.put(R.id.ll_ch2_alarm_temp_lower_limit_delay, 20);
        sViewsWithIds.put(R.id.ll_ch2_alarm_temp_upper_limit, 21);
        sViewsWithIds.put(R.id.ll_ch2_alarm_temp_upper_limit_delay, 22);
        sViewsWithIds.put(R.id.ll_flt_container, 23);
        // Slots 24 to 27 are cast to SwitchCompat in the constructor, so a different widget type
        // at these ids fails there with a ClassCastException.
        sViewsWithIds.put(R.id.switch_logger_config_h1, 24);
        sViewsWithIds.put(R.id.switch_logger_config_h2, 25);
        sViewsWithIds.put(R.id.switch_logger_config_h3, 26);
        sViewsWithIds.put(R.id.switch_logger_config_h4, 27);
        sViewsWithIds.put(R.id.tv_ch1_alarm_hum_comp, 28);
        sViewsWithIds.put(R.id.tv_ch1_alarm_hum_lower_limit, 29);
        sViewsWithIds.put(R.id.tv_ch1_alarm_hum_lower_limit_delay, 30);
        sViewsWithIds.put(R.id.tv_ch1_alarm_hum_upper_limit, 31);
        sViewsWithIds.put(R.id.tv_ch1_alarm_hum_upper_limit_delay, 32);
        sViewsWithIds.put(R.id.tv_ch1_alarm_temp_comp, 33);
        sViewsWithIds.put(R.id.tv_ch1_alarm_temp_lower_limit, 34);
        sViewsWithIds.put(R.id.tv_ch1_alarm_temp_lower_limit_delay, 35);
        sViewsWithIds.put(R.id.tv_ch1_alarm_temp_upper_limit, 36);
        sViewsWithIds.put(R.id.tv_ch1_alarm_temp_upper_limit_delay, 37);
        sViewsWithIds.put(R.id.tv_ch2_alarm_hum_comp, 38);
        sViewsWithIds.put(R.id.tv_ch2_alarm_hum_lower_limit, 39);
        sViewsWithIds.put(R.id.tv_ch2_alarm_hum_lower_limit_delay, 40);
        sViewsWithIds.put(R.id.tv_ch2_alarm_hum_upper_limit, 41);
        sViewsWithIds.put(R.id.tv_ch2_alarm_hum_upper_limit_delay, 42);
        sViewsWithIds.put(R.id.tv_ch2_alarm_temp_comp, 43);
        sViewsWithIds.put(R.id.tv_ch2_alarm_temp_lower_limit, 44);
        sViewsWithIds.put(R.id.tv_ch2_alarm_temp_lower_limit_delay, 45);
        sViewsWithIds.put(R.id.tv_ch2_alarm_temp_upper_limit, 46);
        sViewsWithIds.put(R.id.tv_ch2_alarm_temp_upper_limit_delay, 47);
        sViewsWithIds.put(R.id.tv_h1_value, 48);
        sViewsWithIds.put(R.id.tv_h2_value, 49);
        sViewsWithIds.put(R.id.tv_h3_value, 50);
        sViewsWithIds.put(R.id.tv_h4_value, 51);
    }
    /**
     * The layout's root view is kept only here and is not exposed; having no entry in
     * sViewsWithIds, it always occupies slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoggerConfigAlarmDr230FltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 52 is slot 0 for the root plus the 51 slots assigned above, so it must
        // stay one more than the highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private LoggerConfigAlarmDr230FltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none, onFieldChange never receives a
        // field to react to. The casts run in argument order before any field of this class is
        // assigned.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag now that the views are mapped; setRootTag then stores this
        // binding on the root, so later binding lookups on that view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag initializer sets all bits once the superclass constructor returns. This call
        // then narrows the flag to the single bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock by every method that touches it;
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flag is checked. Right after construction the flag is 0x1, so this
     * returns true until executeBindings runs.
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
     * Nothing is stored, because the layout declares no variables; every id and value, null
     * included, yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases because no fields are observed, so every change reports false and no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written, so the views keep whatever values
            // outside code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
