/*
 * Maps the dialog_cold_chain_map_info layout onto typed fields: four nested monitor-card bindings,
 * twelve LinearLayout sections, a PieChart, a ScrollView and seven TextViews. inflate builds the
 * tree under a FrameLayout root, attaches it only on request and hands it to bind. bind runs
 * twenty-five ID lookups in a fixed order and wraps each included card in its own
 * IncludeMapMonitorCardBinding as soon as that card's view is found. It passes all of them with
 * the root to the private constructor. A missing view stops the sequence at once and throws, so a
 * binding never holds a partial set of references.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogColdChainMapInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns it by casting the root rather than
   * finding it by ID; it is not the llMapInfoRoot LinearLayout.
   */
  @NonNull
  public final FrameLayout flMapInfoRoot;

  /**
   * Each card field is a nested binding, not a View. Callers reach a card's own children through
   * it and reach the card's root through its getRoot.
   */
  @NonNull
  public final IncludeMapMonitorCardBinding includeDoorCard;

  @NonNull
  public final IncludeMapMonitorCardBinding includeHumCard;

  @NonNull
  public final IncludeMapMonitorCardBinding includePowerCard;

  @NonNull
  public final IncludeMapMonitorCardBinding includeTempCard;

  @NonNull
  public final LinearLayout llAlarmLegend;

  @NonNull
  public final LinearLayout llAlarmRatioSection;

  @NonNull
  public final LinearLayout llAlarmSection;

  @NonNull
  public final LinearLayout llMapActionRow;

  @NonNull
  public final LinearLayout llMapDataContent;

  @NonNull
  public final LinearLayout llMapInfoHeader;

  @NonNull
  public final LinearLayout llMapInfoRoot;

  @NonNull
  public final LinearLayout llMapInfoTags;

  @NonNull
  public final LinearLayout llMapLookAlarmRecord;

  @NonNull
  public final LinearLayout llMapOrderCard;

  @NonNull
  public final LinearLayout llUnitSection;

  @NonNull
  public final LinearLayout llUnitTable;

  /**
   * MPAndroidChart PieChart found by ID; the lookup only confirms it exists in the tree, and data
   * and styling are left to the caller.
   */
  @NonNull
  public final PieChart pieChartAlarmRatio;

  /**
   * The ScrollView is a descendant of the FrameLayout root, found by ID like the sections it may
   * contain.
   */
  @NonNull
  public final ScrollView svMapInfoContent;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAlarmDuration;

  @NonNull
  public final TextView tvMapInfoClose;

  @NonNull
  public final TextView tvMapInfoTitle;

  @NonNull
  public final TextView tvMapInfoWaybill;

  @NonNull
  public final TextView tvShowAlarm;

  @NonNull
  public final TextView tvShowOverview;

  /**
   * Takes twenty-seven positional arguments in the same order bind passes them. Many share a type
   * (twelve LinearLayouts, seven TextViews), so a reordered call still compiles but binds the
   * wrong views to the fields.
   */
  private DialogColdChainMapInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMapInfoRoot, @NonNull IncludeMapMonitorCardBinding includeDoorCard,
      @NonNull IncludeMapMonitorCardBinding includeHumCard,
      @NonNull IncludeMapMonitorCardBinding includePowerCard,
      @NonNull IncludeMapMonitorCardBinding includeTempCard,
      @NonNull LinearLayout llAlarmLegend, @NonNull LinearLayout llAlarmRatioSection,
      @NonNull LinearLayout llAlarmSection, @NonNull LinearLayout llMapActionRow,
      @NonNull LinearLayout llMapDataContent, @NonNull LinearLayout llMapInfoHeader,
      @NonNull LinearLayout llMapInfoRoot, @NonNull LinearLayout llMapInfoTags,
      @NonNull LinearLayout llMapLookAlarmRecord, @NonNull LinearLayout llMapOrderCard,
      @NonNull LinearLayout llUnitSection, @NonNull LinearLayout llUnitTable,
      @NonNull PieChart pieChartAlarmRatio, @NonNull ScrollView svMapInfoContent,
      @NonNull TextView tvAlarmCount, @NonNull TextView tvAlarmDuration,
      @NonNull TextView tvMapInfoClose, @NonNull TextView tvMapInfoTitle,
      @NonNull TextView tvMapInfoWaybill, @NonNull TextView tvShowAlarm,
      @NonNull TextView tvShowOverview) {
    this.rootView = rootView;
    this.flMapInfoRoot = flMapInfoRoot;
    this.includeDoorCard = includeDoorCard;
    this.includeHumCard = includeHumCard;
    this.includePowerCard = includePowerCard;
    this.includeTempCard = includeTempCard;
    this.llAlarmLegend = llAlarmLegend;
    this.llAlarmRatioSection = llAlarmRatioSection;
    this.llAlarmSection = llAlarmSection;
    this.llMapActionRow = llMapActionRow;
    this.llMapDataContent = llMapDataContent;
    this.llMapInfoHeader = llMapInfoHeader;
    this.llMapInfoRoot = llMapInfoRoot;
    this.llMapInfoTags = llMapInfoTags;
    this.llMapLookAlarmRecord = llMapLookAlarmRecord;
    this.llMapOrderCard = llMapOrderCard;
    this.llUnitSection = llUnitSection;
    this.llUnitTable = llUnitTable;
    this.pieChartAlarmRatio = pieChartAlarmRatio;
    this.svMapInfoContent = svMapInfoContent;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAlarmDuration = tvAlarmDuration;
    this.tvMapInfoClose = tvMapInfoClose;
    this.tvMapInfoTitle = tvMapInfoTitle;
    this.tvMapInfoWaybill = tvMapInfoWaybill;
    this.tvShowAlarm = tvShowAlarm;
    this.tvShowOverview = tvShowOverview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColdChainMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without parent-derived layout parameters; the FrameLayout root
    // falls back to default sizing when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColdChainMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here, and attaching happens through addView below.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cold_chain_map_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColdChainMapInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Assigned before any lookup because the root is not among the views searched by ID; the
      // cast also fixes the root type to FrameLayout.
      FrameLayout flMapInfoRoot = (FrameLayout) rootView;

      id = R.id.include_door_card;
      // The include is first found as a plain View. Only after the null check is it handed to the
      // card binding, which then looks up the card's own children.
      View includeDoorCard = ViewBindings.findChildViewById(rootView, id);
      if (includeDoorCard == null) {
        break missingId;
      }
      // Binding happens immediately, before later IDs are checked. A failure inside this nested
      // bind therefore surfaces ahead of any missing view further down the list, and nothing here
      // catches it.
      IncludeMapMonitorCardBinding binding_includeDoorCard = IncludeMapMonitorCardBinding.bind(includeDoorCard);

      id = R.id.include_hum_card;
      View includeHumCard = ViewBindings.findChildViewById(rootView, id);
      if (includeHumCard == null) {
        break missingId;
      }
      IncludeMapMonitorCardBinding binding_includeHumCard = IncludeMapMonitorCardBinding.bind(includeHumCard);

      id = R.id.include_power_card;
      View includePowerCard = ViewBindings.findChildViewById(rootView, id);
      if (includePowerCard == null) {
        break missingId;
      }
      IncludeMapMonitorCardBinding binding_includePowerCard = IncludeMapMonitorCardBinding.bind(includePowerCard);

      id = R.id.include_temp_card;
      View includeTempCard = ViewBindings.findChildViewById(rootView, id);
      if (includeTempCard == null) {
        break missingId;
      }
      // After all four cards are bound, the lookups switch to the layout's own sections. If one of
      // them is missing, the four card bindings already made are simply dropped with the failed
      // call.
      IncludeMapMonitorCardBinding binding_includeTempCard = IncludeMapMonitorCardBinding.bind(includeTempCard);

      id = R.id.ll_alarm_legend;
      LinearLayout llAlarmLegend = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmLegend == null) {
        break missingId;
      }

      id = R.id.ll_alarm_ratio_section;
      LinearLayout llAlarmRatioSection = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmRatioSection == null) {
        break missingId;
      }

      id = R.id.ll_alarm_section;
      LinearLayout llAlarmSection = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmSection == null) {
        break missingId;
      }

      id = R.id.ll_map_action_row;
      LinearLayout llMapActionRow = ViewBindings.findChildViewById(rootView, id);
      if (llMapActionRow == null) {
        break missingId;
      }

      id = R.id.ll_map_data_content;
      LinearLayout llMapDataContent = ViewBindings.findChildViewById(rootView, id);
      if (llMapDataContent == null) {
        break missingId;
      }

      id = R.id.ll_map_info_header;
      LinearLayout llMapInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMapInfoHeader == null) {
        break missingId;
      }

      // A separate LinearLayout found by ID, distinct from the FrameLayout held in flMapInfoRoot.
      id = R.id.ll_map_info_root;
      LinearLayout llMapInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMapInfoRoot == null) {
        break missingId;
      }

      id = R.id.ll_map_info_tags;
      LinearLayout llMapInfoTags = ViewBindings.findChildViewById(rootView, id);
      if (llMapInfoTags == null) {
        break missingId;
      }

      id = R.id.ll_map_look_alarm_record;
      LinearLayout llMapLookAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMapLookAlarmRecord == null) {
        break missingId;
      }

      id = R.id.ll_map_order_card;
      LinearLayout llMapOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (llMapOrderCard == null) {
        break missingId;
      }

      id = R.id.ll_unit_section;
      LinearLayout llUnitSection = ViewBindings.findChildViewById(rootView, id);
      if (llUnitSection == null) {
        break missingId;
      }

      id = R.id.ll_unit_table;
      LinearLayout llUnitTable = ViewBindings.findChildViewById(rootView, id);
      if (llUnitTable == null) {
        break missingId;
      }

      // The PieChart is looked up with the same generic call as plain widgets; the result is typed
      // by the assignment target, so a view of another class under this ID would fail with
      // ClassCastException rather than a null.
      id = R.id.pie_chart_alarm_ratio;
      PieChart pieChartAlarmRatio = ViewBindings.findChildViewById(rootView, id);
      if (pieChartAlarmRatio == null) {
        break missingId;
      }

      id = R.id.sv_map_info_content;
      ScrollView svMapInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (svMapInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration;
      TextView tvAlarmDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDuration == null) {
        break missingId;
      }

      id = R.id.tv_map_info_close;
      TextView tvMapInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMapInfoClose == null) {
        break missingId;
      }

      id = R.id.tv_map_info_title;
      TextView tvMapInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_map_info_waybill;
      TextView tvMapInfoWaybill = ViewBindings.findChildViewById(rootView, id);
      if (tvMapInfoWaybill == null) {
        break missingId;
      }

      id = R.id.tv_show_alarm;
      TextView tvShowAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAlarm == null) {
        break missingId;
      }

      // The last of the twenty-five lookups. Reaching the return below means every ID resolved and
      // every card binding succeeded.
      id = R.id.tv_show_overview;
      TextView tvShowOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOverview == null) {
        break missingId;
      }

      // The root is cast again here and also passed as flMapInfoRoot, so both fields point at one
      // FrameLayout.
      return new DialogColdChainMapInfoBinding((FrameLayout) rootView, flMapInfoRoot,
          binding_includeDoorCard, binding_includeHumCard, binding_includePowerCard,
          binding_includeTempCard, llAlarmLegend, llAlarmRatioSection, llAlarmSection,
          llMapActionRow, llMapDataContent, llMapInfoHeader, llMapInfoRoot, llMapInfoTags,
          llMapLookAlarmRecord, llMapOrderCard, llUnitSection, llUnitTable, pieChartAlarmRatio,
          svMapInfoContent, tvAlarmCount, tvAlarmDuration, tvMapInfoClose, tvMapInfoTitle,
          tvMapInfoWaybill, tvShowAlarm, tvShowOverview);
    }
    // id keeps the value from the lookup that broke out. If, say, tv_alarm_count and tv_show_alarm
    // were both absent, the message names tv_alarm_count, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
