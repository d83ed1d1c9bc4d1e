/*
 * Binds the dialog_user_input layout: a title, username and password fields each wrapped in an
 * input layout, and cancel and confirm controls, all typed as the project's Base widget classes.
 * inflate builds the tree and passes it to bind, which looks up seven ids in the order btnCancel,
 * btnSure, editTextPassword, editTextUsername, passwordInputLayout, tvTitle, usernameInputLayout.
 * The binding is created only when all seven resolve; otherwise a NullPointerException names the
 * first absent id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseEditText;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextInputLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUserInputBinding implements ViewBinding {
  /**
   * The root is typed BaseLinearLayout; bind casts the inflated root to it and throws
   * ClassCastException for any other class.
   */
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btnCancel;

  @NonNull
  public final BaseTextView btnSure;

  /**
   * Each edit field and its enclosing input layout are separate fields, each looked up by its own
   * id under the root. Changes to nesting depth in the layout therefore do not affect binding, as
   * long as the ids stay under the root.
   */
  @NonNull
  public final BaseEditText editTextPassword;

  @NonNull
  public final BaseEditText editTextUsername;

  @NonNull
  public final BaseTextInputLayout passwordInputLayout;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final BaseTextInputLayout usernameInputLayout;

  private DialogUserInputBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btnCancel, @NonNull BaseTextView btnSure,
      @NonNull BaseEditText editTextPassword, @NonNull BaseEditText editTextUsername,
      @NonNull BaseTextInputLayout passwordInputLayout, @NonNull BaseTextView tvTitle,
      @NonNull BaseTextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.passwordInputLayout = passwordInputLayout;
    this.tvTitle = tvTitle;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; when attachToParent is true the root is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_user_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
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

      id = R.id.editTextPassword;
      BaseEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      BaseEditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      BaseTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.usernameInputLayout;
      BaseTextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the object never holds a null field.
      return new DialogUserInputBinding((BaseLinearLayout) rootView, btnCancel, btnSure,
          editTextPassword, editTextUsername, passwordInputLayout, tvTitle, usernameInputLayout);
    }
    // For example, a layout that lacks only usernameInputLayout passes six lookups, and the
    // message names usernameInputLayout, the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
