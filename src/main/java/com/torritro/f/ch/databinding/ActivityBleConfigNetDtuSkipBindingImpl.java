/*
 * Builds the concrete binding for activity_ble_config_net_dtu_skip. It collects nine views plus
 * the root into a slot array and hands them to the parent constructor. After that it tracks a
 * dirty flag for pending rebinds. No variables or observed fields are bound, so executeBindings
 * only clears the flag.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityBleConfigNetDtuSkipBindingImpl extends ActivityBleConfigNetDtuSkipBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Assigns each view id a slot in the bindings array. Slot 0 holds the root LinearLayout, so the
   * nine ids occupy slots 1 to 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.nav_bar, 1);
    sViewsWithIds.put(R.id.tv_select_reason, 2);
    sViewsWithIds.put(R.id.ll_reason, 3);
    sViewsWithIds.put(R.id.tv_no_wifi, 4);
    sViewsWithIds.put(R.id.tv_config_failed, 5);
    sViewsWithIds.put(R.id.tv_other, 6);
    sViewsWithIds.put(R.id.et_reason, 7);
    sViewsWithIds.put(R.id.tv_config_log, 8);
    sViewsWithIds.put(R.id.btn_ok, 9);
  }
  
  private final LinearLayout rootLayout;
  
  /**
   * Every bit starts set, so the binding counts as pending before anything runs.
   */
  private long mDirtyFlags = -1L;
  
  public ActivityBleConfigNetDtuSkipBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size is 10: the root plus nine mapped views, one fewer than the other screens.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  
  private ActivityBleConfigNetDtuSkipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots come from the map above. For example, btnOk (first parameter) takes bindings[9] and
    // etReason takes bindings[7].
    super(bindingComponent, root, 0, (android.widget.Button) bindings[9], (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[7], (android.widget.LinearLayout) bindings[3], (com.torritro.f.ch.base.widget.NavigationBar) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the root's layout tag after mapBindings has placed it in slot 0.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so a lookup from that view returns it.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets the one bit in use. Pending stays true until executeBindings writes 0.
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
    // Returns true for any id without keeping the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes are never handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
