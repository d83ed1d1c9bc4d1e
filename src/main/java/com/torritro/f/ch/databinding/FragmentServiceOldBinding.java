/*
 * Gives typed, non-null access to the 30 required child views of the fragment_service_old layout,
 * which has a LinearLayout root. The two inflate overloads build the view tree and pass it to
 * bind. bind performs each lookup in declaration order and, on success, calls the private
 * constructor with every view it found. If any lookup comes back empty, no binding is created and
 * the first missing id is reported by name in a NullPointerException. The fields are final and set
 * once, so a binding never changes which views it refers to.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class FragmentServiceOldBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot returns it so a caller can install the whole tree
   * as a fragment's view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ImageView ivDiscountSubscribe;

  @NonNull
  public final ImageView ivSimTip;

  @NonNull
  public final ImageView ivSvipFda;

  @NonNull
  public final ImageView ivV2Gsp;

  @NonNull
  public final LinearLayout linFreeService;

  @NonNull
  public final LinearLayout linSim;

  @NonNull
  public final LinearLayout linStandardService;

  @NonNull
  public final LinearLayout linVipService;

  @NonNull
  public final LinearLayout linZunXiangService;

  @NonNull
  public final LinearLayout llServiceBg;

  /**
   * A ListView reference only; nothing here sets an adapter or fills it with items, so that work
   * is left to whoever holds the binding.
   */
  @NonNull
  public final ListView lstItems;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSimTime;

  @NonNull
  public final TextView tvSmsTotal;

  @NonNull
  public final TextView txtDeviceGuid;

  /**
   * Unlike the other txt fields, this one is typed as AppCompatTextView, so the layout element
   * with id txtDeviceName must be that class or a subclass, or the lookup in bind fails with a
   * cast error.
   */
  @NonNull
  public final AppCompatTextView txtDeviceName;

  @NonNull
  public final TextView txtExpirationTime;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtSVIP;

  @NonNull
  public final TextView txtStandardService;

  @NonNull
  public final TextView txtV0;

  @NonNull
  public final TextView txtV1;

  @NonNull
  public final TextView txtV2;

  @NonNull
  public final TextView txtVipService;

  @NonNull
  public final TextView txtZunXiang;

  @NonNull
  public final View v0;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * The four plain View fields v0 to v3 carry no widget type, so any view class with these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View v3;

  /**
   * Private and only called from bind after all 30 lookups succeed, which guarantees no field is
   * ever null; argument order must match the field assignments below.
   */
  private FragmentServiceOldBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubscribe,
      @NonNull ImageView ivDiscountSubscribe, @NonNull ImageView ivSimTip,
      @NonNull ImageView ivSvipFda, @NonNull ImageView ivV2Gsp,
      @NonNull LinearLayout linFreeService, @NonNull LinearLayout linSim,
      @NonNull LinearLayout linStandardService, @NonNull LinearLayout linVipService,
      @NonNull LinearLayout linZunXiangService, @NonNull LinearLayout llServiceBg,
      @NonNull ListView lstItems, @NonNull TextView tvMore, @NonNull TextView tvSimTime,
      @NonNull TextView tvSmsTotal, @NonNull TextView txtDeviceGuid,
      @NonNull AppCompatTextView txtDeviceName, @NonNull TextView txtExpirationTime,
      @NonNull TextView txtFree, @NonNull TextView txtSVIP, @NonNull TextView txtStandardService,
      @NonNull TextView txtV0, @NonNull TextView txtV1, @NonNull TextView txtV2,
      @NonNull TextView txtVipService, @NonNull TextView txtZunXiang, @NonNull View v0,
      @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivDiscountSubscribe = ivDiscountSubscribe;
    this.ivSimTip = ivSimTip;
    this.ivSvipFda = ivSvipFda;
    this.ivV2Gsp = ivV2Gsp;
    this.linFreeService = linFreeService;
    this.linSim = linSim;
    this.linStandardService = linStandardService;
    this.linVipService = linVipService;
    this.linZunXiangService = linZunXiangService;
    this.llServiceBg = llServiceBg;
    this.lstItems = lstItems;
    this.tvMore = tvMore;
    this.tvSimTime = tvSimTime;
    this.tvSmsTotal = tvSmsTotal;
    this.txtDeviceGuid = txtDeviceGuid;
    this.txtDeviceName = txtDeviceName;
    this.txtExpirationTime = txtExpirationTime;
    this.txtFree = txtFree;
    this.txtSVIP = txtSVIP;
    this.txtStandardService = txtStandardService;
    this.txtV0 = txtV0;
    this.txtV1 = txtV1;
    this.txtV2 = txtV2;
    this.txtVipService = txtVipService;
    this.txtZunXiang = txtZunXiang;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same instance for the life of the binding, since rootView is final.
    return rootView;
  }

  @NonNull
  public static FragmentServiceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller is responsible for adding
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when the caller wants attachment; the parent
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_service_old, parent, false);
    // The view is added to parent before the children are looked up; parent must be non-null
    // whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any layout that lacks one of the required ids fails in bind, so a binding returned from
    // inflate is always complete.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceOldBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves this block, id still
    // holds the id that failed; lookups after it are never attempted.
    missingId: {
      id = R.id.btn_subscribe;
      // The returned view is cast to the declared variable type at assignment, so a view with this
      // id that is not a Button throws ClassCastException rather than producing null.
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_discount_subscribe;
      ImageView ivDiscountSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_sim_tip;
      ImageView ivSimTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSimTip == null) {
        break missingId;
      }

      id = R.id.iv_svip_fda;
      ImageView ivSvipFda = ViewBindings.findChildViewById(rootView, id);
      if (ivSvipFda == null) {
        break missingId;
      }

      id = R.id.iv_v2_gsp;
      ImageView ivV2Gsp = ViewBindings.findChildViewById(rootView, id);
      if (ivV2Gsp == null) {
        break missingId;
      }

      id = R.id.linFreeService;
      LinearLayout linFreeService = ViewBindings.findChildViewById(rootView, id);
      if (linFreeService == null) {
        break missingId;
      }

      id = R.id.linSim;
      LinearLayout linSim = ViewBindings.findChildViewById(rootView, id);
      if (linSim == null) {
        break missingId;
      }

      id = R.id.linStandardService;
      LinearLayout linStandardService = ViewBindings.findChildViewById(rootView, id);
      if (linStandardService == null) {
        break missingId;
      }

      id = R.id.linVipService;
      LinearLayout linVipService = ViewBindings.findChildViewById(rootView, id);
      if (linVipService == null) {
        break missingId;
      }

      id = R.id.linZunXiangService;
      LinearLayout linZunXiangService = ViewBindings.findChildViewById(rootView, id);
      if (linZunXiangService == null) {
        break missingId;
      }

      id = R.id.ll_service_bg;
      LinearLayout llServiceBg = ViewBindings.findChildViewById(rootView, id);
      if (llServiceBg == null) {
        break missingId;
      }

      id = R.id.lstItems;
      // Ids in this layout mix snake_case and camelCase names, so each id has to be written
      // exactly as declared in the layout resource; the two styles are not interchangeable.
      ListView lstItems = ViewBindings.findChildViewById(rootView, id);
      if (lstItems == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_sim_time;
      TextView tvSimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSimTime == null) {
        break missingId;
      }

      id = R.id.tv_sms_total;
      TextView tvSmsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTotal == null) {
        break missingId;
      }

      id = R.id.txtDeviceGuid;
      TextView txtDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceGuid == null) {
        break missingId;
      }

      id = R.id.txtDeviceName;
      // A plain TextView carrying this id would fail the AppCompatTextView cast on this line.
      AppCompatTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txtExpirationTime;
      TextView txtExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExpirationTime == null) {
        break missingId;
      }

      id = R.id.txtFree;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txtSVIP;
      TextView txtSVIP = ViewBindings.findChildViewById(rootView, id);
      if (txtSVIP == null) {
        break missingId;
      }

      id = R.id.txtStandardService;
      TextView txtStandardService = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardService == null) {
        break missingId;
      }

      id = R.id.txtV0;
      TextView txtV0 = ViewBindings.findChildViewById(rootView, id);
      if (txtV0 == null) {
        break missingId;
      }

      id = R.id.txtV1;
      TextView txtV1 = ViewBindings.findChildViewById(rootView, id);
      if (txtV1 == null) {
        break missingId;
      }

      id = R.id.txtV2;
      TextView txtV2 = ViewBindings.findChildViewById(rootView, id);
      if (txtV2 == null) {
        break missingId;
      }

      id = R.id.txtVipService;
      TextView txtVipService = ViewBindings.findChildViewById(rootView, id);
      if (txtVipService == null) {
        break missingId;
      }

      id = R.id.txtZunXiang;
      TextView txtZunXiang = ViewBindings.findChildViewById(rootView, id);
      if (txtZunXiang == null) {
        break missingId;
      }

      id = R.id.v0;
      // Lookups run through descendants of rootView, so a view with id v0 anywhere below the root
      // satisfies it, while the root's own id does not count.
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Only reachable after all 30 lookups are non-null; the cast throws ClassCastException when
      // rootView is not a LinearLayout.
      return new FragmentServiceOldBinding((LinearLayout) rootView, btnSubscribe,
          ivDiscountSubscribe, ivSimTip, ivSvipFda, ivV2Gsp, linFreeService, linSim,
          linStandardService, linVipService, linZunXiangService, llServiceBg, lstItems, tvMore,
          tvSimTime, tvSmsTotal, txtDeviceGuid, txtDeviceName, txtExpirationTime, txtFree, txtSVIP,
          txtStandardService, txtV0, txtV1, txtV2, txtVipService, txtZunXiang, v0, v1, v2, v3);
    }
    // Example: if btn_subscribe and the icons are present but linSim is absent, the block exits
    // with id equal to R.id.linSim, and getResourceName yields a package-qualified name ending in
    // id/linSim.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message names the id, which points
    // straight to the layout element to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
