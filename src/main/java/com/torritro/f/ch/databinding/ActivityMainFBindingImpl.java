/*
 * Concrete binding for activity_main_f with no variables. The constructor maps the view tree into
 * a three-slot array. Slots 2 and 1 go to the parent's tab bar and container fields, and slot 0 is
 * kept as the root LinearLayout. A single dirty flag drives rebinding: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;


public class ActivityMainFBindingImpl extends ActivityMainFBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each child view id to the array slot that mapBindings fills for it. Slot 0 is reserved
    // for the root, so the children take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_container, 1);
    sViewsWithIds.put(R.id.iot_tab_bar_view, 2);
  }
  // views
  @NonNull
  private final LinearLayout boundView0;

  public ActivityMainFBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMainFBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torritro.f.ch.util.widget.TabBarViewNew) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.boundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag removes the layout marker that mapBindings read. setRootTag then
    // attaches this binding to the root view.
    this.boundView0.setTag(null);
    setRootTag(root);
    // The flag starts set, so the first scheduled pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
