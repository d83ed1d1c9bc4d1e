/*
 * Binds the item_device_push_alarm_classify layout, a LinearLayout root with one text view,
 * through inflate, which delegates to bind; bind throws a NullPointerException if that text view
 * is missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemDevicePushAlarmClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlarmClassify;

  private ItemDevicePushAlarmClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlarmClassify) {
    this.rootView = rootView;
    this.tvAlarmClassify = tvAlarmClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePushAlarmClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePushAlarmClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_push_alarm_classify, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePushAlarmClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, tv_alarm_classify is the only id this method can report as missing.
    missingId: {
      id = R.id.tv_alarm_classify;
      TextView tvAlarmClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmClassify == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDevicePushAlarmClassifyBinding((LinearLayout) rootView, tvAlarmClassify);
    }
    // The full resource name of tv_alarm_classify is appended to the message before the exception
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
