/*
 * Binds the fragment_file_list layout, exposing a FrameLayout container and a NavigationBar on a
 * LinearLayout root. Inflation and binding share one path: inflate creates the tree unattached,
 * optionally adds it to the parent, then bind checks that both children exist before constructing
 * the binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPdf;

  @NonNull
  public final NavigationBar navBar;

  private FragmentFileListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPdf,
      @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.flPdf = flPdf;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View rootView) {
    int id;
    // fl_pdf is checked before nav_bar, so if both are missing the exception names fl_pdf;
    // getResourceName turns the stored id into the resource name used in the message.
    missingId: {
      id = R.id.fl_pdf;
      FrameLayout flPdf = ViewBindings.findChildViewById(rootView, id);
      if (flPdf == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the cast still throws if the root is not a
      // LinearLayout.
      return new FragmentFileListBinding((LinearLayout) rootView, flPdf, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
