/*
 * Binds the fragment_logger_nearby layout. inflate builds the view tree and hands its root to
 * bind, which finds twenty views beneath that root by id and uses the root itself for
 * mainActivity, filling twenty-one public fields. The fields cover a ListView inside a
 * SwipeRefreshLayout, a LineChart, a NavigationBar, groups of TextViews and their layout holders.
 * The first lookup that finds nothing ends bind with a NullPointerException naming that id, so
 * dropping or renaming any of these ids in the layout makes both inflate and bind throw.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances exist only through bind, so every field is non-null once the constructor returns.
 */
public final class FragmentLoggerNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invertSelect;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final LinearLayout llTempFull;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ListView lvStop;

  /**
   * Same object as rootView. bind assigns the root here instead of searching, because
   * ViewBindings.findChildViewById looks only among the root's descendants and would never return
   * the root.
   */
  @NonNull
  public final LinearLayout mainActivity;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView operateBack;

  @NonNull
  public final TextView operateDelete;

  @NonNull
  public final TextView operateSelect;

  @NonNull
  public final TextView operateUnSelect;

  @NonNull
  public final RelativeLayout rlNearby;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final LineChart temChartFull;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGetPermission;

  @NonNull
  public final TextView tvMulConfig;

  @NonNull
  public final TextView tvMulReadData;

  @NonNull
  public final TextView tvMulStop;

  /**
   * Declared as plain View, so any widget carrying the id view passes. The other fields also
   * require the found view to fit their declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View view;

  /**
   * Receives rootView and mainActivity as the same LinearLayout, plus twenty views already checked
   * for null by bind.
   */
  private FragmentLoggerNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invertSelect, @NonNull LinearLayout lay, @NonNull LinearLayout llTempFull,
      @NonNull LinearLayout llTip, @NonNull ListView lvStop, @NonNull LinearLayout mainActivity,
      @NonNull NavigationBar navBar, @NonNull TextView operateBack, @NonNull TextView operateDelete,
      @NonNull TextView operateSelect, @NonNull TextView operateUnSelect,
      @NonNull RelativeLayout rlNearby, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout tab, @NonNull LineChart temChartFull, @NonNull TextView tvEmpty,
      @NonNull TextView tvGetPermission, @NonNull TextView tvMulConfig,
      @NonNull TextView tvMulReadData, @NonNull TextView tvMulStop, @NonNull View view) {
    this.rootView = rootView;
    this.invertSelect = invertSelect;
    this.lay = lay;
    this.llTempFull = llTempFull;
    this.llTip = llTip;
    this.lvStop = lvStop;
    this.mainActivity = mainActivity;
    this.navBar = navBar;
    this.operateBack = operateBack;
    this.operateDelete = operateDelete;
    this.operateSelect = operateSelect;
    this.operateUnSelect = operateUnSelect;
    this.rlNearby = rlNearby;
    this.swipeContainer = swipeContainer;
    this.tab = tab;
    this.temChartFull = temChartFull;
    this.tvEmpty = tvEmpty;
    this.tvGetPermission = tvGetPermission;
    this.tvMulConfig = tvMulConfig;
    this.tvMulReadData = tvMulReadData;
    this.tvMulStop = tvMulStop;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggerNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the parent, if any, only supplies LayoutParams.
    // When attachToParent is true, parent must be non-null or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_logger_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerNearbyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each search, so a break leaves id
    // holding the first absent view. For example, with invert_select and lay present but
    // ll_temp_full absent, the exception names ll_temp_full.
    missingId: {
      id = R.id.invert_select;
      TextView invertSelect = ViewBindings.findChildViewById(rootView, id);
      if (invertSelect == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.ll_temp_full;
      LinearLayout llTempFull = ViewBindings.findChildViewById(rootView, id);
      if (llTempFull == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.lv_stop;
      ListView lvStop = ViewBindings.findChildViewById(rootView, id);
      if (lvStop == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout therefore fails with
      // ClassCastException after invert_select through lv_stop are found, but before nav_bar is
      // checked.
      LinearLayout mainActivity = (LinearLayout) rootView;

      id = R.id.nav_bar;
      // R.id.nav_bar is one constant for every layout that uses that name. The search stays inside
      // this root, returning the first match found among the root's children in order.
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.operate_back;
      TextView operateBack = ViewBindings.findChildViewById(rootView, id);
      if (operateBack == null) {
        break missingId;
      }

      id = R.id.operate_delete;
      TextView operateDelete = ViewBindings.findChildViewById(rootView, id);
      if (operateDelete == null) {
        break missingId;
      }

      id = R.id.operate_select;
      TextView operateSelect = ViewBindings.findChildViewById(rootView, id);
      if (operateSelect == null) {
        break missingId;
      }

      id = R.id.operate_unSelect;
      TextView operateUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (operateUnSelect == null) {
        break missingId;
      }

      id = R.id.rl_nearby;
      RelativeLayout rlNearby = ViewBindings.findChildViewById(rootView, id);
      if (rlNearby == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tem_chart_full;
      LineChart temChartFull = ViewBindings.findChildViewById(rootView, id);
      if (temChartFull == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_get_permission;
      TextView tvGetPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPermission == null) {
        break missingId;
      }

      id = R.id.tv_mul_config;
      TextView tvMulConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvMulConfig == null) {
        break missingId;
      }

      id = R.id.tv_mul_readData;
      TextView tvMulReadData = ViewBindings.findChildViewById(rootView, id);
      if (tvMulReadData == null) {
        break missingId;
      }

      id = R.id.tv_mul_stop;
      TextView tvMulStop = ViewBindings.findChildViewById(rootView, id);
      if (tvMulStop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is passed twice, first as rootView and again, already cast, as mainActivity.
      return new FragmentLoggerNearbyBinding((LinearLayout) rootView, invertSelect, lay,
          llTempFull, llTip, lvStop, mainActivity, navBar, operateBack, operateDelete,
          operateSelect, operateUnSelect, rlNearby, swipeContainer, tab, temChartFull, tvEmpty,
          tvGetPermission, tvMulConfig, tvMulReadData, tvMulStop, view);
    }
    // Reached only through a break. getResourceName turns the stored id into a name such as
    // package:id/tv_empty for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
