/*
 * Wraps a layout whose root is a LinearLayout, with no references to child views. inflate creates
 * the root against the parent, optionally adds it, and then bind checks the root and casts it.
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

public final class CardDoorTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CardDoorTrendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDoorTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDoorTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still gives the root the parent's layout params while leaving
    // the add to the next step. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_door_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDoorTrendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardDoorTrendBinding((LinearLayout) rootView);
  }
}
