/*
 * Binds the fragment_scene_set_layout view tree to typed references: two CustomRecyclerView
 * children and a TextView under a LinearLayout root. inflate creates the tree without attaching
 * it, adds it to the parent itself when asked, and hands the root to bind. bind looks each child
 * up by id and either builds the binding or throws NullPointerException at the first id that is
 * not found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.CustomRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentSceneSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView recLeft;

  @NonNull
  public final CustomRecyclerView recRight;

  @NonNull
  public final TextView selectTextView;

  private FragmentSceneSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView recLeft, @NonNull CustomRecyclerView recRight,
      @NonNull TextView selectTextView) {
    this.rootView = rootView;
    this.recLeft = recLeft;
    this.recRight = recRight;
    this.selectTextView = selectTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root is returned rather than parent, while
    // parent still supplies layout params; with attachToParent true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_scene_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneSetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block at the first null lookup with id still holding the failing id,
    // which the lines after the block turn into a resource name for the exception message.
    missingId: {
      id = R.id.rec_left;
      CustomRecyclerView recLeft = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recLeft == null) {
        break missingId;
      }

      id = R.id.rec_right;
      CustomRecyclerView recRight = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recRight == null) {
        break missingId;
      }

      id = R.id.select_TextView;
      TextView selectTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentSceneSetLayoutBinding((LinearLayout) rootView, recLeft, recRight,
          selectTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
