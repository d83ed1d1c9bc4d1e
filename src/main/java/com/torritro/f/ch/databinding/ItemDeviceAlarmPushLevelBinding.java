/*
 * Binds the item_device_alarm_push_level layout. The LinearLayout root is exposed both through
 * getRoot and as llAlarmPushLevel, next to one nested LinearLayout and three TextViews. The
 * inflate overloads inflate the layout and delegate to bind, which casts the root and looks up the
 * three child TextViews and the nested LinearLayout before building the binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemDeviceAlarmPushLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llAlarmPushLevel;

  @NonNull
  public final LinearLayout llMultiUser;

  @NonNull
  public final TextView tvAddContactLevel;

  @NonNull
  public final TextView tvAlarmPushContinue;

  @NonNull
  public final TextView tvLevel;

  private ItemDeviceAlarmPushLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlarmPushLevel, @NonNull LinearLayout llMultiUser,
      @NonNull TextView tvAddContactLevel, @NonNull TextView tvAlarmPushContinue,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.llAlarmPushLevel = llAlarmPushLevel;
    this.llMultiUser = llMultiUser;
    this.tvAddContactLevel = tvAddContactLevel;
    this.tvAlarmPushContinue = tvAlarmPushContinue;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAlarmPushLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAlarmPushLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout parameters only; attaching happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_alarm_push_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAlarmPushLevelBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The root itself is taken as llAlarmPushLevel rather than searched for, so this field is
      // never the cause of a missing-view error; a root that is not a LinearLayout fails this cast
      // with ClassCastException before any lookup.
      LinearLayout llAlarmPushLevel = (LinearLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves it naming the missing view.
      id = R.id.ll_multi_user;
      LinearLayout llMultiUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMultiUser == null) {
        break missingId;
      }

      id = R.id.tv_add_contact_level;
      TextView tvAddContactLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactLevel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_push_continue;
      TextView tvAlarmPushContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPushContinue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new ItemDeviceAlarmPushLevelBinding((LinearLayout) rootView, llAlarmPushLevel,
          llMultiUser, tvAddContactLevel, tvAlarmPushContinue, tvLevel);
    }
    // The reported name comes from the last ID assigned, for example tv_level only when the three
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
