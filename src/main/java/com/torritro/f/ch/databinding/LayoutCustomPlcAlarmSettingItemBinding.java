/*
 * Binds the alarm setting item layout: a LinearLayout root holding an EditText, etValue, and five
 * TextViews, namely tvCancel, tvComparator, tvOk, tvParam and tvTitle. Callers obtain the binding
 * either through inflate, which always ends in bind, or by calling bind on an existing root. bind
 * looks up all six views in a fixed order. It stops at the first one that is absent and reports
 * that id, so a successful binding always has every field set.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomPlcAlarmSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComparator;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPlcAlarmSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etValue, @NonNull TextView tvCancel, @NonNull TextView tvComparator,
      @NonNull TextView tvOk, @NonNull TextView tvParam, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvCancel = tvCancel;
    this.tvComparator = tvComparator;
    this.tvOk = tvOk;
    this.tvParam = tvParam;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPlcAlarmSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPlcAlarmSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_plc_alarm_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPlcAlarmSettingItemBinding bind(@NonNull View rootView) {
    // id records the lookup currently being tried. The labeled block lets every failed lookup
    // share the single error path after it, instead of repeating the throw six times.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comparator;
      TextView tvComparator = ViewBindings.findChildViewById(rootView, id);
      if (tvComparator == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_param;
      TextView tvParam = ViewBindings.findChildViewById(rootView, id);
      if (tvParam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The root is cast to LinearLayout, so a
      // root of any other type fails with ClassCastException.
      return new LayoutCustomPlcAlarmSettingItemBinding((LinearLayout) rootView, etValue, tvCancel,
          tvComparator, tvOk, tvParam, tvTitle);
    }
    // The exception message names the first missing id in lookup order. For example, if both tv_ok
    // and tv_title are absent, only tv_ok is reported, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
