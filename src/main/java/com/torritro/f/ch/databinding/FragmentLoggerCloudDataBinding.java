/*
 * Inflates and binds a cloud data list layout through view binding, checking that each required
 * child view exists. inflate loads the layout detached, adds it to a parent only when asked, and
 * hands the root to bind. bind finds the four views in a fixed order and builds the holder, or
 * throws naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

/**
 * A view Binding for <code>fragment_logger_cloud_data.xml</code>
 */
public final class FragmentLoggerCloudDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llData;

  /**
   * Holds a nested binding for the included header, created by DataListItemBinding.bind on the
   * view found as ll_head.
   */
  public final DataListItemBinding llHead;

  public final XListView mListView;

  public final TextView txtNoData;

  private FragmentLoggerCloudDataBinding(LinearLayout rootView, LinearLayout llData,
      DataListItemBinding llHead, XListView mListView,
      TextView txtNoData) {
    this.rootView = rootView;
    this.llData = llData;
    this.llHead = llHead;
    this.mListView = mListView;
    this.txtNoData = txtNoData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoggerCloudDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoggerCloudDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself. With attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_logger_cloud_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoggerCloudDataBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. So the
    // lookup order ll_data, ll_head, mListView, txtNoData decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      View llHead;
      id = R.id.ll_head;
      llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }
      DataListItemBinding binding_llHead = DataListItemBinding.bind(llHead);

      id = R.id.mListView;
      XListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentLoggerCloudDataBinding((LinearLayout) rootView, llData, binding_llHead,
          mListView, txtNoData);
    }
    // Turns the numeric id of the first view not found into its resource name, so the thrown
    // NullPointerException names that view instead of bind returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
