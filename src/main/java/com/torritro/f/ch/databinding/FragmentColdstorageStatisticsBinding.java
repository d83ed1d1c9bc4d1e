/*
 * Holds typed references to the views of the cold-storage statistics layout, so callers need no
 * findViewById calls of their own. Both inflate overloads inflate
 * R.layout.fragment_coldstorage_statistics and hand the root to bind. bind looks up each required
 * child by id in a fixed order and passes them all to the private constructor. If any lookup
 * returns null, bind stops at that point and throws a NullPointerException naming the missing id,
 * so a layout that drops or renames an id fails at bind time rather than at first use.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

/**
 * Every field is final and set once in the constructor, so the set of views a binding refers to
 * cannot change after bind returns.
 */
public final class FragmentColdstorageStatisticsBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to LinearLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's LineChart, so the view under lc_temp must be of that class or
   * bind fails on the cast.
   */
  @NonNull
  public final LineChart lcTemp;

  @NonNull
  public final LinearLayout llEcoDetail;

  @NonNull
  public final LinearLayout llEcoDiagnosis;

  @NonNull
  public final LinearLayout llEcoStatus;

  @NonNull
  public final LinearLayout llEcoToStart;

  @NonNull
  public final LinearLayout llElectric;

  @NonNull
  public final LinearLayout llHumidity;

  /**
   * The progress bars are looked up like the text views; nothing in this class sets their
   * progress, so that is left to whoever holds the binding.
   */
  @NonNull
  public final ProgressBar pbIncrease;

  @NonNull
  public final ProgressBar pbMatch;

  @NonNull
  public final ProgressBar pbReduce;

  /**
   * The same R.id.srl_detail value is also used by the overview layout's binding. The two lookups
   * stay separate because each search starts from its own root view.
   */
  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCurrentHumidity;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDefrostLength;

  @NonNull
  public final TextView tvDefrostTimes;

  @NonNull
  public final TextView tvDoorLength;

  @NonNull
  public final TextView tvDoorTimes;

  @NonNull
  public final TextView tvEcoReport;

  @NonNull
  public final TextView tvEcoSetting;

  @NonNull
  public final TextView tvEcoStart;

  @NonNull
  public final TextView tvEcoStatus;

  @NonNull
  public final TextView tvEcoTip;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvEnergyValue;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvReducePercentage;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentColdstorageStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lcTemp, @NonNull LinearLayout llEcoDetail,
      @NonNull LinearLayout llEcoDiagnosis, @NonNull LinearLayout llEcoStatus,
      @NonNull LinearLayout llEcoToStart, @NonNull LinearLayout llElectric,
      @NonNull LinearLayout llHumidity, @NonNull ProgressBar pbIncrease,
      @NonNull ProgressBar pbMatch, @NonNull ProgressBar pbReduce,
      @NonNull SwipeRefreshLayout srlDetail, @NonNull TextView tvAlarmCount, @NonNull TextView tvAvg,
      @NonNull TextView tvContact, @NonNull TextView tvCurrentHumidity,
      @NonNull TextView tvCurrentTemperature, @NonNull TextView tvDay,
      @NonNull TextView tvDefrostLength, @NonNull TextView tvDefrostTimes,
      @NonNull TextView tvDoorLength, @NonNull TextView tvDoorTimes, @NonNull TextView tvEcoReport,
      @NonNull TextView tvEcoSetting, @NonNull TextView tvEcoStart, @NonNull TextView tvEcoStatus,
      @NonNull TextView tvEcoTip, @NonNull TextView tvElectric, @NonNull TextView tvEnergy,
      @NonNull TextView tvEnergyValue, @NonNull TextView tvExpiredDate,
      @NonNull TextView tvIncrease, @NonNull TextView tvMatch, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvMonth, @NonNull TextView tvOnOff,
      @NonNull TextView tvReduce, @NonNull TextView tvReducePercentage,
      @NonNull TextView tvTemperatureUnit, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.lcTemp = lcTemp;
    this.llEcoDetail = llEcoDetail;
    this.llEcoDiagnosis = llEcoDiagnosis;
    this.llEcoStatus = llEcoStatus;
    this.llEcoToStart = llEcoToStart;
    this.llElectric = llElectric;
    this.llHumidity = llHumidity;
    this.pbIncrease = pbIncrease;
    this.pbMatch = pbMatch;
    this.pbReduce = pbReduce;
    this.srlDetail = srlDetail;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAvg = tvAvg;
    this.tvContact = tvContact;
    this.tvCurrentHumidity = tvCurrentHumidity;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvDay = tvDay;
    this.tvDefrostLength = tvDefrostLength;
    this.tvDefrostTimes = tvDefrostTimes;
    this.tvDoorLength = tvDoorLength;
    this.tvDoorTimes = tvDoorTimes;
    this.tvEcoReport = tvEcoReport;
    this.tvEcoSetting = tvEcoSetting;
    this.tvEcoStart = tvEcoStart;
    this.tvEcoStatus = tvEcoStatus;
    this.tvEcoTip = tvEcoTip;
    this.tvElectric = tvElectric;
    this.tvEnergy = tvEnergy;
    this.tvEnergyValue = tvEnergyValue;
    this.tvExpiredDate = tvExpiredDate;
    this.tvIncrease = tvIncrease;
    this.tvMatch = tvMatch;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMonth = tvMonth;
    this.tvOnOff = tvOnOff;
    this.tvReduce = tvReduce;
    this.tvReducePercentage = tvReducePercentage;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the same LinearLayout that bind received, with a narrower type than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentColdstorageStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColdstorageStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent still supplies layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_coldstorage_statistics, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose children carry these ids, not only one produced by the
   * inflate methods.
   */
  @NonNull
  public static FragmentColdstorageStatisticsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id that failed.
    int id;
    // Labeled block: break missingId skips the constructor call and falls through to the error
    // path after the block. The return inside the block is the only way out on success.
    missingId: {
      id = R.id.lc_temp;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result type comes from the variable, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      LineChart lcTemp = ViewBindings.findChildViewById(rootView, id);
      // Every lookup follows this pattern and the first null wins. With two ids missing, only the
      // earlier one in this order is reported.
      if (lcTemp == null) {
        break missingId;
      }

      id = R.id.ll_eco_detail;
      LinearLayout llEcoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llEcoDetail == null) {
        break missingId;
      }

      id = R.id.ll_eco_diagnosis;
      LinearLayout llEcoDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (llEcoDiagnosis == null) {
        break missingId;
      }

      id = R.id.ll_eco_status;
      LinearLayout llEcoStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEcoStatus == null) {
        break missingId;
      }

      id = R.id.ll_eco_to_start;
      LinearLayout llEcoToStart = ViewBindings.findChildViewById(rootView, id);
      if (llEcoToStart == null) {
        break missingId;
      }

      id = R.id.ll_electric;
      LinearLayout llElectric = ViewBindings.findChildViewById(rootView, id);
      if (llElectric == null) {
        break missingId;
      }

      id = R.id.ll_humidity;
      LinearLayout llHumidity = ViewBindings.findChildViewById(rootView, id);
      if (llHumidity == null) {
        break missingId;
      }

      id = R.id.pb_increase;
      ProgressBar pbIncrease = ViewBindings.findChildViewById(rootView, id);
      if (pbIncrease == null) {
        break missingId;
      }

      id = R.id.pb_match;
      ProgressBar pbMatch = ViewBindings.findChildViewById(rootView, id);
      if (pbMatch == null) {
        break missingId;
      }

      id = R.id.pb_reduce;
      ProgressBar pbReduce = ViewBindings.findChildViewById(rootView, id);
      if (pbReduce == null) {
        break missingId;
      }

      // Checked like the views around it, even though the list is alphabetical by id rather than
      // ordered by position in the layout.
      id = R.id.srl_detail;
      SwipeRefreshLayout srlDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlDetail == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_current_humidity;
      TextView tvCurrentHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHumidity == null) {
        break missingId;
      }

      id = R.id.tv_current_temperature;
      TextView tvCurrentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_defrost_length;
      TextView tvDefrostLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDefrostLength == null) {
        break missingId;
      }

      id = R.id.tv_defrost_times;
      TextView tvDefrostTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDefrostTimes == null) {
        break missingId;
      }

      id = R.id.tv_door_length;
      TextView tvDoorLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorLength == null) {
        break missingId;
      }

      id = R.id.tv_door_times;
      TextView tvDoorTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorTimes == null) {
        break missingId;
      }

      id = R.id.tv_eco_report;
      TextView tvEcoReport = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoReport == null) {
        break missingId;
      }

      id = R.id.tv_eco_setting;
      TextView tvEcoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoSetting == null) {
        break missingId;
      }

      id = R.id.tv_eco_start;
      TextView tvEcoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoStart == null) {
        break missingId;
      }

      id = R.id.tv_eco_status;
      TextView tvEcoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoStatus == null) {
        break missingId;
      }

      id = R.id.tv_eco_tip;
      TextView tvEcoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoTip == null) {
        break missingId;
      }

      id = R.id.tv_electric;
      TextView tvElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_energy_value;
      TextView tvEnergyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyValue == null) {
        break missingId;
      }

      // R.id fields keep the layout's id exactly, so mixed-case ids such as tv_expiredDate and
      // tv_reducePercentage must match the layout verbatim, while the Java field names are
      // camel-cased.
      id = R.id.tv_expiredDate;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_on_off;
      TextView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_reducePercentage;
      TextView tvReducePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvReducePercentage == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every id above resolved.
      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The block above checks only that views exist, not the root's class. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentColdstorageStatisticsBinding((LinearLayout) rootView, lcTemp,
          llEcoDetail, llEcoDiagnosis, llEcoStatus, llEcoToStart, llElectric, llHumidity,
          pbIncrease, pbMatch, pbReduce, srlDetail, tvAlarmCount, tvAvg, tvContact,
          tvCurrentHumidity, tvCurrentTemperature, tvDay, tvDefrostLength, tvDefrostTimes,
          tvDoorLength, tvDoorTimes, tvEcoReport, tvEcoSetting, tvEcoStart, tvEcoStatus, tvEcoTip,
          tvElectric, tvEnergy, tvEnergyValue, tvExpiredDate, tvIncrease, tvMatch, tvMax, tvMin,
          tvMonth, tvOnOff, tvReduce, tvReducePercentage, tvTemperatureUnit, tvWeek);
    }
    // getResourceName turns the int id into "package:type/entry" form. For example, a missing week
    // label gives "com.torritro.f.ch:id/tv_week".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never see a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
