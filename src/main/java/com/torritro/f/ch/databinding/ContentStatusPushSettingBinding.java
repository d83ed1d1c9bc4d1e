/*
 * Holds typed references to the views of the content_status_push_setting layout: a level image, a
 * title, an outer container and three status rows, each with a container and a text view. inflate
 * builds the layout without attaching it, adds it to the parent only when asked, and hands its
 * root to bind. bind resolves the nine required children by ID in sequence and throws a
 * NullPointerException naming the first absent ID, so any binding it returns has all fields set.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ContentStatusPushSettingBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout from the view passed to bind.
   */
  private final LinearLayout rootView;

  /**
   * Image found by iv_status_push_level, the first lookup in bind.
   */
  public final ImageView ivStatusPushLevel;

  /**
   * Three row containers whose IDs share a digit suffix with tvStatusPush1 to tvStatusPush3.
   */
  public final LinearLayout llStatusPush1;

  public final LinearLayout llStatusPush2;

  public final LinearLayout llStatusPush3;

  public final LinearLayout llStatusPushSetting;

  public final TextView tvStatusPush1;

  public final TextView tvStatusPush2;

  public final TextView tvStatusPush3;

  public final TextView tvStatusPushTitle;

  /**
   * Private so that instances only come from bind after every lookup has succeeded.
   */
  private ContentStatusPushSettingBinding(LinearLayout rootView,
      ImageView ivStatusPushLevel, LinearLayout llStatusPush1,
      LinearLayout llStatusPush2, LinearLayout llStatusPush3,
      LinearLayout llStatusPushSetting, TextView tvStatusPush1,
      TextView tvStatusPush2, TextView tvStatusPush3,
      TextView tvStatusPushTitle) {
    this.rootView = rootView;
    this.ivStatusPushLevel = ivStatusPushLevel;
    this.llStatusPush1 = llStatusPush1;
    this.llStatusPush2 = llStatusPush2;
    this.llStatusPush3 = llStatusPush3;
    this.llStatusPushSetting = llStatusPushSetting;
    this.tvStatusPush1 = tvStatusPush1;
    this.tvStatusPush2 = tvStatusPush2;
    this.tvStatusPush3 = tvStatusPush3;
    this.tvStatusPushTitle = tvStatusPushTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied.
   */
  public static ContentStatusPushSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentStatusPushSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Attachment happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_status_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null, id names the missing
   * view.
   */
  public static ContentStatusPushSettingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_status_push_level;
      ImageView ivStatusPushLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPushLevel == null) {
        break missingId;
      }

      id = R.id.ll_status_push_1;
      LinearLayout llStatusPush1 = ViewBindings.findChildViewById(rootView, id);
      if (llStatusPush1 == null) {
        break missingId;
      }

      id = R.id.ll_status_push_2;
      LinearLayout llStatusPush2 = ViewBindings.findChildViewById(rootView, id);
      if (llStatusPush2 == null) {
        break missingId;
      }

      id = R.id.ll_status_push_3;
      LinearLayout llStatusPush3 = ViewBindings.findChildViewById(rootView, id);
      if (llStatusPush3 == null) {
        break missingId;
      }

      id = R.id.ll_status_push_setting;
      LinearLayout llStatusPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (llStatusPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_status_push_1;
      TextView tvStatusPush1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPush1 == null) {
        break missingId;
      }

      id = R.id.tv_status_push_2;
      TextView tvStatusPush2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPush2 == null) {
        break missingId;
      }

      id = R.id.tv_status_push_3;
      TextView tvStatusPush3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPush3 == null) {
        break missingId;
      }

      id = R.id.tv_status_push_title;
      TextView tvStatusPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPushTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups have found a view.
      return new ContentStatusPushSettingBinding((LinearLayout) rootView, ivStatusPushLevel,
          llStatusPush1, llStatusPush2, llStatusPush3, llStatusPushSetting, tvStatusPush1,
          tvStatusPush2, tvStatusPush3, tvStatusPushTitle);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
