/*
 * Binds the menu item layout, a LinearLayout root, to six required children: an icon, a title, a
 * badge view with its text, and top and bottom dividers. inflate builds and optionally attaches
 * the hierarchy before handing it to bind. bind resolves the children in order and returns a
 * holder, or throws a NullPointerException naming the first absent id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under badge_icon is accepted; the same holds for both
   * divider fields.
   */
  @NonNull
  public final View badgeIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull View badgeIcon,
      @NonNull TextView badgeText, @NonNull View bottomDivider, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull View topDivider) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters only. The view is attached afterwards by addView,
    // which fails with a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_icon;
      // No cast here because the field is a plain View. The TextView and ImageView lookups below
      // do cast, and throw ClassCastException on a mismatched widget.
      View badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The search is limited to this root's descendants, so only an icon inside this item counts.
      // If several descendants share the id, the first one found is returned.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if
      // bind receives a view that is not a LinearLayout.
      return new MenuItemBinding((LinearLayout) rootView, badgeIcon, badgeText, bottomDivider, icon,
          title, topDivider);
    }
    // On this path id holds the first absent view's id, for example badge_icon when that view is
    // missing, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
