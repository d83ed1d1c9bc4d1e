/*
 * Gives typed access to a dialog layout whose LinearLayout root holds two ContainsEmojiEditText
 * fields. inflate builds the view tree and passes it to bind. bind looks up et_key and then
 * et_value, and either returns a binding holding both or throws, naming the first id it could not
 * find.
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
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public final class LayoutCustomInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainsEmojiEditText etKey;

  @NonNull
  public final ContainsEmojiEditText etValue;

  /**
   * Private, so bind is the only path to an instance, and only with both fields found.
   */
  private LayoutCustomInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ContainsEmojiEditText etKey, @NonNull ContainsEmojiEditText etValue) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.etValue = etValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root, which bind needs, while
    // taking layout params from parent.
    View root = inflater.inflate(R.layout.layout_custom_info_dialog, parent, false);
    // With true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If et_key is missing, the block is left at once and the exception names et_key even when
    // et_value is also absent.
    missingId: {
      id = R.id.et_key;
      ContainsEmojiEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_value;
      ContainsEmojiEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutCustomInfoDialogBinding((LinearLayout) rootView, etKey, etValue);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
