/*
 * Gives typed access to the title, the text input and the two buttons of the dialog_edit_text
 * layout. inflate creates the tree and passes its root to bind. bind looks up five children by id
 * and stops at the first one that is absent, reporting its resource name; otherwise it builds the
 * binding through the private constructor. The fields are final and set only there.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseEditText;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextInputLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btnCancel;

  @NonNull
  public final BaseTextView btnSure;

  @NonNull
  public final BaseEditText editText;

  @NonNull
  public final BaseTextInputLayout inputLayout;

  @NonNull
  public final BaseTextView tvTitle;

  private DialogEditTextBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btnCancel, @NonNull BaseTextView btnSure,
      @NonNull BaseEditText editText, @NonNull BaseTextInputLayout inputLayout,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params from it. Adding is done
    // separately below, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, so reaching the
    // code after the block always means a view was missing.
    missingId: {
      id = R.id.btnCancel;
      BaseTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      BaseTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.editText;
      BaseEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      BaseTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to BaseLinearLayout only after all five children were found, so a wrong
      // root type surfaces as ClassCastException rather than as a missing-id error.
      return new DialogEditTextBinding((BaseLinearLayout) rootView, btnCancel, btnSure, editText,
          inputLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
