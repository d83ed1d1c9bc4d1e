/*
 * Holds typed references to the views of the activity_set_eco_advance_old layout so callers can
 * use them without looking each one up. Both inflate overloads build the layout's view tree and
 * hand its root to bind. bind finds each required child by id and stops at the first one that is
 * absent; otherwise it builds one instance around the root LinearLayout and fourteen child views.
 * A binding keeps nothing but these final references, so it stays tied to the tree it was built
 * from, and calling bind on another tree yields a separate instance.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.bar.DoubleHeadedDragonBar;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Satisfies ViewBinding by returning, from getRoot, the same view that bind received.
 */
public final class ActivitySetEcoAdvanceOldBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts its argument to LinearLayout, so binding any other
   * kind of root throws ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final DoubleHeadedDragonBar doubleSeekBarHigh;

  @NonNull
  public final DoubleHeadedDragonBar doubleSeekBarLow;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rvTimeHigh;

  @NonNull
  public final RecyclerView rvTimeLow;

  @NonNull
  public final TextView tvAddHigh;

  @NonNull
  public final TextView tvAddLow;

  @NonNull
  public final TextView tvPeakStart;

  @NonNull
  public final TextView tvPeakStop;

  @NonNull
  public final TextView tvReduceHigh;

  @NonNull
  public final TextView tvReduceLow;

  @NonNull
  public final TextView tvValleyStart;

  @NonNull
  public final TextView tvValleyStop;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking that
   * it is non-null; the constructor just stores them.
   */
  private ActivitySetEcoAdvanceOldBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull DoubleHeadedDragonBar doubleSeekBarHigh,
      @NonNull DoubleHeadedDragonBar doubleSeekBarLow, @NonNull NavigationBar navBar,
      @NonNull RecyclerView rvTimeHigh, @NonNull RecyclerView rvTimeLow,
      @NonNull TextView tvAddHigh, @NonNull TextView tvAddLow, @NonNull TextView tvPeakStart,
      @NonNull TextView tvPeakStop, @NonNull TextView tvReduceHigh, @NonNull TextView tvReduceLow,
      @NonNull TextView tvValleyStart, @NonNull TextView tvValleyStop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.doubleSeekBarHigh = doubleSeekBarHigh;
    this.doubleSeekBarLow = doubleSeekBarLow;
    this.navBar = navBar;
    this.rvTimeHigh = rvTimeHigh;
    this.rvTimeLow = rvTimeLow;
    this.tvAddHigh = tvAddHigh;
    this.tvAddLow = tvAddLow;
    this.tvPeakStart = tvPeakStart;
    this.tvPeakStop = tvPeakStop;
    this.tvReduceHigh = tvReduceHigh;
    this.tvReduceLow = tvReduceLow;
    this.tvValleyStart = tvValleyStart;
    this.tvValleyStop = tvValleyStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is not attached anywhere and its layout_ attributes
   * are not turned into LayoutParams.
   */
  @NonNull
  public static ActivitySetEcoAdvanceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetEcoAdvanceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching still lets the parent supply LayoutParams. It also makes
    // inflate return the layout's own root rather than the parent, and that root is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_set_eco_advance_old, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetEcoAdvanceOldBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      // The lookups run in a fixed order, and each one sets id before searching. The first null
      // breaks out, so later views are never searched. For example, if btn_save exists but
      // doubleSeekBar_high does not, id ends as R.id.doubleSeekBar_high.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.doubleSeekBar_high;
      DoubleHeadedDragonBar doubleSeekBarHigh = ViewBindings.findChildViewById(rootView, id);
      if (doubleSeekBarHigh == null) {
        break missingId;
      }

      id = R.id.doubleSeekBar_low;
      DoubleHeadedDragonBar doubleSeekBarLow = ViewBindings.findChildViewById(rootView, id);
      if (doubleSeekBarLow == null) {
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

      id = R.id.tv_add_high;
      TextView tvAddHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHigh == null) {
        break missingId;
      }

      id = R.id.tv_add_low;
      TextView tvAddLow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLow == null) {
        break missingId;
      }

      id = R.id.tv_peak_start;
      TextView tvPeakStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakStart == null) {
        break missingId;
      }

      id = R.id.tv_peak_stop;
      TextView tvPeakStop = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakStop == null) {
        break missingId;
      }

      id = R.id.tv_reduce_high;
      TextView tvReduceHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceHigh == null) {
        break missingId;
      }

      id = R.id.tv_reduce_low;
      TextView tvReduceLow = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceLow == null) {
        break missingId;
      }

      id = R.id.tv_valley_start;
      TextView tvValleyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvValleyStart == null) {
        break missingId;
      }

      id = R.id.tv_valley_stop;
      TextView tvValleyStop = ViewBindings.findChildViewById(rootView, id);
      if (tvValleyStop == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the bound root itself to
      // be a LinearLayout.
      return new ActivitySetEcoAdvanceOldBinding((LinearLayout) rootView, btnSave,
          doubleSeekBarHigh, doubleSeekBarLow, navBar, rvTimeHigh, rvTimeLow, tvAddHigh, tvAddLow,
          tvPeakStart, tvPeakStop, tvReduceHigh, tvReduceLow, tvValleyStart, tvValleyStop);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
