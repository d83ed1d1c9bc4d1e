/*
 * Wraps the item_ai_fault_feed_back_type layout, whose LinearLayout root holds one required check
 * box, cb_type, either by inflating the layout or by binding a view that already exists.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemAiFaultFeedBackTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbType;

  private ItemAiFaultFeedBackTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbType) {
    this.rootView = rootView;
    this.cbType = cbType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiFaultFeedBackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned check box row is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiFaultFeedBackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_fault_feed_back_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiFaultFeedBackTypeBinding bind(@NonNull View rootView) {
    // With only one child to find, a single check throws at once, naming cb_type through its
    // resource name.
    int id = R.id.cb_type;
    CheckBox cbType = (CheckBox) ViewBindings.findChildViewById(rootView, id);
    if (cbType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type fails this cast with a
    // ClassCastException.
    return new ItemAiFaultFeedBackTypeBinding((LinearLayout) rootView, cbType);
  }
}
