/*
 * Binds the popup alarm layout to typed fields, so callers reach its close icon and its 30 alarm
 * views without repeated lookups. Callers either call inflate, which creates the view from the
 * layout resource and passes it to bind, or call bind on a view they already have. bind looks up
 * all 31 child views by ID in a fixed order. It builds an instance only when every lookup
 * succeeds, and otherwise throws naming the first ID it could not find. Each instance therefore
 * holds non-null final references that stay fixed after construction.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * The constructor is private and called only from bind, so any instance has passed every lookup;
 * the view fields are public and final, and callers read them directly.
 */
public final class LayoutCustomPopupAlarmBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the root to that type; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * iv_close is the first ID bind checks, so a layout without it fails before any other lookup.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * There is one ll field for each of the seven suffixes H1, H2, H3, HumH1, HumL1, L1 and L2; each
   * suffix also has its own Count, Duration and Title TextViews below.
   */
  @NonNull
  public final LinearLayout llAlarmDetailH1;

  @NonNull
  public final LinearLayout llAlarmDetailH2;

  @NonNull
  public final LinearLayout llAlarmDetailH3;

  @NonNull
  public final LinearLayout llAlarmDetailHumH1;

  @NonNull
  public final LinearLayout llAlarmDetailHumL1;

  @NonNull
  public final LinearLayout llAlarmDetailL1;

  @NonNull
  public final LinearLayout llAlarmDetailL2;

  /**
   * H1 and L1 are the only suffixes with an extra DurationTitle view, which gives 23 TextViews in
   * all.
   */
  @NonNull
  public final TextView tvAlarmH1Count;

  @NonNull
  public final TextView tvAlarmH1Duration;

  @NonNull
  public final TextView tvAlarmH1DurationTitle;

  @NonNull
  public final TextView tvAlarmH1Title;

  @NonNull
  public final TextView tvAlarmH2Count;

  @NonNull
  public final TextView tvAlarmH2Duration;

  @NonNull
  public final TextView tvAlarmH2Title;

  @NonNull
  public final TextView tvAlarmH3Count;

  @NonNull
  public final TextView tvAlarmH3Duration;

  @NonNull
  public final TextView tvAlarmH3Title;

  /**
   * The Hum fields follow the same Count, Duration and Title pattern for the HumH1 and HumL1
   * suffixes.
   */
  @NonNull
  public final TextView tvAlarmHumH1Count;

  @NonNull
  public final TextView tvAlarmHumH1Duration;

  @NonNull
  public final TextView tvAlarmHumH1Title;

  @NonNull
  public final TextView tvAlarmHumL1Count;

  @NonNull
  public final TextView tvAlarmHumL1Duration;

  @NonNull
  public final TextView tvAlarmHumL1Title;

  @NonNull
  public final TextView tvAlarmL1Count;

  @NonNull
  public final TextView tvAlarmL1Duration;

  @NonNull
  public final TextView tvAlarmL1DurationTitle;

  @NonNull
  public final TextView tvAlarmL1Title;

  @NonNull
  public final TextView tvAlarmL2Count;

  @NonNull
  public final TextView tvAlarmL2Duration;

  @NonNull
  public final TextView tvAlarmL2Title;

  /**
   * Only stores its arguments; their order must match the call in bind, because most parameters
   * share a type and a swapped pair would still compile.
   */
  private LayoutCustomPopupAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAlarmDetailH1, @NonNull LinearLayout llAlarmDetailH2,
      @NonNull LinearLayout llAlarmDetailH3, @NonNull LinearLayout llAlarmDetailHumH1,
      @NonNull LinearLayout llAlarmDetailHumL1, @NonNull LinearLayout llAlarmDetailL1,
      @NonNull LinearLayout llAlarmDetailL2, @NonNull TextView tvAlarmH1Count,
      @NonNull TextView tvAlarmH1Duration, @NonNull TextView tvAlarmH1DurationTitle,
      @NonNull TextView tvAlarmH1Title, @NonNull TextView tvAlarmH2Count,
      @NonNull TextView tvAlarmH2Duration, @NonNull TextView tvAlarmH2Title,
      @NonNull TextView tvAlarmH3Count, @NonNull TextView tvAlarmH3Duration,
      @NonNull TextView tvAlarmH3Title, @NonNull TextView tvAlarmHumH1Count,
      @NonNull TextView tvAlarmHumH1Duration, @NonNull TextView tvAlarmHumH1Title,
      @NonNull TextView tvAlarmHumL1Count, @NonNull TextView tvAlarmHumL1Duration,
      @NonNull TextView tvAlarmHumL1Title, @NonNull TextView tvAlarmL1Count,
      @NonNull TextView tvAlarmL1Duration, @NonNull TextView tvAlarmL1DurationTitle,
      @NonNull TextView tvAlarmL1Title, @NonNull TextView tvAlarmL2Count,
      @NonNull TextView tvAlarmL2Duration, @NonNull TextView tvAlarmL2Title) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAlarmDetailH1 = llAlarmDetailH1;
    this.llAlarmDetailH2 = llAlarmDetailH2;
    this.llAlarmDetailH3 = llAlarmDetailH3;
    this.llAlarmDetailHumH1 = llAlarmDetailHumH1;
    this.llAlarmDetailHumL1 = llAlarmDetailHumL1;
    this.llAlarmDetailL1 = llAlarmDetailL1;
    this.llAlarmDetailL2 = llAlarmDetailL2;
    this.tvAlarmH1Count = tvAlarmH1Count;
    this.tvAlarmH1Duration = tvAlarmH1Duration;
    this.tvAlarmH1DurationTitle = tvAlarmH1DurationTitle;
    this.tvAlarmH1Title = tvAlarmH1Title;
    this.tvAlarmH2Count = tvAlarmH2Count;
    this.tvAlarmH2Duration = tvAlarmH2Duration;
    this.tvAlarmH2Title = tvAlarmH2Title;
    this.tvAlarmH3Count = tvAlarmH3Count;
    this.tvAlarmH3Duration = tvAlarmH3Duration;
    this.tvAlarmH3Title = tvAlarmH3Title;
    this.tvAlarmHumH1Count = tvAlarmHumH1Count;
    this.tvAlarmHumH1Duration = tvAlarmHumH1Duration;
    this.tvAlarmHumH1Title = tvAlarmHumH1Title;
    this.tvAlarmHumL1Count = tvAlarmHumL1Count;
    this.tvAlarmHumL1Duration = tvAlarmHumL1Duration;
    this.tvAlarmHumL1Title = tvAlarmHumL1Title;
    this.tvAlarmL1Count = tvAlarmL1Count;
    this.tvAlarmL1Duration = tvAlarmL1Duration;
    this.tvAlarmL1DurationTitle = tvAlarmL1DurationTitle;
    this.tvAlarmL1Title = tvAlarmL1Title;
    this.tvAlarmL2Count = tvAlarmL2Count;
    this.tvAlarmL2Duration = tvAlarmL2Duration;
    this.tvAlarmL2Title = tvAlarmL2Title;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams at
   * inflation.
   */
  @NonNull
  public static LayoutCustomPopupAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams that suit it. False keeps the inflater
   * from attaching, because inflate with true would return the parent, and bind must search the
   * layout's own root.
   */
  @NonNull
  public static LayoutCustomPopupAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_alarm, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so callers
    // that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view the caller already holds; each required view is searched for under rootView,
   * and a null result leaves the labeled block.
   */
  @NonNull
  public static LayoutCustomPopupAlarmBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path. The
    // label shares its name with the later String local, which Java allows because labels have
    // their own namespace.
    missingId: {
      // Checks run in field order and stop at the first miss: if iv_close is found but
      // ll_alarm_detail_h1 is not, the message names ll_alarm_detail_h1 even when later IDs are
      // also absent.
      id = R.id.iv_close;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // throws ClassCastException here instead of breaking to the missing-ID path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_alarm_detail_h1;
      LinearLayout llAlarmDetailH1 = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDetailH1 == null) {
        break missingId;
      }

      id = R.id.ll_alarm_detail_h2;
      LinearLayout llAlarmDetailH2 = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDetailH2 == null) {
        break missingId;
      }

      id = R.id.ll_alarm_detail_h3;
      LinearLayout llAlarmDetailH3 = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDetailH3 == null) {
        break missingId;
      }

      id = R.id.ll_alarm_detail_hum_h1;
      LinearLayout llAlarmDetailHumH1 = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDetailHumH1 == null) {
        break missingId;
      }

      id = R.id.ll_alarm_detail_hum_l1;
      LinearLayout llAlarmDetailHumL1 = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDetailHumL1 == null) {
        break missingId;
      }

      id = R.id.ll_alarm_detail_l1;
      LinearLayout llAlarmDetailL1 = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDetailL1 == null) {
        break missingId;
      }

      id = R.id.ll_alarm_detail_l2;
      LinearLayout llAlarmDetailL2 = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDetailL2 == null) {
        break missingId;
      }

      // From here on, every lookup is a TextView, in the same order as the fields and constructor
      // parameters.
      id = R.id.tv_alarm_h1_count;
      TextView tvAlarmH1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH1Count == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h1_duration;
      TextView tvAlarmH1Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH1Duration == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h1_duration_title;
      TextView tvAlarmH1DurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH1DurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h1_title;
      TextView tvAlarmH1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH1Title == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h2_count;
      TextView tvAlarmH2Count = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH2Count == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h2_duration;
      TextView tvAlarmH2Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH2Duration == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h2_title;
      TextView tvAlarmH2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH2Title == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h3_count;
      TextView tvAlarmH3Count = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH3Count == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h3_duration;
      TextView tvAlarmH3Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH3Duration == null) {
        break missingId;
      }

      id = R.id.tv_alarm_h3_title;
      TextView tvAlarmH3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmH3Title == null) {
        break missingId;
      }

      // The Hum lookups sit between the H3 and L1 groups, so a layout missing both a Hum view and
      // an L1 view reports the Hum ID.
      id = R.id.tv_alarm_hum_h1_count;
      TextView tvAlarmHumH1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHumH1Count == null) {
        break missingId;
      }

      id = R.id.tv_alarm_hum_h1_duration;
      TextView tvAlarmHumH1Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHumH1Duration == null) {
        break missingId;
      }

      id = R.id.tv_alarm_hum_h1_title;
      TextView tvAlarmHumH1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHumH1Title == null) {
        break missingId;
      }

      id = R.id.tv_alarm_hum_l1_count;
      TextView tvAlarmHumL1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHumL1Count == null) {
        break missingId;
      }

      id = R.id.tv_alarm_hum_l1_duration;
      TextView tvAlarmHumL1Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHumL1Duration == null) {
        break missingId;
      }

      id = R.id.tv_alarm_hum_l1_title;
      TextView tvAlarmHumL1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHumL1Title == null) {
        break missingId;
      }

      id = R.id.tv_alarm_l1_count;
      TextView tvAlarmL1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmL1Count == null) {
        break missingId;
      }

      id = R.id.tv_alarm_l1_duration;
      TextView tvAlarmL1Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmL1Duration == null) {
        break missingId;
      }

      id = R.id.tv_alarm_l1_duration_title;
      TextView tvAlarmL1DurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmL1DurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_l1_title;
      TextView tvAlarmL1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmL1Title == null) {
        break missingId;
      }

      id = R.id.tv_alarm_l2_count;
      TextView tvAlarmL2Count = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmL2Count == null) {
        break missingId;
      }

      id = R.id.tv_alarm_l2_duration;
      TextView tvAlarmL2Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmL2Duration == null) {
        break missingId;
      }

      // This is the last of the 31 lookups; reaching the return below means every ID was found.
      id = R.id.tv_alarm_l2_title;
      TextView tvAlarmL2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmL2Title == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-ID exception.
      return new LayoutCustomPopupAlarmBinding((LinearLayout) rootView, ivClose, llAlarmDetailH1,
          llAlarmDetailH2, llAlarmDetailH3, llAlarmDetailHumH1, llAlarmDetailHumL1,
          llAlarmDetailL1, llAlarmDetailL2, tvAlarmH1Count, tvAlarmH1Duration,
          tvAlarmH1DurationTitle, tvAlarmH1Title, tvAlarmH2Count, tvAlarmH2Duration, tvAlarmH2Title,
          tvAlarmH3Count, tvAlarmH3Duration, tvAlarmH3Title, tvAlarmHumH1Count,
          tvAlarmHumH1Duration, tvAlarmHumH1Title, tvAlarmHumL1Count, tvAlarmHumL1Duration,
          tvAlarmHumL1Title, tvAlarmL1Count, tvAlarmL1Duration, tvAlarmL1DurationTitle,
          tvAlarmL1Title, tvAlarmL2Count, tvAlarmL2Duration, tvAlarmL2Title);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view; bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
