/*
 * Binds the fragment_device_maintain_record_layout layout: a LinearLayout root holding an
 * XTabLayout, a TextView and a NoScrollViewPager. Both inflate overloads reach bind. bind finds
 * tabs, tv_no_data and viewpager in that order and throws with the resource name of the first one
 * that is missing. Each field is final and is set only by the private constructor, which bind
 * calls after every lookup has succeeded.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceMaintainRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentDeviceMaintainRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout tabs, @NonNull TextView tvNoData, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvNoData = tvNoData;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMaintainRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMaintainRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own top view; when attachToParent is true, the
    // non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.fragment_device_maintain_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMaintainRecordLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // When tabs and tv_no_data exist but viewpager does not, id ends as R.id.viewpager and the
    // thrown message names that view.
    missingId: {
      id = R.id.tabs;
      XTabLayout tabs = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The cast assumes the viewpager ID belongs to a NoScrollViewPager; any other class throws
      // ClassCastException instead of the missing-view error.
      NoScrollViewPager viewpager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentDeviceMaintainRecordLayoutBinding((LinearLayout) rootView, tabs, tvNoData,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
