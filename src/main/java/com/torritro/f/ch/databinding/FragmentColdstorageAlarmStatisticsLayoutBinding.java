/*
 * Binds the cold storage alarm statistics layout. inflate builds the view tree from
 * fragment_coldstorage_alarm_statistics_layout and hands its root to bind, which looks up
 * thirty-four views by id under the LinearLayout root. Lookups run one after another and stop at
 * the first id not found, throwing a NullPointerException that names it. Otherwise every public
 * field is filled once and never changes. The views include six ImageViews, a MyLineChart, two
 * RecyclerViews, a CustomRecyclerView, a SwipeRefreshLayout and eighteen TextViews.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.MyLineChart;
import com.torritro.f.ch.view.widget.CustomRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentColdstorageAlarmStatisticsLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout. It is never looked up by id, only cast from the view passed to bind,
   * and only getRoot() exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeColdStorageLinearLayout;

  @NonNull
  public final TextView coldStorageNameTextView;

  /**
   * Typed as CustomRecyclerView, so the layout must declare that class or a subclass under this id
   * for the cast in bind to pass.
   */
  @NonNull
  public final CustomRecyclerView coldStorageSpaceStatusListCustomRecyclerView;

  @NonNull
  public final ImageView ivColdStorageBg;

  @NonNull
  public final ImageView ivCoolingGif;

  @NonNull
  public final ImageView ivCoolingLamp;

  @NonNull
  public final ImageView ivCoolingPerson;

  @NonNull
  public final ImageView ivPowerState;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final MyLineChart lcTemp;

  @NonNull
  public final LinearLayout llEcoTip;

  @NonNull
  public final LinearLayout llEcoUnTip;

  @NonNull
  public final LinearLayout llElectric;

  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final RecyclerView rvStatus;

  /**
   * A descendant of the root, found by lookup like the other views; the root itself is a
   * LinearLayout, not this refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvCurrentHumidity;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvCurrentTemperature2;

  @NonNull
  public final TextView tvEcoOpen;

  @NonNull
  public final TextView tvEcoUnOpen;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNotTurnOnTip;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvServiceExpire;

  @NonNull
  public final TextView tvServiceExpire2;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvTurnOnTip;

  /**
   * Arguments are positional and many share a type, such as the eighteen TextViews and six
   * ImageViews. Swapping two of them in the call in bind still compiles but wires each field to
   * the wrong view.
   */
  private FragmentColdstorageAlarmStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeColdStorageLinearLayout,
      @NonNull TextView coldStorageNameTextView,
      @NonNull CustomRecyclerView coldStorageSpaceStatusListCustomRecyclerView,
      @NonNull ImageView ivColdStorageBg, @NonNull ImageView ivCoolingGif,
      @NonNull ImageView ivCoolingLamp, @NonNull ImageView ivCoolingPerson,
      @NonNull ImageView ivPowerState, @NonNull ImageView ivWifiState, @NonNull MyLineChart lcTemp,
      @NonNull LinearLayout llEcoTip, @NonNull LinearLayout llEcoUnTip,
      @NonNull LinearLayout llElectric, @NonNull LinearLayout llHumidity,
      @NonNull RecyclerView rvAlarm, @NonNull RecyclerView rvStatus,
      @NonNull SwipeRefreshLayout srlDetail, @NonNull TextView tvAvg,
      @NonNull TextView tvCurrentHumidity, @NonNull TextView tvCurrentTemperature,
      @NonNull TextView tvCurrentTemperature2, @NonNull TextView tvEcoOpen,
      @NonNull TextView tvEcoUnOpen, @NonNull TextView tvElectric, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvMore, @NonNull TextView tvNoData,
      @NonNull TextView tvNotTurnOnTip, @NonNull TextView tvOnOff,
      @NonNull TextView tvServiceExpire, @NonNull TextView tvServiceExpire2,
      @NonNull TextView tvTemperatureUnit, @NonNull TextView tvTurnOnTip) {
    this.rootView = rootView;
    this.changeColdStorageLinearLayout = changeColdStorageLinearLayout;
    this.coldStorageNameTextView = coldStorageNameTextView;
    this.coldStorageSpaceStatusListCustomRecyclerView = coldStorageSpaceStatusListCustomRecyclerView;
    this.ivColdStorageBg = ivColdStorageBg;
    this.ivCoolingGif = ivCoolingGif;
    this.ivCoolingLamp = ivCoolingLamp;
    this.ivCoolingPerson = ivCoolingPerson;
    this.ivPowerState = ivPowerState;
    this.ivWifiState = ivWifiState;
    this.lcTemp = lcTemp;
    this.llEcoTip = llEcoTip;
    this.llEcoUnTip = llEcoUnTip;
    this.llElectric = llElectric;
    this.llHumidity = llHumidity;
    this.rvAlarm = rvAlarm;
    this.rvStatus = rvStatus;
    this.srlDetail = srlDetail;
    this.tvAvg = tvAvg;
    this.tvCurrentHumidity = tvCurrentHumidity;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvCurrentTemperature2 = tvCurrentTemperature2;
    this.tvEcoOpen = tvEcoOpen;
    this.tvEcoUnOpen = tvEcoUnOpen;
    this.tvElectric = tvElectric;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMore = tvMore;
    this.tvNoData = tvNoData;
    this.tvNotTurnOnTip = tvNotTurnOnTip;
    this.tvOnOff = tvOnOff;
    this.tvServiceExpire = tvServiceExpire;
    this.tvServiceExpire2 = tvServiceExpire2;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTurnOnTip = tvTurnOnTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColdstorageAlarmStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColdstorageAlarmStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than parent. That root is
    // what bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_coldstorage_alarm_statistics_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The view is added before bind
      // runs, so it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColdstorageAlarmStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order, so when several ids are missing the earliest one is
      // reported. If both iv_wifi_state and tv_more are absent, the message names iv_wifi_state.
      id = R.id.change_cold_storage_LinearLayout;
      // Each cast runs before its null check. A null result passes the cast and is caught below,
      // but a view of another class under the id throws ClassCastException instead of the
      // missing-view exception.
      LinearLayout changeColdStorageLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeColdStorageLinearLayout == null) {
        break missingId;
      }

      id = R.id.cold_storage_name_TextView;
      TextView coldStorageNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coldStorageNameTextView == null) {
        break missingId;
      }

      id = R.id.cold_storage_space_status_list_CustomRecyclerView;
      CustomRecyclerView coldStorageSpaceStatusListCustomRecyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (coldStorageSpaceStatusListCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_cold_storage_bg;
      ImageView ivColdStorageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColdStorageBg == null) {
        break missingId;
      }

      id = R.id.iv_cooling_gif;
      // Bound as a plain ImageView. bind only stores the reference and loads or animates nothing.
      ImageView ivCoolingGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoolingGif == null) {
        break missingId;
      }

      id = R.id.iv_cooling_lamp;
      ImageView ivCoolingLamp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoolingLamp == null) {
        break missingId;
      }

      id = R.id.iv_cooling_person;
      ImageView ivCoolingPerson = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoolingPerson == null) {
        break missingId;
      }

      id = R.id.iv_power_state;
      ImageView ivPowerState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPowerState == null) {
        break missingId;
      }

      id = R.id.iv_wifi_state;
      ImageView ivWifiState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWifiState == null) {
        break missingId;
      }

      id = R.id.lc_temp;
      // Needs the layout to declare MyLineChart or a subclass for lc_temp, or the cast throws
      // before the null check.
      MyLineChart lcTemp = (MyLineChart) ViewBindings.findChildViewById(rootView, id);
      if (lcTemp == null) {
        break missingId;
      }

      id = R.id.ll_eco_tip;
      LinearLayout llEcoTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEcoTip == null) {
        break missingId;
      }

      id = R.id.ll_eco_un_tip;
      // ll_eco_tip and ll_eco_un_tip are both required, so the layout must hold both containers at
      // once.
      LinearLayout llEcoUnTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEcoUnTip == null) {
        break missingId;
      }

      id = R.id.ll_electric;
      LinearLayout llElectric = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llElectric == null) {
        break missingId;
      }

      id = R.id.ll_humidity;
      LinearLayout llHumidity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHumidity == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      // rv_alarm and rv_status are separate required ids, so a layout holding only one list fails
      // at the other.
      RecyclerView rvAlarm = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAlarm == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.srl_detail;
      // Found among the root's descendants. The root itself is never matched by this search, so
      // srl_detail must be on a view below the LinearLayout.
      SwipeRefreshLayout srlDetail = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlDetail == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_current_humidity;
      TextView tvCurrentHumidity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHumidity == null) {
        break missingId;
      }

      id = R.id.tv_current_temperature;
      TextView tvCurrentTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_current_temperature_2;
      // tv_current_temperature_2 is a separate id from tv_current_temperature, and each is checked
      // on its own, so the layout must contain both.
      TextView tvCurrentTemperature2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature2 == null) {
        break missingId;
      }

      id = R.id.tv_eco_open;
      TextView tvEcoOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEcoOpen == null) {
        break missingId;
      }

      id = R.id.tv_eco_un_open;
      TextView tvEcoUnOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEcoUnOpen == null) {
        break missingId;
      }

      id = R.id.tv_electric;
      TextView tvElectric = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_not_turn_on_tip;
      TextView tvNotTurnOnTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotTurnOnTip == null) {
        break missingId;
      }

      id = R.id.tv_on_off;
      TextView tvOnOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      id = R.id.tv_service_expire;
      TextView tvServiceExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceExpire == null) {
        break missingId;
      }

      id = R.id.tv_service_expire_2;
      // As with the temperature pair, tv_service_expire_2 must exist alongside tv_service_expire.
      TextView tvServiceExpire2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceExpire2 == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_turn_on_tip;
      TextView tvTurnOnTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOnTip == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups succeed. The LinearLayout cast throws
      // ClassCastException if the inflated root is of another type.
      return new FragmentColdstorageAlarmStatisticsLayoutBinding((LinearLayout) rootView,
          changeColdStorageLinearLayout, coldStorageNameTextView,
          coldStorageSpaceStatusListCustomRecyclerView, ivColdStorageBg, ivCoolingGif, ivCoolingLamp,
          ivCoolingPerson, ivPowerState, ivWifiState, lcTemp, llEcoTip, llEcoUnTip, llElectric,
          llHumidity, rvAlarm, rvStatus, srlDetail, tvAvg, tvCurrentHumidity, tvCurrentTemperature,
          tvCurrentTemperature2, tvEcoOpen, tvEcoUnOpen, tvElectric, tvMax, tvMin, tvMore, tvNoData,
          tvNotTurnOnTip, tvOnOff, tvServiceExpire, tvServiceExpire2, tvTemperatureUnit, tvTurnOnTip);
    }
    // id holds the last id assigned before the break. For example, the message ends in
    // "com.torritro.f.ch:id/tv_more" when tv_more is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
