/*
 * Binds the item_string_list layout, whose BaseLinearLayout root is exposed both through getRoot
 * and as clRoot. It holds one required TextView, looked up by the id tvStr. The inflate overloads
 * create the tree and pass it to bind, which throws a NullPointerException naming tvStr if that
 * view is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStringListBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  /**
   * Aliases rootView: bind casts the root to BaseLinearLayout rather than searching for a child
   * with that id.
   */
  @NonNull
  public final BaseLinearLayout clRoot;

  @NonNull
  public final TextView tvStr;

  private ItemStringListBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseLinearLayout clRoot, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a BaseLinearLayout, or this cast throws ClassCastException before the
      // tvStr lookup runs.
      BaseLinearLayout clRoot = (BaseLinearLayout) rootView;

      id = R.id.tvStr;
      TextView tvStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStr == null) {
        break missingId;
      }

      return new ItemStringListBinding((BaseLinearLayout) rootView, clRoot, tvStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
