/*
 * Gives typed access to five LinearLayout children of the view_tabbar layout, whose root is also a
 * LinearLayout. Both inflate overloads end in bind, which resolves bottom_bar and then the four
 * ll_ ids in that order. It throws, naming the resource, at the first one it cannot find. The
 * fields are final, so each binding stays tied to the view tree it was built from.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTabbarBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; the public fields cover the children, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout llWddt;

  @NonNull
  public final LinearLayout llWdsb;

  @NonNull
  public final LinearLayout llWdxm;

  @NonNull
  public final LinearLayout llYjtx;

  private ViewTabbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout llWddt, @NonNull LinearLayout llWdsb, @NonNull LinearLayout llWdxm,
      @NonNull LinearLayout llYjtx) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.llWddt = llWddt;
    this.llWdsb = llWdsb;
    this.llWdxm = llWdxm;
    this.llYjtx = llYjtx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the root is attached afterwards so this still
    // returns the tab bar root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to the id just tried. For example, a layout
    // lacking ll_wdsb reports that name and skips ll_wdxm and ll_yjtx.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ll_wddt;
      LinearLayout llWddt = ViewBindings.findChildViewById(rootView, id);
      if (llWddt == null) {
        break missingId;
      }

      id = R.id.ll_wdsb;
      LinearLayout llWdsb = ViewBindings.findChildViewById(rootView, id);
      if (llWdsb == null) {
        break missingId;
      }

      id = R.id.ll_wdxm;
      LinearLayout llWdxm = ViewBindings.findChildViewById(rootView, id);
      if (llWdxm == null) {
        break missingId;
      }

      id = R.id.ll_yjtx;
      LinearLayout llYjtx = ViewBindings.findChildViewById(rootView, id);
      if (llYjtx == null) {
        break missingId;
      }

      return new ViewTabbarBinding((LinearLayout) rootView, bottomBar, llWddt, llWdsb, llWdxm,
          llYjtx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
