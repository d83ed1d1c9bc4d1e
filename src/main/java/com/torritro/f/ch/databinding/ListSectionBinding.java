/*
 * Binds the section header row layout: a RelativeLayout root with a header TextView and two
 * ImageViews for a separator and a timeline mark. The inflate overloads inflate the layout and
 * hand it to bind. bind looks up each child by ID in a fixed order and builds the holder only if
 * all three are present. The first missing child ends the search and is reported by its resource
 * name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ListSectionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView headerText;

  public final ImageView separateLine;

  public final ImageView timelineImage;

  private ListSectionBinding(RelativeLayout rootView, TextView headerText,
      ImageView separateLine, ImageView timelineImage) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.separateLine = separateLine;
    this.timelineImage = timelineImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListSectionBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first absent view; for
    // example, if header_text is found but separate_line is not, the message names separate_line
    // and timeline_image is never looked up.
    missingId: {
      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.separate_line;
      ImageView separateLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.timeline_image;
      ImageView timelineImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timelineImage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other type throws
      // ClassCastException here, after all three children were found.
      return new ListSectionBinding((RelativeLayout) rootView, headerText, separateLine,
          timelineImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
