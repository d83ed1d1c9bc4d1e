/*
 * View binding for the cold chain control list layout, whose root is a FrameLayout holding a
 * RecyclerView, a ProgressBar and a TextView. inflate inflates detached, attaches only on request
 * and calls bind. bind looks up those three children by id and throws a NullPointerException
 * naming the first one absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentColdChainControlListBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, unlike the LinearLayout roots of the chart bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lvColdChainControl;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvNullTip;

  private FragmentColdChainControlListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lvColdChainControl, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvNullTip) {
    this.rootView = rootView;
    this.lvColdChainControl = lvColdChainControl;
    this.pbLoading = pbLoading;
    this.tvNullTip = tvNullTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColdChainControlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColdChainControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root for bind; attachment
    // happens below.
    View root = inflater.inflate(R.layout.fragment_cold_chain_control_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColdChainControlListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to report its id.
    int id;
    // Lookups run in the order list, progress bar, tip; for example, with only pb_loading absent,
    // the message names pb_loading.
    missingId: {
      id = R.id.lv_cold_chain_control;
      RecyclerView lvColdChainControl = ViewBindings.findChildViewById(rootView, id);
      if (lvColdChainControl == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_null_tip;
      TextView tvNullTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNullTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentColdChainControlListBinding((FrameLayout) rootView, lvColdChainControl,
          pbLoading, tvNullTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
