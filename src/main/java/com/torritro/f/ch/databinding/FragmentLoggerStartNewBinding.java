/*
 * Inflates or wraps the fragment_logger_start_new layout and exposes two AppCompatButtons, their
 * LinearLayout holder and a NavigationBar. inflate creates the tree and calls bind. bind looks up
 * these four views under the root in field order and stops at the first absent one with a
 * NullPointerException naming its id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Every field is set once, in the private constructor called by bind, and is non-null afterwards.
 */
public final class FragmentLoggerStartNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbSaveTemplate;

  @NonNull
  public final AppCompatButton acbSelectTemplate;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final NavigationBar navBar;

  private FragmentLoggerStartNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbSaveTemplate, @NonNull AppCompatButton acbSelectTemplate,
      @NonNull LinearLayout llTemplate, @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.acbSaveTemplate = acbSaveTemplate;
    this.acbSelectTemplate = acbSelectTemplate;
    this.llTemplate = llTemplate;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerStartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggerStartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach step. It requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_logger_start_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerStartNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. For example, if both buttons are found but ll_template is
    // absent, the break leaves id at R.id.ll_template, and nav_bar is never looked up.
    missingId: {
      id = R.id.acb_save_template;
      AppCompatButton acbSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (acbSaveTemplate == null) {
        break missingId;
      }

      id = R.id.acb_select_template;
      AppCompatButton acbSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (acbSelectTemplate == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Cast to LinearLayout happens only after all four lookups succeed; a different root type
      // throws ClassCastException here.
      return new FragmentLoggerStartNewBinding((LinearLayout) rootView, acbSaveTemplate,
          acbSelectTemplate, llTemplate, navBar);
    }
    // Turns the numeric id into its resource name, such as package:id/nav_bar, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
