/*
 * Binds item_eliwatch_device_title, a layout whose root view is itself the title BaseTextView. No
 * child lookup happens, and the binding holds the same view twice.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemEliwatchDeviceTitleBinding implements ViewBinding {
  /**
   * Root view
   */
  @NonNull
  private final BaseTextView rootView;

  /**
   * 标题
   */
  @NonNull
  public final BaseTextView tvTitle;

  private ItemEliwatchDeviceTitleBinding(@NonNull BaseTextView rootView,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEliwatchDeviceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEliwatchDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eliwatch_device_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEliwatchDeviceTitleBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at run time; this check turns a null into
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and rootView are the same object, so a change to one is a change to what getRoot
    // returns; the cast needs the root to be a BaseTextView.
    BaseTextView tvTitle = (BaseTextView) rootView;

    return new ItemEliwatchDeviceTitleBinding((BaseTextView) rootView, tvTitle);
  }
}
