/*
 * Wraps a grid cell whose root is a SquareLayout holding an icon image, a plain view named line
 * and a text view. Views are looked up by id in a fixed order (icon, line, text); the first one
 * not found stops the search and is named in a NullPointerException. inflate adds the root to the
 * parent itself after inflating with attach off, so bind always sees the cell's own root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.SquareLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GridItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView text;

  private GridItemViewBinding(@NonNull SquareLayout rootView, @NonNull ImageView icon,
      @NonNull View line, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.line = line;
    this.text = text;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off the inflater returns the cell root; attaching here would return the parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemViewBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id keeps the last id tried, so the message names the first view not found; for
    // example, with icon present but line absent it reports line's resource name.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so its lookup involves no type cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GridItemViewBinding((SquareLayout) rootView, icon, line, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
