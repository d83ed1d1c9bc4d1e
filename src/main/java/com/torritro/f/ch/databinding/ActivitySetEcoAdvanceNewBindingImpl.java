/*
 * Concrete binding for the layout. At construction, mapBindings walks the inflated tree into an
 * 11-slot array using a static include table and an id table. The constructor hands those slots to
 * the parent's fields and registers the two included bindings as contained. executeBindings sets
 * no views of its own, so the dirty flags track only the two included bindings plus an
 * invalidate-all bit, and a binding pass clears them and runs the included bindings.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public class ActivitySetEcoAdvanceNewBindingImpl extends ActivitySetEcoAdvanceNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the count passed to mapBindings. setIncludes(1, ...) places the two
        // included layouts inside the view in slot 1 and stores their bindings in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"layout_set_eco_peak_valley", "layout_set_eco_peak_valley_un"}
            , new int[] {2, 3}
            , new int[] {R.layout.layout_set_eco_peak_valley,
                R.layout.layout_set_eco_peak_valley_un});
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots. For example, R.id.tv_city goes to slot 6, which the constructor
        // casts to TextView and passes as tvCity.
        sViewsWithIds.put(R.id.nav_bar, 4);
        sViewsWithIds.put(R.id.tv_province, 5);
        sViewsWithIds.put(R.id.tv_city, 6);
        sViewsWithIds.put(R.id.tv_yes, 7);
        sViewsWithIds.put(R.id.tv_no, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
    /**
     * Kept only from array slots 0 and 1: slot 0 is the root and slot 1 is the LinearLayout that
     * contains the includes.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivitySetEcoAdvanceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySetEcoAdvanceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observed field per included binding, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyUnBinding) bindings[3]
            , (com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyBinding) bindings[2]
            , (NavigationBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Marks each included binding as contained by this one, so a rebind requested by either
        // one goes through this binding.
        this.setContainedBinding(this.llPeakValleyUn);
        this.setContainedBinding(this.llValley);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones default with 0x4 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 or 0x2 bits are replaced,
                // because invalidate-all covers both.
                mDirtyFlags = 0x4L;
        }
        llValley.invalidateAll();
        llPeakValleyUn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts even when this binding's own flags are
        // zero.
        if (llValley.hasPendingBindings()) {
            return true;
        }
        if (llPeakValleyUn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so lifecycle-aware observation inside them
        // follows this binding's owner.
        llValley.setLifecycleOwner(lifecycleOwner);
        llPeakValleyUn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is llPeakValleyUn and slot 1 is llValley; any other slot is reported as no
            // change.
            case 0 :
                return onChangeLlPeakValleyUn((com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyUnBinding) object, fieldId);
            case 1 :
                return onChangeLlValley((com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlPeakValleyUn(com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyUnBinding LlPeakValleyUn, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true, which lets the base class schedule a
        // rebind; other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeLlValley(com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyBinding LlValley, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included bindings run, so a change
            // raised while they run sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llValley);
        executeBindingsOn(llPeakValleyUn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llPeakValleyUn
        flag 1 (0x2L): llValley
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
