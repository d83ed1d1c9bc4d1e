/*
 * Wraps the layout_slide layout, whose root is a LinearLayout with no child views exposed, so only
 * getRoot is offered.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torritro.f.ch.R;

public final class LayoutSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSlideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated layout root itself is returned and bound,
    // not the parent; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, so a null view fails with a NullPointerException naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new LayoutSlideBinding((LinearLayout) rootView);
  }
}
