/*
 * Binds item_logger_data_th_dr230_flt, which adds a fourth label, tv_flt_temp, to the humidity,
 * temperature and time labels of the other logger rows. inflate creates the tree and hands it to
 * bind. bind looks up tv_flt_temp first and then the other three, and returns a holder only when
 * all four exist under the LinearLayout root. If any is absent it throws a NullPointerException
 * naming that resource.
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


public final class ItemLoggerDataThDr230FltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFltTemp;

  @NonNull
  public final TextView tvLogHum;

  @NonNull
  public final TextView tvLogTemp;

  @NonNull
  public final TextView tvLogTime;

  /**
   * The holder is built only from bind, after every view is found, so no field is ever null.
   */
  private ItemLoggerDataThDr230FltBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFltTemp, @NonNull TextView tvLogHum, @NonNull TextView tvLogTemp,
      @NonNull TextView tvLogTime) {
    this.rootView = rootView;
    this.tvFltTemp = tvFltTemp;
    this.tvLogHum = tvLogHum;
    this.tvLogTemp = tvLogTemp;
    this.tvLogTime = tvLogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoggerDataThDr230FltBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are made for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoggerDataThDr230FltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, sizes the root through LayoutParams; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_logger_data_th_dr230_flt, parent, false);
    // Passing true here with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoggerDataThDr230FltBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_flt_temp;
      TextView tvFltTemp = ViewBindings.findChildViewById(rootView, id);
      // tv_flt_temp is checked first, so if it and any later view are both missing, tv_flt_temp is
      // the ID reported.
      if (tvFltTemp == null) {
        break missingId;
      }

      id = R.id.tv_log_hum;
      TextView tvLogHum = ViewBindings.findChildViewById(rootView, id);
      if (tvLogHum == null) {
        break missingId;
      }

      id = R.id.tv_log_temp;
      TextView tvLogTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTemp == null) {
        break missingId;
      }

      id = R.id.tv_log_time;
      TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime == null) {
        // Example: with tv_flt_temp, tv_log_hum and tv_log_temp present but tv_log_time absent,
        // control leaves the block here and the message names tv_log_time.
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLoggerDataThDr230FltBinding((LinearLayout) rootView, tvFltTemp, tvLogHum,
          tvLogTemp, tvLogTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
