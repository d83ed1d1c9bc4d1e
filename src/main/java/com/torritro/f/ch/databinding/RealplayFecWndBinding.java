/*
 * Gives typed access to the views of the realplay_fec_wnd layout: one close image button, fifteen
 * correction and placement buttons, and four linear layouts under a RelativeLayout root. Both
 * inflate overloads end in bind, and callers that already hold the inflated view can call bind
 * directly. bind looks up the twenty child views by id in a fixed order. It builds the object only
 * when every lookup succeeds; the first view that is missing stops the search and throws a
 * NullPointerException naming that view's resource. All fields are final and are set once by the
 * private constructor, so a binding keeps the views that existed when bind ran.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RealplayFecWndBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it holds the same view that bind receives, cast to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageButton fecCloseBtn;

  public final Button fecCorrect180;

  public final Button fecCorrect360;

  public final Button fecCorrect4ptz;

  public final Button fecCorrect5ptz;

  public final Button fecCorrectArcHor;

  public final Button fecCorrectArcVer;

  public final Button fecCorrectCyc;

  public final Button fecCorrectFish;

  public final Button fecCorrectFull5ptz;

  public final Button fecCorrectLat;

  public final Button fecCorrectPicinpic;

  public final Button fecCorrectWideAngle;

  public final Button fecPlaceCeiling;

  public final Button fecPlaceFloor;

  public final Button fecPlaceWall;

  public final LinearLayout llCorrecttype1;

  public final LinearLayout llCorrecttype2;

  public final LinearLayout llCorrecttype3;

  public final LinearLayout llPlacetype;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RealplayFecWndBinding(RelativeLayout rootView, ImageButton fecCloseBtn,
      Button fecCorrect180, Button fecCorrect360, Button fecCorrect4ptz,
      Button fecCorrect5ptz, Button fecCorrectArcHor,
      Button fecCorrectArcVer, Button fecCorrectCyc,
      Button fecCorrectFish, Button fecCorrectFull5ptz,
      Button fecCorrectLat, Button fecCorrectPicinpic,
      Button fecCorrectWideAngle, Button fecPlaceCeiling,
      Button fecPlaceFloor, Button fecPlaceWall,
      LinearLayout llCorrecttype1, LinearLayout llCorrecttype2,
      LinearLayout llCorrecttype3, LinearLayout llPlacetype) {
    this.rootView = rootView;
    this.fecCloseBtn = fecCloseBtn;
    this.fecCorrect180 = fecCorrect180;
    this.fecCorrect360 = fecCorrect360;
    this.fecCorrect4ptz = fecCorrect4ptz;
    this.fecCorrect5ptz = fecCorrect5ptz;
    this.fecCorrectArcHor = fecCorrectArcHor;
    this.fecCorrectArcVer = fecCorrectArcVer;
    this.fecCorrectCyc = fecCorrectCyc;
    this.fecCorrectFish = fecCorrectFish;
    this.fecCorrectFull5ptz = fecCorrectFull5ptz;
    this.fecCorrectLat = fecCorrectLat;
    this.fecCorrectPicinpic = fecCorrectPicinpic;
    this.fecCorrectWideAngle = fecCorrectWideAngle;
    this.fecPlaceCeiling = fecPlaceCeiling;
    this.fecPlaceFloor = fecPlaceFloor;
    this.fecPlaceWall = fecPlaceWall;
    this.llCorrecttype1 = llCorrecttype1;
    this.llCorrecttype2 = llCorrecttype2;
    this.llCorrecttype3 = llCorrecttype3;
    this.llPlacetype = llPlacetype;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is inflated without a parent to supply its layout
   * params and is left detached.
   */
  public static RealplayFecWndBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RealplayFecWndBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching would make inflate return the parent rather
    // than the new root that bind needs. When attachToParent is true the view is added by hand, so
    // parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.realplay_fec_wnd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding all twenty ids among its descendants.
   * If it is not a RelativeLayout, the cast in the final return throws ClassCastException, but
   * only after every lookup has passed.
   */
  public static RealplayFecWndBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path below, and id still holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.fec_close_btn;
      ImageButton fecCloseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fecCloseBtn == null) {
        break missingId;
      }

      id = R.id.fec_correct_180;
      Button fecCorrect180 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrect180 == null) {
        break missingId;
      }

      id = R.id.fec_correct_360;
      Button fecCorrect360 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrect360 == null) {
        break missingId;
      }

      id = R.id.fec_correct_4ptz;
      Button fecCorrect4ptz = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrect4ptz == null) {
        break missingId;
      }

      id = R.id.fec_correct_5ptz;
      Button fecCorrect5ptz = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrect5ptz == null) {
        break missingId;
      }

      id = R.id.fec_correct_arc_hor;
      Button fecCorrectArcHor = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrectArcHor == null) {
        break missingId;
      }

      id = R.id.fec_correct_arc_ver;
      Button fecCorrectArcVer = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrectArcVer == null) {
        break missingId;
      }

      id = R.id.fec_correct_cyc;
      Button fecCorrectCyc = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrectCyc == null) {
        break missingId;
      }

      id = R.id.fec_correct_fish;
      Button fecCorrectFish = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrectFish == null) {
        break missingId;
      }

      id = R.id.fec_correct_full5ptz;
      Button fecCorrectFull5ptz = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrectFull5ptz == null) {
        break missingId;
      }

      id = R.id.fec_correct_lat;
      Button fecCorrectLat = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrectLat == null) {
        break missingId;
      }

      id = R.id.fec_correct_picinpic;
      Button fecCorrectPicinpic = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrectPicinpic == null) {
        break missingId;
      }

      id = R.id.fec_correct_wide_angle;
      Button fecCorrectWideAngle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecCorrectWideAngle == null) {
        break missingId;
      }

      id = R.id.fec_place_ceiling;
      Button fecPlaceCeiling = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecPlaceCeiling == null) {
        break missingId;
      }

      id = R.id.fec_place_floor;
      Button fecPlaceFloor = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecPlaceFloor == null) {
        break missingId;
      }

      id = R.id.fec_place_wall;
      Button fecPlaceWall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fecPlaceWall == null) {
        break missingId;
      }

      // The four container layouts are looked up last, so a layout that lacks both a button and a
      // container reports the button.
      id = R.id.ll_correcttype1;
      LinearLayout llCorrecttype1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCorrecttype1 == null) {
        break missingId;
      }

      id = R.id.ll_correcttype2;
      LinearLayout llCorrecttype2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCorrecttype2 == null) {
        break missingId;
      }

      id = R.id.ll_correcttype3;
      LinearLayout llCorrecttype3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCorrecttype3 == null) {
        break missingId;
      }

      id = R.id.ll_placetype;
      LinearLayout llPlacetype = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlacetype == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, so no field of the result is ever
      // null.
      return new RealplayFecWndBinding((RelativeLayout) rootView, fecCloseBtn, fecCorrect180,
          fecCorrect360, fecCorrect4ptz, fecCorrect5ptz, fecCorrectArcHor, fecCorrectArcVer,
          fecCorrectCyc, fecCorrectFish, fecCorrectFull5ptz, fecCorrectLat, fecCorrectPicinpic,
          fecCorrectWideAngle, fecPlaceCeiling, fecPlaceFloor, fecPlaceWall, llCorrecttype1,
          llCorrecttype2, llCorrecttype3, llPlacetype);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // fec_place_wall were absent, id would still hold R.id.fec_place_wall at this point and the
    // message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
