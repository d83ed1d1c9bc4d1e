/*
 * Inflates or wraps the rental entry item layout, which holds a rental entry and a repair entry,
 * each with an icon, a title and a container, plus a gap view. Both inflate overloads finish in
 * bind. bind resolves all seven children in a fixed order and builds the holder only when every
 * one is present. The holder keeps final references and nothing else.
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

public final class ItemColdStorageRentalEntryBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, unlike the LinearLayout roots of the other item holders, so
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColdStorageRentalIcon;

  @NonNull
  public final ImageView ivColdStorageRepairIcon;

  /**
   * The entry containers are ConstraintLayout children separate from the root, found by id rather
   * than taken from rootView.
   */
  @NonNull
  public final ConstraintLayout llColdStorageRentalEntry;

  @NonNull
  public final ConstraintLayout llColdStorageRepairEntry;

  @NonNull
  public final TextView tvColdStorageRentalTitle;

  @NonNull
  public final TextView tvColdStorageRepairTitle;

  /**
   * Typed as a plain View, so callers can change its visibility or size but cannot use any
   * widget-specific API.
   */
  @NonNull
  public final View vEntryGap;

  private ItemColdStorageRentalEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColdStorageRentalIcon, @NonNull ImageView ivColdStorageRepairIcon,
      @NonNull ConstraintLayout llColdStorageRentalEntry,
      @NonNull ConstraintLayout llColdStorageRepairEntry,
      @NonNull TextView tvColdStorageRentalTitle, @NonNull TextView tvColdStorageRepairTitle,
      @NonNull View vEntryGap) {
    this.rootView = rootView;
    this.ivColdStorageRentalIcon = ivColdStorageRentalIcon;
    this.ivColdStorageRepairIcon = ivColdStorageRepairIcon;
    this.llColdStorageRentalEntry = llColdStorageRentalEntry;
    this.llColdStorageRepairEntry = llColdStorageRepairEntry;
    this.tvColdStorageRentalTitle = tvColdStorageRentalTitle;
    this.tvColdStorageRepairTitle = tvColdStorageRepairTitle;
    this.vEntryGap = vEntryGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdStorageRentalEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdStorageRentalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params during inflation only. addView below attaches the view when
    // attachToParent is true and would fail on a null parent.
    View root = inflater.inflate(R.layout.item_cold_storage_rental_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdStorageRentalEntryBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      // Seven lookups run in this order: icon, icon, container, container, title, title, gap. id
      // is overwritten before each one, so the error names the first view missing. For example, a
      // layout without v_entry_gap passes six checks and reports v_entry_gap.
      id = R.id.iv_cold_storage_rental_icon;
      ImageView ivColdStorageRentalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivColdStorageRentalIcon == null) {
        break missingId;
      }

      id = R.id.iv_cold_storage_repair_icon;
      ImageView ivColdStorageRepairIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivColdStorageRepairIcon == null) {
        break missingId;
      }

      id = R.id.ll_cold_storage_rental_entry;
      ConstraintLayout llColdStorageRentalEntry = ViewBindings.findChildViewById(rootView, id);
      if (llColdStorageRentalEntry == null) {
        break missingId;
      }

      id = R.id.ll_cold_storage_repair_entry;
      ConstraintLayout llColdStorageRepairEntry = ViewBindings.findChildViewById(rootView, id);
      if (llColdStorageRepairEntry == null) {
        break missingId;
      }

      id = R.id.tv_cold_storage_rental_title;
      TextView tvColdStorageRentalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColdStorageRentalTitle == null) {
        break missingId;
      }

      id = R.id.tv_cold_storage_repair_title;
      TextView tvColdStorageRepairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColdStorageRepairTitle == null) {
        break missingId;
      }

      id = R.id.v_entry_gap;
      View vEntryGap = ViewBindings.findChildViewById(rootView, id);
      if (vEntryGap == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemColdStorageRentalEntryBinding((ConstraintLayout) rootView,
          ivColdStorageRentalIcon, ivColdStorageRepairIcon, llColdStorageRentalEntry,
          llColdStorageRepairEntry, tvColdStorageRentalTitle, tvColdStorageRepairTitle, vEntryGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
