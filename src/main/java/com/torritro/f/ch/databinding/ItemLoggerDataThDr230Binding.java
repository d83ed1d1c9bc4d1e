/*
 * Binds item_logger_data_th_dr230, a LinearLayout row with humidity, temperature and time labels.
 * The inflate overloads inflate this layout, attach it only on request, and pass it to bind. bind
 * resolves the views in field order and builds the immutable holder, or throws a
 * NullPointerException naming the first ID that has no matching view.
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


public final class ItemLoggerDataThDr230Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogHum;

  @NonNull
  public final TextView tvLogTemp;

  @NonNull
  public final TextView tvLogTime;

  private ItemLoggerDataThDr230Binding(@NonNull LinearLayout rootView, @NonNull TextView tvLogHum,
      @NonNull TextView tvLogTemp, @NonNull TextView tvLogTime) {
    this.rootView = rootView;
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
  public static ItemLoggerDataThDr230Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot() to a container
    // itself and that container supplies default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoggerDataThDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose; the parent sets LayoutParams and the branch below does the
    // adding.
    View root = inflater.inflate(R.layout.item_logger_data_th_dr230, parent, false);
    // Requires a non-null parent whenever this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoggerDataThDr230Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_log_hum;
      TextView tvLogHum = ViewBindings.findChildViewById(rootView, id);
      // On failure id still holds tv_log_hum, so the exception names humidity before the later
      // views are checked.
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
        break missingId;
      }

      // ClassCastException follows if the root view is not a LinearLayout.
      return new ItemLoggerDataThDr230Binding((LinearLayout) rootView, tvLogHum, tvLogTemp,
          tvLogTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
