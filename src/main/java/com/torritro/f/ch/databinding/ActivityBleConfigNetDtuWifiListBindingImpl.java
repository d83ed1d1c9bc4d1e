/*
 * Builds the concrete binding for activity_ble_config_net_dtu_wifi_list. It collects eleven views
 * plus the root into a slot array and passes them to the parent constructor. After that it tracks
 * one dirty flag that says whether a rebind is due. No variables or observable fields are bound,
 * so executing bindings only clears the flag.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityBleConfigNetDtuWifiListBindingImpl extends ActivityBleConfigNetDtuWifiListBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Gives each view id a slot in the bindings array. Slot 0 is the root LinearLayout, so the
   * eleven ids take slots 1 to 11.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.nav_bar, 1);
    sViewsWithIds.put(R.id.ll_device, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_guid, 4);
    sViewsWithIds.put(R.id.tv_signal, 5);
    sViewsWithIds.put(R.id.tv_status, 6);
    sViewsWithIds.put(R.id.tv_skip, 7);
    sViewsWithIds.put(R.id.iv_refresh, 8);
    sViewsWithIds.put(R.id.rv_wifi, 9);
    sViewsWithIds.put(R.id.tv_config_log, 10);
    sViewsWithIds.put(R.id.tv_input_wifi, 11);
  }
  
  private final LinearLayout rootLayout;
  
  /**
   * All bits start set, so the binding is pending before its first execute.
   */
  private long mDirtyFlags = -1L;
  
  public ActivityBleConfigNetDtuWifiListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array size is 12: the root plus eleven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private ActivityBleConfigNetDtuWifiListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots follow the map, not the parameter order. For example, ivRefresh (first parameter)
    // takes bindings[8], and tvInputWifi (seventh) takes bindings[11].
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[2], (com.torritro.f.ch.base.widget.NavigationBar) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once mapBindings has stored the root in slot 0.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be looked up from there.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets the one bit in use. hasPendingBindings reports true until executeBindings stores 0.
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
    // Any variable id is accepted and its value is ignored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, since no view here takes a bound value.
        mDirtyFlags = 0;
    }
  }
}
