/*
 * Binds the item_label_chart_data layout, a LinearLayout root with four TextViews. The inflate
 * overloads inflate the layout and route through bind. bind looks up each required child in a
 * fixed order and builds the binding only when all four are found. Otherwise it reports the first
 * missing id in a NullPointerException.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemLabelChartDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOverTemp;

  @NonNull
  public final TextView tvReader;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  private ItemLabelChartDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOverTemp, @NonNull TextView tvReader, @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvOverTemp = tvOverTemp;
    this.tvReader = tvReader;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload cannot attach, so it passes false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the value returned is the item root
    // and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_label_chart_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelChartDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches. Any break therefore leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.tv_over_temp;
      TextView tvOverTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTemp == null) {
        break missingId;
      }

      // This id uses camel case, unlike the others. Renaming it in the layout would change both
      // the id constant and this lookup.
      id = R.id.tvReader;
      TextView tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      // For example, if tv_over_temp and tvReader are found but tv_temp is absent, the break
      // happens here with id equal to R.id.tv_temp. The message then names tv_temp, and tv_time is
      // never searched.
      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ItemLabelChartDataBinding((LinearLayout) rootView, tvOverTemp, tvReader, tvTemp, tvTime);
    }
    // Only the first missing id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
