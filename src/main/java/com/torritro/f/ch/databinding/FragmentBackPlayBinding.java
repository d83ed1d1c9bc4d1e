/*
 * Wraps the back-play layout, whose only referenced view is its RelativeLayout root. inflate
 * builds the tree and bind wraps the root. bind throws NullPointerException with message
 * "rootView" when given null, and the cast fails for any other root type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;


public final class FragmentBackPlayBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private FragmentBackPlayBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentBackPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBackPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_back_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBackPlayBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBackPlayBinding((RelativeLayout) rootView);
  }
}
