/*
 * Binds the fragment_ims_statistics layout to typed references of its child views, with no
 * data-binding variables involved. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each required child by id beneath that root and then
 * either constructs the holder or throws, naming the first id it could not find. Once built, the
 * instance exposes the root LinearLayout and final view fields, so callers read views from it
 * instead of calling findViewById themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

/**
 * Immutable holder: every field is set once by the private constructor, which is called only from
 * bind after all lookups have succeeded.
 */
public final class FragmentImsStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null because bind refuses to build the holder when any of them
   * is missing.
   */
  @NonNull
  public final BaseTextView btnError;

  @NonNull
  public final BaseTextView btnRemoteControl;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIceFull;

  @NonNull
  public final ImageView ivIceIng;

  @NonNull
  public final ImageView ivIceMaker;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final BaseLinearLayout llAlarm;

  @NonNull
  public final RecyclerView rvLoadSwitch;

  @NonNull
  public final RecyclerView rvRealtimeData;

  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvIceFull;

  @NonNull
  public final TextView tvIceIng;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final BaseTextView tvStatusInfo;

  @NonNull
  public final BaseTextView tvTimerInfo;

  /**
   * Parameters are positional and several share a type, such as the five ImageViews, the five
   * TextViews and the two RecyclerViews, so a reordered argument in bind would still compile but
   * would store the wrong view.
   */
  private FragmentImsStatisticsBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView btnError,
      @NonNull BaseTextView btnRemoteControl, @NonNull ImageView ivClear, @NonNull ImageView ivIceFull,
      @NonNull ImageView ivIceIng, @NonNull ImageView ivIceMaker, @NonNull ImageView ivPower,
      @NonNull BaseLinearLayout llAlarm, @NonNull RecyclerView rvLoadSwitch,
      @NonNull RecyclerView rvRealtimeData, @NonNull SwipeRefreshLayout srlDetail,
      @NonNull TextView tvAlarm, @NonNull TextView tvClear, @NonNull TextView tvIceFull,
      @NonNull TextView tvIceIng, @NonNull TextView tvPower, @NonNull BaseTextView tvStatusInfo,
      @NonNull BaseTextView tvTimerInfo) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.btnRemoteControl = btnRemoteControl;
    this.ivClear = ivClear;
    this.ivIceFull = ivIceFull;
    this.ivIceIng = ivIceIng;
    this.ivIceMaker = ivIceMaker;
    this.ivPower = ivPower;
    this.llAlarm = llAlarm;
    this.rvLoadSwitch = rvLoadSwitch;
    this.rvRealtimeData = rvRealtimeData;
    this.srlDetail = srlDetail;
    this.tvAlarm = tvAlarm;
    this.tvClear = tvClear;
    this.tvIceFull = tvIceFull;
    this.tvIceIng = tvIceIng;
    this.tvPower = tvPower;
    this.tvStatusInfo = tvStatusInfo;
    this.tvTimerInfo = tvTimerInfo;
  }

  /**
   * Returns the LinearLayout passed to the constructor, which is the view bind was called with.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentImsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent; parent is still passed so the root gets layout parameters generated from
    // it.
    View root = inflater.inflate(R.layout.fragment_ims_statistics, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * A view without the required children ends in a NullPointerException rather than a null result.
   */
  @NonNull
  public static FragmentImsStatisticsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id at the failing one.
    // For example, if iv_ice_full is absent, btn_error through iv_clear are found, the fourth
    // lookup breaks, and the message names iv_ice_full. The lookup order therefore fixes which id
    // is reported when several are missing.
    missingId: {
      id = R.id.btn_error;
      // findChildViewById searches only below rootView, so the root itself is never matched. A
      // child with this id but a different view class throws ClassCastException at this assignment
      // instead of breaking out.
      BaseTextView btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.btn_remote_control;
      BaseTextView btnRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteControl == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_ice_full;
      ImageView ivIceFull = ViewBindings.findChildViewById(rootView, id);
      if (ivIceFull == null) {
        break missingId;
      }

      id = R.id.iv_ice_ing;
      ImageView ivIceIng = ViewBindings.findChildViewById(rootView, id);
      if (ivIceIng == null) {
        break missingId;
      }

      id = R.id.iv_ice_maker;
      ImageView ivIceMaker = ViewBindings.findChildViewById(rootView, id);
      if (ivIceMaker == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      BaseLinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.rv_load_switch;
      RecyclerView rvLoadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadSwitch == null) {
        break missingId;
      }

      id = R.id.rv_realtime_data;
      RecyclerView rvRealtimeData = ViewBindings.findChildViewById(rootView, id);
      if (rvRealtimeData == null) {
        break missingId;
      }

      id = R.id.srl_detail;
      SwipeRefreshLayout srlDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlDetail == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_ice_full;
      TextView tvIceFull = ViewBindings.findChildViewById(rootView, id);
      if (tvIceFull == null) {
        break missingId;
      }

      id = R.id.tv_ice_ing;
      TextView tvIceIng = ViewBindings.findChildViewById(rootView, id);
      if (tvIceIng == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_status_info;
      BaseTextView tvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = R.id.tv_timer_info;
      BaseTextView tvTimerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerInfo == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is cast here, so a root that is not
      // a LinearLayout fails only after all children were found.
      return new FragmentImsStatisticsBinding((LinearLayout) rootView, btnError, btnRemoteControl,
          ivClear, ivIceFull, ivIceIng, ivIceMaker, ivPower, llAlarm, rvLoadSwitch, rvRealtimeData,
          srlDetail, tvAlarm, tvClear, tvIceFull, tvIceIng, tvPower, tvStatusInfo, tvTimerInfo);
    }
    // getResourceName turns the int id back into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
