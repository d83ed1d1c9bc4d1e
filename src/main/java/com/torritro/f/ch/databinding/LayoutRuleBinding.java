/*
 * Binds layout_rule, a FrameLayout root holding four text views: tv_cancel, tv_ok, tv_text and
 * tv_title. inflate turns the layout resource into views, attaches the root to the parent on
 * request, and hands it to bind. bind looks up all four ids in that order and only then builds the
 * binding. It throws on the first id it cannot find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutRuleBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; a root of another type fails
   * the cast with ClassCastException.
   */
  private final FrameLayout rootView;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvText;

  public final TextView tvTitle;

  private LayoutRuleBinding(FrameLayout rootView, TextView tvCancel, TextView tvOk, TextView tvText,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the returned view is this layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRuleBinding bind(View rootView) {
    int id;
    // For example, if tv_cancel and tv_ok resolve but tv_text does not, the break leaves id =
    // R.id.tv_text, tv_title is never looked up, and only tv_text appears in the message.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRuleBinding((FrameLayout) rootView, tvCancel, tvOk, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
