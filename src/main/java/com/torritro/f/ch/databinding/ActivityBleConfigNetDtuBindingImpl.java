/*
 * Builds the concrete binding for activity_ble_config_net_dtu. It collects the layout's views into
 * a slot array and hands them to the parent constructor. After that it tracks one dirty flag that
 * marks whether a rebind is still owed. Nothing here watches a variable or an observable field, so
 * a rebind only clears that flag.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityBleConfigNetDtuBindingImpl extends ActivityBleConfigNetDtuBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root LinearLayout,
   * so the ten ids fill slots 1 to 10.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.nav_bar, 1);
    sViewsWithIds.put(R.id.v_1, 2);
    sViewsWithIds.put(R.id.v_2, 3);
    sViewsWithIds.put(R.id.v_3, 4);
    sViewsWithIds.put(R.id.iv_ble_connected, 5);
    sViewsWithIds.put(R.id.v_ble_connected, 6);
    sViewsWithIds.put(R.id.iv_config_wifi, 7);
    sViewsWithIds.put(R.id.v_config_wifi, 8);
    sViewsWithIds.put(R.id.iv_config_wifi_success, 9);
    sViewsWithIds.put(R.id.tv_config_log, 10);
  }
  
  private final LinearLayout rootLayout;
  
  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  
  public ActivityBleConfigNetDtuBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size is 11: the root in slot 0 plus the ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  private ActivityBleConfigNetDtuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the map above, not the field order. For example, ivBleConnected is the first
    // parameter and takes bindings[5], the slot of R.id.iv_ble_connected.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[9], (com.torritro.f.ch.base.widget.NavigationBar) bindings[1], (android.widget.TextView) bindings[10], (android.view.View) bindings[2], (android.view.View) bindings[3], (android.view.View) bindings[4], (android.view.View) bindings[6], (android.view.View) bindings[8]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag from the layout once mapBindings has placed the root in slot 0.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a lookup from that view finds this object.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only bit 0x1 is used. The flag stays nonzero, and hasPendingBindings stays true, until
        // executeBindings sets it back to 0.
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
    // Returns true for any id, and the value is not stored anywhere.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered (the local field count passed is 0).
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
