/*
 * Concrete binding for the advance step 2 layout. The static tables tell mapBindings which slot of
 * a seven-entry array each view fills, and slot 2 receives the binding of the layout included
 * under the view in slot 1. The constructor passes those slots to the parent, registers the
 * included binding as contained, and calls invalidateAll. setVariable accepts nothing and no
 * expressions are evaluated, so executeBindings clears the dirty flags and forwards to the
 * included binding. The dirty state is read and written only while synchronized on this.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;


public class ActivitySetEcoAdvanceStep2PeakValleyBindingImpl extends ActivitySetEcoAdvanceStep2PeakValleyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the inner LinearLayout, 2 the included binding, and 3 to 6
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 1, and its binding is stored in slot 2 under
        // layout_set_eco_peak_valley_new.
        sIncludes.setIncludes(1, 
            new String[] {"layout_set_eco_peak_valley_new"},
            new int[] {2},
            new int[] {com.torritro.f.ch.R.layout.layout_set_eco_peak_valley_new});
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the private constructor: 3 nav bar, 4 tip image, 5
        // price text, 6 save button.
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.iv_tip, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_city_month_price, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_save, 6);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetEcoAdvanceStep2PeakValleyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySetEcoAdvanceStep2PeakValleyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the included binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyNewBinding) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Links the included binding to this one, so the included binding's rebinds run through
        // this binding.
        setContainedBinding(this.bindingLayoutSetEcoPeakValleyNew);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored; every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false and
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingLayoutSetEcoPeakValleyNew((com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingLayoutSetEcoPeakValleyNew(LayoutSetEcoPeakValleyNewBinding BindingLayoutSetEcoPeakValleyNew, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before work starts, so a change arriving during
            // execution sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // The included binding runs its own pending bindings as part of this pass.
        executeBindingsOn(bindingLayoutSetEcoPeakValleyNew);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Clean flags are not enough; pending work in the included binding also counts.
        if (bindingLayoutSetEcoPeakValleyNew.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both rebind on the next pass.
        bindingLayoutSetEcoPeakValleyNew.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is a separate binding, so it needs the same lifecycle owner passed
        // on.
        bindingLayoutSetEcoPeakValleyNew.setLifecycleOwner(lifecycleOwner);
    }
}
