/*
 * Inflates or wraps the fragment_logger_nfc_cloud layout and exposes an ExpandableListView, its
 * SwipeRefreshLayout and an empty-state TextView. Both inflate overloads pass the new root to
 * bind. bind finds the three views by id beneath the root and builds the binding around the root
 * cast to LinearLayout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentLoggerNfcCloudBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvFile;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvEmpty;

  private FragmentLoggerNfcCloudBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvFile, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.elvFile = elvFile;
    this.swipeContainer = swipeContainer;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerNfcCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggerNfcCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, a null parent makes the addView below
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_logger_nfc_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerNfcCloudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups in a fixed order. If elv_file and swipe_container are found but tv_empty is
    // not, id still holds R.id.tv_empty when the break leaves the block, and the exception names
    // it.
    missingId: {
      id = R.id.elv_file;
      ExpandableListView elvFile = ViewBindings.findChildViewById(rootView, id);
      if (elvFile == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentLoggerNfcCloudBinding((LinearLayout) rootView, elvFile, swipeContainer,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
