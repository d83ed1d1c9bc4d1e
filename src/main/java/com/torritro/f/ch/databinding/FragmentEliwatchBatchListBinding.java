/*
 * Binds the batch list layout: a root RelativeLayout with a bottom bar, a RecyclerView and two
 * text actions. Both inflate overloads inflate fragment_eliwatch_batch_list without attaching,
 * optionally add the root to the parent, and then call bind. bind needs all four children. If one
 * is missing it throws a NullPointerException that names the first missing id, and no binding is
 * created.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentEliwatchBatchListBinding implements ViewBinding {

  public final LinearLayout llBottomBar;

  public final RecyclerView recyclerView;

  public final TextView tvDelete;

  public final TextView tvMove;

  private final RelativeLayout rootView;

  private FragmentEliwatchBatchListBinding(RelativeLayout rootView, LinearLayout llBottomBar,
      RecyclerView recyclerView, TextView tvDelete, TextView tvMove) {
    this.rootView = rootView;

    this.llBottomBar = llBottomBar;

    this.recyclerView = recyclerView;

    this.tvDelete = tvDelete;

    this.tvMove = tvMove;

  }

  /**
   * The lookups run in this order: bottom bar, list, delete, move. The id variable always holds
   * the id being sought, so the exception after the block reports the right one. For example, if
   * ll_bottom_bar is present but recyclerView is not, the message names R.id.recyclerView.
   */
  public static FragmentEliwatchBatchListBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(view, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(view, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(view, id);
      if (tvMove == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view. The cast to RelativeLayout assumes the
      // layout's root is of that type.
      return new FragmentEliwatchBatchListBinding((RelativeLayout) view, llBottomBar, recyclerView,
          tvDelete, tvMove);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentEliwatchBatchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEliwatchBatchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false to inflate keeps root as the layout's own top view. Attaching is then done by
    // hand through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eliwatch_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root view stored by the constructor.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
