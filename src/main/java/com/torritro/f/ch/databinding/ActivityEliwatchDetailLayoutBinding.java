/*
 * Binds the activity_eliwatch_detail_layout view tree to typed fields under a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up each of the 21 child ids once, in
 * declaration order. It either builds the holder from all of them or throws on the first one not
 * found. The fields are final, so once built the holder keeps the same view references for as long
 * as it is held.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseImageView;
import com.torritro.f.ch.nfc.widget.ConfigItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds no state beyond the view references, so a second bind call on the same root builds another
 * holder pointing at the same views.
 */
public final class ActivityEliwatchDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first of eleven ConfigItemView rows, and bind requires each of them.
   */
  @NonNull
  public final ConfigItemView itemAntennaPort;

  @NonNull
  public final ConfigItemView itemBand;

  @NonNull
  public final ConfigItemView itemDeviceData;

  @NonNull
  public final ConfigItemView itemDeviceId;

  @NonNull
  public final ConfigItemView itemDeviceName;

  @NonNull
  public final ConfigItemView itemDeviceUser;

  @NonNull
  public final ConfigItemView itemDeviceWifi;

  @NonNull
  public final ConfigItemView itemModeConfig;

  @NonNull
  public final ConfigItemView itemRfPower;

  @NonNull
  public final ConfigItemView itemSleepCycle;

  @NonNull
  public final ConfigItemView itemWakeTime;

  /**
   * Three BaseImageView status icons follow; like the rest they are looked up by id and are never
   * null once bind returns.
   */
  @NonNull
  public final BaseImageView ivStatusAccount;

  @NonNull
  public final BaseImageView ivStatusNetwork;

  @NonNull
  public final BaseImageView ivStatusReadingIcon;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View lineStatus;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceParamsTitle;

  @NonNull
  public final TextView tvDeviceStatusTitle;

  @NonNull
  public final TextView tvWorkingStatus;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private ActivityEliwatchDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfigItemView itemAntennaPort, @NonNull ConfigItemView itemBand,
      @NonNull ConfigItemView itemDeviceData, @NonNull ConfigItemView itemDeviceId,
      @NonNull ConfigItemView itemDeviceName, @NonNull ConfigItemView itemDeviceUser,
      @NonNull ConfigItemView itemDeviceWifi, @NonNull ConfigItemView itemModeConfig,
      @NonNull ConfigItemView itemRfPower, @NonNull ConfigItemView itemSleepCycle,
      @NonNull ConfigItemView itemWakeTime, @NonNull BaseImageView ivStatusAccount,
      @NonNull BaseImageView ivStatusNetwork, @NonNull BaseImageView ivStatusReadingIcon,
      @NonNull View lineStatus, @NonNull ScrollView scrollContainer,
      @NonNull NavigationBar titleBar, @NonNull TextView tvDeviceInfo,
      @NonNull TextView tvDeviceParamsTitle, @NonNull TextView tvDeviceStatusTitle,
      @NonNull TextView tvWorkingStatus) {
    this.rootView = rootView;
    this.itemAntennaPort = itemAntennaPort;
    this.itemBand = itemBand;
    this.itemDeviceData = itemDeviceData;
    this.itemDeviceId = itemDeviceId;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceUser = itemDeviceUser;
    this.itemDeviceWifi = itemDeviceWifi;
    this.itemModeConfig = itemModeConfig;
    this.itemRfPower = itemRfPower;
    this.itemSleepCycle = itemSleepCycle;
    this.itemWakeTime = itemWakeTime;
    this.ivStatusAccount = ivStatusAccount;
    this.ivStatusNetwork = ivStatusNetwork;
    this.ivStatusReadingIcon = ivStatusReadingIcon;
    this.lineStatus = lineStatus;
    this.scrollContainer = scrollContainer;
    this.titleBar = titleBar;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceParamsTitle = tvDeviceParamsTitle;
    this.tvDeviceStatusTitle = tvDeviceStatusTitle;
    this.tvWorkingStatus = tvWorkingStatus;
  }

  /**
   * Returns the instance that bind cast and stored; no new lookup is made.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the new root rather than the parent,
   * while the parent still supplies layout parameters; attaching is then done by hand. parent must
   * be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityEliwatchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eliwatch_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, such as one a caller inflated itself; it does not inflate
   * anything.
   */
  @NonNull
  public static ActivityEliwatchDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block is the only way to reach the error path; a full run
    // returns from inside it.
    missingId: {
      // id is written before each lookup so that, after a break, it still names the view that
      // failed: if itemAntennaPort is found but itemBand is not, the message names itemBand.
      id = R.id.itemAntennaPort;
      ConfigItemView itemAntennaPort = ViewBindings.findChildViewById(rootView, id);
      if (itemAntennaPort == null) {
        break missingId;
      }

      id = R.id.itemBand;
      ConfigItemView itemBand = ViewBindings.findChildViewById(rootView, id);
      if (itemBand == null) {
        break missingId;
      }

      id = R.id.itemDeviceData;
      ConfigItemView itemDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceData == null) {
        break missingId;
      }

      id = R.id.itemDeviceId;
      ConfigItemView itemDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceId == null) {
        break missingId;
      }

      id = R.id.itemDeviceName;
      ConfigItemView itemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.itemDeviceUser;
      ConfigItemView itemDeviceUser = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceUser == null) {
        break missingId;
      }

      id = R.id.itemDeviceWifi;
      ConfigItemView itemDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceWifi == null) {
        break missingId;
      }

      id = R.id.itemModeConfig;
      ConfigItemView itemModeConfig = ViewBindings.findChildViewById(rootView, id);
      if (itemModeConfig == null) {
        break missingId;
      }

      id = R.id.itemRfPower;
      ConfigItemView itemRfPower = ViewBindings.findChildViewById(rootView, id);
      if (itemRfPower == null) {
        break missingId;
      }

      id = R.id.itemSleepCycle;
      ConfigItemView itemSleepCycle = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepCycle == null) {
        break missingId;
      }

      id = R.id.itemWakeTime;
      ConfigItemView itemWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWakeTime == null) {
        break missingId;
      }

      id = R.id.ivStatusAccount;
      BaseImageView ivStatusAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAccount == null) {
        break missingId;
      }

      id = R.id.ivStatusNetwork;
      BaseImageView ivStatusNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusNetwork == null) {
        break missingId;
      }

      id = R.id.ivStatusReadingIcon;
      BaseImageView ivStatusReadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusReadingIcon == null) {
        break missingId;
      }

      id = R.id.lineStatus;
      View lineStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineStatus == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvDeviceParamsTitle;
      TextView tvDeviceParamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceParamsTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatusTitle;
      TextView tvDeviceStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusTitle == null) {
        break missingId;
      }

      // The resource is named tv_working_status although the field is tvWorkingStatus; the lookup
      // uses the resource id.
      id = R.id.tv_working_status;
      TextView tvWorkingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new ActivityEliwatchDetailLayoutBinding((ConstraintLayout) rootView, itemAntennaPort,
          itemBand, itemDeviceData, itemDeviceId, itemDeviceName, itemDeviceUser, itemDeviceWifi,
          itemModeConfig, itemRfPower, itemSleepCycle, itemWakeTime, ivStatusAccount,
          ivStatusNetwork, ivStatusReadingIcon, lineStatus, scrollContainer, titleBar, tvDeviceInfo,
          tvDeviceParamsTitle, tvDeviceStatusTitle, tvWorkingStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it can
    // itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching that type cannot tell a missing view
    // from a null dereference by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
