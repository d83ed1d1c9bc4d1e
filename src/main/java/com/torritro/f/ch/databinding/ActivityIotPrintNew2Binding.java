/*
 * Gives typed access to the views of the activity_iot_print_new_2 layout under a LinearLayout
 * root: one button, a horizontal scroll view, a list view, the navigation bar and a title row.
 * Both inflate overloads end in bind, which looks up the five child IDs in sequence. bind builds
 * the binding only if every lookup succeeds and otherwise throws a NullPointerException with the
 * first missing ID's resource name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityIotPrintNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbPrintNext;

  @NonNull
  public final HorizontalScrollView mHorizontalScrollView;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityIotPrintNew2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbPrintNext,
      @NonNull HorizontalScrollView mHorizontalScrollView, @NonNull ListView mListView,
      @NonNull NavigationBar navBar, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.acbPrintNext = acbPrintNext;
    this.mHorizontalScrollView = mHorizontalScrollView;
    this.mListView = mListView;
    this.navBar = navBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotPrintNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotPrintNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView below does it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_iot_print_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotPrintNew2Binding bind(@NonNull View rootView) {
    int id;
    // If nav_bar is missing but every earlier view exists, id equals R.id.nav_bar when the block
    // is left, so the message names nav_bar.
    missingId: {
      id = R.id.acb_print_next;
      AppCompatButton acbPrintNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbPrintNext == null) {
        break missingId;
      }

      id = R.id.mHorizontalScrollView;
      HorizontalScrollView mHorizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListView mListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown.
      return new ActivityIotPrintNew2Binding((LinearLayout) rootView, acbPrintNext,
          mHorizontalScrollView, mListView, navBar, titleLayout);
    }
    // Converts the failed ID into its resource name. An ID unknown to the resources throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
