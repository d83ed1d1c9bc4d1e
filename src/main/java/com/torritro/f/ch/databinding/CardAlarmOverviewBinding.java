/*
 * Gives typed, final access to the views of the card_alarm_overview layout, so callers don't have
 * to look each one up with findViewById. The inflate overloads build the layout with a
 * LayoutInflater, may attach it to a parent, and then pass the root to bind. bind looks up every
 * required child by resource id in a fixed order and stops at the first one it can't find. It then
 * throws a NullPointerException naming that id; otherwise it passes all references to the private
 * constructor. Once built, the binding never changes. getRoot returns the same LinearLayout that
 * is also exposed as cardAlarmOverview.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;

/**
 * The constructor is private, so an instance comes only from bind or inflate, and each of its view
 * fields has passed a non-null check there.
 */
public final class CardAlarmOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as cardAlarmOverview, because bind passes the one
   * root view for both.
   */
  private final LinearLayout rootView;

  /**
   * This is not a child found by id but the root view itself, cast to LinearLayout in bind.
   */
  public final LinearLayout cardAlarmOverview;

  public final ImageView ivLookAlarmRecordArrow;

  public final LinearLayout llAlarmCountBox;

  public final LinearLayout llAlarmCountContent;

  public final LinearLayout llAlarmDurationBox;

  public final LinearLayout llAlarmDurationContent;

  public final LinearLayout llAlarmLegend;

  public final LinearLayout llAlarmStatsContainer;

  public final LinearLayout llAlarmTitle;

  public final LinearLayout llAlarmTypeSection;

  public final LinearLayout llAlarmTypeTitle;

  public final LinearLayout llChartLegendContainer;

  public final LinearLayout llLegendBattery;

  public final LinearLayout llLegendDoorOpen;

  public final LinearLayout llLegendLowTemp;

  public final LinearLayout llLegendOffline;

  public final LinearLayout llLegendOverTemp;

  public final LinearLayout llLookAlarmRecord;

  /**
   * Because this is a PieChart, a view of another class under this id fails in bind with a
   * ClassCastException, not with the missing-view exception.
   */
  public final PieChart pieChartAlarmRatio;

  public final TextView tvAlarmCountLabel;

  public final TextView tvAlarmCountUnit;

  public final TextView tvAlarmCountValue;

  public final TextView tvAlarmDurationHours;

  public final TextView tvAlarmDurationHoursUnit;

  public final TextView tvAlarmDurationLabel;

  public final TextView tvAlarmDurationMinutes;

  public final TextView tvAlarmDurationMinutesUnit;

  public final TextView tvAlarmDurationSeconds;

  public final TextView tvAlarmDurationSecondsUnit;

  public final TextView tvAlarmTypeTitle;

  public final TextView tvLegendBattery;

  public final TextView tvLegendBatteryRatio;

  public final TextView tvLegendDoorOpen;

  public final TextView tvLegendDoorOpenRatio;

  public final TextView tvLegendLowTemp;

  public final TextView tvLegendLowTempRatio;

  public final TextView tvLegendOffline;

  public final TextView tvLegendOfflineRatio;

  public final TextView tvLegendOverTemp;

  public final TextView tvLegendOverTempRatio;

  public final TextView tvLookAlarmRecord;

  public final TextView tvTitleAlarmOverview;

  /**
   * The fields typed only as View are checked for presence alone, so any View subclass under these
   * ids is accepted.
   */
  public final View viewAlarmTitleLine;

  public final View viewAlarmTypeDivider;

  public final View viewAlarmTypeTitleLine;

  public final View viewLegendBatteryColor;

  public final View viewLegendDoorColor;

  public final View viewLegendLowTempColor;

  public final View viewLegendOfflineColor;

  public final View viewLegendOverTempColor;

  /**
   * Many parameters share a type, so the call in bind must keep exactly this order. Swapping two
   * LinearLayout or TextView arguments would still compile but wire the wrong views to the fields.
   */
  private CardAlarmOverviewBinding(LinearLayout rootView, LinearLayout cardAlarmOverview,
      ImageView ivLookAlarmRecordArrow, LinearLayout llAlarmCountBox,
      LinearLayout llAlarmCountContent, LinearLayout llAlarmDurationBox,
      LinearLayout llAlarmDurationContent, LinearLayout llAlarmLegend,
      LinearLayout llAlarmStatsContainer, LinearLayout llAlarmTitle,
      LinearLayout llAlarmTypeSection, LinearLayout llAlarmTypeTitle,
      LinearLayout llChartLegendContainer, LinearLayout llLegendBattery,
      LinearLayout llLegendDoorOpen, LinearLayout llLegendLowTemp,
      LinearLayout llLegendOffline, LinearLayout llLegendOverTemp,
      LinearLayout llLookAlarmRecord, PieChart pieChartAlarmRatio, TextView tvAlarmCountLabel,
      TextView tvAlarmCountUnit, TextView tvAlarmCountValue, TextView tvAlarmDurationHours,
      TextView tvAlarmDurationHoursUnit, TextView tvAlarmDurationLabel,
      TextView tvAlarmDurationMinutes, TextView tvAlarmDurationMinutesUnit,
      TextView tvAlarmDurationSeconds, TextView tvAlarmDurationSecondsUnit,
      TextView tvAlarmTypeTitle, TextView tvLegendBattery, TextView tvLegendBatteryRatio,
      TextView tvLegendDoorOpen, TextView tvLegendDoorOpenRatio, TextView tvLegendLowTemp,
      TextView tvLegendLowTempRatio, TextView tvLegendOffline, TextView tvLegendOfflineRatio,
      TextView tvLegendOverTemp, TextView tvLegendOverTempRatio, TextView tvLookAlarmRecord,
      TextView tvTitleAlarmOverview, View viewAlarmTitleLine, View viewAlarmTypeDivider,
      View viewAlarmTypeTitleLine, View viewLegendBatteryColor, View viewLegendDoorColor,
      View viewLegendLowTempColor, View viewLegendOfflineColor, View viewLegendOverTempColor) {
    // The assignments only store the references they are given; nothing is copied or checked again
    // here.
    this.rootView = rootView;
    this.cardAlarmOverview = cardAlarmOverview;
    this.ivLookAlarmRecordArrow = ivLookAlarmRecordArrow;
    this.llAlarmCountBox = llAlarmCountBox;
    this.llAlarmCountContent = llAlarmCountContent;
    this.llAlarmDurationBox = llAlarmDurationBox;
    this.llAlarmDurationContent = llAlarmDurationContent;
    this.llAlarmLegend = llAlarmLegend;
    this.llAlarmStatsContainer = llAlarmStatsContainer;
    this.llAlarmTitle = llAlarmTitle;
    this.llAlarmTypeSection = llAlarmTypeSection;
    this.llAlarmTypeTitle = llAlarmTypeTitle;
    this.llChartLegendContainer = llChartLegendContainer;
    this.llLegendBattery = llLegendBattery;
    this.llLegendDoorOpen = llLegendDoorOpen;
    this.llLegendLowTemp = llLegendLowTemp;
    this.llLegendOffline = llLegendOffline;
    this.llLegendOverTemp = llLegendOverTemp;
    this.llLookAlarmRecord = llLookAlarmRecord;
    this.pieChartAlarmRatio = pieChartAlarmRatio;
    this.tvAlarmCountLabel = tvAlarmCountLabel;
    this.tvAlarmCountUnit = tvAlarmCountUnit;
    this.tvAlarmCountValue = tvAlarmCountValue;
    this.tvAlarmDurationHours = tvAlarmDurationHours;
    this.tvAlarmDurationHoursUnit = tvAlarmDurationHoursUnit;
    this.tvAlarmDurationLabel = tvAlarmDurationLabel;
    this.tvAlarmDurationMinutes = tvAlarmDurationMinutes;
    this.tvAlarmDurationMinutesUnit = tvAlarmDurationMinutesUnit;
    this.tvAlarmDurationSeconds = tvAlarmDurationSeconds;
    this.tvAlarmDurationSecondsUnit = tvAlarmDurationSecondsUnit;
    this.tvAlarmTypeTitle = tvAlarmTypeTitle;
    this.tvLegendBattery = tvLegendBattery;
    this.tvLegendBatteryRatio = tvLegendBatteryRatio;
    this.tvLegendDoorOpen = tvLegendDoorOpen;
    this.tvLegendDoorOpenRatio = tvLegendDoorOpenRatio;
    this.tvLegendLowTemp = tvLegendLowTemp;
    this.tvLegendLowTempRatio = tvLegendLowTempRatio;
    this.tvLegendOffline = tvLegendOffline;
    this.tvLegendOfflineRatio = tvLegendOfflineRatio;
    this.tvLegendOverTemp = tvLegendOverTemp;
    this.tvLegendOverTempRatio = tvLegendOverTempRatio;
    this.tvLookAlarmRecord = tvLookAlarmRecord;
    this.tvTitleAlarmOverview = tvTitleAlarmOverview;
    this.viewAlarmTitleLine = viewAlarmTitleLine;
    this.viewAlarmTypeDivider = viewAlarmTypeDivider;
    this.viewAlarmTypeTitleLine = viewAlarmTypeTitleLine;
    this.viewLegendBatteryColor = viewLegendBatteryColor;
    this.viewLegendDoorColor = viewLegendDoorColor;
    this.viewLegendLowTempColor = viewLegendLowTempColor;
    this.viewLegendOfflineColor = viewLegendOfflineColor;
    this.viewLegendOverTempColor = viewLegendOverTempColor;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the layout root without
   * casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and the view is left detached for the caller to add.
   */
  public static CardAlarmOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException. When it is false, parent may be null or non-null and is used only during
   * inflation.
   */
  public static CardAlarmOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // rather than the layout's own root, and bind needs that root. The parent is still passed so
    // the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.card_alarm_overview, parent, false);
    // Attaching by hand after inflation has the same effect as attaching in the inflater, but
    // keeps the inflated root in hand for binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a failing bind throws after the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Expects a LinearLayout root whose subtree holds every required id. A root of another class
   * throws a ClassCastException, and the first absent child throws a NullPointerException built
   * from its resource name.
   */
  public static CardAlarmOverviewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from this labeled block skips the return and reaches the error path after the block,
    // where id still holds the id that was being looked up.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class fails at once, before any
      // child id is checked.
      LinearLayout cardAlarmOverview = (LinearLayout) rootView;

      // id is set before each lookup, not after, so that a break reports the view that failed. For
      // example, if ll_alarm_count_box is absent, id already holds R.id.ll_alarm_count_box when
      // the break leaves the block, and the arrow image found just before it is discarded.
      id = R.id.iv_look_alarm_record_arrow;
      // findChildViewById returns a generic type, so the result is cast to the declared type of
      // the variable on assignment, and only a null result leads to the break.
      ImageView ivLookAlarmRecordArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLookAlarmRecordArrow == null) {
        break missingId;
      }

      // The checks run one after another in this fixed order, so when several views are absent,
      // only the earliest in this sequence is reported.
      id = R.id.ll_alarm_count_box;
      LinearLayout llAlarmCountBox = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmCountBox == null) {
        break missingId;
      }

      id = R.id.ll_alarm_count_content;
      LinearLayout llAlarmCountContent = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmCountContent == null) {
        break missingId;
      }

      id = R.id.ll_alarm_duration_box;
      LinearLayout llAlarmDurationBox = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDurationBox == null) {
        break missingId;
      }

      id = R.id.ll_alarm_duration_content;
      LinearLayout llAlarmDurationContent = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDurationContent == null) {
        break missingId;
      }

      id = R.id.ll_alarm_legend;
      LinearLayout llAlarmLegend = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmLegend == null) {
        break missingId;
      }

      // Container views are checked the same way as leaf views, so removing any of them from the
      // layout makes bind fail even if no field of this class is ever read by callers.
      id = R.id.ll_alarm_stats_container;
      LinearLayout llAlarmStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmStatsContainer == null) {
        break missingId;
      }

      id = R.id.ll_alarm_title;
      LinearLayout llAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTitle == null) {
        break missingId;
      }

      id = R.id.ll_alarm_type_section;
      LinearLayout llAlarmTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTypeSection == null) {
        break missingId;
      }

      id = R.id.ll_alarm_type_title;
      LinearLayout llAlarmTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTypeTitle == null) {
        break missingId;
      }

      id = R.id.ll_chart_legend_container;
      LinearLayout llChartLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChartLegendContainer == null) {
        break missingId;
      }

      id = R.id.ll_legend_battery;
      LinearLayout llLegendBattery = ViewBindings.findChildViewById(rootView, id);
      if (llLegendBattery == null) {
        break missingId;
      }

      id = R.id.ll_legend_door_open;
      LinearLayout llLegendDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (llLegendDoorOpen == null) {
        break missingId;
      }

      id = R.id.ll_legend_low_temp;
      LinearLayout llLegendLowTemp = ViewBindings.findChildViewById(rootView, id);
      if (llLegendLowTemp == null) {
        break missingId;
      }

      id = R.id.ll_legend_offline;
      LinearLayout llLegendOffline = ViewBindings.findChildViewById(rootView, id);
      if (llLegendOffline == null) {
        break missingId;
      }

      id = R.id.ll_legend_over_temp;
      LinearLayout llLegendOverTemp = ViewBindings.findChildViewById(rootView, id);
      if (llLegendOverTemp == null) {
        break missingId;
      }

      id = R.id.ll_look_alarm_record;
      LinearLayout llLookAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (llLookAlarmRecord == null) {
        break missingId;
      }

      // A view with this id that is not a PieChart throws a ClassCastException here instead of
      // taking the break.
      id = R.id.pie_chart_alarm_ratio;
      PieChart pieChartAlarmRatio = ViewBindings.findChildViewById(rootView, id);
      if (pieChartAlarmRatio == null) {
        break missingId;
      }

      // The TextView lookups that follow cast in the same way, so for example a Button under one
      // of these ids would pass, because it extends TextView, while a plain View would not.
      id = R.id.tv_alarm_count_label;
      TextView tvAlarmCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count_unit;
      TextView tvAlarmCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count_value;
      TextView tvAlarmCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCountValue == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration_hours;
      TextView tvAlarmDurationHours = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDurationHours == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration_hours_unit;
      TextView tvAlarmDurationHoursUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDurationHoursUnit == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration_label;
      TextView tvAlarmDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration_minutes;
      TextView tvAlarmDurationMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDurationMinutes == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration_minutes_unit;
      TextView tvAlarmDurationMinutesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDurationMinutesUnit == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration_seconds;
      TextView tvAlarmDurationSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDurationSeconds == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration_seconds_unit;
      TextView tvAlarmDurationSecondsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDurationSecondsUnit == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type_title;
      TextView tvAlarmTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTypeTitle == null) {
        break missingId;
      }

      // The lookups from here to the swatch views come in sets of row container, text, ratio text
      // and color view. Each set is checked in full, so the layout must keep all of them.
      id = R.id.tv_legend_battery;
      TextView tvLegendBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendBattery == null) {
        break missingId;
      }

      id = R.id.tv_legend_battery_ratio;
      TextView tvLegendBatteryRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendBatteryRatio == null) {
        break missingId;
      }

      id = R.id.tv_legend_door_open;
      TextView tvLegendDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendDoorOpen == null) {
        break missingId;
      }

      id = R.id.tv_legend_door_open_ratio;
      TextView tvLegendDoorOpenRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendDoorOpenRatio == null) {
        break missingId;
      }

      id = R.id.tv_legend_low_temp;
      TextView tvLegendLowTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendLowTemp == null) {
        break missingId;
      }

      id = R.id.tv_legend_low_temp_ratio;
      TextView tvLegendLowTempRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendLowTempRatio == null) {
        break missingId;
      }

      id = R.id.tv_legend_offline;
      TextView tvLegendOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendOffline == null) {
        break missingId;
      }

      id = R.id.tv_legend_offline_ratio;
      TextView tvLegendOfflineRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendOfflineRatio == null) {
        break missingId;
      }

      id = R.id.tv_legend_over_temp;
      TextView tvLegendOverTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendOverTemp == null) {
        break missingId;
      }

      id = R.id.tv_legend_over_temp_ratio;
      TextView tvLegendOverTempRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendOverTempRatio == null) {
        break missingId;
      }

      id = R.id.tv_look_alarm_record;
      TextView tvLookAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAlarmRecord == null) {
        break missingId;
      }

      id = R.id.tv_title_alarm_overview;
      TextView tvTitleAlarmOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlarmOverview == null) {
        break missingId;
      }

      // From here on the fields are declared as View, so any view type under these ids satisfies
      // the check, and only a null result breaks.
      id = R.id.view_alarm_title_line;
      View viewAlarmTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTitleLine == null) {
        break missingId;
      }

      id = R.id.view_alarm_type_divider;
      View viewAlarmTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTypeDivider == null) {
        break missingId;
      }

      id = R.id.view_alarm_type_title_line;
      View viewAlarmTypeTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTypeTitleLine == null) {
        break missingId;
      }

      id = R.id.view_legend_battery_color;
      View viewLegendBatteryColor = ViewBindings.findChildViewById(rootView, id);
      if (viewLegendBatteryColor == null) {
        break missingId;
      }

      id = R.id.view_legend_door_color;
      View viewLegendDoorColor = ViewBindings.findChildViewById(rootView, id);
      if (viewLegendDoorColor == null) {
        break missingId;
      }

      id = R.id.view_legend_low_temp_color;
      View viewLegendLowTempColor = ViewBindings.findChildViewById(rootView, id);
      if (viewLegendLowTempColor == null) {
        break missingId;
      }

      id = R.id.view_legend_offline_color;
      View viewLegendOfflineColor = ViewBindings.findChildViewById(rootView, id);
      if (viewLegendOfflineColor == null) {
        break missingId;
      }

      // This is the last required lookup; a non-null result here means every earlier check has
      // passed as well.
      id = R.id.view_legend_over_temp_color;
      View viewLegendOverTempColor = ViewBindings.findChildViewById(rootView, id);
      if (viewLegendOverTempColor == null) {
        break missingId;
      }

      // Reaching this call means every lookup returned non-null. rootView is cast again and passed
      // twice, once as the root and once as cardAlarmOverview, so both fields refer to the same
      // object.
      return new CardAlarmOverviewBinding((LinearLayout) rootView, cardAlarmOverview,
          ivLookAlarmRecordArrow, llAlarmCountBox, llAlarmCountContent, llAlarmDurationBox,
          llAlarmDurationContent, llAlarmLegend, llAlarmStatsContainer, llAlarmTitle,
          llAlarmTypeSection, llAlarmTypeTitle, llChartLegendContainer, llLegendBattery,
          llLegendDoorOpen, llLegendLowTemp, llLegendOffline, llLegendOverTemp, llLookAlarmRecord,
          pieChartAlarmRatio, tvAlarmCountLabel, tvAlarmCountUnit, tvAlarmCountValue,
          tvAlarmDurationHours, tvAlarmDurationHoursUnit, tvAlarmDurationLabel,
          tvAlarmDurationMinutes, tvAlarmDurationMinutesUnit, tvAlarmDurationSeconds,
          tvAlarmDurationSecondsUnit, tvAlarmTypeTitle, tvLegendBattery, tvLegendBatteryRatio,
          tvLegendDoorOpen, tvLegendDoorOpenRatio, tvLegendLowTemp, tvLegendLowTempRatio,
          tvLegendOffline, tvLegendOfflineRatio, tvLegendOverTemp, tvLegendOverTempRatio,
          tvLookAlarmRecord, tvTitleAlarmOverview, viewAlarmTitleLine, viewAlarmTypeDivider,
          viewAlarmTypeTitleLine, viewLegendBatteryColor, viewLegendDoorColor, viewLegendLowTempColor, viewLegendOfflineColor, viewLegendOverTempColor);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id rather than a bare integer. It would itself throw if the id were not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // This reports a failed lookup as a NullPointerException, so callers see the same exception
    // type as from a null dereference; the message starts with the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
