/*
 * Binds a layout rooted in a RelativeLayout that holds one image view and one text view, looked up
 * by their ids. The static inflate methods create the layout and pass its root to bind, which also
 * serves views inflated elsewhere. bind either returns a binding with both views set or throws
 * NullPointerException naming the first id it could not find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GroupImageTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupImageImageView;

  @NonNull
  public final TextView groupTextTextView;

  private GroupImageTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView groupImageImageView, @NonNull TextView groupTextTextView) {
    this.rootView = rootView;
    this.groupImageImageView = groupImageImageView;
    this.groupTextTextView = groupTextTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_image_text_layout, parent, false);
    // The root was inflated unattached with its layout params taken from the parent, so it is
    // added here only when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupImageTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text, so when both are absent the error names the image
    // id.
    missingId: {
      id = R.id.group_image_ImageView;
      ImageView groupImageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupImageImageView == null) {
        break missingId;
      }

      id = R.id.group_text_TextView;
      TextView groupTextTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTextTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new GroupImageTextLayoutBinding((RelativeLayout) rootView, groupImageImageView,
          groupTextTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
