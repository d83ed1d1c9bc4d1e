/*
 * Creates the concrete binding for activity_assets_add. The public constructor has mapBindings
 * gather the views into an 18-slot array, and the private one casts each slot into a field of
 * ActivityAssetsAddBinding. A single long, mDirtyFlags, tracks whether a rebind is pending:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityAssetsAddBindingImpl extends ActivityAssetsAddBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its array slot; R.id.btn_save maps to 17, so bindings[17] becomes
    // btnSave. A new view needs an entry here, a larger size in mapBindings and a matching
    // constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_bar, 1);
    sViewsWithIds.put(R.id.btn_upload, 2);
    sViewsWithIds.put(R.id.rl_pic, 3);
    sViewsWithIds.put(R.id.iv_pic, 4);
    sViewsWithIds.put(R.id.iv_pic_delete, 5);
    sViewsWithIds.put(R.id.et_name, 6);
    sViewsWithIds.put(R.id.et_number, 7);
    sViewsWithIds.put(R.id.tv_type, 8);
    sViewsWithIds.put(R.id.et_brand, 9);
    sViewsWithIds.put(R.id.et_model, 10);
    sViewsWithIds.put(R.id.et_volume, 11);
    sViewsWithIds.put(R.id.tv_organization, 12);
    sViewsWithIds.put(R.id.iv_organization_clear, 13);
    sViewsWithIds.put(R.id.iv_organization, 14);
    sViewsWithIds.put(R.id.tv_add, 15);
    sViewsWithIds.put(R.id.rv_info, 16);
    sViewsWithIds.put(R.id.btn_save, 17);
  }

  // views
  private final LinearLayout mboundView0;

  public ActivityAssetsAddBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 18 is slot 0 for the root LinearLayout plus the 17 ids mapped in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityAssetsAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in the parameter order of ActivityAssetsAddBinding, not in slot order: 9 is
    // etBrand, 10 etModel, 6 etName. The 0 matches onFieldChange, which returns false for every
    // field.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[17]
        , (android.widget.Button) bindings[2]
        , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[9]
        , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[10]
        , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[6]
        , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[7]
        , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // By now the field initializer has set mDirtyFlags to all ones; this narrows it to 1 before
    // asking for the first rebind.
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
        // Clears under the same lock invalidateAll uses, so hasPendingBindings stays false until
        // the next invalidateAll; no view property is set here.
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
