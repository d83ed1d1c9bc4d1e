/*
 * Binds layout_right_title, whose only required child is the text view right_title inside a
 * LinearLayout root. inflate ends in bind, and bind throws when that view is absent.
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


public final class LayoutRightTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView rightTitle;

  private LayoutRightTitleBinding(LinearLayout rootView, TextView rightTitle) {
    this.rootView = rootView;
    this.rightTitle = rightTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRightTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRightTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's own root; attaching is done by hand
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRightTitleBinding bind(View rootView) {
    // With a single view, the check is made inline instead of with a labelled block; the outcome
    // is the same as in the other bindings.
    int id = R.id.right_title;
    TextView rightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (rightTitle == null) {
      // Resolves the id to its resource name, so the message carries a readable id name instead of
      // a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutRightTitleBinding((LinearLayout) rootView, rightTitle);
  }
}
