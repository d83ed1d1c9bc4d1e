/*
 * Binds the fragment_device_maintain_remind_list_layout layout, whose FrameLayout root holds an
 * AppCompatTextView, a QMUIPullLayout and a RecyclerView. Both inflate overloads end in bind. bind
 * searches for nullTip, pull_layout and recyclerView in that order and builds the binding only
 * when all three exist. If one is missing, the resource name of the first missing ID is reported
 * in a NullPointerException, and the views after it are never searched.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceMaintainRemindListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeviceMaintainRemindListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView nullTip, @NonNull QMUIPullLayout pullLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nullTip = nullTip;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMaintainRemindListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMaintainRemindListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns this layout's root rather than the parent;
    // addView then attaches it, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_maintain_remind_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMaintainRemindListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // For example, if nullTip and pull_layout are found but recyclerView is not, id is
    // R.id.recyclerView when the block is left, and the message names it.
    missingId: {
      id = R.id.nullTip;
      AppCompatTextView nullTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.pull_layout;
      QMUIPullLayout pullLayout = (QMUIPullLayout) ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, as getRoot declares; otherwise this cast throws
      // ClassCastException after the lookups have passed.
      return new FragmentDeviceMaintainRemindListLayoutBinding((FrameLayout) rootView, nullTip,
          pullLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
