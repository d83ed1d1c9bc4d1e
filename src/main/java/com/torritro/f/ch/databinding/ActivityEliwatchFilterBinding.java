/*
 * Binds the activity_eliwatch_filter view tree, rooted at a LinearLayout, to thirteen typed
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind resolves each
 * child id in order and builds the holder only when all are present; otherwise it throws naming
 * the first absent id. The three RadioButton fields and the BaseRadioGroup are each found
 * separately by id, and bind does not check how they are nested.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseRadioGroup;
import com.torritro.f.ch.kotlin.widget.BaseTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Immutable holder: every field is final and assigned once in the private constructor.
 */
public final class ActivityEliwatchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flReader;

  @NonNull
  public final FrameLayout flStartTime;

  @NonNull
  public final LinearLayout llReaderList;

  @NonNull
  public final NavigationBar navBar;

  /**
   * rbAll, rbNo and rbYes are looked up by the ids rb_all, rb_no and rb_yes, which use underscores
   * unlike most ids here.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final BaseRadioGroup rgState;

  @NonNull
  public final BaseTextView tvCancel;

  @NonNull
  public final BaseTextView tvOk;

  @NonNull
  public final TextView tvReader;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  /**
   * Argument order follows the field order, and bind passes its locals in exactly this sequence.
   */
  private ActivityEliwatchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flReader, @NonNull FrameLayout flStartTime,
      @NonNull LinearLayout llReaderList, @NonNull NavigationBar navBar,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull BaseRadioGroup rgState, @NonNull BaseTextView tvCancel, @NonNull BaseTextView tvOk,
      @NonNull TextView tvReader, @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeTitle) {
    this.rootView = rootView;
    this.flReader = flReader;
    this.flStartTime = flStartTime;
    this.llReaderList = llReaderList;
    this.navBar = navBar;
    this.rbAll = rbAll;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgState = rgState;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvReader = tvReader;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is not attached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root; attaching happens below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_eliwatch_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the constructor and leaves id at the value of the failed
    // lookup.
    missingId: {
      id = R.id.flReader;
      FrameLayout flReader = ViewBindings.findChildViewById(rootView, id);
      if (flReader == null) {
        break missingId;
      }

      id = R.id.flStartTime;
      FrameLayout flStartTime = ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      id = R.id.llReaderList;
      LinearLayout llReaderList = ViewBindings.findChildViewById(rootView, id);
      if (llReaderList == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // The group is looked up after its buttons, so if rg_state is absent but the buttons exist,
      // the message names rg_state.
      id = R.id.rg_state;
      BaseRadioGroup rgState = ViewBindings.findChildViewById(rootView, id);
      if (rgState == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BaseTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BaseTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvReader;
      TextView tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeTitle;
      TextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEliwatchFilterBinding((LinearLayout) rootView, flReader, flStartTime,
          llReaderList, navBar, rbAll, rbNo, rbYes, rgState, tvCancel, tvOk, tvReader, tvStartTime,
          tvStartTimeTitle);
    }
    // getResourceName gives the full resource name, which combines package, type and entry name,
    // so the message identifies exactly which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
