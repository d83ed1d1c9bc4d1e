/*
 * Builds the concrete binding for activity_ble_config_net_dtu_scan. It gathers the layout's views
 * into a slot array, passes them to the parent constructor and keeps a dirty flag for pending
 * rebinds. No variables or observable fields are bound, so executing bindings only resets that
 * flag.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityBleConfigNetDtuScanBindingImpl extends ActivityBleConfigNetDtuScanBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Each view id maps to a slot in the bindings array. Slot 0 holds the root LinearLayout, so the
   * ten ids use slots 1 to 10.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.nav_bar, 1);
    sViewsWithIds.put(R.id.tv_scan, 2);
    sViewsWithIds.put(R.id.iv_scan2, 3);
    sViewsWithIds.put(R.id.iv_scan, 4);
    sViewsWithIds.put(R.id.ll_device, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_guid, 7);
    sViewsWithIds.put(R.id.tv_signal, 8);
    sViewsWithIds.put(R.id.tv_status, 9);
    sViewsWithIds.put(R.id.tv_config_log, 10);
  }
  
  private final LinearLayout rootLayout;
  
  /**
   * Starts with every bit set, so the binding reads as pending until the first execute.
   */
  private long mDirtyFlags = -1L;
  
  public ActivityBleConfigNetDtuScanBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size is 11: the root plus ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  private ActivityBleConfigNetDtuScanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the map, not the parameter order. For example, ivScan (first parameter) takes
    // bindings[4], while ivScan2 takes bindings[3].
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[5], (com.torritro.f.ch.base.widget.NavigationBar) bindings[1], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root after mapBindings has put the root in slot 0.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets the single bit in use. hasPendingBindings stays true until executeBindings writes
        // 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id and ignores the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so a change is never reported as handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
