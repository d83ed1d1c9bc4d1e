/*
 * Binds the home fragment layout through view binding. It inflates the layout, looks up ten
 * required child views by id, and holds them as final fields alongside the root LinearLayout. Both
 * inflate overloads end in bind. bind either returns a fully populated instance or throws an
 * exception naming the first id it could not find, so no field is ever null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentHomeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ClearableEditText etQuery;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCloseNotification;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llMarqueeView;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvMarquee;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuery,
      @NonNull FrameLayout container, @NonNull ClearableEditText etQuery, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCloseNotification, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llMarqueeView, @NonNull LinearLayout llQuery,
      @NonNull TextView titleText, @NonNull TextView tvMarquee) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.container = container;
    this.etQuery = etQuery;
    this.ivAdd = ivAdd;
    this.ivCloseNotification = ivCloseNotification;
    this.ivMenu = ivMenu;
    this.llMarqueeView = llMarqueeView;
    this.llQuery = llQuery;
    this.titleText = titleText;
    this.tvMarquee = tvMarquee;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching is
    // done separately below, which keeps the inflated value the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the missing view. For example,
    // if btn_query and container are found but et_query is not, id equals R.id.et_query when the
    // block is left.
    missingId: {
      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_query;
      ClearableEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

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

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_marqueeView;
      LinearLayout llMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (llMarqueeView == null) {
        break missingId;
      }

      id = R.id.ll_query;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnQuery, container, etQuery, ivAdd,
          ivCloseNotification, ivMenu, llMarqueeView, llQuery, titleText, tvMarquee);
    }
    // Turns the numeric id into its resource name, so the exception message names the view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
