/*
 * Gives typed access to the views of the cold-storage statistics energy layout, so callers never
 * look up child ids themselves. An instance comes from inflate, which inflates the layout and
 * passes the result to bind, or from calling bind on a view already inflated from this layout.
 * bind looks up thirty-three children in a fixed order. It either builds the object with every
 * field set or throws for the first id it cannot find. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only place instances are made.
 */
public final class LayoutColdstorageStatisticsEnergyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which declares LinearLayout as its return type
   * instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and marked NonNull. This holds because bind passes the
   * constructor only views that passed its null checks.
   */
  @NonNull
  public final FrameLayout flLastMonthEcoRunning;

  @NonNull
  public final FrameLayout flYesterdayEcoRunning;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreHide;

  @NonNull
  public final ImageView ivSetting;

  /**
   * A LineChart from the MPAndroidChart library, located the same way as the platform widgets.
   * bind only finds it and does no chart setup, so data, axes and styling are left to whoever
   * holds the binding.
   */
  @NonNull
  public final LineChart lcEnergyPrice;

  @NonNull
  public final LinearLayout llEcoDetail;

  @NonNull
  public final LinearLayout llLastMonthEcoRunningUn;

  @NonNull
  public final LinearLayout llYesterdayEcoRunningUn;

  @NonNull
  public final ProgressBar pbLastMonthEcoRunning;

  @NonNull
  public final ProgressBar pbYesterdayEcoRunning;

  @NonNull
  public final TextView tvLastMonthEcoRunning;

  @NonNull
  public final TextView tvLastMonthEcoRunningP;

  @NonNull
  public final TextView tvLastMonthElectric;

  @NonNull
  public final TextView tvLastMonthReduceCer;

  @NonNull
  public final TextView tvLastMonthReduceElectric;

  @NonNull
  public final TextView tvLastMonthReducePercent;

  @NonNull
  public final TextView tvLastMonthTitle;

  @NonNull
  public final TextView tvMonthEnergy;

  @NonNull
  public final TextView tvMonthReduce;

  @NonNull
  public final TextView tvReduceCer;

  @NonNull
  public final TextView tvTodayEnergy;

  @NonNull
  public final TextView tvTotalCer;

  @NonNull
  public final TextView tvTotalReduceUseElectricity;

  @NonNull
  public final TextView tvTotalUseElectricity;

  @NonNull
  public final TextView tvYesterdayEcoRunning;

  @NonNull
  public final TextView tvYesterdayEcoRunningP;

  @NonNull
  public final TextView tvYesterdayElectric;

  @NonNull
  public final TextView tvYesterdayEnergy;

  @NonNull
  public final TextView tvYesterdayReduce;

  @NonNull
  public final TextView tvYesterdayReduceCer;

  @NonNull
  public final TextView tvYesterdayReduceElectric;

  @NonNull
  public final TextView tvYesterdayReducePercent;

  /**
   * Stores the root and the thirty-three children as given. The argument order must match the call
   * at the end of bind: many parameters share a type, so a swapped pair would compile and silently
   * bind the wrong views.
   */
  private LayoutColdstorageStatisticsEnergyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLastMonthEcoRunning, @NonNull FrameLayout flYesterdayEcoRunning,
      @NonNull ImageView ivMore, @NonNull ImageView ivMoreHide, @NonNull ImageView ivSetting,
      @NonNull LineChart lcEnergyPrice, @NonNull LinearLayout llEcoDetail,
      @NonNull LinearLayout llLastMonthEcoRunningUn, @NonNull LinearLayout llYesterdayEcoRunningUn,
      @NonNull ProgressBar pbLastMonthEcoRunning, @NonNull ProgressBar pbYesterdayEcoRunning,
      @NonNull TextView tvLastMonthEcoRunning, @NonNull TextView tvLastMonthEcoRunningP,
      @NonNull TextView tvLastMonthElectric, @NonNull TextView tvLastMonthReduceCer,
      @NonNull TextView tvLastMonthReduceElectric, @NonNull TextView tvLastMonthReducePercent,
      @NonNull TextView tvLastMonthTitle, @NonNull TextView tvMonthEnergy,
      @NonNull TextView tvMonthReduce, @NonNull TextView tvReduceCer,
      @NonNull TextView tvTodayEnergy, @NonNull TextView tvTotalCer,
      @NonNull TextView tvTotalReduceUseElectricity, @NonNull TextView tvTotalUseElectricity,
      @NonNull TextView tvYesterdayEcoRunning, @NonNull TextView tvYesterdayEcoRunningP,
      @NonNull TextView tvYesterdayElectric, @NonNull TextView tvYesterdayEnergy,
      @NonNull TextView tvYesterdayReduce, @NonNull TextView tvYesterdayReduceCer,
      @NonNull TextView tvYesterdayReduceElectric, @NonNull TextView tvYesterdayReducePercent) {
    this.rootView = rootView;
    this.flLastMonthEcoRunning = flLastMonthEcoRunning;
    this.flYesterdayEcoRunning = flYesterdayEcoRunning;
    this.ivMore = ivMore;
    this.ivMoreHide = ivMoreHide;
    this.ivSetting = ivSetting;
    this.lcEnergyPrice = lcEnergyPrice;
    this.llEcoDetail = llEcoDetail;
    this.llLastMonthEcoRunningUn = llLastMonthEcoRunningUn;
    this.llYesterdayEcoRunningUn = llYesterdayEcoRunningUn;
    this.pbLastMonthEcoRunning = pbLastMonthEcoRunning;
    this.pbYesterdayEcoRunning = pbYesterdayEcoRunning;
    this.tvLastMonthEcoRunning = tvLastMonthEcoRunning;
    this.tvLastMonthEcoRunningP = tvLastMonthEcoRunningP;
    this.tvLastMonthElectric = tvLastMonthElectric;
    this.tvLastMonthReduceCer = tvLastMonthReduceCer;
    this.tvLastMonthReduceElectric = tvLastMonthReduceElectric;
    this.tvLastMonthReducePercent = tvLastMonthReducePercent;
    this.tvLastMonthTitle = tvLastMonthTitle;
    this.tvMonthEnergy = tvMonthEnergy;
    this.tvMonthReduce = tvMonthReduce;
    this.tvReduceCer = tvReduceCer;
    this.tvTodayEnergy = tvTodayEnergy;
    this.tvTotalCer = tvTotalCer;
    this.tvTotalReduceUseElectricity = tvTotalReduceUseElectricity;
    this.tvTotalUseElectricity = tvTotalUseElectricity;
    this.tvYesterdayEcoRunning = tvYesterdayEcoRunning;
    this.tvYesterdayEcoRunningP = tvYesterdayEcoRunningP;
    this.tvYesterdayElectric = tvYesterdayElectric;
    this.tvYesterdayEnergy = tvYesterdayEnergy;
    this.tvYesterdayReduce = tvYesterdayReduce;
    this.tvYesterdayReduceCer = tvYesterdayReduceCer;
    this.tvYesterdayReduceElectric = tvYesterdayReduceElectric;
    this.tvYesterdayReducePercent = tvYesterdayReducePercent;
  }

  /**
   * Returns the same LinearLayout that bind received, whether it came from inflate or from a
   * caller of bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container. The caller must add getRoot somewhere or use it as content.
   */
  @NonNull
  public static LayoutColdstorageStatisticsEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it, while false stops the
   * inflater from attaching. With true the inflater would return the parent instead of the
   * inflated root, and bind needs the root itself.
   */
  @NonNull
  public static LayoutColdstorageStatisticsEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coldstorage_statistics_energy, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it. A null
    // parent with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view, not only one fresh from inflate, so it can bind a tree inflated elsewhere.
   * That tree's root must be a LinearLayout with every required id below it.
   */
  @NonNull
  public static LayoutColdstorageStatisticsEnergyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each successful lookup falls through to the next one. The first null result breaks out of
    // this labelled block, skipping the return, so control reaches the error code below with id
    // still holding the id that failed.
    missingId: {
      // Lookups run in this order, and only the earliest missing view is reported. For example, if
      // iv_more and tv_total_cer are both absent, the first two lookups succeed, the third breaks
      // out, and the exception names iv_more.
      id = R.id.fl_last_month_eco_running;
      // findChildViewById searches the views under rootView for the id. A view that has the id but
      // is not of the declared class throws a ClassCastException at this assignment instead of
      // taking the missing-id path.
      FrameLayout flLastMonthEcoRunning = ViewBindings.findChildViewById(rootView, id);
      if (flLastMonthEcoRunning == null) {
        break missingId;
      }

      id = R.id.fl_yesterday_eco_running;
      FrameLayout flYesterdayEcoRunning = ViewBindings.findChildViewById(rootView, id);
      if (flYesterdayEcoRunning == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_hide;
      ImageView ivMoreHide = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreHide == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The chart is only located here; a missing chart id is reported the same way as a missing
      // widget.
      id = R.id.lc_energy_price;
      LineChart lcEnergyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lcEnergyPrice == null) {
        break missingId;
      }

      id = R.id.ll_eco_detail;
      LinearLayout llEcoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llEcoDetail == null) {
        break missingId;
      }

      id = R.id.ll_last_month_eco_running_un;
      LinearLayout llLastMonthEcoRunningUn = ViewBindings.findChildViewById(rootView, id);
      if (llLastMonthEcoRunningUn == null) {
        break missingId;
      }

      id = R.id.ll_yesterday_eco_running_un;
      LinearLayout llYesterdayEcoRunningUn = ViewBindings.findChildViewById(rootView, id);
      if (llYesterdayEcoRunningUn == null) {
        break missingId;
      }

      id = R.id.pb_last_month_eco_running;
      ProgressBar pbLastMonthEcoRunning = ViewBindings.findChildViewById(rootView, id);
      if (pbLastMonthEcoRunning == null) {
        break missingId;
      }

      id = R.id.pb_yesterday_eco_running;
      ProgressBar pbYesterdayEcoRunning = ViewBindings.findChildViewById(rootView, id);
      if (pbYesterdayEcoRunning == null) {
        break missingId;
      }

      id = R.id.tv_last_month_eco_running;
      TextView tvLastMonthEcoRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthEcoRunning == null) {
        break missingId;
      }

      id = R.id.tv_last_month_eco_running_p;
      TextView tvLastMonthEcoRunningP = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthEcoRunningP == null) {
        break missingId;
      }

      id = R.id.tv_last_month_electric;
      TextView tvLastMonthElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthElectric == null) {
        break missingId;
      }

      id = R.id.tv_last_month_reduce_cer;
      TextView tvLastMonthReduceCer = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthReduceCer == null) {
        break missingId;
      }

      id = R.id.tv_last_month_reduce_electric;
      TextView tvLastMonthReduceElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthReduceElectric == null) {
        break missingId;
      }

      id = R.id.tv_last_month_reduce_percent;
      TextView tvLastMonthReducePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthReducePercent == null) {
        break missingId;
      }

      id = R.id.tv_last_month_title;
      TextView tvLastMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_energy;
      TextView tvMonthEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEnergy == null) {
        break missingId;
      }

      id = R.id.tv_month_reduce;
      TextView tvMonthReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthReduce == null) {
        break missingId;
      }

      id = R.id.tv_reduce_cer;
      TextView tvReduceCer = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceCer == null) {
        break missingId;
      }

      id = R.id.tv_today_energy;
      TextView tvTodayEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayEnergy == null) {
        break missingId;
      }

      id = R.id.tv_total_cer;
      TextView tvTotalCer = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCer == null) {
        break missingId;
      }

      id = R.id.tv_total_reduce_use_electricity;
      TextView tvTotalReduceUseElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReduceUseElectricity == null) {
        break missingId;
      }

      id = R.id.tv_total_use_electricity;
      TextView tvTotalUseElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUseElectricity == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_eco_running;
      TextView tvYesterdayEcoRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayEcoRunning == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_eco_running_p;
      TextView tvYesterdayEcoRunningP = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayEcoRunningP == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_electric;
      TextView tvYesterdayElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayElectric == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_energy;
      TextView tvYesterdayEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayEnergy == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_reduce;
      TextView tvYesterdayReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayReduce == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_reduce_cer;
      TextView tvYesterdayReduceCer = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayReduceCer == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_reduce_electric;
      TextView tvYesterdayReduceElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayReduceElectric == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds does control reach the constructor call.
      id = R.id.tv_yesterday_reduce_percent;
      TextView tvYesterdayReducePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayReducePercent == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned views. The lookups never check
      // rootView's own type, so a root that is not a LinearLayout throws a ClassCastException at
      // this cast.
      return new LayoutColdstorageStatisticsEnergyBinding((LinearLayout) rootView,
          flLastMonthEcoRunning, flYesterdayEcoRunning, ivMore, ivMoreHide, ivSetting, lcEnergyPrice,
          llEcoDetail, llLastMonthEcoRunningUn, llYesterdayEcoRunningUn, pbLastMonthEcoRunning,
          pbYesterdayEcoRunning, tvLastMonthEcoRunning, tvLastMonthEcoRunningP, tvLastMonthElectric,
          tvLastMonthReduceCer, tvLastMonthReduceElectric, tvLastMonthReducePercent, tvLastMonthTitle,
          tvMonthEnergy, tvMonthReduce, tvReduceCer, tvTodayEnergy, tvTotalCer,
          tvTotalReduceUseElectricity, tvTotalUseElectricity, tvYesterdayEcoRunning,
          tvYesterdayEcoRunningP, tvYesterdayElectric, tvYesterdayEnergy, tvYesterdayReduce,
          tvYesterdayReduceCer, tvYesterdayReduceElectric, tvYesterdayReducePercent);
    }
    // getResourceName turns the integer id into its full name in package:type/entry form, so the
    // message names the view as it is written in the layout. An id unknown to these resources
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name. Nothing in this class
    // catches it, so it propagates to whoever called bind or either inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
