/*
 * Concrete binding for activity_main_f_old with no variables or observed fields. The constructor
 * has mapBindings fill three slots: the root LinearLayout in slot 0, the container in slot 1 and
 * the TabBarView in slot 2. It then passes the children to the parent constructor and schedules a
 * first rebind. The only state is a dirty flag, which invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;


public class ActivityMainFOldBindingImpl extends ActivityMainFOldBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives each child view id its slot in the array that mapBindings returns. Slot 0 always holds
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_container, 1);
    sViewsWithIds.put(R.id.iot_tab_bar_view, 2);
  }
  // views
  @NonNull
  private final LinearLayout boundView0;

  public ActivityMainFOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMainFOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torritro.f.ch.util.widget.TabBarView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.boundView0 = (LinearLayout) bindings[0];
    // The layout's binding tag on the root is cleared once mapping is done. setRootTag then
    // records this binding on the root view.
    this.boundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 0x1 and requests a rebind, so executeBindings runs once after
    // construction.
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
