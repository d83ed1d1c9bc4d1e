/*
 * Holds typed references to the root LinearLayout and the four id-bearing child views of the
 * activity_contact_us layout, so callers reach them through fields instead of repeated lookups.
 * Both inflate overloads end in bind, which looks each child up under the root and either builds
 * the holder or throws naming the first absent id.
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
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactWechat;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvSave;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContactWechat, @NonNull LinearLayout llQr,
      @NonNull NavigationBar navBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llContactWechat = llContactWechat;
    this.llQr = llQr;
    this.navBar = navBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params and the tree is always inflated detached; attaching happens
    // in the next step. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id holding the one that failed, and the
    // code after the block turns it into a resource name. Lookups run in a fixed order, so if both
    // ll_qr and tv_save are absent, only ll_qr is reported.
    missingId: {
      id = R.id.ll_contact_wechat;
      LinearLayout llContactWechat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContactWechat == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other type fails here with ClassCastException.
      return new ActivityContactUsBinding((LinearLayout) rootView, llContactWechat, llQr, navBar,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
