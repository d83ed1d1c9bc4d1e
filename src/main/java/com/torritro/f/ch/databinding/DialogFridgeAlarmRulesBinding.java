/*
 * Provides typed fields for the close icon, list and title of the dialog_fridge_alarm_rules
 * layout. Inflating produces the root and passes it to bind, which requires all three children by
 * id before calling the private constructor. The binding keeps only these final references, each
 * set once.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

public final class DialogFridgeAlarmRulesBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final BaseTextView tvTitle;

  private DialogFridgeAlarmRulesBinding(@NonNull BaseLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvList, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvList = rcvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFridgeAlarmRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFridgeAlarmRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent, while the method keeps hold of the root view itself.
    View root = inflater.inflate(R.layout.dialog_fridge_alarm_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFridgeAlarmRulesBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // ivClose is checked first, then rcvList, then tvTitle. When several are absent, the earliest
    // in this order is the one named in the exception.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFridgeAlarmRulesBinding((BaseLinearLayout) rootView, ivClose, rcvList,
          tvTitle);
    }
    // A missing child therefore surfaces as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
