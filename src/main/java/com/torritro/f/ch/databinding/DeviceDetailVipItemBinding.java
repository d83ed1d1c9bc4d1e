/*
 * Inflates or wraps the device_detail_vip_item layout and exposes its icon, label, time, comment
 * and supplement views as typed final fields. Both inflate overloads end in bind, which checks
 * each child id in turn and builds the binding only when all are present. Otherwise it throws with
 * the first missing id's name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class DeviceDetailVipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEnable;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Filled by casting the root, not by a lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSupplement;

  @NonNull
  public final AppCompatTextView tvTime;

  private DeviceDetailVipItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEnable, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llItem, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvSupplement,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivEnable = ivEnable;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.tvComment = tvComment;
    this.tvLabel = tvLabel;
    this.tvSupplement = tvSupplement;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives the layout root; attaching with
    // a null parent would throw at addView.
    View root = inflater.inflate(R.layout.device_detail_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailVipItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id always holds the id about to be looked up, so a break reports that id; if iv_icon is
      // absent, the message names iv_icon.
      id = R.id.iv_enable;
      AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself is cast here because the child lookups search only beneath it; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_supplement;
      AppCompatTextView tvSupplement = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplement == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DeviceDetailVipItemBinding((LinearLayout) rootView, ivEnable, ivIcon, llItem,
          tvComment, tvLabel, tvSupplement, tvTime);
    }
    // This is reached only through a break. The resource name, rather than the integer, goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
