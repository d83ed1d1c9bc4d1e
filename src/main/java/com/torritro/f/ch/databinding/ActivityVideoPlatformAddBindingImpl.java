/*
 * Binds the add-platform screen's layout. A static table gives each of eight views with ids a
 * slot, and the public constructor has the library walk the inflated tree into a nine-slot array.
 * The private constructor then casts those slots into the typed view fields of the parent class.
 * There are no variables or observed fields, so the rebind cycle only sets and clears one dirty
 * bit: invalidateAll marks it, requestRebind schedules a pass, and executeBindings resets it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class ActivityVideoPlatformAddBindingImpl extends ActivityVideoPlatformAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot mapBindings fills for that view id. Slot 0 is kept for the
        // root, so ids start at 1, and each number must match the index cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.et_address, 2);
        sViewsWithIds.put(R.id.et_key, 3);
        sViewsWithIds.put(R.id.et_secret, 4);
        sViewsWithIds.put(R.id.nav_bar, 5);
        sViewsWithIds.put(R.id.rb_http, 6);
        sViewsWithIds.put(R.id.rb_https, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoPlatformAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlatformAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[2]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[3]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[4]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag has done its job in mapBindings and is cleared. setRootTag then
        // attaches this binding to the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 replaces the field's all-ones start value, so hasPendingBindings
                // stays true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
