/*
 * Binds the item_cold_chain_load layout, a LinearLayout root with two TextViews. The inflate
 * overloads build the tree and pass it to bind, which checks both children and throws a
 * NullPointerException naming the first missing one.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemColdChainLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadName;

  @NonNull
  public final TextView tvLoadState;

  /**
   * Called only from bind, once both TextViews have been found.
   */
  private ItemColdChainLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadName,
      @NonNull TextView tvLoadState) {
    this.rootView = rootView;
    this.tvLoadName = tvLoadName;
    this.tvLoadState = tvLoadState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdChainLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdChainLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView call below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cold_chain_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdChainLoadBinding bind(@NonNull View rootView) {
    int id;
    // The return is reachable only if both lookups succeed. A missing tv_load_name leaves
    // tv_load_state unsearched.
    missingId: {
      id = R.id.tv_load_name;
      TextView tvLoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadName == null) {
        break missingId;
      }

      id = R.id.tv_load_state;
      TextView tvLoadState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadState == null) {
        break missingId;
      }

      // The cast runs after the lookups, so a non-LinearLayout root is reported as
      // ClassCastException, not as a missing view.
      return new ItemColdChainLoadBinding((LinearLayout) rootView, tvLoadName, tvLoadState);
    }
    // id holds whichever lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
