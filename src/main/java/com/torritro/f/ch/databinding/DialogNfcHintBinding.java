/*
 * Binds the dialog_nfc_hint layout, which exposes no child views, so the binding only carries its
 * LinearLayout root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogNfcHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogNfcHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nfc_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcHintBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the LinearLayout cast in
    // the next statement.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogNfcHintBinding((LinearLayout) rootView);
  }
}
