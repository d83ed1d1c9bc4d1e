/*
 * Binds the activity_ad layout, whose root is a FrameLayout holding a Button, an ImageView, a
 * LinearLayout and a TextView, all exposed as fields. inflate builds the tree and defers to bind.
 * bind resolves the four children by ID and throws, naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityAdBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the LinearLayout roots of the other bindings here, and
   * getRoot returns that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivAdvertising;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final TextView tvSecond;

  private ActivityAdBinding(@NonNull FrameLayout rootView, @NonNull Button btnOpen,
      @NonNull ImageView ivAdvertising, @NonNull LinearLayout llSkip, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivAdvertising = ivAdvertising;
    this.llSkip = llSkip;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    // The root was inflated detached, so adding it here puts it in parent once; with
    // attachToParent true a null parent would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_advertising;
      ImageView ivAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertising == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The FrameLayout cast matches the layout's root element, and all four children are known
      // non-null by this point.
      return new ActivityAdBinding((FrameLayout) rootView, btnOpen, ivAdvertising, llSkip,
          tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
