/*
 * Binds the dialog_monthly_reminder_layout tree: a LinearLayout root holding a close ImageView, a
 * project CustomRecyclerView and a confirm Button. inflate creates the tree from the resource and
 * delegates to bind. bind resolves the three children in the order close, recycler, button, and
 * constructs the binding only when all of them are present. A missing child produces a
 * NullPointerException naming its resource id instead of a partly filled object.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.CustomRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMonthlyReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final CustomRecyclerView monthDataCustomRecyclerView;

  @NonNull
  public final Button sureButton;

  private DialogMonthlyReminderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView,
      @NonNull CustomRecyclerView monthDataCustomRecyclerView, @NonNull Button sureButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.monthDataCustomRecyclerView = monthDataCustomRecyclerView;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthlyReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthlyReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_monthly_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthlyReminderLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.close_ImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.month_data_CustomRecyclerView;
      // The generic lookup result is assigned to CustomRecyclerView, so a view of another class
      // under this id fails here with ClassCastException.
      CustomRecyclerView monthDataCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthDataCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.sure_Button;
      Button sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      return new DialogMonthlyReminderLayoutBinding((LinearLayout) rootView, closeImageView,
          monthDataCustomRecyclerView, sureButton);
    }
    // For example, if sure_Button is absent, the first two lookups succeed, the break leaves id
    // set to R.id.sure_Button, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
