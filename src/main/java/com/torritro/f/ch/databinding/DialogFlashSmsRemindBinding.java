/*
 * Exposes the OK text view and two message text views of the dialog_flash_sms_remind layout, whose
 * root is a ConstraintLayout. inflate builds the tree and calls bind. bind finds the three
 * children in order and either constructs the binding or throws, naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class DialogFlashSmsRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final TextView tvUpgradeMeal;

  private DialogFlashSmsRemindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvRemindContent, @NonNull TextView tvUpgradeMeal) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvRemindContent = tvRemindContent;
    this.tvUpgradeMeal = tvUpgradeMeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSmsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSmsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the root is added to it separately below.
    View root = inflater.inflate(R.layout.dialog_flash_sms_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSmsRemindBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Only the return at the end leaves this block normally. Each break goes straight to the throw
    // below, with id still holding the failed lookup.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_meal;
      TextView tvUpgradeMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeMeal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is not caught by the lookups and fails at this cast
      // with ClassCastException.
      return new DialogFlashSmsRemindBinding((ConstraintLayout) rootView, tvOk, tvRemindContent,
          tvUpgradeMeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_upgrade_meal passes the first two checks and throws here
    // with a message ending in id/tv_upgrade_meal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
