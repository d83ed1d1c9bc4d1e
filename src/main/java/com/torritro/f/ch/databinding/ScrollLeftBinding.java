/*
 * Gives typed access to the scroll_left layout: the LinearLayout root is exposed both through
 * getRoot and as the item field, and left_text is found by id. bind throws a NullPointerException
 * naming left_text when that view is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollLeftBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from one cast of the root.
   */
  public final LinearLayout item;

  public final TextView leftText;

  private ScrollLeftBinding(LinearLayout rootView, LinearLayout item,
      TextView leftText) {
    this.rootView = rootView;
    this.item = item;
    this.leftText = leftText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScrollLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollLeftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand when asked, so bind gets the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.scroll_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollLeftBinding bind(View rootView) {
    // The root view itself is the item layout.
    LinearLayout item = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException first.
    int id;
    missingId: {
      id = R.id.left_text;
      TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      return new ScrollLeftBinding((LinearLayout) rootView, item, leftText);
    }
    // Reached only when left_text is missing, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
