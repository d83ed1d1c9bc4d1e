/*
 * Binds the probe-parameter edit popup: a LinearLayout root with two buttons, a
 * ContainsEmojiEditText, a ListView and a title. inflate creates the view tree and passes its root
 * to bind. bind resolves the five children by id in sequence and calls the private constructor
 * only when all are present. Because every field is final and checked non-null, callers can use
 * the fields directly.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupProbeParamEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ContainsEmojiEditText etProbeName;

  @NonNull
  public final ListView lvProbeType;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupProbeParamEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull ContainsEmojiEditText etProbeName, @NonNull ListView lvProbeType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etProbeName = etProbeName;
    this.lvProbeType = lvProbeType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupProbeParamEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupProbeParamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added later by addView when
    // attachToParent is true, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_custom_popup_probe_param_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupProbeParamEditBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path knows which view failed. If
    // et_probe_name is absent, the message names it and lv_probe_type and tv_title are not looked
    // up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_probe_name;
      // The found view is cast to ContainsEmojiEditText, so a view of another type under this id
      // causes a ClassCastException rather than a missing-view error.
      ContainsEmojiEditText etProbeName = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (etProbeName == null) {
        break missingId;
      }

      id = R.id.lv_probe_type;
      ListView lvProbeType = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvProbeType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomPopupProbeParamEditBinding((LinearLayout) rootView, btnCancel, btnOk,
          etProbeName, lvProbeType, tvTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
