/*
 * Binds the fragment_device_ota_layout layout, whose root is a SwipeRefreshLayout containing two
 * LinearLayouts, four TextViews and a Button. inflate always ends in bind. bind looks up those
 * seven views by ID in a fixed order, takes the root itself as srlDetail, and builds the instance
 * only when every lookup succeeds. Because srlDetail and rootView are the same object, getRoot()
 * and srlDetail are interchangeable. The first missing ID is reported by resource name in a
 * NullPointerException.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceOtaLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView currentOtaVersionTextView;

  @NonNull
  public final LinearLayout currentVersionLinearLayout;

  @NonNull
  public final LinearLayout otaUpgradeLinearLayout;

  @NonNull
  public final TextView otaVersionTextView;

  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final Button upgradeButton;

  @NonNull
  public final TextView upgradeContentTextView;

  @NonNull
  public final TextView upgradeFailedTextView;

  private FragmentDeviceOtaLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView currentOtaVersionTextView,
      @NonNull LinearLayout currentVersionLinearLayout,
      @NonNull LinearLayout otaUpgradeLinearLayout, @NonNull TextView otaVersionTextView,
      @NonNull SwipeRefreshLayout srlDetail, @NonNull Button upgradeButton,
      @NonNull TextView upgradeContentTextView, @NonNull TextView upgradeFailedTextView) {
    this.rootView = rootView;
    this.currentOtaVersionTextView = currentOtaVersionTextView;
    this.currentVersionLinearLayout = currentVersionLinearLayout;
    this.otaUpgradeLinearLayout = otaUpgradeLinearLayout;
    this.otaVersionTextView = otaVersionTextView;
    this.srlDetail = srlDetail;
    this.upgradeButton = upgradeButton;
    this.upgradeContentTextView = upgradeContentTextView;
    this.upgradeFailedTextView = upgradeFailedTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own top view, then added to parent only on
    // request; parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_device_ota_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOtaLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // If upgrade_Button is missing, the four views before it are found and the root is taken as
    // srlDetail. Then id becomes R.id.upgrade_Button, and the message names that button.
    missingId: {
      id = R.id.current_ota_version_TextView;
      TextView currentOtaVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentOtaVersionTextView == null) {
        break missingId;
      }

      id = R.id.current_version_LinearLayout;
      LinearLayout currentVersionLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentVersionLinearLayout == null) {
        break missingId;
      }

      id = R.id.ota_upgrade_LinearLayout;
      LinearLayout otaUpgradeLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otaUpgradeLinearLayout == null) {
        break missingId;
      }

      id = R.id.ota_version_TextView;
      TextView otaVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otaVersionTextView == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root cannot be found by
      // its own ID and is cast directly. No id is set for this step because it cannot fail on
      // absence; a root of another class throws ClassCastException instead.
      SwipeRefreshLayout srlDetail = (SwipeRefreshLayout) rootView;

      id = R.id.upgrade_Button;
      Button upgradeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.upgrade_content_TextView;
      TextView upgradeContentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeContentTextView == null) {
        break missingId;
      }

      id = R.id.upgrade_failed_TextView;
      TextView upgradeFailedTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeFailedTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields refer to the same object.
      return new FragmentDeviceOtaLayoutBinding((SwipeRefreshLayout) rootView,
          currentOtaVersionTextView, currentVersionLinearLayout, otaUpgradeLinearLayout,
          otaVersionTextView, srlDetail, upgradeButton, upgradeContentTextView,
          upgradeFailedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
