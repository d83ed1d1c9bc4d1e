/*
 * Wraps the activity_device_detail_new layout so callers reach its twelve required child views
 * through typed final fields instead of repeated lookups. Both inflate overloads lead into bind.
 * bind resolves every id under the root in declaration order. It then either builds the binding
 * with one constructor call or throws, naming the first id that is absent. The root must be a
 * LinearLayout, because bind casts it before passing it to the private constructor. The fields are
 * final and set once, so a view swapped into the tree later is not reflected here.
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
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;

public final class ActivityDeviceDetailNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiAssistant;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLuck;

  @NonNull
  public final ImageView ivProductDelete;

  @NonNull
  public final ImageView ivProductLock;

  @NonNull
  public final ImageView ivTabMore;

  @NonNull
  public final LinearLayout llAiAssistant;

  @NonNull
  public final LinearLayout llProductAction;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final TextView tvAiAssistant;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityDeviceDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiAssistant, @NonNull ImageView ivClose, @NonNull ImageView ivLuck,
      @NonNull ImageView ivProductDelete, @NonNull ImageView ivProductLock,
      @NonNull ImageView ivTabMore, @NonNull LinearLayout llAiAssistant,
      @NonNull LinearLayout llProductAction, @NonNull NavigationBar navBar, @NonNull XTabLayout tabs,
      @NonNull TextView tvAiAssistant, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivAiAssistant = ivAiAssistant;
    this.ivClose = ivClose;
    this.ivLuck = ivLuck;
    this.ivProductDelete = ivProductDelete;
    this.ivProductLock = ivProductLock;
    this.ivTabMore = ivTabMore;
    this.llAiAssistant = llAiAssistant;
    this.llProductAction = llProductAction;
    this.navBar = navBar;
    this.tabs = tabs;
    this.tvAiAssistant = tvAiAssistant;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers that need the concrete root
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container type to build layout params from, so layout_*
   * attributes on the root element are not applied.
   */
  @NonNull
  public static ActivityDeviceDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params
    // matching the parent's type without adding the view; attaching is done explicitly below. A
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id fails only after the view is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before searching, so the labelled exit always knows which view was
      // missing. The order of these steps decides which id is reported when several are absent: if
      // both iv_close and tabs were missing, the exception names iv_close.
      id = R.id.iv_ai_assistant;
      ImageView ivAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAssistant == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_luck;
      ImageView ivLuck = ViewBindings.findChildViewById(rootView, id);
      if (ivLuck == null) {
        break missingId;
      }

      id = R.id.iv_product_delete;
      ImageView ivProductDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDelete == null) {
        break missingId;
      }

      id = R.id.iv_product_lock;
      ImageView ivProductLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLock == null) {
        break missingId;
      }

      id = R.id.iv_tab_more;
      ImageView ivTabMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMore == null) {
        break missingId;
      }

      id = R.id.ll_ai_assistant;
      LinearLayout llAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (llAiAssistant == null) {
        break missingId;
      }

      id = R.id.ll_product_action;
      LinearLayout llProductAction = ViewBindings.findChildViewById(rootView, id);
      if (llProductAction == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_ai_assistant;
      TextView tvAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAssistant == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException even when every child was found.
      return new ActivityDeviceDetailNewBinding((LinearLayout) rootView, ivAiAssistant, ivClose,
          ivLuck, ivProductDelete, ivProductLock, ivTabMore, llAiAssistant, llProductAction, navBar,
          tabs, tvAiAssistant, viewpager);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
