/*
 * Binds the map screen layout, a RelativeLayout root, to nine required children: a map view, a
 * query button, three spinners, three LinearLayouts and a TextView. inflate builds the hierarchy
 * and passes it to bind. bind resolves the children in a fixed order and either returns a holder
 * of final references or throws a NullPointerException naming the first id it could not find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.MapView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MapFragment1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only stores this reference and makes no lifecycle calls on the map view.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final LinearLayout linVip;

  /**
   * linVip and linVipExpired are separate required views, and bind fails if either is absent,
   * whatever its visibility.
   */
  @NonNull
  public final LinearLayout linVipExpired;

  @NonNull
  public final Spinner spEndDay;

  @NonNull
  public final LinearLayout spL;

  @NonNull
  public final Spinner spStartDay;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TextView tvVipTip;

  private MapFragment1Binding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull Button btnQuery, @NonNull LinearLayout linVip, @NonNull LinearLayout linVipExpired,
      @NonNull Spinner spEndDay, @NonNull LinearLayout spL, @NonNull Spinner spStartDay,
      @NonNull Spinner spYear, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnQuery = btnQuery;
    this.linVip = linVip;
    this.linVipExpired = linVipExpired;
    this.spEndDay = spEndDay;
    this.spL = spL;
    this.spStartDay = spStartDay;
    this.spYear = spYear;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is a separate addView call, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.map_fragment_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragment1Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path can name it. Example: if sp_endDay is
    // absent, id holds sp_endDay at the break and the message names it, while sp_l, sp_startDay,
    // sp_year and tv_vip_tip are never checked.
    missingId: {
      id = R.id.bmapView;
      // MapFragmentBinding looks up the same R.id.bmapView constant. Each binding searches only
      // beneath its own root, so the two layouts do not interfere.
      MapView bmapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.linVip;
      LinearLayout linVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.linVipExpired;
      LinearLayout linVipExpired = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linVipExpired == null) {
        break missingId;
      }

      id = R.id.sp_endDay;
      Spinner spEndDay = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spEndDay == null) {
        break missingId;
      }

      id = R.id.sp_l;
      LinearLayout spL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (spL == null) {
        break missingId;
      }

      id = R.id.sp_startDay;
      Spinner spStartDay = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spStartDay == null) {
        break missingId;
      }

      id = R.id.sp_year;
      Spinner spYear = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Reached only once all nine lookups have succeeded. The root cast throws ClassCastException
      // if the view given to bind is not a RelativeLayout.
      return new MapFragment1Binding((RelativeLayout) rootView, bmapView, btnQuery, linVip,
          linVipExpired, spEndDay, spL, spStartDay, spYear, tvVipTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
