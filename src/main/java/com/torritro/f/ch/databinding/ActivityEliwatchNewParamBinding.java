/*
 * Wraps the views of the activity_eliwatch_new_param layout so callers reach them through typed
 * final fields instead of repeated findViewById calls. Data flows one way: either inflate method
 * builds the view tree, bind looks up each of the 33 required children by ID, and the private
 * constructor stores them next to the root. The binding keeps no other state, and its fields are
 * set once. If any required child is missing, bind throws a NullPointerException naming the first
 * missing ID in lookup order, so no partly filled binding is ever returned.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;

public final class ActivityEliwatchNewParamBinding implements ViewBinding {
  /**
   * The layout's own top view, not a child; it is private and reachable only through getRoot, and
   * it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ant1 through ant8 are eight TextViews bound from IDs of the same names; like every public
   * field here, each is non-null because bind returns only after all lookups succeed.
   */
  @NonNull
  public final TextView ant1;

  @NonNull
  public final TextView ant2;

  @NonNull
  public final TextView ant3;

  @NonNull
  public final TextView ant4;

  @NonNull
  public final TextView ant5;

  @NonNull
  public final TextView ant6;

  @NonNull
  public final TextView ant7;

  @NonNull
  public final TextView ant8;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final BaseLinearLayout cardAntenna;

  @NonNull
  public final BaseLinearLayout cardDeviceInfo;

  @NonNull
  public final BaseLinearLayout cardPower;

  @NonNull
  public final BaseLinearLayout cardRfidParams;

  /**
   * The only EditText in this binding; callers read and write its text directly through this
   * field.
   */
  @NonNull
  public final EditText etQ;

  @NonNull
  public final LinearLayout gridAntennas;

  @NonNull
  public final LinearLayout llPowerInputs;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final HorizontalScrollView scrollProfile;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvAntennaTip;

  @NonNull
  public final TextView tvAntennaTitle;

  @NonNull
  public final TextView tvBand;

  @NonNull
  public final TextView tvBandTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPowerTitle;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvQTitle;

  @NonNull
  public final TextView tvSessionTitle;

  @NonNull
  public final TextView tvTargetTitle;

  /**
   * Private so that only bind can build an instance, and only after every lookup has passed. Most
   * parameters share the type TextView, so two swapped arguments at the call in bind would still
   * compile but would quietly bind the wrong views.
   */
  private ActivityEliwatchNewParamBinding(@NonNull LinearLayout rootView, @NonNull TextView ant1,
      @NonNull TextView ant2, @NonNull TextView ant3, @NonNull TextView ant4,
      @NonNull TextView ant5, @NonNull TextView ant6, @NonNull TextView ant7,
      @NonNull TextView ant8, @NonNull TextView btnCancel, @NonNull TextView btnSave,
      @NonNull BaseLinearLayout cardAntenna, @NonNull BaseLinearLayout cardDeviceInfo,
      @NonNull BaseLinearLayout cardPower, @NonNull BaseLinearLayout cardRfidParams,
      @NonNull EditText etQ, @NonNull LinearLayout gridAntennas,
      @NonNull LinearLayout llPowerInputs, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llSession, @NonNull LinearLayout llTarget,
      @NonNull HorizontalScrollView scrollProfile, @NonNull NavigationBar titleBar,
      @NonNull TextView tvAntennaTip, @NonNull TextView tvAntennaTitle, @NonNull TextView tvBand,
      @NonNull TextView tvBandTitle, @NonNull TextView tvDeviceName,
      @NonNull TextView tvOnlineStatus, @NonNull TextView tvPowerTitle,
      @NonNull TextView tvProfileTitle, @NonNull TextView tvQTitle,
      @NonNull TextView tvSessionTitle, @NonNull TextView tvTargetTitle) {
    // The fields are final, so the set of view references is fixed for the binding's life, though
    // the views themselves stay mutable.
    this.rootView = rootView;
    this.ant1 = ant1;
    this.ant2 = ant2;
    this.ant3 = ant3;
    this.ant4 = ant4;
    this.ant5 = ant5;
    this.ant6 = ant6;
    this.ant7 = ant7;
    this.ant8 = ant8;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cardAntenna = cardAntenna;
    this.cardDeviceInfo = cardDeviceInfo;
    this.cardPower = cardPower;
    this.cardRfidParams = cardRfidParams;
    this.etQ = etQ;
    this.gridAntennas = gridAntennas;
    this.llPowerInputs = llPowerInputs;
    this.llProfile = llProfile;
    this.llSession = llSession;
    this.llTarget = llTarget;
    this.scrollProfile = scrollProfile;
    this.titleBar = titleBar;
    this.tvAntennaTip = tvAntennaTip;
    this.tvAntennaTitle = tvAntennaTitle;
    this.tvBand = tvBand;
    this.tvBandTitle = tvBandTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPowerTitle = tvPowerTitle;
    this.tvProfileTitle = tvProfileTitle;
    this.tvQTitle = tvQTitle;
    this.tvSessionTitle = tvSessionTitle;
    this.tvTargetTitle = tvTargetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchNewParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is created detached and its layout parameters are not
    // resolved against any parent; the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchNewParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout root itself rather than the parent; a
    // non-null parent only supplies layout parameters here, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_eliwatch_new_param, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a required ID is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchNewParamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Because id is assigned before each lookup, it still holds the failing ID after a break; a
    // break skips the return and falls through to the throw below.
    missingId: {
      // Lookups run in field order, and that order decides the message: if both ant3 and etQ are
      // absent, only ant3 is reported.
      id = R.id.ant1;
      // findChildViewById is generic, so its result is cast to the variable's type at this
      // assignment; a view of the wrong class under this ID raises a ClassCastException, not the
      // missing-view error.
      TextView ant1 = ViewBindings.findChildViewById(rootView, id);
      if (ant1 == null) {
        break missingId;
      }

      id = R.id.ant2;
      TextView ant2 = ViewBindings.findChildViewById(rootView, id);
      if (ant2 == null) {
        break missingId;
      }

      id = R.id.ant3;
      TextView ant3 = ViewBindings.findChildViewById(rootView, id);
      if (ant3 == null) {
        break missingId;
      }

      id = R.id.ant4;
      TextView ant4 = ViewBindings.findChildViewById(rootView, id);
      if (ant4 == null) {
        break missingId;
      }

      id = R.id.ant5;
      TextView ant5 = ViewBindings.findChildViewById(rootView, id);
      if (ant5 == null) {
        break missingId;
      }

      id = R.id.ant6;
      TextView ant6 = ViewBindings.findChildViewById(rootView, id);
      if (ant6 == null) {
        break missingId;
      }

      id = R.id.ant7;
      TextView ant7 = ViewBindings.findChildViewById(rootView, id);
      if (ant7 == null) {
        break missingId;
      }

      id = R.id.ant8;
      TextView ant8 = ViewBindings.findChildViewById(rootView, id);
      if (ant8 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardAntenna;
      // The view under this ID must be a BaseLinearLayout or a subclass; a plain LinearLayout
      // would fail the implicit cast.
      BaseLinearLayout cardAntenna = ViewBindings.findChildViewById(rootView, id);
      if (cardAntenna == null) {
        break missingId;
      }

      id = R.id.cardDeviceInfo;
      BaseLinearLayout cardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.cardPower;
      BaseLinearLayout cardPower = ViewBindings.findChildViewById(rootView, id);
      if (cardPower == null) {
        break missingId;
      }

      id = R.id.cardRfidParams;
      BaseLinearLayout cardRfidParams = ViewBindings.findChildViewById(rootView, id);
      if (cardRfidParams == null) {
        break missingId;
      }

      id = R.id.etQ;
      // The view under this ID must be an EditText or a subclass, for the same reason.
      EditText etQ = ViewBindings.findChildViewById(rootView, id);
      if (etQ == null) {
        break missingId;
      }

      id = R.id.gridAntennas;
      LinearLayout gridAntennas = ViewBindings.findChildViewById(rootView, id);
      if (gridAntennas == null) {
        break missingId;
      }

      id = R.id.llPowerInputs;
      LinearLayout llPowerInputs = ViewBindings.findChildViewById(rootView, id);
      if (llPowerInputs == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llSession;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.llTarget;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.scrollProfile;
      HorizontalScrollView scrollProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollProfile == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // NavigationBar is a project widget, and the view under this ID must be that class.
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAntennaTip;
      TextView tvAntennaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAntennaTip == null) {
        break missingId;
      }

      id = R.id.tvAntennaTitle;
      TextView tvAntennaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAntennaTitle == null) {
        break missingId;
      }

      id = R.id.tvBand;
      TextView tvBand = ViewBindings.findChildViewById(rootView, id);
      if (tvBand == null) {
        break missingId;
      }

      id = R.id.tvBandTitle;
      TextView tvBandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBandTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tvPowerTitle;
      TextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileTitle;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.tvQTitle;
      TextView tvQTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQTitle == null) {
        break missingId;
      }

      id = R.id.tvSessionTitle;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      // The cast is reached only after all 33 lookups succeed; if bind is given a root of any
      // other type, for example a FrameLayout, it throws a ClassCastException here.
      return new ActivityEliwatchNewParamBinding((LinearLayout) rootView, ant1, ant2, ant3, ant4,
          ant5, ant6, ant7, ant8, btnCancel, btnSave, cardAntenna, cardDeviceInfo, cardPower,
          cardRfidParams, etQ, gridAntennas, llPowerInputs, llProfile, llSession, llTarget,
          scrollProfile, titleBar, tvAntennaTip, tvAntennaTitle, tvBand, tvBandTitle, tvDeviceName,
          tvOnlineStatus, tvPowerTitle, tvProfileTitle, tvQTitle, tvSessionTitle, tvTargetTitle);
    }
    // getResourceName turns the numeric ID into its full textual resource name, so the message
    // shows a readable name instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout variant without tvBand produces a message whose name ends in
    // id/tvBand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
