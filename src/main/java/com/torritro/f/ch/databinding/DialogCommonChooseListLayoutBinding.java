/*
 * Provides typed access to the dialog_common_choose_list_layout views: a close image, a confirm
 * button, a title and a CustomRecyclerView under a RelativeLayout root. The inflate overloads
 * produce the tree and pass it to bind, and bind can also be called directly on a tree built
 * elsewhere. bind checks the four children in order and creates an instance only when all exist.
 * Field names come from IDs with mixed case, such as close_ImageView becoming closeImageView, so
 * the Java name and the XML ID differ in form.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.CustomRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonChooseListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CustomRecyclerView workTypeRecyclerView;

  /**
   * Private; bind is the only caller, after confirming each view is non-null.
   */
  private DialogCommonChooseListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull Button sureButton,
      @NonNull TextView titleTextView, @NonNull CustomRecyclerView workTypeRecyclerView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.sureButton = sureButton;
    this.titleTextView = titleTextView;
    this.workTypeRecyclerView = workTypeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonChooseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonChooseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so this method controls attaching itself. With attachToParent true
    // the parent must not be null, since addView runs on it.
    View root = inflater.inflate(R.layout.dialog_common_choose_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonChooseListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The ID keeps its mixed-case spelling, and only the field name is converted, so searches
      // for the ID in the layout must use this exact form.
      id = R.id.close_ImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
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

      // The list view is checked last. If only it is absent, the other three lookups succeed and
      // the exception names work_type_recyclerView.
      id = R.id.work_type_recyclerView;
      CustomRecyclerView workTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workTypeRecyclerView == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException at this cast, after all children were
      // found.
      return new DialogCommonChooseListLayoutBinding((RelativeLayout) rootView, closeImageView,
          sureButton, titleTextView, workTypeRecyclerView);
    }
    // Converts the last attempted ID into its resource name so the exception identifies the absent
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
