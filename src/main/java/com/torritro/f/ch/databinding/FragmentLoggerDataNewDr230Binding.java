/*
 * Binds the fragment_logger_data_new_dr230 layout by finding its root LinearLayout, two buttons,
 * an XListView and one TextView. inflate inflates the layout and delegates to bind. bind looks
 * each view up by id and builds the instance only when all four are present. If any view is
 * missing, it throws a NullPointerException that names the id.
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

public final class FragmentLoggerDataNewDr230Binding implements ViewBinding {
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

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragmentLoggerDataNewDr230Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnExport, @NonNull Button btnPrint, @NonNull XListView lvLoggerData,
      @NonNull TextView tvHumidity) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnPrint = btnPrint;
    this.lvLoggerData = lvLoggerData;
    this.tvHumidity = tvHumidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerDataNewDr230Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. If attachToParent is true, the
   * root is added afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentLoggerDataNewDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logger_data_new_dr230, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerDataNewDr230Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_export;
      // findChildViewById is generic, so a view that has this id but another type fails with
      // ClassCastException at this assignment instead of producing null.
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

      // The root itself must be a LinearLayout, or this cast throws.
      return new FragmentLoggerDataNewDr230Binding((LinearLayout) rootView, btnExport, btnPrint,
          lvLoggerData, tvHumidity);
    }
    // The name comes back in package:type/entry form and ends in id/ plus the missing entry, for
    // example id/tv_humidity when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
