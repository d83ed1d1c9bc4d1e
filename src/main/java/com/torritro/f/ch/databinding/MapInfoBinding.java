/*
 * Binds the map info layout, a LinearLayout root with a snippet TextView and a title TextView, to
 * a typed holder. inflate creates the view without attaching it, optionally calls addView, then
 * bind resolves both children in order or throws a NullPointerException naming the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MapInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapInfoSnippet;

  @NonNull
  public final TextView mapInfoTitle;

  private MapInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView mapInfoSnippet,
      @NonNull TextView mapInfoTitle) {
    this.rootView = rootView;
    this.mapInfoSnippet = mapInfoSnippet;
    this.mapInfoTitle = mapInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout parameters here. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.map_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoBinding bind(@NonNull View rootView) {
    int id;
    // The snippet is looked up before the title, so when both are absent the message names
    // map_info_snippet.
    missingId: {
      id = R.id.map_info_snippet;
      TextView mapInfoSnippet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapInfoSnippet == null) {
        break missingId;
      }

      id = R.id.map_info_title;
      TextView mapInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapInfoTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new MapInfoBinding((LinearLayout) rootView, mapInfoSnippet, mapInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
