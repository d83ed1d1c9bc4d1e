/*
 * Binds the view_lucky_mokey_panel layout, rooted in an AutoRelativeLayout, to typed fields for
 * two background images and eight LuckyMonkeyPanelItemView children. Either inflate overload
 * produces the root and hands it to bind; bind can also be called directly on a root inflated
 * elsewhere. bind resolves bg_1 and bg_2, then the item ids in field order, and throws a
 * NullPointerException carrying the resource name of the first id it cannot find. All references
 * are final and set once, so replacing a child in the view tree later leaves the field pointing at
 * the old view.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.lucky.LuckyMonkeyPanelItemView;
import com.zhy.autolayout.AutoRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLuckyMokeyPanelBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot with its concrete AutoRelativeLayout type.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final LuckyMonkeyPanelItemView item1;

  @NonNull
  public final LuckyMonkeyPanelItemView item2;

  @NonNull
  public final LuckyMonkeyPanelItemView item3;

  @NonNull
  public final LuckyMonkeyPanelItemView item4;

  @NonNull
  public final LuckyMonkeyPanelItemView item6;

  @NonNull
  public final LuckyMonkeyPanelItemView item7;

  @NonNull
  public final LuckyMonkeyPanelItemView item8;

  @NonNull
  public final LuckyMonkeyPanelItemView item9;

  /**
   * Only bind calls this, after checking every lookup for null.
   */
  private ViewLuckyMokeyPanelBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView bg1,
      @NonNull ImageView bg2, @NonNull LuckyMonkeyPanelItemView item1,
      @NonNull LuckyMonkeyPanelItemView item2, @NonNull LuckyMonkeyPanelItemView item3,
      @NonNull LuckyMonkeyPanelItemView item4, @NonNull LuckyMonkeyPanelItemView item6,
      @NonNull LuckyMonkeyPanelItemView item7, @NonNull LuckyMonkeyPanelItemView item8,
      @NonNull LuckyMonkeyPanelItemView item9) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller adds the returned root itself.
   */
  @NonNull
  public static ViewLuckyMokeyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLuckyMokeyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflated root, rather than the parent, is returned and bound.
    // When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_lucky_mokey_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLuckyMokeyPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips construction, and id still holds the id that was just looked up; the code
    // after the block turns it into its name for the message.
    missingId: {
      id = R.id.bg_1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      ImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      // The item views are assigned as their custom type, so an id that exists on a view of
      // another class fails with a ClassCastException rather than the missing-view path.
      id = R.id.item1;
      LuckyMonkeyPanelItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LuckyMonkeyPanelItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LuckyMonkeyPanelItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LuckyMonkeyPanelItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item6;
      LuckyMonkeyPanelItemView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      LuckyMonkeyPanelItemView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      LuckyMonkeyPanelItemView item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item9;
      LuckyMonkeyPanelItemView item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      return new ViewLuckyMokeyPanelBinding((AutoRelativeLayout) rootView, bg1, bg2, item1, item2,
          item3, item4, item6, item7, item8, item9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
