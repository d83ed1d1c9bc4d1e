/*
 * Binds the views of the NFC quick-set on/off temperature layout to the superclass fields. The
 * public constructor calls mapBindings once over the inflated root to fill an eight-slot array:
 * slot 0 is the root LinearLayout and slots 1 to 7 are the ids listed in sViewsWithIds. The
 * private constructor then casts those slots into the superclass fields. A single dirty flag
 * tracks pending work: invalidateAll raises it and requests a rebind, and executeBindings clears
 * it without touching any view. No variable is stored and no field is observed.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class ActivityNfcQuickSetOnOffTempBindingImpl extends ActivityNfcQuickSetOnOffTempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. These slot numbers must stay in
        // step with the indexes cast in the private constructor; for example, R.id.acb_config goes
        // to slot 6, which becomes the AppCompatButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.ll_temp_off, 2);
        sViewsWithIds.put(R.id.tv_temp_off, 3);
        sViewsWithIds.put(R.id.ll_temp_on, 4);
        sViewsWithIds.put(R.id.tv_temp_on, 5);
        sViewsWithIds.put(R.id.acb_config, 6);
        sViewsWithIds.put(R.id.tv_skip, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNfcQuickSetOnOffTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 8 slots, one more than the highest index in sViewsWithIds (7),
        // because slot 0 holds the root. No included layouts are passed, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNfcQuickSetOnOffTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. Arguments follow
        // the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared before setRootTag records this binding object on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so a first rebind is scheduled; hasPendingBindings reports true
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The same lock guards every read and write of the flag, so
                // threads see it consistently.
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
        // Stores nothing and returns true for any variableId and any value, including null.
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
            // Resets the dirty flag only; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
