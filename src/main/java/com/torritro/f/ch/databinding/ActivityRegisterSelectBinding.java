/*
 * Binds the activity_register_select layout, a LinearLayout root with a navigation bar and three
 * AppCompatButtons. The inflate overloads build the tree and pass it to bind. bind looks up the
 * four children in a fixed order and either returns a binding holding all of them or throws naming
 * the first absent ID.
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


public final class ActivityRegisterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegisterCompany;

  @NonNull
  public final AppCompatButton btnRegisterContractors;

  @NonNull
  public final AppCompatButton btnRegisterPersonal;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Private, so bind, which rejects any null lookup, is the only caller; the body only stores
   * references.
   */
  private ActivityRegisterSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegisterCompany, @NonNull AppCompatButton btnRegisterContractors,
      @NonNull AppCompatButton btnRegisterPersonal, @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.btnRegisterCompany = btnRegisterCompany;
    this.btnRegisterContractors = btnRegisterContractors;
    this.btnRegisterPersonal = btnRegisterPersonal;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static ActivityRegisterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_register_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if btn_register_company resolves but btn_register_contractors does not, id is
    // R.id.btn_register_contractors after the break, so that name is reported and
    // btn_register_personal and nav_bar are never searched.
    missingId: {
      id = R.id.btn_register_company;
      AppCompatButton btnRegisterCompany = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterCompany == null) {
        break missingId;
      }

      id = R.id.btn_register_contractors;
      AppCompatButton btnRegisterContractors = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterContractors == null) {
        break missingId;
      }

      id = R.id.btn_register_personal;
      AppCompatButton btnRegisterPersonal = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterPersonal == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new ActivityRegisterSelectBinding((LinearLayout) rootView, btnRegisterCompany,
          btnRegisterContractors, btnRegisterPersonal, navBar);
    }
    // Converts the numeric ID to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
