/*
 * Builds the config activity binding from a view tree and keeps it synchronized with one included
 * content layout. mapBindings fills five slots. The private constructor passes the button, the
 * include, the device container and the navigation bar to the parent, then links the include and
 * clears view tags. From then on, invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this binding's dirty flags and then forward to llConfig.
 * onFieldChange handles the include as local field 0 by setting bit 0x1.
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


public class ActivityNfcFmshConfigBindingImpl extends ActivityNfcFmshConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the LinearLayout holding the include, 2 the included
        // binding, 3 nav_bar and 4 btn_save.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include placed inside slot 1 becomes slot 2, which the constructor casts to
        // NfcFmshContentConfigBinding.
        sIncludes.setIncludes(1, new String[]{"nfc_fmsh_content_config"},
                new int[]{2}, new int[]{R.layout.nfc_fmsh_content_config});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNfcFmshConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityNfcFmshConfigBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // One local field is observed, the included binding, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (com.torritro.f.ch.databinding.NfcFmshContentConfigBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.torritro.f.ch.base.widget.NavigationBar) bindings[3]
        );
        // Links the include to this binding, so a rebind it requests goes through this one.
        setContainedBinding(this.llConfig);
        // llDevice stays reachable through its public field but loses the tag it carried for
        // mapping.
        this.llDevice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Starts with every flag dirty and a rebind requested, so the include is refreshed once at
        // creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; assigning it drops any pending 0x1, since a full pass
            // covers it.
            mDirtyFlags = 0x2L;
        }
        llConfig.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings also runs
        // the include.
        if (llConfig.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; any id returns true and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing first means a change reported while the include executes is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(llConfig);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llConfig
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        llConfig.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlConfig((com.torritro.f.ch.databinding.NfcFmshContentConfigBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlConfig(NfcFmshContentConfigBinding LlConfig, int fieldId) {
        // Only property id 0 counts as a change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
