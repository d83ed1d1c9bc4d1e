/*
 * Binds a query screen made of a button, three Spinners, an EditText, two LinearLayouts and a
 * CustomWebView under a LinearLayout root. inflate loads the layout resource and delegates to
 * bind, which resolves all eight ids in declaration order. It builds the binding only when every
 * one is present and otherwise throws, naming the first missing id. The returned object keeps
 * these views as public final fields, with the root available from getRoot.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.fragment.CustomWebView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityLineinfBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnQuery;

  public final Spinner spEndDay;

  public final LinearLayout spL;

  public final Spinner spServNum;

  public final Spinner spStartDay;

  public final LinearLayout spT;

  /**
   * Although its name starts with sp like the Spinners, this field holds an EditText.
   */
  public final EditText spYear;

  /**
   * The field is typed as CustomWebView, so the view under webview_request in the layout must be
   * of that class.
   */
  public final CustomWebView webviewRequest;

  private ActivityLineinfBinding(LinearLayout rootView, Button btnQuery,
      Spinner spEndDay, LinearLayout spL, Spinner spServNum,
      Spinner spStartDay, LinearLayout spT, EditText spYear,
      CustomWebView webviewRequest) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.spEndDay = spEndDay;
    this.spL = spL;
    this.spServNum = spServNum;
    this.spStartDay = spStartDay;
    this.spT = spT;
    this.spYear = spYear;
    this.webviewRequest = webviewRequest;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLineinfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLineinfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout parameters; adding to parent happens below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lineinf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLineinfBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.sp_endDay;
      Spinner spEndDay = ViewBindings.findChildViewById(rootView, id);
      if (spEndDay == null) {
        break missingId;
      }

      id = R.id.sp_l;
      LinearLayout spL = ViewBindings.findChildViewById(rootView, id);
      if (spL == null) {
        break missingId;
      }

      id = R.id.sp_servNum;
      Spinner spServNum = ViewBindings.findChildViewById(rootView, id);
      if (spServNum == null) {
        break missingId;
      }

      id = R.id.sp_startDay;
      Spinner spStartDay = ViewBindings.findChildViewById(rootView, id);
      if (spStartDay == null) {
        break missingId;
      }

      id = R.id.sp_t;
      LinearLayout spT = ViewBindings.findChildViewById(rootView, id);
      if (spT == null) {
        break missingId;
      }

      id = R.id.sp_year;
      EditText spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.webview_request;
      // The generic lookup is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-view error.
      CustomWebView webviewRequest = ViewBindings.findChildViewById(rootView, id);
      if (webviewRequest == null) {
        break missingId;
      }

      return new ActivityLineinfBinding((LinearLayout) rootView, btnQuery, spEndDay, spL, spServNum,
          spStartDay, spT, spYear, webviewRequest);
    }
    // Reached only after a break, with id holding the last id assigned, which is the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
