/*
 * Concrete binding for the layout_nfc_fmsh_data layout. The static tables tell mapBindings where
 * each view and included layout lands in a 15-slot array, and the constructor casts those slots
 * into the parent's fields. The layout sets no values of its own, so its work is bookkeeping. It
 * keeps a long of dirty bits under synchronized(this) and sets them from change callbacks of the
 * three included bindings. Invalidation, pending checks, the lifecycle owner and execution are
 * passed on to those bindings.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;


public class LayoutNfcFmshDataBindingImpl extends LayoutNfcFmshDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The FrameLayout at slot 1 that holds the three included layouts; it has no entry in
     * sViewsWithIds.
     */
    private final android.widget.FrameLayout mboundView1;

    static {
        // Slots 2, 3 and 4 receive the graph, data and config layouts included in the view at slot
        // 1, so the three arrays must line up position by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"nfc_fmsh_content_graph", "nfc_fmsh_content_data", "nfc_fmsh_content_config"},
            new int[] {2, 3, 4},
            new int[] {com.torritro.f.ch.R.layout.nfc_fmsh_content_graph,
                com.torritro.f.ch.R.layout.nfc_fmsh_content_data,
                com.torritro.f.ch.R.layout.nfc_fmsh_content_config});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_device_name, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_temperature_detail, 6);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_start_time, 7);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_logging_count, 8);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_device_status, 9);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_max_temp, 10);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_min_temp, 11);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tab_bar_view, 12);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_start, 13);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_stop, 14);
    }

    public LayoutNfcFmshDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 15 entries: slot 0 the root, 1 the frame, 2 to 4 the included
        // bindings, 5 to 14 the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutNfcFmshDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one local field per included binding; each cast picks its slot by position,
        // e.g. btnStart takes slot 13 because btn_start maps to 13 above.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (com.torritro.f.ch.databinding.NfcFmshContentConfigBinding) bindings[4]
            , (com.torritro.f.ch.databinding.NfcFmshContentDataBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.torritro.f.ch.databinding.NfcFmshContentGraphBinding) bindings[2]
            , (com.torritro.f.ch.bleLogger.widget.LoggerDetailBarViewNew) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Marks each included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.llConfig);
        setContainedBinding(this.llData);
        this.llDeviceData.setTag(null);
        setContainedBinding(this.llGraph);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR, because a full rebind covers all partial bits; the
        // included bindings are invalidated after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        llGraph.invalidateAll();
        llData.invalidateAll();
        llConfig.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; the included bindings are asked only when
        // this one is clean, and the first true ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llGraph.hasPendingBindings()) {
            return true;
        }
        if (llData.hasPendingBindings()) {
            return true;
        }
        if (llConfig.hasPendingBindings()) {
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
        // The included bindings get the same owner, so they observe against the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        llGraph.setLifecycleOwner(lifecycleOwner);
        llData.setLifecycleOwner(lifecycleOwner);
        llConfig.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow registration order (0 config, 1 graph, 2 data), not slot order (2
        // graph, 3 data, 4 config); any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLlConfig((com.torritro.f.ch.databinding.NfcFmshContentConfigBinding) object, fieldId);
            case 1 :
                return onChangeLlGraph((com.torritro.f.ch.databinding.NfcFmshContentGraphBinding) object, fieldId);
            case 2 :
                return onChangeLlData((com.torritro.f.ch.databinding.NfcFmshContentDataBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeLlConfig(com.torritro.f.ch.databinding.NfcFmshContentConfigBinding LlConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to any other field of the config binding need no rebind here.
        return false;
    }
    private boolean onChangeLlGraph(com.torritro.f.ch.databinding.NfcFmshContentGraphBinding LlGraph, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlData(com.torritro.f.ch.databinding.NfcFmshContentDataBinding LlData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the included bindings run, so a change reported while they
            // execute sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llGraph);
        executeBindingsOn(llData);
        executeBindingsOn(llConfig);
    }
    // dirty flags: 0x1L llConfig, 0x2L llGraph, 0x4L llData, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
