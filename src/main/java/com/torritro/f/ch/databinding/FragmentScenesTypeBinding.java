/*
 * Wraps the fragment_scenes_type layout so callers reach its 19 required child views through typed
 * final fields instead of repeated findViewById calls. Either inflate overload builds the view
 * tree and hands it to bind, and bind is the only path to the private constructor. bind looks up
 * every child in a fixed order and stops at the first one that is absent. It then throws with that
 * view's resource name, so a successfully built binding always holds a non-null reference in every
 * field. The root of the layout must be a LinearLayout, because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.NoScrollViewPager;

public final class FragmentScenesTypeBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, and getRoot returns it; it is kept private
   * so callers reach the root only through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCloseNotification;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSelectScenes;

  @NonNull
  public final LinearLayout llMarqueeView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SimpleMarqueeView smvNotice;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final TextView tvMapOrList;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOldVersion;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final View vNewVersion;

  @NonNull
  public final View vOldVersion;

  /**
   * Typed as the app's own NoScrollViewPager rather than a platform pager, so the layout element
   * with id viewpager must be that class or a subclass.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; this is what
   * makes the NonNull field annotations hold.
   */
  private FragmentScenesTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCloseNotification, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivMenu, @NonNull ImageView ivScan, @NonNull ImageView ivSelectScenes,
      @NonNull LinearLayout llMarqueeView, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTop, @NonNull SimpleMarqueeView smvNotice, @NonNull XTabLayout tabs,
      @NonNull TextView tvMapOrList, @NonNull TextView tvNewVersion, @NonNull TextView tvNoData,
      @NonNull TextView tvOldVersion, @NonNull TextView tvQuery, @NonNull View vNewVersion,
      @NonNull View vOldVersion, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCloseNotification = ivCloseNotification;
    this.ivCustomerService = ivCustomerService;
    this.ivMenu = ivMenu;
    this.ivScan = ivScan;
    this.ivSelectScenes = ivSelectScenes;
    this.llMarqueeView = llMarqueeView;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.smvNotice = smvNotice;
    this.tabs = tabs;
    this.tvMapOrList = tvMapOrList;
    this.tvNewVersion = tvNewVersion;
    this.tvNoData = tvNoData;
    this.tvOldVersion = tvOldVersion;
    this.tvQuery = tvQuery;
    this.vNewVersion = vNewVersion;
    this.vOldVersion = vOldVersion;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is the view a fragment would hand back as its
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentScenesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // never attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater uses parent only to build layout params;
    // any attaching happens in the step below, before the children are looked up.
    View root = inflater.inflate(R.layout.fragment_scenes_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh tree to bind, so a layout that lacks a required id fails right here with the
    // same exception a direct bind call would raise.
    return bind(root);
  }

  @NonNull
  public static FragmentScenesTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id that was tried most recently, so breaking out of this block leaves it
    // naming the first view that was not found; later ids are never tried.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close_notification;
      ImageView ivCloseNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotification == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_select_scenes;
      ImageView ivSelectScenes = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectScenes == null) {
        break missingId;
      }

      id = R.id.ll_marqueeView;
      LinearLayout llMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (llMarqueeView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.smv_notice;
      SimpleMarqueeView smvNotice = ViewBindings.findChildViewById(rootView, id);
      if (smvNotice == null) {
        break missingId;
      }

      id = R.id.tabs;
      // findChildViewById casts its result to the type of the variable it is assigned to, so a
      // view with this id that is not an XTabLayout throws ClassCastException here instead of
      // yielding null.
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_map_or_list;
      TextView tvMapOrList = ViewBindings.findChildViewById(rootView, id);
      if (tvMapOrList == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_old_version;
      TextView tvOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVersion == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.v_new_version;
      View vNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (vNewVersion == null) {
        break missingId;
      }

      id = R.id.v_old_version;
      View vOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (vOldVersion == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 19 lookups return non-null; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new FragmentScenesTypeBinding((LinearLayout) rootView, ivAdd, ivCloseNotification,
          ivCustomerService, ivMenu, ivScan, ivSelectScenes, llMarqueeView, llSearch, llTop,
          smvNotice, tabs, tvMapOrList, tvNewVersion, tvNoData, tvOldVersion, tvQuery, vNewVersion,
          vOldVersion, viewpager);
    }
    // Example: if every view up to tv_map_or_list and tv_new_version is present but tv_no_data is
    // missing, the block breaks with id equal to R.id.tv_no_data, and getResourceName gives a
    // package-qualified name ending in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException carrying the resource name, so the
    // message identifies which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
