/*
 * Wraps the item_asset_log layout: a LinearLayout root with five required text views, tv_content,
 * tv_ip, tv_time, tv_type and tv_user. inflate builds the view tree, optionally attaches it to a
 * parent, and hands it to bind. bind can also be called directly on a view that already exists.
 * bind looks up the children in that order, and the first absent one stops binding with a
 * NullPointerException that names it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemAssetLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private ItemAssetLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvIp, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvIp = tvIp;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so the parent only supplies layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.item_asset_log, parent, false);
    // parent is dereferenced without a null check whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetLogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id tracks the lookup in progress. For example, if tv_content and tv_ip are found but tv_time
    // is not, the break leaves id equal to R.id.tv_time, and tv_type and tv_user are never
    // searched.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a LinearLayout or this cast
      // throws a ClassCastException.
      return new ItemAssetLogBinding((LinearLayout) rootView, tvContent, tvIp, tvTime, tvType,
          tvUser);
    }
    // The id that failed becomes its resource name, so the exception text identifies the absent
    // view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
