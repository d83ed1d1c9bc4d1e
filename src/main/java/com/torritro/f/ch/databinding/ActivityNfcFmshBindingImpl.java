/*
 * Connects an inflated activity layout to a binding object that exposes its views and one included
 * data layout, and keeps that included binding in step with this one. The public constructor has
 * mapBindings collect fourteen slots from the view tree. The private constructor hands those slots
 * to the parent and then links the include. After that, invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each handle this binding's own flags and then forward to
 * llDeviceData. mDirtyFlags is shared under the instance lock: onChangeLlDeviceData sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;


public class ActivityNfcFmshBindingImpl extends ActivityNfcFmshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 14 is the slot count that mapBindings also receives: slot 0 is the root, slot 1 the
        // frame holding the include, slot 2 the included binding, and slots 3 to 13 the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The layout included inside slot 1 is bound into slot 2, which the constructor casts to
        // LayoutNfcFmshDataBinding.
        sIncludes.setIncludes(1, new String[]{"layout_nfc_fmsh_data"},
                new int[]{2}, new int[]{R.layout.layout_nfc_fmsh_data});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot; for example tv_stop lands in slot 12 and is
        // passed as the eleventh view argument to the parent constructor.
        sViewsWithIds.put(R.id.nav_bar, 3);
        sViewsWithIds.put(R.id.fl_menu, 4);
        sViewsWithIds.put(R.id.iv_nfc, 5);
        sViewsWithIds.put(R.id.iv_cloud, 6);
        sViewsWithIds.put(R.id.tv_id, 7);
        sViewsWithIds.put(R.id.tv_temperature, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.tv_config, 10);
        sViewsWithIds.put(R.id.tv_read, 11);
        sViewsWithIds.put(R.id.tv_stop, 12);
        sViewsWithIds.put(R.id.tv_check_status, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityNfcFmshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityNfcFmshBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding, the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (com.torritro.f.ch.databinding.LayoutNfcFmshDataBinding) bindings[2]
                , (com.torritro.f.ch.base.widget.NavigationBar) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
        );
        // Links the include to this binding, so a rebind it requests is routed through this one.
        setContainedBinding(this.llDeviceData);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags leaves these plain views without the markers mapBindings matched on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root, so a later lookup of that view yields this instance.
        this.setRootTag(root);
        // Marks all state dirty and requests a pass, so the first binding pass runs without any
        // variable being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; assigning it drops any pending 0x1, since a full pass
            // covers it.
            mDirtyFlags = 0x2L;
        }
        llDeviceData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the include is asked, so its check never runs while this
        // object's monitor is held.
        if (llDeviceData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id reports success and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so a change flagged during that call
            // stays pending for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(llDeviceData);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llDeviceData
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both observe one lifecycle.
        llDeviceData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists; any other id returns false and marks nothing.
                return onChangeLlDeviceData((com.torritro.f.ch.databinding.LayoutNfcFmshDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlDeviceData(LayoutNfcFmshDataBinding LlDeviceData, int fieldId) {
        // Only property id 0 marks this binding dirty; other ids from the include are reported as
        // not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
