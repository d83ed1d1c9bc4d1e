/*
 * Binds the fragment_wallet_all layout: add and menu image views, a wallet title label, a tab bar
 * and a NoScrollViewPager under a LinearLayout root. inflate builds the tree and passes its root
 * to bind. bind resolves the five ids in order and builds the binding only if all are found. On
 * the first miss it throws a NullPointerException naming that id, so every public field is
 * non-null in any instance.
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

public final class FragmentWalletAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentWalletAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivMenu, @NonNull XTabLayout tabs, @NonNull TextView tvWalletTitle,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivMenu = ivMenu;
    this.tabs = tabs;
    this.tvWalletTitle = tvWalletTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps parent's layout params; attaching is done
    // by addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run iv_add, iv_menu, tabs, tv_wallet_title, viewpager. With tabs and viewpager both
    // missing, the message names tabs.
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

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout does not start with a
      // LinearLayout.
      return new FragmentWalletAllBinding((LinearLayout) rootView, ivAdd, ivMenu, tabs, tvWalletTitle,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
