/*
 * Wraps the item_assets layout: a LinearLayout root holding an image iv_more, a nested linear
 * layout ll_detail, a RecyclerView rv_device and three text views. The inflate overloads create
 * the tree and pass it to bind, which can also be called directly on a view that already exists.
 * bind looks up the six children in order. The first absent one aborts binding with a
 * NullPointerException carrying its resource name, so a returned instance references every view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  /**
   * Private; only bind calls it, after all six lookups return non-null views.
   */
  private ItemAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llDetail, @NonNull RecyclerView rvDevice, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llDetail = llDetail;
    this.rvDevice = rvDevice;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; adding to it is a separate step.
    View root = inflater.inflate(R.layout.item_assets, parent, false);
    // Requires a non-null parent whenever this flag is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id always holds the lookup in progress. For instance, if iv_more, ll_detail and rv_device
    // are found but tv_name is absent, the break leaves id equal to R.id.tv_name, and tv_number
    // and tv_state are skipped.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      // The cast expects a RecyclerView; a view of another class under this id raises a
      // ClassCastException rather than the missing-view error.
      id = R.id.rv_device;
      RecyclerView rvDevice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must itself be a LinearLayout for
      // this cast to pass.
      return new ItemAssetsBinding((LinearLayout) rootView, ivMore, llDetail, rvDevice, tvName,
          tvNumber, tvState);
    }
    // The id that failed is converted to its resource name, so the message names the layout id
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
