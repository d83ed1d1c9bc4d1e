/*
 * Binds simple_spinner_dropdown_item, whose root is itself a CheckedTextView; text1 is that same
 * view. No lookups run, so bind fails only on a null root or a root of another type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;


public final class SimpleSpinnerDropdownItemBinding implements ViewBinding {
  private final CheckedTextView rootView;

  /**
   * Same object as rootView; both come from one cast of the root.
   */
  public final CheckedTextView text1;

  private SimpleSpinnerDropdownItemBinding(CheckedTextView rootView,
      CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  public static SimpleSpinnerDropdownItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimpleSpinnerDropdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the new root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleSpinnerDropdownItemBinding bind(View rootView) {
    // Explicit check, because without child lookups nothing else would reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SimpleSpinnerDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
