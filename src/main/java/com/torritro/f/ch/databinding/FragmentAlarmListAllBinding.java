/*
 * Binds the alarm-list layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up five required children under that root and
 * wraps them, with the root, in an immutable holder. Callers reach the root through getRoot and
 * the children through the public final fields. Each field is set once in the private constructor,
 * so a holder exists only when all five views were found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentAlarmListAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBatchHandle;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final XListView xlAlarm;

  private FragmentAlarmListAllBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBatchHandle, @NonNull LinearLayout llAction,
      @NonNull AppCompatTextView nullTip, @NonNull TextView tvState, @NonNull XListView xlAlarm) {
    this.rootView = rootView;
    this.btnBatchHandle = btnBatchHandle;
    this.llAction = llAction;
    this.nullTip = nullTip;
    this.tvState = tvState;
    this.xlAlarm = xlAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmListAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // a container and the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the parent's type
    // without attaching. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_alarm_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmListAllBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found. The five lookups run in a fixed order
    // and stop at the first miss.
    missingId: {
      id = R.id.btn_batch_handle;
      Button btnBatchHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchHandle == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.xl_alarm;
      XListView xlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (xlAlarm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAlarmListAllBinding((LinearLayout) rootView, btnBatchHandle, llAction,
          nullTip, tvState, xlAlarm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a failed tv_state
    // lookup yields a message ending in id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
