/*
 * Binds activity_scan_ch by finding its fourteen named views by slot and keeping a single dirty
 * flag. The static table assigns each view id a slot from 1 to 14. mapBindings then fills fifteen
 * slots from the inflated tree, with the root ConstraintLayout in slot 0, and the private
 * constructor casts each slot into the parent's constructor order. With no variables or observed
 * fields, binding passes only clear the flag that invalidateAll sets.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityScanChBindingImpl extends ActivityScanChBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here and the count 15 given to mapBindings must agree, with the count
        // above the highest slot; a new view needs both a new slot and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_preview, 1);
        sViewsWithIds.put(R.id.scan_frame_start, 2);
        sViewsWithIds.put(R.id.scan_frame_end, 3);
        sViewsWithIds.put(R.id.scan_frame_limit, 4);
        sViewsWithIds.put(R.id.scan_frame, 5);
        sViewsWithIds.put(R.id.scan_hint, 6);
        sViewsWithIds.put(R.id.scan_torch, 7);
        sViewsWithIds.put(R.id.scan_actions, 8);
        sViewsWithIds.put(R.id.tv_input_guid, 9);
        sViewsWithIds.put(R.id.tv_picture, 10);
        sViewsWithIds.put(R.id.scan_camera_permission, 11);
        sViewsWithIds.put(R.id.scan_title, 12);
        sViewsWithIds.put(R.id.scan_back, 13);
        sViewsWithIds.put(R.id.scan_nfc, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScanChBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScanChBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, so slots are read out of sequence. For
        // example, scanActions takes slot 8 and scanBack takes slot 13, matching R.id.scan_actions
        // and R.id.scan_back above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so later lookups from that view return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings next
                // runs.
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
        // Returns false for every change, since this binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so the pass resets the flag to show no work
            // is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
