/*
 * Binds the activity_eliwatch_new_account view tree, rooted at a LinearLayout, to twelve typed
 * fields. Callers either call inflate, which inflates the layout and passes the new root to bind,
 * or call bind on a tree inflated elsewhere. bind resolves the twelve ids in field order. It
 * returns the holder when every lookup succeeds and otherwise throws, naming the first id not
 * found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Fields are final and set only by the private constructor, so the references stay fixed for the
 * holder's lifetime.
 */
public final class ActivityEliwatchNewAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three btn fields are typed TextView, so bind only needs views of that class, or a
   * subclass, under these ids.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etServerAddress;

  /**
   * The view found under this id is assigned to a BaseLinearLayout local, so a view of another
   * class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final BaseLinearLayout layoutVerifyStatus;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvCurrentDevice;

  @NonNull
  public final TextView tvPasswordToggle;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Parameter order matches the order in which bind passes its locals; swapping two arguments of
   * the same type would still compile but would bind views to the wrong fields.
   */
  private ActivityEliwatchNewAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull TextView btnVerify,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull EditText etServerAddress,
      @NonNull BaseLinearLayout layoutVerifyStatus, @NonNull NavigationBar titleBar,
      @NonNull TextView tvCurrentAccount, @NonNull TextView tvCurrentDevice,
      @NonNull TextView tvPasswordToggle, @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnVerify = btnVerify;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etServerAddress = etServerAddress;
    this.layoutVerifyStatus = layoutVerifyStatus;
    this.titleBar = titleBar;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvPasswordToggle = tvPasswordToggle;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; when attachToParent is
    // true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_eliwatch_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchNewAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Leaving this block by break is the only route to the throw; the return inside it ends the
    // normal path.
    missingId: {
      // Each step stores the id before searching, so if btnCancel exists but btnSave does not, id
      // still holds R.id.btnSave when the block is left.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etServerAddress;
      EditText etServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etServerAddress == null) {
        break missingId;
      }

      id = R.id.layoutVerifyStatus;
      BaseLinearLayout layoutVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentAccount;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tvCurrentDevice;
      TextView tvCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDevice == null) {
        break missingId;
      }

      id = R.id.tvPasswordToggle;
      TextView tvPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordToggle == null) {
        break missingId;
      }

      id = R.id.tvVerifyStatus;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type, even after all children were found.
      return new ActivityEliwatchNewAccountBinding((LinearLayout) rootView, btnCancel, btnSave,
          btnVerify, etAccount, etPassword, etServerAddress, layoutVerifyStatus, titleBar,
          tvCurrentAccount, tvCurrentDevice, tvPasswordToggle, tvVerifyStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
