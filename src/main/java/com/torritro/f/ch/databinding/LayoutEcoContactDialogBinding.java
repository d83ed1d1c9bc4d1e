/*
 * Wraps the LinearLayout root of the layout_eco_contact_dialog layout. No child views are bound,
 * so bind only checks and casts the root.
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

public final class LayoutEcoContactDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEcoContactDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcoContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcoContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and addView does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_eco_contact_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcoContactDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only failure besides the cast, and it
    // names the parameter rootView in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEcoContactDialogBinding((LinearLayout) rootView);
  }
}
