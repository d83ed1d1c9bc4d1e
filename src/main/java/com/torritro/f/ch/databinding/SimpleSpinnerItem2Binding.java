/*
 * Binds simple_spinner_item2, whose root is a TextView that is also exposed as text1. bind
 * performs no lookups and rejects only a null or non-TextView root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;


public final class SimpleSpinnerItem2Binding implements ViewBinding {
  private final TextView rootView;

  /**
   * Same object as rootView, since bind assigns both from one cast.
   */
  public final TextView text1;

  private SimpleSpinnerItem2Binding(TextView rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SimpleSpinnerItem2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimpleSpinnerItem2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand when asked, so bind always receives the new root.
    View root = inflater.inflate(R.layout.simple_spinner_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleSpinnerItem2Binding bind(View rootView) {
    // No child lookup exists to catch a null root, so it is checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItem2Binding((TextView) rootView, text1);
  }
}
