/*
 * Binds the navigation_bar_storage layout to public fields: a LinearLayout root with back and
 * forward icons, a title and right-hand text. inflate creates the layout and passes it to bind.
 * bind finds the four child views by ID in turn and either returns a binding holding them or
 * throws, naming the first missing one.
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


public final class NavigationBarStorageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView navIvBack;

  public final ImageView navIvTo;

  public final TextView navRightText;

  public final TextView nvTitle;

  private NavigationBarStorageBinding(LinearLayout rootView, ImageView navIvBack,
      ImageView navIvTo, TextView navRightText, TextView nvTitle) {
    this.rootView = rootView;
    this.navIvBack = navIvBack;
    this.navIvTo = navIvTo;
    this.navRightText = navRightText;
    this.nvTitle = nvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavigationBarStorageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavigationBarStorageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView rather than by the inflater, so it is added once. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_bar_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavigationBarStorageBinding bind(View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, a failure on nav_iv_to means nav_iv_back was already found and nv_title was never
    // checked.
    int id;
    missingId: {
      id = R.id.nav_iv_back;
      ImageView navIvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navIvBack == null) {
        break missingId;
      }

      id = R.id.nav_iv_to;
      ImageView navIvTo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navIvTo == null) {
        break missingId;
      }

      id = R.id.nav_right_text;
      TextView navRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navRightText == null) {
        break missingId;
      }

      id = R.id.nv_title;
      TextView nvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nvTitle == null) {
        break missingId;
      }

      return new NavigationBarStorageBinding((LinearLayout) rootView, navIvBack, navIvTo,
          navRightText, nvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
