/*
 * Inflates the fragment_logger_data_new layout and holds its root LinearLayout plus five required
 * child views as public final fields. Both inflate overloads inflate the layout and pass the new
 * root to bind, and bind can also be called directly on a tree the caller already has. Every path
 * ends in the private constructor, so an instance exists only when all five views were found.
 * Otherwise bind throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentLoggerDataNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final XListView lvLoggerData;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Private, so the only instances come from bind, which passes each view only after checking it
   * is non-null.
   */
  private FragmentLoggerDataNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnExport,
      @NonNull Button btnPrint, @NonNull XListView lvLoggerData, @NonNull TextView tvHumidity,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnPrint = btnPrint;
    this.lvLoggerData = lvLoggerData;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but is told not to attach, so parent only shapes the root's layout
   * params and the attach happens below instead. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentLoggerDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logger_data_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerDataNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.lv_logger_data;
      XListView lvLoggerData = ViewBindings.findChildViewById(rootView, id);
      if (lvLoggerData == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLoggerDataNewBinding((LinearLayout) rootView, btnExport, btnPrint,
          lvLoggerData, tvHumidity, tvTemperature);
    }
    // Ids are checked in the order above, so if both btn_print and tv_humidity are absent the
    // message names btn_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
