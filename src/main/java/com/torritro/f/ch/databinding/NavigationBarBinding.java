/*
 * Binds the navigation_bar layout to public final fields. Its RelativeLayout root holds title
 * texts, back, share and action icons, text buttons, a loading ProgressBar and a RoundProgress.
 * Inflation always goes through bind, which resolves 17 child IDs in a fixed order. It either
 * builds the binding with all of them or throws, naming the first one absent. The instance holds
 * no other state, so the fields stay tied to the views found at bind time.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.RoundProgress;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class NavigationBarBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as the public root field.
   */
  private final RelativeLayout rootView;

  public final TextView barSubTitle;

  public final TextView barTitle;

  public final ImageView ivDelete;

  public final ImageView ivNvDownSanjiao;

  public final LinearLayout llNvTitle;

  public final LinearLayout llRight;

  public final TextView navBackText;

  public final ImageView navDeviceShare;

  public final ImageView navImgBtnBack;

  public final ImageView navImgBtnLeft;

  public final TextView navImgBtnText;

  public final ImageView navImgBtnTo;

  public final TextView navRightText;

  public final TextView navTvTo;

  public final LinearLayout navigationView;

  public final ProgressBar pbLoading;

  /**
   * Not looked up by ID: bind fills it by casting rootView, so it can never be reported missing.
   */
  public final RelativeLayout root;

  /**
   * Custom progress widget from the app's widget package. bind casts the found view to this type,
   * so any other class under this ID fails with ClassCastException.
   */
  public final RoundProgress roundProgress;

  /**
   * Private, so instances come only from bind, which passes no null arguments.
   */
  private NavigationBarBinding(RelativeLayout rootView, TextView barSubTitle,
      TextView barTitle, ImageView ivDelete, ImageView ivNvDownSanjiao,
      LinearLayout llNvTitle, LinearLayout llRight,
      TextView navBackText, ImageView navDeviceShare,
      ImageView navImgBtnBack, ImageView navImgBtnLeft,
      TextView navImgBtnText, ImageView navImgBtnTo,
      TextView navRightText, TextView navTvTo,
      LinearLayout navigationView, ProgressBar pbLoading,
      RelativeLayout root, RoundProgress roundProgress) {
    this.rootView = rootView;
    this.barSubTitle = barSubTitle;
    this.barTitle = barTitle;
    this.ivDelete = ivDelete;
    this.ivNvDownSanjiao = ivNvDownSanjiao;
    this.llNvTitle = llNvTitle;
    this.llRight = llRight;
    this.navBackText = navBackText;
    this.navDeviceShare = navDeviceShare;
    this.navImgBtnBack = navImgBtnBack;
    this.navImgBtnLeft = navImgBtnLeft;
    this.navImgBtnText = navImgBtnText;
    this.navImgBtnTo = navImgBtnTo;
    this.navRightText = navRightText;
    this.navTvTo = navTvTo;
    this.navigationView = navigationView;
    this.pbLoading = pbLoading;
    this.root = root;
    this.roundProgress = roundProgress;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NavigationBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavigationBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the addView below is the only attach, while a non-null parent
    // still supplies layout parameters for the root. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavigationBarBinding bind(View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view in
    // lookup order. For example, if both iv_delete and nav_tv_to were absent, only iv_delete would
    // be reported, since the search stops at the third lookup.
    int id;
    missingId: {
      id = R.id.bar_sub_title;
      TextView barSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barSubTitle == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_nv_down_sanjiao;
      ImageView ivNvDownSanjiao = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNvDownSanjiao == null) {
        break missingId;
      }

      id = R.id.ll_nv_title;
      LinearLayout llNvTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNvTitle == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.nav_back_text;
      TextView navBackText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navBackText == null) {
        break missingId;
      }

      id = R.id.nav_device_share;
      ImageView navDeviceShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navDeviceShare == null) {
        break missingId;
      }

      id = R.id.nav_imgBtn_back;
      ImageView navImgBtnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navImgBtnBack == null) {
        break missingId;
      }

      id = R.id.nav_imgBtn_left;
      ImageView navImgBtnLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navImgBtnLeft == null) {
        break missingId;
      }

      id = R.id.nav_imgBtn_text;
      TextView navImgBtnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navImgBtnText == null) {
        break missingId;
      }

      id = R.id.nav_imgBtn_to;
      ImageView navImgBtnTo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navImgBtnTo == null) {
        break missingId;
      }

      id = R.id.nav_right_text;
      TextView navRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navRightText == null) {
        break missingId;
      }

      id = R.id.nav_tv_to;
      TextView navTvTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navTvTo == null) {
        break missingId;
      }

      id = R.id.navigationView;
      LinearLayout navigationView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is cast here, before the roundProgress check. A root that is not a RelativeLayout
      // therefore throws ClassCastException, even if roundProgress would also have been missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.roundProgress;
      RoundProgress roundProgress = (RoundProgress) ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      return new NavigationBarBinding((RelativeLayout) rootView, barSubTitle, barTitle, ivDelete,
          ivNvDownSanjiao, llNvTitle, llRight, navBackText, navDeviceShare, navImgBtnBack,
          navImgBtnLeft, navImgBtnText, navImgBtnTo, navRightText, navTvTo, navigationView,
          pbLoading, root, roundProgress);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message,
    // which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
