/*
 * Gives typed access to the scroll_right layout: a LinearLayout root and one text view found by
 * the right_text id. Both inflate overloads end in bind, which throws a NullPointerException
 * naming right_text if the lookup finds nothing.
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


public final class ScrollRightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView rightText;

  /**
   * Private, so instances come only from bind, after rightText has been checked for null.
   */
  private ScrollRightBinding(LinearLayout rootView, TextView rightText) {
    this.rootView = rootView;
    this.rightText = rightText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScrollRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the new root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.scroll_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout with a right_text descendant; otherwise the cast in
   * the return throws ClassCastException or the lookup fails.
   */
  public static ScrollRightBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.right_text;
      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new ScrollRightBinding((LinearLayout) rootView, rightText);
    }
    // Only one lookup can fail here, so the message always names right_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
