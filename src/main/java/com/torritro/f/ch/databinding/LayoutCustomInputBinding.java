/*
 * Gives typed access to the custom input layout: a LinearLayout root holding one required
 * ClearableEditText. Both inflate overloads end in bind. bind looks the edit text up by id and
 * either returns a binding holding both views or throws if the edit text is absent. Callers keep
 * the returned instance and reach the views through cetInput and getRoot.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class LayoutCustomInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetInput;

  private LayoutCustomInputBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetInput) {
    this.rootView = rootView;
    this.cetInput = cetInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params for
    // the root from it without adding the root. Adding happens on the next lines only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cet_input;
      ClearableEditText cetInput = ViewBindings.findChildViewById(rootView, id);
      if (cetInput == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, because getRoot promises that type. Any other root
      // type fails here with a ClassCastException.
      return new LayoutCustomInputBinding((LinearLayout) rootView, cetInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
