/*
 * Holds the views of a list row with an ImageView and a TextView under a LinearLayout root.
 * inflate builds the row from listview_item and passes it to bind. bind finds both children by ID
 * and either returns a holder exposing them or throws with the name of the first one absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ListviewItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final TextView tv1;

  private ListviewItemBinding(LinearLayout rootView, ImageView image,
      TextView tv1) {
    this.rootView = rootView;
    this.image = image;
    this.tv1 = tv1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container, and the row
   * stays detached.
   */
  public static ListviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewItemBinding bind(View rootView) {
    int id;
    // image is checked before tv1, so when both are missing the exception names only image.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // A bound view that is not a LinearLayout fails this cast with ClassCastException, and only
      // after both children were found.
      return new ListviewItemBinding((LinearLayout) rootView, image, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
