/*
 * Binds the drawer_header layout: a LinearLayout root whose single required child is an ImageView
 * with id iv_drawer_header. inflate builds the tree from the resource and delegates to bind. bind
 * looks up that child and either constructs the binding or throws a NullPointerException naming
 * the missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, since bind returns an instance only after this lookup succeeds.
   */
  @NonNull
  public final ImageView ivDrawerHeader;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrawerHeader) {
    this.rootView = rootView;
    this.ivDrawerHeader = ivDrawerHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; when attachToParent is true, it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.iv_drawer_header;
      ImageView ivDrawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerHeader == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((LinearLayout) rootView, ivDrawerHeader);
    }
    // iv_drawer_header is the only lookup, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
