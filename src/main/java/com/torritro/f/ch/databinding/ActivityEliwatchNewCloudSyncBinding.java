/*
 * Turns the cloud sync screen layout into an object of typed view references. inflate builds the
 * tree from R.layout.activity_eliwatch_new_cloud_sync and passes its root to bind. bind can also
 * be called directly on a tree inflated elsewhere; it finds each named child, casts it to its
 * widget type and hands everything to the private constructor. Once built, the object only holds
 * these references and does nothing else.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityEliwatchNewCloudSyncBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final SwitchCompat btnSyncPower;

  @NonNull
  public final BaseLinearLayout cardSyncPeriods;

  @NonNull
  public final BaseLinearLayout cardSyncSwitch;

  @NonNull
  public final EditText etCachePeriod;

  @NonNull
  public final EditText etSyncPeriod;

  @NonNull
  public final NavigationBar titleBar;

  /**
   * Private so that instances come only from bind, which checks every argument for null first; the
   * public final fields therefore stay non-null for the binding's lifetime.
   */
  private ActivityEliwatchNewCloudSyncBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull SwitchCompat btnSyncPower,
      @NonNull BaseLinearLayout cardSyncPeriods, @NonNull BaseLinearLayout cardSyncSwitch,
      @NonNull EditText etCachePeriod, @NonNull EditText etSyncPeriod,
      @NonNull NavigationBar titleBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSyncPower = btnSyncPower;
    this.cardSyncPeriods = cardSyncPeriods;
    this.cardSyncSwitch = cardSyncSwitch;
    this.etCachePeriod = etCachePeriod;
    this.etSyncPeriod = etSyncPeriod;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchNewCloudSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchNewCloudSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attachment is
    // always false here and done by hand below, so bind receives the layout root and not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_eliwatch_new_cloud_sync, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchNewCloudSyncBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it naming the view that was not
      // found; lookups run in alphabetical id order.
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSyncPower;
      SwitchCompat btnSyncPower = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnSyncPower == null) {
        break missingId;
      }

      id = R.id.cardSyncPeriods;
      BaseLinearLayout cardSyncPeriods = (BaseLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSyncPeriods == null) {
        break missingId;
      }

      id = R.id.cardSyncSwitch;
      BaseLinearLayout cardSyncSwitch = (BaseLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSyncSwitch == null) {
        break missingId;
      }

      id = R.id.etCachePeriod;
      EditText etCachePeriod = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCachePeriod == null) {
        break missingId;
      }

      id = R.id.etSyncPeriod;
      EditText etSyncPeriod = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSyncPeriod == null) {
        break missingId;
      }

      id = R.id.titleBar;
      NavigationBar titleBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the layout's root element
      // to be a LinearLayout; otherwise a ClassCastException is thrown instead.
      return new ActivityEliwatchNewCloudSyncBinding((LinearLayout) rootView, btnCancel, btnSave,
          btnSyncPower, cardSyncPeriods, cardSyncSwitch, etCachePeriod, etSyncPeriod, titleBar);
    }
    // The name has the form package:id/entry, e.g. com.torritro.f.ch:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnCancel and btnSave are found but btnSyncPower is absent, id still holds
    // R.id.btnSyncPower when the block exits, and the message ends in id/btnSyncPower.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
