/*
 * Binds item_sender: a nested LinearLayout ll_sender and a tv_name TextView inside a LinearLayout
 * root. inflate builds the tree unattached, optionally adds it to parent, and passes it to bind,
 * which checks both children and throws on the first missing one.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final TextView tvName;

  private ItemSenderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSender,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llSender = llSender;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the item root, which bind then casts.
    View root = inflater.inflate(R.layout.item_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSenderBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a break leaves it on the missing id.
    int id;
    missingId: {
      id = R.id.ll_sender;
      // ll_sender is found among descendants, so it is a separate view from the root returned by
      // getRoot().
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast fails with ClassCastException for a root that is not
      // a LinearLayout.
      return new ItemSenderBinding((LinearLayout) rootView, llSender, tvName);
    }
    // Example: a layout without tv_name passes the ll_sender check, breaks at the second lookup,
    // and reports tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
