/*
 * Binds the device setting layout: a root LinearLayout holding a tab strip, a no-data text view
 * and a view pager. Both inflate overloads inflate fragment_device_setting and pass the root to
 * bind. bind finds the three children in order and throws, naming the first one missing, if any is
 * absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceSettingBinding implements ViewBinding {

  public final XTabLayout tabs;

  public final TextView tvNoData;

  public final NoScrollViewPager viewpager;

  private final LinearLayout rootView;

  private FragmentDeviceSettingBinding(LinearLayout rootView, XTabLayout tabs, TextView tvNoData,
      NoScrollViewPager viewpager) {
    this.rootView = rootView;

    this.tabs = tabs;

    this.tvNoData = tvNoData;

    this.viewpager = viewpager;

  }

  /**
   * id is updated before each lookup, so the error message names the child that was not found. For
   * example, if tabs and tv_no_data are present but viewpager is not, the message names
   * R.id.viewpager.
   */
  public static FragmentDeviceSettingBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(view, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(view, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(view, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root is cast to LinearLayout without
      // a type check.
      return new FragmentDeviceSettingBinding((LinearLayout) view, tabs, tvNoData, viewpager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDeviceSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own root, then added to the
    // parent only when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
