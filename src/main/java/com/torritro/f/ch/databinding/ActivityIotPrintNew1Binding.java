/*
 * Gives typed access to the views of the activity_iot_print_new_1 layout, all under a LinearLayout
 * root. These are two buttons, a horizontal scroll view, a list view, the navigation bar, a title
 * row and an empty-data text view. Both inflate overloads feed bind, which checks the seven child
 * IDs one after another. It returns a binding only when all seven are present; otherwise it throws
 * a NullPointerException carrying the resource name of the first missing ID. getRoot returns the
 * same root that bind received.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityIotPrintNew1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbPreview;

  @NonNull
  public final AppCompatButton acbSearch;

  @NonNull
  public final HorizontalScrollView mHorizontalScrollView;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvDataEmpty;

  /**
   * Private, so only bind constructs instances, after confirming that every view exists.
   */
  private ActivityIotPrintNew1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbPreview, @NonNull AppCompatButton acbSearch,
      @NonNull HorizontalScrollView mHorizontalScrollView, @NonNull ListView mListView,
      @NonNull NavigationBar navBar, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvDataEmpty) {
    this.rootView = rootView;
    this.acbPreview = acbPreview;
    this.acbSearch = acbSearch;
    this.mHorizontalScrollView = mHorizontalScrollView;
    this.mListView = mListView;
    this.navBar = navBar;
    this.titleLayout = titleLayout;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotPrintNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotPrintNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while the parent still supplies
    // layout params. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_iot_print_new_1, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind receives the inflated root itself whether or not it
      // was added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotPrintNew1Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below and stop at the first null. With acb_preview and
    // tv_data_empty both absent, the exception names acb_preview.
    missingId: {
      id = R.id.acb_preview;
      AppCompatButton acbPreview = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbPreview == null) {
        break missingId;
      }

      id = R.id.acb_search;
      AppCompatButton acbSearch = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbSearch == null) {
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

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityIotPrintNew1Binding((LinearLayout) rootView, acbPreview, acbSearch,
          mHorizontalScrollView, mListView, navBar, titleLayout, tvDataEmpty);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // name for the message. It throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
