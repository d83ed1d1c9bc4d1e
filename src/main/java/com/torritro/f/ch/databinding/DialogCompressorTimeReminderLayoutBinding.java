/*
 * Wraps the dialog_compressor_time_reminder_layout tree with typed fields for a close image, a
 * numeric-input EditText, a confirm button and a title, rooted in a LinearLayout. inflate builds
 * the tree detached, optionally adds it to a parent, then calls bind. bind resolves the four views
 * by ID in a fixed order and throws on the first one absent. The EditText is handed over as found,
 * and the binding itself applies no input rules to it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCompressorTimeReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final EditText inputNumberEditText;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind constructs instances, so the four public fields are never null once a binding
   * exists.
   */
  private DialogCompressorTimeReminderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull EditText inputNumberEditText,
      @NonNull Button sureButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.inputNumberEditText = inputNumberEditText;
    this.sureButton = sureButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompressorTimeReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the inflated LinearLayout has no layout parameters from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompressorTimeReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, and the manual addView does the
    // attaching. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_compressor_time_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompressorTimeReminderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and leads to
    // the shared exception built from the current id.
    missingId: {
      id = R.id.close_ImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // Checked second, after the close image. If both input_number_EditText and title_TextView
      // are absent, the exception names input_number_EditText.
      id = R.id.input_number_EditText;
      EditText inputNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberEditText == null) {
        break missingId;
      }

      id = R.id.sure_Button;
      Button sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title_TextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogCompressorTimeReminderLayoutBinding((LinearLayout) rootView, closeImageView,
          inputNumberEditText, sureButton, titleTextView);
    }
    // The exception message is the fixed prefix followed by the package-qualified name of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
