/*
 * Binds the item_video_group layout and exposes its delete and name text views as final fields
 * resolved once by bind; the inflate methods create the layout, optionally add it to a parent, and
 * then bind it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemVideoGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDelete;

  public final TextView tvName;

  private ItemVideoGroupBinding(LinearLayout rootView, TextView tvDelete,
      TextView tvName) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVideoGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; with attachToParent true the root is added by hand
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_video_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoGroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVideoGroupBinding((LinearLayout) rootView, tvDelete, tvName);
    }
    // id still holds the lookup that broke out of the block, so if tv_delete is absent the
    // exception names tv_delete, even when tv_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
