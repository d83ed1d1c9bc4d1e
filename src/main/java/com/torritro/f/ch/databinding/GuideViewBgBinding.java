/*
 * Binds the guide page layout guide_view_bg: a LinearLayout root holding next and previous buttons
 * plus description, content and skip text views. Each static inflate inflates unattached,
 * optionally adds the root to the parent, then calls bind, so inflating and binding a pre-inflated
 * view take the same path. bind resolves the views one by one and throws NullPointerException with
 * the resource name of the first one not found. Its fields and lookup order match
 * GuideViewBg2Binding.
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

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GuideViewBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGuideNext;

  @NonNull
  public final Button btnGuidePrevious;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvSkip;

  private GuideViewBgBinding(@NonNull LinearLayout rootView, @NonNull Button btnGuideNext,
      @NonNull Button btnGuidePrevious, @NonNull TextView tvDescription,
      @NonNull TextView tvGuideContent, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnGuideNext = btnGuideNext;
    this.btnGuidePrevious = btnGuidePrevious;
    this.tvDescription = tvDescription;
    this.tvGuideContent = tvGuideContent;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value as the layout root, while the parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.guide_view_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewBgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so after a break the code below knows which view was not found;
    // for example, an absent tv_skip is reported only after the four earlier views were found.
    missingId: {
      id = R.id.btn_guide_next;
      Button btnGuideNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGuideNext == null) {
        break missingId;
      }

      id = R.id.btn_guide_previous;
      Button btnGuidePrevious = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGuidePrevious == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_guide_content;
      TextView tvGuideContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind requires a view inflated from a layout with
      // that root type.
      return new GuideViewBgBinding((LinearLayout) rootView, btnGuideNext, btnGuidePrevious,
          tvDescription, tvGuideContent, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
