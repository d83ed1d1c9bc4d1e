/*
 * Gives typed access to the layout simple_spinner_item_pop_waybill, a lone TextView returned both
 * as the root and as text1. Callers can inflate through either overload, which routes to bind, or
 * call bind on a view they already hold.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torritro.f.ch.R;

public final class SimpleSpinnerItemPopWaybillBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleSpinnerItemPopWaybillBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemPopWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container, and because attach
    // is false no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemPopWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_item_pop_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemPopWaybillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as text1, so a root of any other view class fails this cast.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemPopWaybillBinding((TextView) rootView, text1);
  }
}
