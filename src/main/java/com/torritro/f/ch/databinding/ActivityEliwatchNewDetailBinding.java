/*
 * Turns the device detail layout into an object holding typed references to its rows, status
 * icons, labels, scroll container and navigation bar. inflate builds the tree from
 * R.layout.activity_eliwatch_new_detail and passes the root to bind; bind may also be used alone
 * on an existing tree. bind looks up every child in a fixed order inside one labeled block. It
 * either returns a complete binding or throws for the first id it cannot find, so callers never
 * receive a binding with some references missing. Nothing here sets text, images or listeners.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseImageView;
import com.torritro.f.ch.nfc.widget.DeviceInfoItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityEliwatchNewDetailBinding implements ViewBinding {
  /**
   * Private, with getRoot as the only accessor; the constructor and bind both treat it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this one is final and assigned once from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final DeviceInfoItemView itemAntennaPower;

  @NonNull
  public final DeviceInfoItemView itemBand;

  @NonNull
  public final DeviceInfoItemView itemCloudSync;

  @NonNull
  public final DeviceInfoItemView itemDeviceId;

  @NonNull
  public final DeviceInfoItemView itemDeviceName;

  @NonNull
  public final DeviceInfoItemView itemDeviceUser;

  @NonNull
  public final DeviceInfoItemView itemDeviceWifi;

  @NonNull
  public final DeviceInfoItemView itemLocalCache;

  @NonNull
  public final DeviceInfoItemView itemQ;

  @NonNull
  public final DeviceInfoItemView itemSession;

  @NonNull
  public final DeviceInfoItemView itemTagList;

  @NonNull
  public final DeviceInfoItemView itemWorkReport;

  @NonNull
  public final BaseImageView ivStatusAccount;

  @NonNull
  public final BaseImageView ivStatusNetwork;

  @NonNull
  public final BaseImageView ivStatusReadingIcon;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a cast.
   */
  @NonNull
  public final View lineStatus;

  @NonNull
  public final LinearLayout llAntennaBadges;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceParamsTitle;

  @NonNull
  public final TextView tvDeviceStatusTitle;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNetworkStatus;

  @NonNull
  public final TextView tvReadStatus;

  /**
   * Private so that only bind can create a binding, after it has confirmed that every argument
   * exists. The constructor does no checks of its own and only stores references.
   */
  private ActivityEliwatchNewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceInfoItemView itemAntennaPower, @NonNull DeviceInfoItemView itemBand,
      @NonNull DeviceInfoItemView itemCloudSync, @NonNull DeviceInfoItemView itemDeviceId,
      @NonNull DeviceInfoItemView itemDeviceName, @NonNull DeviceInfoItemView itemDeviceUser,
      @NonNull DeviceInfoItemView itemDeviceWifi, @NonNull DeviceInfoItemView itemLocalCache,
      @NonNull DeviceInfoItemView itemQ, @NonNull DeviceInfoItemView itemSession,
      @NonNull DeviceInfoItemView itemTagList, @NonNull DeviceInfoItemView itemWorkReport,
      @NonNull BaseImageView ivStatusAccount, @NonNull BaseImageView ivStatusNetwork,
      @NonNull BaseImageView ivStatusReadingIcon, @NonNull View lineStatus,
      @NonNull LinearLayout llAntennaBadges, @NonNull ScrollView scrollContainer,
      @NonNull NavigationBar titleBar, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceParamsTitle,
      @NonNull TextView tvDeviceStatusTitle, @NonNull TextView tvLoading,
      @NonNull TextView tvNetworkStatus, @NonNull TextView tvReadStatus) {
    this.rootView = rootView;
    this.itemAntennaPower = itemAntennaPower;
    this.itemBand = itemBand;
    this.itemCloudSync = itemCloudSync;
    this.itemDeviceId = itemDeviceId;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceUser = itemDeviceUser;
    this.itemDeviceWifi = itemDeviceWifi;
    this.itemLocalCache = itemLocalCache;
    this.itemQ = itemQ;
    this.itemSession = itemSession;
    this.itemTagList = itemTagList;
    this.itemWorkReport = itemWorkReport;
    this.ivStatusAccount = ivStatusAccount;
    this.ivStatusNetwork = ivStatusNetwork;
    this.ivStatusReadingIcon = ivStatusReadingIcon;
    this.lineStatus = lineStatus;
    this.llAntennaBadges = llAntennaBadges;
    this.scrollContainer = scrollContainer;
    this.titleBar = titleBar;
    this.tvAccountStatus = tvAccountStatus;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceParamsTitle = tvDeviceParamsTitle;
    this.tvDeviceStatusTitle = tvDeviceStatusTitle;
    this.tvLoading = tvLoading;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the root that all the fields were found under.
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent is given, so the root's XML layout
    // parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; passing it on
    // to bind is what keeps the ConstraintLayout cast there valid.
    View root = inflater.inflate(R.layout.activity_eliwatch_new_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true, since addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchNewDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow alphabetical id order. Each sets id first, so the order decides which view
      // is reported when several are missing.
      id = R.id.itemAntennaPower;
      // The cast assumes the view with this id is a DeviceInfoItemView; a view of another class
      // makes bind throw ClassCastException, not the missing-view exception.
      DeviceInfoItemView itemAntennaPower = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemAntennaPower == null) {
        break missingId;
      }

      id = R.id.itemBand;
      DeviceInfoItemView itemBand = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemBand == null) {
        break missingId;
      }

      id = R.id.itemCloudSync;
      DeviceInfoItemView itemCloudSync = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemCloudSync == null) {
        break missingId;
      }

      id = R.id.itemDeviceId;
      DeviceInfoItemView itemDeviceId = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceId == null) {
        break missingId;
      }

      id = R.id.itemDeviceName;
      DeviceInfoItemView itemDeviceName = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.itemDeviceUser;
      DeviceInfoItemView itemDeviceUser = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceUser == null) {
        break missingId;
      }

      id = R.id.itemDeviceWifi;
      DeviceInfoItemView itemDeviceWifi = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceWifi == null) {
        break missingId;
      }

      id = R.id.itemLocalCache;
      DeviceInfoItemView itemLocalCache = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemLocalCache == null) {
        break missingId;
      }

      id = R.id.itemQ;
      DeviceInfoItemView itemQ = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemQ == null) {
        break missingId;
      }

      id = R.id.itemSession;
      DeviceInfoItemView itemSession = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemSession == null) {
        break missingId;
      }

      id = R.id.itemTagList;
      DeviceInfoItemView itemTagList = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemTagList == null) {
        break missingId;
      }

      id = R.id.itemWorkReport;
      DeviceInfoItemView itemWorkReport = (DeviceInfoItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemWorkReport == null) {
        break missingId;
      }

      id = R.id.ivStatusAccount;
      // The status icons are cast to BaseImageView, so the layout must use that class, or a
      // subclass, for these ids.
      BaseImageView ivStatusAccount = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAccount == null) {
        break missingId;
      }

      id = R.id.ivStatusNetwork;
      BaseImageView ivStatusNetwork = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusNetwork == null) {
        break missingId;
      }

      id = R.id.ivStatusReadingIcon;
      BaseImageView ivStatusReadingIcon = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusReadingIcon == null) {
        break missingId;
      }

      id = R.id.lineStatus;
      // No cast here, matching the plain View field, so this lookup fails only on absence.
      View lineStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineStatus == null) {
        break missingId;
      }

      id = R.id.llAntennaBadges;
      // llAntennaBadges is only located here; bind adds no children to it and changes none of its
      // settings.
      LinearLayout llAntennaBadges = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAntennaBadges == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The navigation bar must be a NavigationBar or a subclass of it, or the cast fails.
      NavigationBar titleBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      TextView tvAccountStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      TextView tvDeviceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvDeviceParamsTitle;
      TextView tvDeviceParamsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceParamsTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatusTitle;
      TextView tvDeviceStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      TextView tvNetworkStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvReadStatus;
      TextView tvReadStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The root cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityEliwatchNewDetailBinding((ConstraintLayout) rootView, itemAntennaPower,
          itemBand, itemCloudSync, itemDeviceId, itemDeviceName, itemDeviceUser, itemDeviceWifi,
          itemLocalCache, itemQ, itemSession, itemTagList, itemWorkReport, ivStatusAccount,
          ivStatusNetwork, ivStatusReadingIcon, lineStatus, llAntennaBadges, scrollContainer,
          titleBar, tvAccountStatus, tvDeviceInfo, tvDeviceParamsTitle, tvDeviceStatusTitle,
          tvLoading, tvNetworkStatus, tvReadStatus);
    }
    // Every break follows its own id assignment, so id names the failed lookup; the result reads
    // like com.torritro.f.ch:id/tvLoading.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if itemAntennaPower is found but itemBand is not, the block exits with id equal to
    // R.id.itemBand. No later view is looked up, and the message ends in id/itemBand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
