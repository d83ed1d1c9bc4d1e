/*
 * Binds the fragment_logger_data_new_dr230_flt layout by finding two buttons, a RecyclerView, a
 * SwipeRefreshLayout and a TextView under a root LinearLayout. inflate inflates the layout and
 * hands the root to bind. bind checks the five views in a fixed order and constructs the binding
 * only when all are present. The first view it cannot find stops it with a NullPointerException
 * that carries that view's resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class FragmentLoggerDataNewDr230FltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvHumidity;

  /**
   * Private, so every instance carries the five non-null views that bind collected.
   */
  private FragmentLoggerDataNewDr230FltBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExport, @NonNull Button btnPrint, @NonNull RecyclerView rcv,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvHumidity) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnPrint = btnPrint;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.tvHumidity = tvHumidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerDataNewDr230FltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root by itself. Attaching is a separate addView step, which needs
   * a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentLoggerDataNewDr230FltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logger_data_new_dr230_flt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerDataNewDr230FltBinding bind(@NonNull View rootView) {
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

      // rcv and refreshLayout are each found by their own id anywhere under the root. bind does
      // not check how the two are nested.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentLoggerDataNewDr230FltBinding((LinearLayout) rootView, btnExport, btnPrint,
          rcv, refreshLayout, tvHumidity);
    }
    // Lookups run btn_export, btn_print, rcv, refreshLayout, tv_humidity. For example, with rcv
    // and tv_humidity both missing, the name reported here is the one for rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
