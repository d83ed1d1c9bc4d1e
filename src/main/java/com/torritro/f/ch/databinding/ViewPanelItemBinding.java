/*
 * Binds the view_panel_item layout, whose root is an AutoRelativeLayout, to typed references for
 * the root and its two image children. The inflate overloads inflate the layout and call bind.
 * bind treats the root itself as the itemBg field and looks up only the two images by id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torritro.f.ch.R;
import com.zhy.autolayout.AutoRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPanelItemBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final AutoRelativeLayout itemBg;

  @NonNull
  public final ImageView itemImageNormal;

  @NonNull
  public final ImageView itemImageSelected;

  private ViewPanelItemBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout itemBg, @NonNull ImageView itemImageNormal,
      @NonNull ImageView itemImageSelected) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemImageNormal = itemImageNormal;
    this.itemImageSelected = itemImageSelected;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach false returns the item root, not the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPanelItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed for itemBg, so it can never trigger the missing-view path. A root of
      // another type fails this cast with ClassCastException before any lookup.
      AutoRelativeLayout itemBg = (AutoRelativeLayout) rootView;

      id = R.id.item_image_normal;
      ImageView itemImageNormal = ViewBindings.findChildViewById(rootView, id);
      if (itemImageNormal == null) {
        break missingId;
      }

      id = R.id.item_image_selected;
      ImageView itemImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemImageSelected == null) {
        break missingId;
      }

      return new ViewPanelItemBinding((AutoRelativeLayout) rootView, itemBg, itemImageNormal,
          itemImageSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
