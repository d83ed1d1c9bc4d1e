/*
 * Binds the eleven named views of the dialog_income_top_share layout: a photo and a name, a share
 * icon and its container, a scroll view, and paired month and year text views for amount, sortNo
 * and time. inflate creates the tree and passes its root to bind. bind resolves each view in the
 * order the fields are declared and builds the binding only when all eleven are present. The first
 * absent id ends the search and is reported by resource name in a NullPointerException.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class DialogIncomeTopShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final NestedScrollView svDetail;

  @NonNull
  public final TextView tvAmountMonth;

  @NonNull
  public final TextView tvAmountYear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSortNoMonth;

  @NonNull
  public final TextView tvSortNoYear;

  @NonNull
  public final TextView tvTimeMonth;

  @NonNull
  public final TextView tvTimeYear;

  private DialogIncomeTopShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivShare, @NonNull LinearLayout llShare,
      @NonNull NestedScrollView svDetail, @NonNull TextView tvAmountMonth,
      @NonNull TextView tvAmountYear, @NonNull TextView tvName, @NonNull TextView tvSortNoMonth,
      @NonNull TextView tvSortNoYear, @NonNull TextView tvTimeMonth,
      @NonNull TextView tvTimeYear) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.svDetail = svDetail;
    this.tvAmountMonth = tvAmountMonth;
    this.tvAmountYear = tvAmountYear;
    this.tvName = tvName;
    this.tvSortNoMonth = tvSortNoMonth;
    this.tvSortNoYear = tvSortNoYear;
    this.tvTimeMonth = tvTimeMonth;
    this.tvTimeYear = tvTimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomeTopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller receives a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomeTopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attachment is done by hand so
    // that the inflater returns this layout's own root.
    View root = inflater.inflate(R.layout.dialog_income_top_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncomeTopShareBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // The eleven lookups run in sequence and the search stops at the first null. A missing
    // tv_sortNo_year, for instance, is reported even if tv_time_month and tv_time_year are also
    // absent.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      // findChildViewById returns the view under the type the caller expects, so a view of another
      // class with this id throws ClassCastException at this assignment.
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.sv_detail;
      NestedScrollView svDetail = ViewBindings.findChildViewById(rootView, id);
      if (svDetail == null) {
        break missingId;
      }

      id = R.id.tv_amount_month;
      TextView tvAmountMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMonth == null) {
        break missingId;
      }

      id = R.id.tv_amount_year;
      TextView tvAmountYear = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountYear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sortNo_month;
      TextView tvSortNoMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNoMonth == null) {
        break missingId;
      }

      id = R.id.tv_sortNo_year;
      TextView tvSortNoYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNoYear == null) {
        break missingId;
      }

      id = R.id.tv_time_month;
      TextView tvTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMonth == null) {
        break missingId;
      }

      id = R.id.tv_time_year;
      TextView tvTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYear == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the root must be a LinearLayout or this
      // cast fails.
      return new DialogIncomeTopShareBinding((LinearLayout) rootView, ivPhoto, ivShare, llShare,
          svDetail, tvAmountMonth, tvAmountYear, tvName, tvSortNoMonth, tvSortNoYear, tvTimeMonth,
          tvTimeYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the qualified resource name; for example, it ends in
    // id/tv_name when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
