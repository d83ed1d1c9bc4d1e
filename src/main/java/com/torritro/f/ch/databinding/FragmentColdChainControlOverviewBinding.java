/*
 * Connects the cold chain control overview layout to typed references. inflate builds the view
 * tree from fragment_cold_chain_control_overview and hands its root to bind. bind finds seven card
 * views and wraps each in its own binding class, then finds a LinearLayout. bind either returns an
 * instance with every public field set or throws, so the fields are never null afterwards. The
 * root ScrollView serves both as getRoot() and as svRoot.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentColdChainControlOverviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the nested binding that CardAlarmOverviewBinding.bind built from the card_alarm_overview
   * view, not the view itself. The card fields below follow the same pattern.
   */
  @NonNull
  public final CardAlarmOverviewBinding cardAlarmOverview;

  @NonNull
  public final CardDeviceInfoBinding cardDeviceInfo;

  @NonNull
  public final CardDoorTrendBinding cardDoorTrend;

  @NonNull
  public final CardOrderOverviewBinding cardOrderOverview;

  @NonNull
  public final CardRealTimeMonitorBinding cardRealTimeMonitor;

  @NonNull
  public final CardTempTrendBinding cardTempTrend;

  @NonNull
  public final CardUnitTrendBinding cardUnitTrend;

  @NonNull
  public final LinearLayout llRootContainer;

  /**
   * Same object as rootView, exposed as a public field in addition to getRoot().
   */
  @NonNull
  public final ScrollView svRoot;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentColdChainControlOverviewBinding(@NonNull ScrollView rootView,
      @NonNull CardAlarmOverviewBinding cardAlarmOverview,
      @NonNull CardDeviceInfoBinding cardDeviceInfo, @NonNull CardDoorTrendBinding cardDoorTrend,
      @NonNull CardOrderOverviewBinding cardOrderOverview,
      @NonNull CardRealTimeMonitorBinding cardRealTimeMonitor,
      @NonNull CardTempTrendBinding cardTempTrend, @NonNull CardUnitTrendBinding cardUnitTrend,
      @NonNull LinearLayout llRootContainer, @NonNull ScrollView svRoot) {
    this.rootView = rootView;
    this.cardAlarmOverview = cardAlarmOverview;
    this.cardDeviceInfo = cardDeviceInfo;
    this.cardDoorTrend = cardDoorTrend;
    this.cardOrderOverview = cardOrderOverview;
    this.cardRealTimeMonitor = cardRealTimeMonitor;
    this.cardTempTrend = cardTempTrend;
    this.cardUnitTrend = cardUnitTrend;
    this.llRootContainer = llRootContainer;
    this.svRoot = svRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColdChainControlOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColdChainControlOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the view is attached by hand below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cold_chain_control_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind checks it, so if bind throws, the view stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentColdChainControlOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both card_device_info and
      // card_unit_trend are absent, only card_device_info is reported.
      id = R.id.card_alarm_overview;
      View cardAlarmOverview = ViewBindings.findChildViewById(rootView, id);
      if (cardAlarmOverview == null) {
        break missingId;
      }
      // Each card view goes to its own binding class as soon as it is found, before the next card
      // is looked up.
      CardAlarmOverviewBinding binding_cardAlarmOverview = CardAlarmOverviewBinding.bind(cardAlarmOverview);

      id = R.id.card_device_info;
      View cardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardDeviceInfo == null) {
        break missingId;
      }
      CardDeviceInfoBinding binding_cardDeviceInfo = CardDeviceInfoBinding.bind(cardDeviceInfo);

      id = R.id.card_door_trend;
      View cardDoorTrend = ViewBindings.findChildViewById(rootView, id);
      if (cardDoorTrend == null) {
        break missingId;
      }
      CardDoorTrendBinding binding_cardDoorTrend = CardDoorTrendBinding.bind(cardDoorTrend);

      id = R.id.card_order_overview;
      View cardOrderOverview = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderOverview == null) {
        break missingId;
      }
      CardOrderOverviewBinding binding_cardOrderOverview = CardOrderOverviewBinding.bind(cardOrderOverview);

      id = R.id.card_real_time_monitor;
      View cardRealTimeMonitor = ViewBindings.findChildViewById(rootView, id);
      if (cardRealTimeMonitor == null) {
        break missingId;
      }
      CardRealTimeMonitorBinding binding_cardRealTimeMonitor = CardRealTimeMonitorBinding.bind(cardRealTimeMonitor);

      id = R.id.card_temp_trend;
      View cardTempTrend = ViewBindings.findChildViewById(rootView, id);
      if (cardTempTrend == null) {
        break missingId;
      }
      CardTempTrendBinding binding_cardTempTrend = CardTempTrendBinding.bind(cardTempTrend);

      id = R.id.card_unit_trend;
      View cardUnitTrend = ViewBindings.findChildViewById(rootView, id);
      if (cardUnitTrend == null) {
        break missingId;
      }
      CardUnitTrendBinding binding_cardUnitTrend = CardUnitTrendBinding.bind(cardUnitTrend);

      id = R.id.ll_root_container;
      // The cast runs before the null check. A null result passes the cast and is caught below,
      // but a view of another type under this id throws ClassCastException.
      LinearLayout llRootContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRootContainer == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, because findChildViewById searches only
      // the root's descendants. A root that is not a ScrollView throws ClassCastException here.
      ScrollView svRoot = (ScrollView) rootView;

      return new FragmentColdChainControlOverviewBinding((ScrollView) rootView,
          binding_cardAlarmOverview, binding_cardDeviceInfo, binding_cardDoorTrend,
          binding_cardOrderOverview, binding_cardRealTimeMonitor, binding_cardTempTrend,
          binding_cardUnitTrend, llRootContainer, svRoot);
    }
    // id still holds the value set before the failed lookup. The message ends with the full
    // resource name, such as "com.torritro.f.ch:id/card_door_trend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
