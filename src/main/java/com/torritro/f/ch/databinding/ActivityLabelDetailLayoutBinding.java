/*
 * Binds the activity_label_detail_layout views, whose root is a FrameLayout. They include the
 * navigation bar, an inner BaseLinearLayout, a TabLayout, a ViewPager2, two TextImageView items,
 * five TextView fields and one BaseTextView. Both inflate overloads inflate without letting the
 * inflater attach, optionally add the root to the parent, and pass it to bind. bind checks twelve
 * child IDs in a fixed order, from nav_bar to viewPager. It constructs the binding only when all
 * twelve are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;
import com.torritro.f.ch.kotlin.widget.TextImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityLabelDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  /**
   * A child found by ID, separate from rootView, which is the FrameLayout that getRoot returns.
   */
  @NonNull
  public final BaseLinearLayout rootLinearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextImageView textImgEnd;

  @NonNull
  public final TextImageView textImgStart;

  @NonNull
  public final TextView tvDataCount;

  @NonNull
  public final TextView tvDeviceId;

  /**
   * Typed as BaseTextView, so bind's cast throws ClassCastException if the layout declares a plain
   * TextView with this ID.
   */
  @NonNull
  public final BaseTextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLastReader;

  @NonNull
  public final TextView tvLastUploadTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, and only after all twelve lookups succeed.
   */
  private ActivityLabelDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NavigationBar navBar, @NonNull BaseLinearLayout rootLinearLayout,
      @NonNull TabLayout tabLayout, @NonNull TextImageView textImgEnd,
      @NonNull TextImageView textImgStart, @NonNull TextView tvDataCount,
      @NonNull TextView tvDeviceId, @NonNull BaseTextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvLastReader,
      @NonNull TextView tvLastUploadTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rootLinearLayout = rootLinearLayout;
    this.tabLayout = tabLayout;
    this.textImgEnd = textImgEnd;
    this.textImgStart = textImgStart;
    this.tvDataCount = tvDataCount;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvLastReader = tvLastReader;
    this.tvLastUploadTime = tvLastUploadTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout, not rootLinearLayout; code that needs the inner layout must use
    // that field.
    return rootView;
  }

  @NonNull
  public static ActivityLabelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView below. With
    // attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.activity_label_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A layout lacking only viewPager passes eleven checks and fails on the last, so the message
    // names viewPager. A missing nav_bar is always reported first, whatever else is absent,
    // because it is checked first.
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.root_LinearLayout;
      BaseLinearLayout rootLinearLayout = (BaseLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textImgEnd;
      TextImageView textImgEnd = (TextImageView) ViewBindings.findChildViewById(rootView, id);
      if (textImgEnd == null) {
        break missingId;
      }

      id = R.id.textImgStart;
      TextImageView textImgStart = (TextImageView) ViewBindings.findChildViewById(rootView, id);
      if (textImgStart == null) {
        break missingId;
      }

      id = R.id.tv_data_count;
      TextView tvDataCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataCount == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      BaseTextView tvDeviceModel = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_last_reader;
      TextView tvLastReader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastReader == null) {
        break missingId;
      }

      id = R.id.tv_last_upload_time;
      TextView tvLastUploadTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastUploadTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityLabelDetailLayoutBinding((FrameLayout) rootView, navBar, rootLinearLayout,
          tabLayout, textImgEnd, textImgStart, tvDataCount, tvDeviceId, tvDeviceModel, tvDeviceName,
          tvLastReader, tvLastUploadTime, viewPager);
    }
    // id still holds the ID whose lookup failed. getResourceName gives its full resource name, and
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
