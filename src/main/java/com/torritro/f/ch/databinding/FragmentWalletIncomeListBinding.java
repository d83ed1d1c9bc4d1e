/*
 * Binds fragment_wallet_income_list, a FrameLayout root holding nullTip (an AppCompatTextView) and
 * the XListView xl_alarm. inflate builds the tree and passes it to bind. bind resolves the two ids
 * in that order and throws a NullPointerException with the resource name of the first one missing,
 * so both fields are non-null in any returned binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentWalletIncomeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final XListView xlAlarm;

  private FragmentWalletIncomeListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView nullTip, @NonNull XListView xlAlarm) {
    this.rootView = rootView;
    this.nullTip = nullTip;
    this.xlAlarm = xlAlarm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached and must be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; when attachToParent is true, addView
    // attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_wallet_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletIncomeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With both views missing, nullTip is reported since it is checked first.
    missingId: {
      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.xl_alarm;
      XListView xlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (xlAlarm == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout or a
      // ClassCastException follows.
      return new FragmentWalletIncomeListBinding((FrameLayout) rootView, nullTip, xlAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
