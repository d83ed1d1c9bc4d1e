/*
 * Binds the data list fragment layout. It has a LinearLayout root, start and end date-time texts,
 * an export button with its container, a data container, a header include, an XListView, the
 * tv_deviceName and tv_deviceGuid texts, and a no-data text. inflate produces the tree and passes
 * it to bind. bind looks up the ten required children in a fixed order, wraps the header in its
 * own DataListItemBinding, and returns a binding only when all are present. Otherwise it throws
 * naming the first missing id, so a returned binding never holds a null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentWayBillDataListBinding implements ViewBinding {
  /**
   * Kept for getRoot; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvEndDateTime;

  @NonNull
  public final AppCompatTextView actvStartDateTime;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llExport;

  /**
   * Exposed as a nested binding, so the header's children are reached through llHead rather than
   * looked up by id.
   */
  @NonNull
  public final DataListItemBinding llHead;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private; only bind constructs instances, after each lookup has passed its null check.
   */
  private FragmentWayBillDataListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btnExport, @NonNull LinearLayout llData, @NonNull LinearLayout llExport,
      @NonNull DataListItemBinding llHead, @NonNull XListView mListView,
      @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceName, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btnExport = btnExport;
    this.llData = llData;
    this.llExport = llExport;
    this.llHead = llHead;
    this.mListView = mListView;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWayBillDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only to build layout params and never attaches. addView attaches
   * afterwards when requested, and a null parent with attachToParent true throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentWayBillDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_way_bill_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the ten required ids throws here instead of returning a binding.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, provided it holds every required id below the root.
   */
  @NonNull
  public static FragmentWayBillDataListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Order matters for the error only. With ll_export and txtNoData both absent, the message
    // names ll_export because it is checked fifth and txtNoData last.
    missingId: {
      id = R.id.actv_end_date_time;
      AppCompatTextView actvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (actvEndDateTime == null) {
        break missingId;
      }

      id = R.id.actv_start_date_time;
      AppCompatTextView actvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (actvStartDateTime == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_export;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.ll_head;
      // The include's root is found as a plain View by the id given on the include, then wrapped
      // below.
      View llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }
      // Built before mListView and the later ids are checked, so a later failure discards this
      // nested binding along with everything else.
      DataListItemBinding bindingLlHead = DataListItemBinding.bind(llHead);

      id = R.id.mListView;
      XListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.tv_deviceGuid;
      TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast to LinearLayout happens here.
      return new FragmentWayBillDataListBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btnExport, llData, llExport, bindingLlHead, mListView, tvDeviceGuid,
          tvDeviceName, txtNoData);
    }
    // Gives the full name, e.g. "com.torritro.f.ch:id/mListView" when mListView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved resource name, so a missing view shows up
    // in the crash message by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
