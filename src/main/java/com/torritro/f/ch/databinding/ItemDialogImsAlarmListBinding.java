/*
 * Binds the item_dialog_ims_alarm_list layout: a ConstraintLayout root with an icon ImageView and
 * five TextViews. inflate builds the tree without attaching it, optionally adds it to the parent,
 * and passes it to bind, which resolves the children in a fixed order and throws on the first one
 * that is absent. The root is exposed twice, through getRoot and through clRoot.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemDialogImsAlarmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so clRoot and getRoot() refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvInterpretation;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; it is reached only from bind, which passes rootView for both the root and clRoot.
   */
  private ItemDialogImsAlarmListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clRoot, @NonNull final ImageView ivIcon,
      @NonNull final TextView tvCode, @NonNull final TextView tvInterpretation,
      @NonNull final TextView tvReasonTitle, @NonNull final TextView tvSuggestion,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvCode = tvCode;
    this.tvInterpretation = tvInterpretation;
    this.tvReasonTitle = tvReasonTitle;
    this.tvSuggestion = tvSuggestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogImsAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogImsAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item rather than the parent;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_ims_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogImsAlarmListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked. findChildViewById searches only beneath rootView, so the root
      // could not be found through it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is reassigned before each lookup, so after a break it still holds the missing view's
      // id. For example, it is R.id.tvCode if ivIcon was found but tvCode was not, and the
      // remaining four views are not searched.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvInterpretation;
      TextView tvInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogImsAlarmListBinding((ConstraintLayout) rootView, clRoot, ivIcon, tvCode,
          tvInterpretation, tvReasonTitle, tvSuggestion, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
