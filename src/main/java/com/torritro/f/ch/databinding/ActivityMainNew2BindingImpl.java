/*
 * Concrete binding for activity_main_new_2 that treats its two included layouts and itself as one
 * unit. The constructor maps four slots, passes them to the parent fields, registers both included
 * bindings as contained, and schedules a first rebind. Dirty state is a set of bits: 0x1 and 0x2
 * record changes reported by the first and second include, and 0x4 marks a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * included bindings after handling this binding's own state.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;


public class ActivityMainNew2BindingImpl extends ActivityMainNew2Binding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // IncludedLayouts(4) sizes the table to the four binding slots. The first argument of
    // setIncludes is the slot of the view that holds the include. activity_main_f sits under the
    // root in slot 0 and its binding fills slot 2. layout_left_menu sits under the NavigationView
    // in slot 1 and fills slot 3.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"activity_main_f"},
      new int[] {2},
      new int[] {R.layout.activity_main_f});
    sIncludes.setIncludes(1, 
      new String[] {"layout_left_menu"},
      new int[] {3},
      new int[] {R.layout.layout_left_menu});
    // There is no id map, so slots 0 and 1 come only from views that the layout marks for binding.
    sViewsWithIds = null;
  }

  public ActivityMainNew2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMainNew2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.torritro.f.ch.databinding.ActivityMainFBinding) bindings[2]
        , (com.torritro.f.ch.databinding.LayoutLeftMenuBinding) bindings[3]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.google.android.material.navigation.NavigationView) bindings[1]
        );
    // Linking each include to this binding as its container lets this binding drive their rebinds.
    setContainedBinding(this.bindingActivityMainF);
    setContainedBinding(this.bindingLayoutLeftMenu);
    // These tags were markers used during mapping and are cleared once their views are captured.
    this.drawerLayout.setTag(null);
    this.navigation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // A full invalidation also marks both included bindings dirty, so the next pass refreshes
    // their views as well as this level.
    bindingActivityMainF.invalidateAll();
    bindingLayoutLeftMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work is pending if this binding's own bits are non-zero or if either included binding
    // reports pending work.
    if (bindingActivityMainF.hasPendingBindings()) {
        return true;
    }
    if (bindingLayoutLeftMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bindingActivityMainF.setLifecycleOwner(lifecycleOwner);
    // Both included bindings receive the same lifecycle owner as this binding, so observed data
    // inside them follows the same lifecycle.
    bindingLayoutLeftMenu.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 and 1 are the two included bindings, in the order the parent constructor's
    // field count reserves them. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBindingActivityMainF((com.torritro.f.ch.databinding.ActivityMainFBinding) object, fieldId);
      case 1 :
        return onChangeBindingLayoutLeftMenu((com.torritro.f.ch.databinding.LayoutLeftMenuBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBindingActivityMainF(ActivityMainFBinding BindingActivityMainF, int fieldId) {
    // fieldId 0 means the whole object changed. The method then sets bit 0x1 and returns true so
    // the base class schedules a rebind. Other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBindingLayoutLeftMenu(LayoutLeftMenuBinding BindingLayoutLeftMenu, int fieldId) {
    // Same rule for the left-menu include, except that it sets bit 0x2. For example, flags of 0x1
    // become 0x3 after both includes report a change.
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
        // The flags are cleared under the lock before the child passes run, so a change reported
        // during those passes sets a bit again and triggers another rebind.
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs each included binding's pending work within this pass, content first
    // and then the left menu.
    executeBindingsOn(bindingActivityMainF);
    executeBindingsOn(bindingLayoutLeftMenu);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
