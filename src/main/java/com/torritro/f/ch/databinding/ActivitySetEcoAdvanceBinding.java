/*
 * Binds a settings layout with a LinearLayout root to sixteen typed fields: a save button, four
 * EditTexts, a navigation bar, two RecyclerViews and eight TextViews. inflate inflates the layout
 * and hands the view to bind. bind looks up every child in a fixed order and returns a holder only
 * if all of them exist, otherwise it throws. The fields are public and final, so callers read them
 * directly after binding and cannot reassign them.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivitySetEcoAdvanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Found from et_peak_start, et_peak_stop, et_valley_start and et_valley_stop. A holder built by
   * bind never has these null.
   */
  @NonNull
  public final EditText etPeakStart;

  @NonNull
  public final EditText etPeakStop;

  @NonNull
  public final EditText etValleyStart;

  @NonNull
  public final EditText etValleyStop;

  @NonNull
  public final NavigationBar navBar;

  /**
   * bind only finds the two lists from rv_time_high and rv_time_low. Nothing in this class
   * attaches an adapter to them.
   */
  @NonNull
  public final RecyclerView rvTimeHigh;

  @NonNull
  public final RecyclerView rvTimeLow;

  /**
   * The eight TextViews come from the tv_peak_* and tv_valley_* add and reduce ids and are checked
   * one after another in bind.
   */
  @NonNull
  public final TextView tvPeakStartAdd;

  @NonNull
  public final TextView tvPeakStartReduce;

  @NonNull
  public final TextView tvPeakStopAdd;

  @NonNull
  public final TextView tvPeakStopReduce;

  @NonNull
  public final TextView tvValleyStartAdd;

  @NonNull
  public final TextView tvValleyStartReduce;

  @NonNull
  public final TextView tvValleyStopAdd;

  @NonNull
  public final TextView tvValleyStopReduce;

  /**
   * Only bind calls this, passing views it has already checked. Many parameters share a type, so
   * their order must match the call in bind exactly; swapped arguments of the same type would
   * still compile.
   */
  private ActivitySetEcoAdvanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etPeakStart, @NonNull EditText etPeakStop,
      @NonNull EditText etValleyStart, @NonNull EditText etValleyStop,
      @NonNull NavigationBar navBar, @NonNull RecyclerView rvTimeHigh,
      @NonNull RecyclerView rvTimeLow, @NonNull TextView tvPeakStartAdd,
      @NonNull TextView tvPeakStartReduce, @NonNull TextView tvPeakStopAdd,
      @NonNull TextView tvPeakStopReduce, @NonNull TextView tvValleyStartAdd,
      @NonNull TextView tvValleyStartReduce, @NonNull TextView tvValleyStopAdd,
      @NonNull TextView tvValleyStopReduce) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPeakStart = etPeakStart;
    this.etPeakStop = etPeakStop;
    this.etValleyStart = etValleyStart;
    this.etValleyStop = etValleyStop;
    this.navBar = navBar;
    this.rvTimeHigh = rvTimeHigh;
    this.rvTimeLow = rvTimeLow;
    this.tvPeakStartAdd = tvPeakStartAdd;
    this.tvPeakStartReduce = tvPeakStartReduce;
    this.tvPeakStopAdd = tvPeakStopAdd;
    this.tvPeakStopReduce = tvPeakStopReduce;
    this.tvValleyStartAdd = tvValleyStartAdd;
    this.tvValleyStartReduce = tvValleyStartReduce;
    this.tvValleyStopAdd = tvValleyStopAdd;
    this.tvValleyStopReduce = tvValleyStopReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySetEcoAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetEcoAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards. When attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_eco_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view inflated from this layout id is expected to contain all sixteen ids; if one is
    // absent, bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySetEcoAdvanceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Breaking out of this block skips every later lookup and jumps to the error path with id
    // still set.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_peak_start;
      EditText etPeakStart = ViewBindings.findChildViewById(rootView, id);
      if (etPeakStart == null) {
        break missingId;
      }

      id = R.id.et_peak_stop;
      EditText etPeakStop = ViewBindings.findChildViewById(rootView, id);
      if (etPeakStop == null) {
        break missingId;
      }

      id = R.id.et_valley_start;
      EditText etValleyStart = ViewBindings.findChildViewById(rootView, id);
      if (etValleyStart == null) {
        break missingId;
      }

      id = R.id.et_valley_stop;
      EditText etValleyStop = ViewBindings.findChildViewById(rootView, id);
      if (etValleyStop == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_time_high;
      RecyclerView rvTimeHigh = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeHigh == null) {
        break missingId;
      }

      id = R.id.rv_time_low;
      RecyclerView rvTimeLow = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeLow == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so on a break id names exactly the failing view.
      // For example, if tv_peak_start_add is absent, the remaining seven TextView lookups are
      // skipped and the message names tv_peak_start_add.
      id = R.id.tv_peak_start_add;
      TextView tvPeakStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakStartAdd == null) {
        break missingId;
      }

      id = R.id.tv_peak_start_reduce;
      TextView tvPeakStartReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakStartReduce == null) {
        break missingId;
      }

      id = R.id.tv_peak_stop_add;
      TextView tvPeakStopAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakStopAdd == null) {
        break missingId;
      }

      id = R.id.tv_peak_stop_reduce;
      TextView tvPeakStopReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakStopReduce == null) {
        break missingId;
      }

      id = R.id.tv_valley_start_add;
      TextView tvValleyStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvValleyStartAdd == null) {
        break missingId;
      }

      id = R.id.tv_valley_start_reduce;
      TextView tvValleyStartReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvValleyStartReduce == null) {
        break missingId;
      }

      id = R.id.tv_valley_stop_add;
      TextView tvValleyStopAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvValleyStopAdd == null) {
        break missingId;
      }

      id = R.id.tv_valley_stop_reduce;
      TextView tvValleyStopReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvValleyStopReduce == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups have returned non-null views.
      return new ActivitySetEcoAdvanceBinding((LinearLayout) rootView, btnSave, etPeakStart,
          etPeakStop, etValleyStart, etValleyStop, navBar, rvTimeHigh, rvTimeLow, tvPeakStartAdd,
          tvPeakStartReduce, tvPeakStopAdd, tvPeakStopReduce, tvValleyStartAdd, tvValleyStartReduce,
          tvValleyStopAdd, tvValleyStopReduce);
    }
    // Turns the numeric id into a readable name such as "com.torritro.f.ch:id/et_peak_start" for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so callers can
    // rely on bind never returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
