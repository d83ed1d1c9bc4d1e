/*
 * Binds the fragment_device_maintain_list layout, whose FrameLayout root holds an ImageButton, an
 * AppCompatTextView, a QMUIPullLayout and a RecyclerView. inflate always funnels into bind. bind
 * resolves the four IDs in order and constructs the binding only when all of them are present.
 * Otherwise the first missing ID is converted to its resource name and thrown in a
 * NullPointerException. Fields are final and never null once an instance exists.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceMaintainListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeviceMaintainListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibAdd, @NonNull AppCompatTextView nullTip,
      @NonNull QMUIPullLayout pullLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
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
  public static FragmentDeviceMaintainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMaintainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_maintain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMaintainListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // Lookup order is ib_add, nullTip, pull_layout, recyclerView. If ib_add is present but nullTip
    // is missing, id holds R.id.nullTip when the block is left, and the later two views are never
    // checked.
    missingId: {
      id = R.id.ib_add;
      ImageButton ibAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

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

      // Casting to FrameLayout matches getRoot's type; a root of another class throws
      // ClassCastException here even though every child was found.
      return new FragmentDeviceMaintainListBinding((FrameLayout) rootView, ibAdd, nullTip,
          pullLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
