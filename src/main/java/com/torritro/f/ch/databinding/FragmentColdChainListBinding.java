/*
 * Binds the cold chain list layout. inflate builds the view tree from fragment_cold_chain_list,
 * and bind looks up an ImageView, an XListView and a TextView under the FrameLayout root. An
 * instance is returned only when all three exist; otherwise bind throws, naming the first missing
 * id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentColdChainListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTools;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final TextView nullTip;

  /**
   * Reached only through bind, which has already null-checked every argument.
   */
  private FragmentColdChainListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTools,
      @NonNull XListView mListView, @NonNull TextView nullTip) {
    this.rootView = rootView;
    this.ivTools = ivTools;
    this.mListView = mListView;
    this.nullTip = nullTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColdChainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColdChainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root. Attaching is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cold_chain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColdChainListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tools;
      ImageView ivTools = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTools == null) {
        break missingId;
      }

      id = R.id.mListView;
      // The layout must declare XListView or a subclass under this id; otherwise this cast throws
      // ClassCastException before the null check.
      XListView mListView = (XListView) ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.nullTip;
      TextView nullTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new FragmentColdChainListBinding((FrameLayout) rootView, ivTools, mListView, nullTip);
    }
    // Turns the id that failed, the last one assigned above, into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
