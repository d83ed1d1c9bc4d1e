/*
 * Binds a layout whose root is a LinearLayout holding an expiry panel, a tip TextView and a
 * WebView, and gives typed access to all three. The inflate overloads build the view tree and hand
 * it to bind, which looks up each child by id and throws if any is absent; callers reach the root
 * through getRoot.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityLinedataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linVipExpired;

  public final TextView tvVipTip;

  public final WebView webviewRequest;

  private ActivityLinedataBinding(LinearLayout rootView,
      LinearLayout linVipExpired, TextView tvVipTip,
      WebView webviewRequest) {
    this.rootView = rootView;
    this.linVipExpired = linVipExpired;
    this.tvVipTip = tvVipTip;
    this.webviewRequest = webviewRequest;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLinedataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLinedataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout parameters from
    // parent without being added to it; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_linedata, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLinedataBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.linVipExpired;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      LinearLayout linVipExpired = ViewBindings.findChildViewById(rootView, id);
      if (linVipExpired == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.webview_request;
      WebView webviewRequest = ViewBindings.findChildViewById(rootView, id);
      if (webviewRequest == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityLinedataBinding((LinearLayout) rootView, linVipExpired, tvVipTip,
          webviewRequest);
    }
    // getResourceName turns the id of the first missing view into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
