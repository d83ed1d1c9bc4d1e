/*
 * Binds the fragment_tips_new layout: two image views, a tab bar, a pager, and a pair of text
 * labels, each with a companion plain View, for the new and old version entries. inflate creates
 * the tree and defers to bind. bind looks up all eight views in a fixed order and returns a
 * binding only when each was found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. The LinearLayout root is private and reached through
 * getRoot.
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
import com.torritro.f.ch.unit.device.NoScrollViewPager;

public final class FragmentTipsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvOldVersion;

  /**
   * Typed as plain View, so any view class carrying id v_new_version satisfies the lookup; the
   * same holds for vOldVersion.
   */
  @NonNull
  public final View vNewVersion;

  @NonNull
  public final View vOldVersion;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentTipsNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivMenu, @NonNull XTabLayout tabs, @NonNull TextView tvNewVersion,
      @NonNull TextView tvOldVersion, @NonNull View vNewVersion, @NonNull View vOldVersion,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivMenu = ivMenu;
    this.tabs = tabs;
    this.tvNewVersion = tvNewVersion;
    this.tvOldVersion = tvOldVersion;
    this.vNewVersion = vNewVersion;
    this.vOldVersion = vOldVersion;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_tips_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is iv_add, iv_menu, tabs, tv_new_version, tv_old_version, v_new_version,
    // v_old_version, viewpager. If only v_old_version and viewpager are missing, the message names
    // v_old_version.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_old_version;
      TextView tvOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVersion == null) {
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

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new FragmentTipsNewBinding((LinearLayout) rootView, ivAdd, ivMenu, tabs, tvNewVersion,
          tvOldVersion, vNewVersion, vOldVersion, viewpager);
    }
    // Only reached by a break, with id still holding the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
