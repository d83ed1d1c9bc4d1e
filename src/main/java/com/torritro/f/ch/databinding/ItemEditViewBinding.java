/*
 * Binds the item_edit_view layout, whose only looked-up child is one EditText. Inflate creates the
 * view tree and hands it to bind, which checks that the child exists before building the binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputIdEt;

  private ItemEditViewBinding(@NonNull LinearLayout rootView, @NonNull EditText inputIdEt) {
    this.rootView = rootView;
    this.inputIdEt = inputIdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the manual addView below decides attachment; a non-null parent
    // here only lends layout params.
    View root = inflater.inflate(R.layout.item_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.input_id_et;
      // A null result means no view with this ID exists below the root, and control jumps to the
      // error that names the ID.
      EditText inputIdEt = ViewBindings.findChildViewById(rootView, id);
      if (inputIdEt == null) {
        break missingId;
      }

      // This cast fails if the root is not a LinearLayout.
      return new ItemEditViewBinding((LinearLayout) rootView, inputIdEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
