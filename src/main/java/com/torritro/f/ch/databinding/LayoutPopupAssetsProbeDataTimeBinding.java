/*
 * Holds the text views tv24H and tv7Day of the probe data time popup, under a LinearLayout root.
 * inflate builds the tree and bind checks that both ids exist before wrapping them.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutPopupAssetsProbeDataTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tv24H;

  public final TextView tv7Day;

  private LayoutPopupAssetsProbeDataTimeBinding(LinearLayout rootView,
      TextView tv24H, TextView tv7Day) {
    this.rootView = rootView;
    this.tv24H = tv24H;
    this.tv7Day = tv7Day;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupAssetsProbeDataTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupAssetsProbeDataTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then adds the root to parent, which must
    // not be null.
    View root = inflater.inflate(R.layout.layout_popup_assets_probe_data_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupAssetsProbeDataTimeBinding bind(View rootView) {
    int id;
    missingId: {
      // If tv_24_h is absent, id still holds it when the break reaches the exception, so the
      // message names that view.
      id = R.id.tv_24_h;
      TextView tv24H = ViewBindings.findChildViewById(rootView, id);
      if (tv24H == null) {
        break missingId;
      }

      id = R.id.tv_7_day;
      TextView tv7Day = ViewBindings.findChildViewById(rootView, id);
      if (tv7Day == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new LayoutPopupAssetsProbeDataTimeBinding((LinearLayout) rootView, tv24H, tv7Day);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
