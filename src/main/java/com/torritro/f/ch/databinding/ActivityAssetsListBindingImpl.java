/*
 * Creates the concrete binding for activity_assets_list. mapBindings puts the root LinearLayout in
 * slot 0 and the four views named in sViewsWithIds in slots 1 to 4, and the private constructor
 * casts them into the inherited fields. mDirtyFlags marks a pending rebind: invalidateAll sets it
 * to 1, and executeBindings clears it without setting any view property.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityAssetsListBindingImpl extends ActivityAssetsListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_bar, 1);
    sViewsWithIds.put(R.id.tv_query, 2);
    sViewsWithIds.put(R.id.nullTip, 3);
    sViewsWithIds.put(R.id.container, 4);
  }

  // views
  private final LinearLayout mboundView0;

  public ActivityAssetsListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 5 is the root slot plus the four mapped ids; R.id.container maps to 4, the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAssetsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 goes first because container is the first view parameter of the superclass.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overrides the all-ones initial value of mDirtyFlags with 1 and schedules the first rebind.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
