/*
 * Binds the fragment_file_dir_list layout: a NavigationBar, a RecyclerView for data and a TextView
 * for the no-data case, under a LinearLayout root. inflate inflates without attaching, adds the
 * view to the parent on request, then hands the tree to bind. bind either returns a binding with
 * all three views or throws an exception naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFileDirListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvNoData;

  private FragmentFileDirListBinding(@NonNull LinearLayout rootView, @NonNull NavigationBar navBar,
      @NonNull RecyclerView rcvData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileDirListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileDirListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_file_dir_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileDirListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after the block can report the exact view that
    // caused the break; the order is nav_bar, rcv_data, tv_no_data.
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentFileDirListBinding((LinearLayout) rootView, navBar, rcvData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
